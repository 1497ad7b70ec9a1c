// Stand-in for the Bukkit server API, which no registry reached here serves.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {

	private final Map<String, Team> teams = new HashMap<>();
	/** Player name to team: a player is on one team of a board at most. */
	final Map<String, Team> entries = new HashMap<>();

	public Team registerNewTeam(String name) {
		if (teams.containsKey(name)) {
			throw new IllegalArgumentException("Team " + name + " already exists");
		}
		Team team = new Team(this, name);
		teams.put(name, team);
		return team;
	}

	/** The team of that name, or null. */
	public Team getTeam(String name) {
		return teams.get(name);
	}

	/** The team that the player of that name is on, or null. */
	public Team getEntryTeam(String entry) {
		return entries.get(entry);
	}
}
