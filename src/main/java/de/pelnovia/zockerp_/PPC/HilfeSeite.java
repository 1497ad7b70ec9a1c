/*
 * Handles the prefix command for players. It checks one permission, then dispatches on the first
 * argument to write, delete or show a group's prefix in the shared YAML configuration, or to print
 * help text. Group IDs are the strings 1 to 25, and each group is stored as a section named Group
 * plus the ID, holding a Permission and a Prefix value. Writes and deletions are saved to the file
 * at once, but only the configuration changes; no scoreboard team is touched here. Senders that
 * are not players get no reply.
 */
package de.pelnovia.zockerp_.PPC;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Registered as the executor for prefix in Main.onEnable; it keeps no state of its own, and
 * everything it changes lives in ConfigManager.
 */
public class HilfeSeite implements CommandExecutor {

	/**
	 * Always returns true, so Bukkit never falls back to the usage text from the plugin
	 * description, and every reply comes from here. Console and command-block senders fail the
	 * player check and get no output.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player p = (Player)sender;
			
			if(p.hasPermission("prefix.usecommands")) {
				
					// With no arguments the full help is shown, including the pointer to info;
					// args[0] is only read in the else branch, so an empty array is never indexed.
					if(args.length == 0) {
						
						p.sendMessage("§8§m------------§7[§cPrefix§7]§8§m------------");
						p.sendMessage("§7>> §e/prefix setprefix <Permission> <ID:1-25> <Prefix>");
						p.sendMessage("§7>> §e/prefix removeprefix <GruppenID>");
						p.sendMessage("§7>> §e/prefix showprefix <GruppenID>");
						p.sendMessage("§7>> §e/prefix info");
						p.sendMessage("§4WICHTIG:");
						p.sendMessage("§cSchaue dir /prefix info an!");					
						p.sendMessage("§8§m------------§7[§cPrefix§7]§8§m------------");
					
					} else {
						
						if(args[0].equalsIgnoreCase("setprefix")) {
							
							// Needs the permission, the ID and at least one prefix word; with
							// fewer arguments, the usage line in the outer else is sent. Every
							// word past the fourth argument also becomes part of the prefix.
							if(args.length >= 4) {
								
								// The permission comes first and the ID second, matching the usage
								// text.
								String id = args[2];
								String perm = args[1];
								String prefix = args[3];
								
								// Accepts exactly the strings 1 to 25. Because they are digits,
								// the case-insensitive compare acts like equals, so 01, 0 or 26
								// fall through to the usage message.
								if(id.equalsIgnoreCase("1") || id.equalsIgnoreCase("2") || id.equalsIgnoreCase("3") || id.equalsIgnoreCase("4") || id.equalsIgnoreCase("5") || 
										id.equalsIgnoreCase("6") || id.equalsIgnoreCase("7") || id.equalsIgnoreCase("8") || id.equalsIgnoreCase("9") || id.equalsIgnoreCase("10") ||  
										id.equalsIgnoreCase("11") || id.equalsIgnoreCase("12") || id.equalsIgnoreCase("13") || id.equalsIgnoreCase("14") || id.equalsIgnoreCase("15") || 
										id.equalsIgnoreCase("16") || id.equalsIgnoreCase("17") || id.equalsIgnoreCase("18") || id.equalsIgnoreCase("19") || id.equalsIgnoreCase("20") || 
										id.equalsIgnoreCase("21") || id.equalsIgnoreCase("22") || id.equalsIgnoreCase("23") || id.equalsIgnoreCase("24") || id.equalsIgnoreCase("25")) {
								
								// The prefix read from args[3] is discarded. The loop rebuilds it
								// from every word from index 3 on, turning each & into §: /prefix
								// setprefix vip 3 &6VIP_ Plus first gives "§6VIP_ Plus ".
								String korrigiert="";
								
								for (int i = 3; i < args.length; i++) {
									korrigiert = korrigiert + args[i].replace("&", "§") + " ";
								}

								// The words are joined with spaces; underscores stand for spaces
								// and & for colour codes. For example, "&4Admin_|_" becomes
								// "§4Admin | ", and the trim below drops the trailing spaces.
								prefix = korrigiert.replace("_", " ").trim();
								
								// For an ID that is already set, both values are overwritten. A
								// missing group section is created by these two sets.
								ConfigManager.cfg.set("Group" + id + ".Permission", perm);
								ConfigManager.cfg.set("Group" + id + ".Prefix", prefix);
								
								try {
									
									// The confirmation is sent only after the save returns. If the
									// save throws, the exception is dropped, the player gets no
									// message, and the change stays in memory.
									ConfigManager.cfg.save(ConfigManager.file);
									p.sendMessage(Main.prefix + " §7Der ID §e" + id + " §7wurde der Prefix §e" + prefix + " §7 mit der Permission §e" + perm + " §7zugewiesen.");
									
								} catch (Exception e) {
								
								}
								
							} else {
								// Reached when the ID is outside 1 to 25.
								p.sendMessage(Main.prefix + " §7Nutze: §e/prefix setprefix <Permission> <ID:1-25> <Prefix>");
							}							
							
						} else {
							// Reached when fewer than four arguments were given.
							p.sendMessage(Main.prefix + " §7Nutze: §e/prefix setprefix <Permission> <ID:1-25> <Prefix>");
						}
						
						} else if(args[0].equalsIgnoreCase("removeprefix")) {
							
							// Takes exactly one ID; extra words are not ignored but lead to the
							// usage message.
							if(args.length == 2) {
							
							String id = args[1];
							
								if(id.equalsIgnoreCase("1") || id.equalsIgnoreCase("2") || id.equalsIgnoreCase("3") || id.equalsIgnoreCase("4") || id.equalsIgnoreCase("5") || 
										id.equalsIgnoreCase("6") || id.equalsIgnoreCase("7") || id.equalsIgnoreCase("8") || id.equalsIgnoreCase("9") || id.equalsIgnoreCase("10") ||  
										id.equalsIgnoreCase("11") || id.equalsIgnoreCase("12") || id.equalsIgnoreCase("13") || id.equalsIgnoreCase("14") || id.equalsIgnoreCase("15") || 
										id.equalsIgnoreCase("16") || id.equalsIgnoreCase("17") || id.equalsIgnoreCase("18") || id.equalsIgnoreCase("19") || id.equalsIgnoreCase("20") || 
										id.equalsIgnoreCase("21") || id.equalsIgnoreCase("22") || id.equalsIgnoreCase("23") || id.equalsIgnoreCase("24") || id.equalsIgnoreCase("25")) {
									
									// contains tests the group section itself, so a group that
									// holds only a Permission still counts as set.
									if(ConfigManager.cfg.contains("Group" + id)) {
										
										// Setting the section path to null deletes the whole
										// group, Permission and Prefix together.
										ConfigManager.cfg.set("Group" + id, null);
										
										try {
											
											ConfigManager.cfg.save(ConfigManager.file);
											
											p.sendMessage(Main.prefix + " §7Der Prefix von der ID §e" + id + " §7wurde entfernt.");
											
										} catch (Exception e) {
										
										}
										
									} else {
										p.sendMessage(Main.prefix + " §7Für die ID §e" + id + " §7wurde noch kein Prefix gesetzt.");
									}
																		
								} else {
									p.sendMessage(Main.prefix + " §7Nutze: §e/prefix removeprefix <ID:1-25>");
								}
						
							} else {
								p.sendMessage(Main.prefix + " §7Nutze: §e/prefix removeprefix <ID:1-25>");
							}
							
						} else if(args[0].equalsIgnoreCase("showprefix")) {
							
							if(args.length == 2) {
							
							String id = args[1];
							
								if(id.equalsIgnoreCase("1") || id.equalsIgnoreCase("2") || id.equalsIgnoreCase("3") || id.equalsIgnoreCase("4") || id.equalsIgnoreCase("5") || 
										id.equalsIgnoreCase("6") || id.equalsIgnoreCase("7") || id.equalsIgnoreCase("8") || id.equalsIgnoreCase("9") || id.equalsIgnoreCase("10") ||  
										id.equalsIgnoreCase("11") || id.equalsIgnoreCase("12") || id.equalsIgnoreCase("13") || id.equalsIgnoreCase("14") || id.equalsIgnoreCase("15") || 
										id.equalsIgnoreCase("16") || id.equalsIgnoreCase("17") || id.equalsIgnoreCase("18") || id.equalsIgnoreCase("19") || id.equalsIgnoreCase("20") || 
										id.equalsIgnoreCase("21") || id.equalsIgnoreCase("22") || id.equalsIgnoreCase("23") || id.equalsIgnoreCase("24") || id.equalsIgnoreCase("25")) {
									
									if(ConfigManager.cfg.contains("Group" + id)) {
										
										// Read-only branch: nothing is changed or saved here.
										String prefix = ConfigManager.cfg.getString("Group" + id + ".Prefix");
																				
										p.sendMessage(Main.prefix + " §7Der Prefix von der ID §e" + id + " §7ist: §e" + prefix);
										
									} else {
										p.sendMessage(Main.prefix + " §7Für die ID §e" + id + " §7wurde noch kein Prefix gesetzt.");										
									}
																		
								} else {
									
									p.sendMessage(Main.prefix + " §7Nutze: §e/prefix showprefix <ID:1-25>");
								}
						
							} else {
								p.sendMessage(Main.prefix + " §7Nutze: §e/prefix showprefix <ID:1-25>");
							}
							
						} else if(args[0].equalsIgnoreCase("info")) {
							// Only displays guidance. The reload note fits the code, because the
							// branches above change the configuration and nothing else.
							p.sendMessage("§8§m------------§7[§cPrefix§7]§8§m------------");
							p.sendMessage("§cPlugin wurde von §4Entwickler_ §cprogrammiert.");
							p.sendMessage("§7>> §eLeerzeichen setzt man mit _");
							p.sendMessage("§7>> §eDie IDs von 1 aus belegen.");
							p.sendMessage("§7>> §eDer höchste Rang muss auf die 1 gelegt werden, danach abstufend weiter.");
							p.sendMessage("§7>> §eDer Spielergruppe muss auch ein Prefix hinzugefügt werden und auch eine Permission");
							p.sendMessage("§7>> §eBei setprefix/removeprefix muss nach der Anwendung ein Reload erfolgen um die Änderung zu übernehmen.");
							p.sendMessage("§7>> §eAuch darauf achten das es nur 16 Zeichen sind. Farbcodes zählen auch (BSP: &7).");
							p.sendMessage("§7>> §cBei Fragen/Probleme bitte in den Kommentaren von diesem Plugin melden.");
							p.sendMessage("§8§m------------§7[§cPrefix§7]§8§m------------");
							
						} else {
							// Any other first argument gets a shorter help list without the info
							// and warning lines.
							p.sendMessage("§8§m------------§7[§cPrefix§7]§8§m------------");
							p.sendMessage("§7>> §e/prefix setprefix <Permission> <ID:1-25> <Prefix>");
							p.sendMessage("§7>> §e/prefix removeprefix <GruppenID>");
							p.sendMessage("§7>> §e/prefix showprefix <GruppenID>");						
							p.sendMessage("§8§m------------§7[§cPrefix§7]§8§m------------");
						}
						
					}
				
			} else {
				// Permission failures use the shared message from Main.
				p.sendMessage(Main.noperm);
			}

		}
		
		return true;
	}

}
