/*
 * Sets up the plugin at server start. It creates a separate scoreboard with twenty-six named
 * teams, gives the first twenty-five the group prefixes held in Prefix, and registers the Prefix
 * listener and the prefix command. It then writes descriptive entries into the shared prefix
 * configuration and saves it. The message strings are read by the command handler, and sb stays
 * null until onEnable has run.
 */
package de.pelnovia.zockerp_.PPC;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

public class Main extends JavaPlugin {

	/**
	 * Null until onEnable assigns it; every team lookup by name goes through this one instance.
	 */
	public static Scoreboard sb;
	
	/**
	 * Chat tag put in front of plugin messages; the § codes set colours.
	 */
	public static String prefix = "§7[§cPrefix§7]";
	public static String noperm = "§7[§cPrefix§7] §7Dazu hast du keine Rechte!";
	
	@Override
	public void onEnable() {
		
		// A new scoreboard, separate from the server's main one, so its teams only show for
		// players who have this scoreboard set.
		sb = Bukkit.getScoreboardManager().getNewScoreboard();		
		
		Bukkit.getPluginManager().registerEvents(new Prefix(), this);
		// getCommand needs prefix declared in the plugin description; otherwise it returns null
		// and this line throws.
		this.getCommand("prefix").setExecutor(new HilfeSeite());
		
		// Names are zero-padded so that sorting them as text follows the group number: 0002group2
		// sorts before 0010group10, whereas group2 would sort after group10. registerNewTeam
		// throws if a name is already taken, which cannot happen on this fresh scoreboard.
		sb.registerNewTeam("0001group1");
		sb.registerNewTeam("0002group2");
		sb.registerNewTeam("0003group3");
		sb.registerNewTeam("0004group4");
		sb.registerNewTeam("0005group5");
		sb.registerNewTeam("0006group6");
		sb.registerNewTeam("0007group7");
		sb.registerNewTeam("0008group8");
		sb.registerNewTeam("0009group9");
		sb.registerNewTeam("0010group10");
		sb.registerNewTeam("0011group11");
		sb.registerNewTeam("0012group12");
		sb.registerNewTeam("0013group13");
		sb.registerNewTeam("0014group14");
		sb.registerNewTeam("0015group15");
		sb.registerNewTeam("0016group16");
		sb.registerNewTeam("0017group17");
		sb.registerNewTeam("0018group18");
		sb.registerNewTeam("0019group19");
		sb.registerNewTeam("0020group20");
		sb.registerNewTeam("0021group21");
		sb.registerNewTeam("0022group22");
		sb.registerNewTeam("0023group23");
		sb.registerNewTeam("0024group24");
		sb.registerNewTeam("0025group25");
		// An extra team after the 25 groups; further down it gets a fixed prefix rather than one
		// taken from a group.
		sb.registerNewTeam("0026fehler");
		
		// Each group's prefix is copied once, at enable time, from the value Prefix holds then;
		// this method never rereads it. A null value becomes an empty prefix, so that team shows
		// no tag.
		if(Prefix.preg1 == null) {
			sb.getTeam("0001group1").setPrefix("");
		} else {
			sb.getTeam("0001group1").setPrefix(Prefix.preg1);
		}
		
		if(Prefix.preg2 == null) {
			sb.getTeam("0002group2").setPrefix("");
		} else {
			sb.getTeam("0002group2").setPrefix(Prefix.preg2);
		}
		
		if(Prefix.preg3 == null) {
			sb.getTeam("0003group3").setPrefix("");
		} else {
			sb.getTeam("0003group3").setPrefix(Prefix.preg3);
		}
		
		if(Prefix.preg4 == null) {
			sb.getTeam("0004group4").setPrefix("");
		} else {
			sb.getTeam("0004group4").setPrefix(Prefix.preg4);
		}
		
		if(Prefix.preg5 == null) {
			sb.getTeam("0005group5").setPrefix("");
		} else {
			sb.getTeam("0005group5").setPrefix(Prefix.preg5);
		}
		
		if(Prefix.preg6 == null) {
			sb.getTeam("0006group6").setPrefix("");
		} else {
			sb.getTeam("0006group6").setPrefix(Prefix.preg6);
		}
		
		if(Prefix.preg7 == null) {
			sb.getTeam("0007group7").setPrefix("");
		} else {
			sb.getTeam("0007group7").setPrefix(Prefix.preg7);
		}
		
		if(Prefix.preg8 == null) {
			sb.getTeam("0008group8").setPrefix("");
		} else {
			sb.getTeam("0008group8").setPrefix(Prefix.preg8);
		}
		
		if(Prefix.preg9 == null) {
			sb.getTeam("0009group9").setPrefix("");
		} else {
			sb.getTeam("0009group9").setPrefix(Prefix.preg9);
		}
		
		if(Prefix.preg10 == null) {
			sb.getTeam("0010group10").setPrefix("");
		} else {
			sb.getTeam("0010group10").setPrefix(Prefix.preg10);
		}
		
		if(Prefix.preg11 == null) {
			sb.getTeam("0011group11").setPrefix("");
		} else {
			sb.getTeam("0011group11").setPrefix(Prefix.preg11);
		}
		
		if(Prefix.preg12 == null) {
			sb.getTeam("0012group12").setPrefix("");
		} else {
			sb.getTeam("0012group12").setPrefix(Prefix.preg12);
		}
		
		if(Prefix.preg13 == null) {
			sb.getTeam("0013group13").setPrefix("");
		} else {
			sb.getTeam("0013group13").setPrefix(Prefix.preg13);
		}
		
		if(Prefix.preg14 == null) {
			sb.getTeam("0014group14").setPrefix("");
		} else {
			sb.getTeam("0014group14").setPrefix(Prefix.preg14);
		}
		
		if(Prefix.preg15 == null) {
			sb.getTeam("0015group15").setPrefix("");
		} else {
			sb.getTeam("0015group15").setPrefix(Prefix.preg15);
		}
		
		if(Prefix.preg16 == null) {
			sb.getTeam("0016group16").setPrefix("");
		} else {
			sb.getTeam("0016group16").setPrefix(Prefix.preg16);
		}
		
		if(Prefix.preg17 == null) {
			sb.getTeam("0017group17").setPrefix("");
		} else {
			sb.getTeam("0017group17").setPrefix(Prefix.preg17);
		}
		
		if(Prefix.preg18 == null) {
			sb.getTeam("0018group18").setPrefix("");
		} else {
			sb.getTeam("0018group18").setPrefix(Prefix.preg18);
		}
		
		if(Prefix.preg19 == null) {
			sb.getTeam("0019group19").setPrefix("");
		} else {
			sb.getTeam("0019group19").setPrefix(Prefix.preg19);
		}
		
		if(Prefix.preg20 == null) {
			sb.getTeam("0020group20").setPrefix("");
		} else {
			sb.getTeam("0020group20").setPrefix(Prefix.preg20);
		}
		
		if(Prefix.preg21 == null) {
			sb.getTeam("0021group21").setPrefix("");
		} else {
			sb.getTeam("0021group21").setPrefix(Prefix.preg21);
		}
		
		if(Prefix.preg22 == null) {
			sb.getTeam("0022group22").setPrefix("");
		} else {
			sb.getTeam("0022group22").setPrefix(Prefix.preg22);
		}
		
		if(Prefix.preg23 == null) {
			sb.getTeam("0023group23").setPrefix("");
		} else {
			sb.getTeam("0023group23").setPrefix(Prefix.preg23);
		}
		
		if(Prefix.preg24 == null) {
			sb.getTeam("0024group24").setPrefix("");
		} else {
			sb.getTeam("0024group24").setPrefix(Prefix.preg24);
		}
		
		if(Prefix.preg25 == null) {
			sb.getTeam("0025group25").setPrefix("");
		} else {
			sb.getTeam("0025group25").setPrefix(Prefix.preg25);
		}
		
		// Fixed red error tag, the same on every start and independent of the configuration.
		sb.getTeam("0026fehler").setPrefix("§cFehler §7| §c");		
		
		Bukkit.getConsoleSender().sendMessage(Main.prefix + " §bPlugin wird gestartet...");
		
		// These four entries are rewritten on every start, replacing any edits made to them in the
		// file; the Group sections are left as they are.
		ConfigManager.cfg.set("Prefix.Programmiert von", "Entwickler_");
		ConfigManager.cfg.set("Prefix.Version", "v1.0");
		ConfigManager.cfg.set("Prefix.Hilfe?", "/prefix");
		ConfigManager.cfg.set("Prefix.Info", "Hier werden alle Prefixe gespeichert.");
		
		try {
			// A failed save is swallowed, so start-up continues with these values held only in
			// memory.
			ConfigManager.cfg.save(ConfigManager.file);
		} catch (Exception e) {
		
		}		
		
		// Reports the plugin's enabled flag to the console.
		if(isEnabled()) {
			Bukkit.getConsoleSender().sendMessage(Main.prefix + " §aPlugin wurde gestartet.");			
		} else {
			Bukkit.getConsoleSender().sendMessage(Main.prefix + " §cPlugin konnte nicht gestartet werden...");	
		}
		
	}
	
	/**
	 * Only logs; the teams and the configuration are left as they are.
	 */
	@Override
	public void onDisable() {
		
		Bukkit.getConsoleSender().sendMessage(Main.prefix + " §cPlugin wird gestoppt...");		
		
	}
	
}
