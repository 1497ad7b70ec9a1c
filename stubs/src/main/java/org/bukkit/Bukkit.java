// Stand-in for the Bukkit server API, which no registry reached here serves.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * The server's state, set by {@link StandInServer} at each start.
 */
public final class Bukkit {

	static final ScoreboardManager scoreboardManager = new ScoreboardManager();
	static final Map<String, PluginCommand> commands = new HashMap<>();
	static final List<Player> onlinePlayers = new ArrayList<>();
	static PluginManager pluginManager;
	static CommandSender consoleSender;

	private Bukkit() {
	}

	public static ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static CommandSender getConsoleSender() {
		return consoleSender;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return onlinePlayers;
	}

	/** The command that a plugin.yml declares, or null. */
	public static PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}
}
