// Stand-in for the game server, which is not rebuilt here: it loads the plugins, lets players join,
// run commands and chat, all typed on its console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Team;
import org.yaml.snakeyaml.Yaml;

public final class StandInServer {

	private StandInServer() {
	}

	/** Starts in the current folder with each plugins/*.jar and reads the console from standard input. */
	public static void main(String[] args) throws Exception {
		List<URL> plugins = new ArrayList<>();
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			plugins.add(jar.toURI().toURL());
		}
		run(plugins, new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)),
				new PrintStream(System.out, true, "UTF-8"));
	}

	/**
	 * Enables each plugin (a jar or a folder of classes, loaded anew), then runs the console lines
	 * until stop or the end of the input, then disables the plugins.
	 */
	@SuppressWarnings("unchecked")
	public static void run(List<URL> plugins, BufferedReader console, PrintStream out) throws Exception {
		Bukkit.pluginManager = new PluginManager();
		Bukkit.consoleSender = new CommandSender(out);
		Bukkit.commands.clear();
		Bukkit.onlinePlayers.clear();
		List<JavaPlugin> enabled = new ArrayList<>();
		for (URL url : plugins) {
			URLClassLoader loader = new URLClassLoader(new URL[] {url}, StandInServer.class.getClassLoader());
			Map<String, Object> description;
			try (InputStream in = loader.findResource("plugin.yml").openStream()) {
				description = new Yaml().load(in);
			}
			Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
			if (commands != null) {
				commands.forEach((name, command) -> Bukkit.commands.put(name,
						new PluginCommand((String) command.get("usage"))));
			}
			// The main class is built by this loader through its no-argument constructor, whereas
			// Bukkit loads it with its own plugin class loader.
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
			plugin.setEnabled(true);
			enabled.add(plugin);
		}
		for (String line; (line = console.readLine()) != null && !line.trim().equals("stop");) {
			try {
				runLine(line.trim().split(" +"), out);
			} catch (Exception e) {
				out.println("Error: " + e);
			}
		}
		for (JavaPlugin plugin : enabled) {
			plugin.setEnabled(false);
		}
	}

	private static void runLine(String[] words, PrintStream out) throws Exception {
		Player player = Bukkit.onlinePlayers.stream().filter(p -> p.getName().equals(words[0])).findFirst().orElse(null);
		if (words[0].equals("join") && words.length > 1) {
			// The words after the name are the player's only permissions; Bukkit's hasPermission
			// also answers from permission defaults.
			player = new Player(words[1], Arrays.asList(words).subList(2, words.length), out);
			Bukkit.onlinePlayers.add(player);
			Bukkit.pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (words[0].equals("list")) {
			// The tab list: ordered by the name of each player's team, shown with its prefix.
			List<Player> players = new ArrayList<>(Bukkit.onlinePlayers);
			players.sort(Comparator.comparing(p -> team(p) == null ? "" : team(p).getName()));
			for (Player online : players) {
				out.println((team(online) == null ? "" : team(online).getPrefix()) + online.getName());
			}
		} else if (player == null && Bukkit.commands.containsKey(words[0])) {
			Bukkit.commands.get(words[0]).execute(Bukkit.consoleSender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} else if (player == null) {
			out.println("Error: " + words[0] + " is no player online and no command");
		} else if (words.length < 2) {
			out.println("Error: a message or a /command must follow " + words[0]);
		} else if (words[1].startsWith("/")) {
			String label = words[1].substring(1);
			PluginCommand command = Bukkit.commands.get(label);
			if (command == null) {
				out.println("Error: unknown command /" + label);
				return;
			}
			command.execute(player, label, Arrays.copyOfRange(words, 2, words.length));
		} else {
			AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent();
			Bukkit.pluginManager.callEvent(chat);
			String message = String.join(" ", Arrays.asList(words).subList(1, words.length));
			// The chat line is printed once, on the console; Bukkit instead sends the formatted
			// line to each recipient of the event.
			out.println(String.format(chat.getFormat(), player.getDisplayName(), message));
		}
	}

	private static Team team(Player player) {
		return player.getScoreboard() == null ? null : player.getScoreboard().getEntryTeam(player.getName());
	}
}
