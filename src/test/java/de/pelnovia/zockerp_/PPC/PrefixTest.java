/*
 * Drives the Prefix plugin end to end through StandInServer and checks both what the server prints
 * and what it leaves in prefix.yml. Several run or replies calls in one test are successive
 * restarts, and the only thing they share is that YAML file. So a group set in one call is read
 * back by the next. Console lines join players with permissions, run /prefix as a player, chat, or
 * print the tab list with list.
 */
package de.pelnovia.zockerp_.PPC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.StandInServer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs the plugin in the stand-in server as a server owner does: each run is a start, with the
 * plugin's classes loaded anew from target/classes, the lines typed on the console, and a stop.
 */
public class PrefixTest {

	private static final File CONFIG = new File("plugins/Prefix/prefix.yml");
	/**
	 * Alice joins holding prefix.usecommands; a player joined without it, like Bob below, gets
	 * only the no-rights reply.
	 */
	private static final String ALICE = "join Alice prefix.usecommands";
	/**
	 * The head of every plugin message to Alice: the stub Player prints [Alice] first, then the
	 * plugin's tag follows.
	 */
	private static final String SAYS = "[Alice] §7[§cPrefix§7] §7";
	private static final String SET_USAGE = SAYS + "Nutze: §e/prefix setprefix <Permission> <ID:1-25> <Prefix>";

	@Before
	public void freshServer() {
		// Each test starts with no stored group, since the YAML file is the only state that
		// outlives a run.
		CONFIG.delete();
	}

	/** What the server printed, line by line. */
	private static List<String> run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Both ../classes and CONFIG resolve against the working directory.
		StandInServer.run(Collections.singletonList(new File("../classes").toURI().toURL()),
				new BufferedReader(new StringReader(String.join("\n", lines))), new PrintStream(out, true, "UTF-8"));
		return Arrays.asList(out.toString("UTF-8").split("\n"));
	}

	/** What the server printed between the plugin's start and stop messages. */
	private static List<String> replies(String... lines) throws Exception {
		List<String> out = run(lines);
		// Cuts the two start lines at the head and the stop line at the tail; with no console line
		// the result is empty.
		return out.subList(2, out.size() - 1);
	}

	private static String notSet(int id) {
		return SAYS + "Für die ID §e" + id + " §7wurde noch kein Prefix gesetzt.";
	}

	@Test
	public void startWritesThePluginKeysAndStopSaysSo() throws Exception {
		// A run with no console lines prints only these three lines, and the start alone has
		// written the four Prefix keys.
		assertEquals(Arrays.asList("§7[§cPrefix§7] §bPlugin wird gestartet...", "§7[§cPrefix§7] §aPlugin wurde gestartet.",
				"§7[§cPrefix§7] §cPlugin wird gestoppt..."), run());
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(CONFIG);
		assertEquals("v1.0", cfg.getString("Prefix.Version"));
		assertEquals("Entwickler_", cfg.getString("Prefix.Programmiert von"));
		assertEquals("/prefix", cfg.getString("Prefix.Hilfe?"));
		assertEquals("Hier werden alle Prefixe gespeichert.", cfg.getString("Prefix.Info"));
	}

	@Test
	public void helpPagesGoOnlyToPlayersWithThePermission() throws Exception {
		// The full help is eight lines with the info hint seventh; an unknown subcommand gets a
		// five-line page and info a ten-line one.
		List<String> help = replies(ALICE, "Alice /prefix");
		assertEquals(8, help.size());
		assertEquals("[Alice] §cSchaue dir /prefix info an!", help.get(6));
		List<String> shortHelp = replies(ALICE, "Alice /prefix unknown");
		assertEquals(5, shortHelp.size());
		assertEquals("[Alice] §7>> §e/prefix showprefix <GruppenID>", shortHelp.get(3));
		List<String> info = replies(ALICE, "Alice /prefix info");
		assertEquals(10, info.size());
		assertEquals("[Alice] §7>> §eLeerzeichen setzt man mit _", info.get(2));
		assertEquals(Arrays.asList("[Bob] §7[§cPrefix§7] §7Dazu hast du keine Rechte!"), replies("join Bob", "Bob /prefix"));
		// The console's bare prefix command prints nothing at all between start and stop.
		assertEquals(Collections.emptyList(), replies("prefix"));
	}

	@Test
	public void setprefixStoresTheGroupWithColoursAndSpaces() throws Exception {
		// Only the first call stores. 0 and 26 fall outside 1-25, 01 is refused although it reads
		// as 1, and the last lacks a prefix, so each gets the usage. & turns into § and _ into a
		// space.
		assertEquals(Arrays.asList(SAYS + "Der ID §e1 §7wurde der Prefix §e§4Admin | §7 mit der Permission §eteam.admin §7zugewiesen.",
				SET_USAGE, SET_USAGE, SET_USAGE, SET_USAGE),
				replies(ALICE, "Alice /prefix setprefix team.admin 1 &4Admin_|_", "Alice /prefix setprefix team.mod 0 &2Mod",
						"Alice /prefix setprefix team.mod 26 &2Mod", "Alice /prefix setprefix team.mod 01 &2Mod",
						"Alice /prefix setprefix team.mod 2"));
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(CONFIG);
		assertEquals("team.admin", cfg.getString("Group1.Permission"));
		assertEquals("§4Admin |", cfg.getString("Group1.Prefix"));
		// No refused ID left a section, not even 01, which names the same number as the stored 1.
		assertFalse(cfg.contains("Group0") || cfg.contains("Group26") || cfg.contains("Group01") || cfg.contains("Group2"));
	}

	@Test
	public void removeprefixRemovesASetGroup() throws Exception {
		run(ALICE, "Alice /prefix setprefix team.a 3 &aA");
		String usage = SAYS + "Nutze: §e/prefix removeprefix <ID:1-25>";
		// ID 4 was never set, so it gets the not-set reply; a missing ID or 0 gets the usage.
		assertEquals(Arrays.asList(SAYS + "Der Prefix von der ID §e3 §7wurde entfernt.", notSet(4), usage, usage),
				replies(ALICE, "Alice /prefix removeprefix 3", "Alice /prefix removeprefix 4", "Alice /prefix removeprefix",
						"Alice /prefix removeprefix 0"));
		assertFalse(YamlConfiguration.loadConfiguration(CONFIG).contains("Group3"));
	}

	@Test
	public void showprefixShowsTheStoredPrefix() throws Exception {
		run(ALICE, "Alice /prefix setprefix team.b 5 &bB_B");
		// The _ stored in the prefix shows as a space, and the unset 6 gets the not-set reply.
		assertEquals(Arrays.asList(SAYS + "Der Prefix von der ID §e5 §7ist: §e§bB B", notSet(6)),
				replies(ALICE, "Alice /prefix showprefix 5", "Alice /prefix showprefix 6"));
	}

	@Test
	public void joinPutsPlayersOnTheFirstGroupWhosePermissionTheyHave() throws Exception {
		// Alice holds both permissions and gets group 1, the first match; list orders by team
		// name, not by join order.
		run(ALICE, "Alice /prefix setprefix team.admin 1 &4Admin_|", "Alice /prefix setprefix team.mod 2 &2Mod_|");
		// Group 3 has no permission, so it takes Carl, who has neither.
		assertEquals(Arrays.asList("§4Admin |Alice", "§2Mod |Bob", "Carl"),
				replies("join Carl", "join Bob team.mod", "join Alice team.mod team.admin", "list"));
		// lines[0] joins Alice and lines[1] to lines[23] set IDs 3 to 25, since id - 2 maps 3 to 1
		// and 25 to 23.
		String[] lines = new String[24];
		lines[0] = ALICE;
		for (int id = 3; id <= 25; id++) {
			lines[id - 2] = "Alice /prefix setprefix team.g" + id + " " + id + " G" + id;
		}
		// Groups 3 to 25 now carry permissions, while groups 1 and 2 stay from the run before.
		run(lines);
		// Zoe gets G25 from the last ID, so every ID up to 25 is checked; Eve matches none now
		// that group 3 has a permission, and gets the error prefix.
		assertEquals(Arrays.asList("G25Zoe", "§cFehler §7| §cEve"), replies("join Eve", "join Zoe team.g25", "list"));
	}

	@Test
	public void chatLineShowsThePrefixSetBeforeTheLastStart() throws Exception {
		// In the run where it is set, the prefix is not on the chat line, because Alice's display
		// name was fixed at her join; get(1) skips the setprefix reply.
		assertEquals("§rAlice§r §8⇨ §7hi",
				replies(ALICE + " team.admin", "Alice /prefix setprefix team.admin 1 &4Admin_|_", "Alice hi").get(1));
		// After a restart her join reads the saved group and puts its prefix before her name.
		assertEquals(Arrays.asList("§r§4Admin |Alice§r §8⇨ §7hello"), replies("join Alice team.admin", "Alice hello"));
	}
}
