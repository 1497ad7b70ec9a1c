// Stand-in for the Bukkit server API, which no registry reached here serves.
package org.bukkit.scoreboard;

public class ScoreboardManager {

	/** A new, empty board on every call. */
	public Scoreboard getNewScoreboard() {
		return new Scoreboard();
	}
}
