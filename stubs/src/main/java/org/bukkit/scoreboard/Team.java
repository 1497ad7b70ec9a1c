// Stand-in for the Bukkit server API, which no registry reached here serves.
package org.bukkit.scoreboard;

import org.bukkit.entity.Player;

public class Team {

	private final Scoreboard board;
	private final String name;
	private String prefix = "";

	Team(Scoreboard board, String name) {
		this.board = board;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		if (prefix == null) {
			throw new IllegalArgumentException("Prefix cannot be null");
		}
		this.prefix = prefix;
	}

	/** Puts the player on this team, and off any other team of the board. */
	public void addPlayer(Player player) {
		board.entries.put(player.getName(), this);
	}
}
