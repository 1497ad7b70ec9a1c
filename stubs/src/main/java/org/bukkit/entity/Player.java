// Stand-in for the Bukkit server API, which no registry reached here serves.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

/**
 * A player online, with exactly the permissions given at the join; a message to them prints as
 * [name] message.
 */
public class Player extends CommandSender {

	private final String name;
	private final Set<String> permissions;
	private String displayName;
	private Scoreboard scoreboard;

	public Player(String name, Collection<String> permissions, PrintStream out) {
		super(out);
		this.name = name;
		this.permissions = new HashSet<>(permissions);
		this.displayName = name;
	}

	@Override
	public void sendMessage(String message) {
		super.sendMessage("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}
}
