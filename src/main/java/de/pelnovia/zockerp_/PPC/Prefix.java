/*
 * Puts each joining player on a scoreboard team picked from up to 25 permission groups in the
 * config. It then builds the player's display name from that team's prefix and makes chat lines
 * start with that display name. The GroupN strings are static, so they are read from
 * ConfigManager.cfg once, when this class is first initialized, and later config changes are not
 * seen. Teams named like "0001group1" through "0026fehler" must already exist on Main.sb. After
 * each join, Main.sb is pushed to every online player.
 */
package de.pelnovia.zockerp_.PPC;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class Prefix implements Listener {
	
	/**
	 * Each GroupN pair holds a prefix and a permission name read from the config. A missing key
	 * leaves the field null, which setPrefix treats as a match for that group.
	 */
	public static String preg1 = ConfigManager.cfg.getString("Group1.Prefix");
	public static String permg1 = ConfigManager.cfg.getString("Group1.Permission");
	
	public static String preg2 = ConfigManager.cfg.getString("Group2.Prefix");
	public static String permg2 = ConfigManager.cfg.getString("Group2.Permission");
	
	public static String preg3 = ConfigManager.cfg.getString("Group3.Prefix");
	public static String permg3 = ConfigManager.cfg.getString("Group3.Permission");
	
	public static String preg4 = ConfigManager.cfg.getString("Group4.Prefix");
	public static String permg4 = ConfigManager.cfg.getString("Group4.Permission");
	
	
	public static String preg5 = ConfigManager.cfg.getString("Group5.Prefix");
	public static String permg5 = ConfigManager.cfg.getString("Group5.Permission");
	
	
	public static String preg6 = ConfigManager.cfg.getString("Group6.Prefix");
	public static String permg6 = ConfigManager.cfg.getString("Group6.Permission");
	
	
	public static String preg7 = ConfigManager.cfg.getString("Group7.Prefix");
	public static String permg7 = ConfigManager.cfg.getString("Group7.Permission");
	
	
	public static String preg8 = ConfigManager.cfg.getString("Group8.Prefix");
	public static String permg8 = ConfigManager.cfg.getString("Group8.Permission");
	
	
	public static String preg9 = ConfigManager.cfg.getString("Group9.Prefix");
	public static String permg9 = ConfigManager.cfg.getString("Group9.Permission");
	
	
	public static String preg10 = ConfigManager.cfg.getString("Group10.Prefix");
	public static String permg10 = ConfigManager.cfg.getString("Group10.Permission");
	
	
	public static String preg11 = ConfigManager.cfg.getString("Group11.Prefix");
	public static String permg11 = ConfigManager.cfg.getString("Group11.Permission");
	
	
	public static String preg12 = ConfigManager.cfg.getString("Group12.Prefix");
	public static String permg12 = ConfigManager.cfg.getString("Group12.Permission");
	
	
	public static String preg13 = ConfigManager.cfg.getString("Group13.Prefix");
	public static String permg13 = ConfigManager.cfg.getString("Group13.Permission");
	
	
	public static String preg14 = ConfigManager.cfg.getString("Group14.Prefix");
	public static String permg14 = ConfigManager.cfg.getString("Group14.Permission");
	
	
	public static String preg15 = ConfigManager.cfg.getString("Group15.Prefix");
	public static String permg15 = ConfigManager.cfg.getString("Group15.Permission");
	
	
	public static String preg16 = ConfigManager.cfg.getString("Group16.Prefix");
	public static String permg16 = ConfigManager.cfg.getString("Group16.Permission");
	
	
	public static String preg17 = ConfigManager.cfg.getString("Group17.Prefix");
	public static String permg17 = ConfigManager.cfg.getString("Group17.Permission");
	
	
	public static String preg18 = ConfigManager.cfg.getString("Group18.Prefix");
	public static String permg18 = ConfigManager.cfg.getString("Group18.Permission");
	
	
	public static String preg19 = ConfigManager.cfg.getString("Group19.Prefix");
	public static String permg19 = ConfigManager.cfg.getString("Group19.Permission");
	
	
	public static String preg20 = ConfigManager.cfg.getString("Group20.Prefix");
	public static String permg20 = ConfigManager.cfg.getString("Group20.Permission");
	
	
	public static String preg21 = ConfigManager.cfg.getString("Group21.Prefix");
	public static String permg21 = ConfigManager.cfg.getString("Group21.Permission");
	
	
	public static String preg22 = ConfigManager.cfg.getString("Group22.Prefix");
	public static String permg22 = ConfigManager.cfg.getString("Group22.Permission");
	
	
	public static String preg23 = ConfigManager.cfg.getString("Group23.Prefix");
	public static String permg23 = ConfigManager.cfg.getString("Group23.Permission");
	
	
	public static String preg24 = ConfigManager.cfg.getString("Group24.Prefix");
	public static String permg24 = ConfigManager.cfg.getString("Group24.Permission");
	
	
	public static String preg25 = ConfigManager.cfg.getString("Group25.Prefix");
	public static String permg25 = ConfigManager.cfg.getString("Group25.Permission");
	

	/**
	 * Runs once per join and hands the joining player to setPrefix.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		setPrefix(e.getPlayer());
		
	}
	

	/**
	 * Picks a team by walking groups 1 to 25 in order and stopping at the first group whose
	 * permission is null or held by the player. Lower numbers therefore take priority, and a
	 * missing GroupN.Permission ends the search at N. For example, if permg1 is "vip" and the
	 * player lacks it, and permg2 is null, the result is "0002group2" even if the player holds
	 * permg3. Team names lead with a four-digit zero-padded number, so "0010group10" sorts after
	 * "0009group9" as text.
	 */
	private void setPrefix(Player p) {
		// This starting value is always replaced, because the chain ends in an unconditional else.
		String team = "";
		// The null test comes before each hasPermission call, so hasPermission only ever gets a
		// configured name.
		if(permg1 == null){
			team = "0001group1";
		}
		else if(p.hasPermission(permg1)){
			team = "0001group1";
		}
		else if(permg2 == null){
			team = "0002group2";
		}
		else if(p.hasPermission(permg2)){
			team = "0002group2";
		}
		else if(permg3 == null){
			team = "0003group3";
		}
		else if(p.hasPermission(permg3)){
			team = "0003group3";
		}
		else if(permg4 == null){
			team = "0004group4";
		}
		else if(p.hasPermission(permg4)){
			team = "0004group4";
		}
		else if(permg5 == null){
			team = "0005group5";
		}
		else if(p.hasPermission(permg5)){
			team = "0005group5";
		}
		else if(permg6 == null){
			team = "0006group6";
		}
		else if(p.hasPermission(permg6)){
			team = "0006group6";
		}
		else if(permg7 == null){
			team = "0007group7";
		}
		else if(p.hasPermission(permg7)){
			team = "0007group7";
		}
		else if(permg8 == null){
			team = "0008group8";
		}
		else if(p.hasPermission(permg8)){
			team = "0008group8";
		}
		else if(permg9 == null){
			team = "0009group9";
		}
		else if(p.hasPermission(permg9)){
			team = "0009group9";
		}
		else if(permg10 ==  null){
			team = "0010group10";
		}
		else if(p.hasPermission(permg10)){
			team = "0010group10";
		}
		else if(permg11 == null){
			team = "0011group11";
		}
		else if(p.hasPermission(permg11)){
			team = "0011group11";
		}
		else if(permg12 == null){
			team = "0012group12";
		}
		else if(p.hasPermission(permg12)){
			team = "0012group12";
		}
		else if(permg13 == null){
			team = "0013group13";
		}
		else if(p.hasPermission(permg13)){
			team = "0013group13";
		}
		else if(permg14 == null){
		
			team = "0014group14";
		}
		else if(p.hasPermission(permg14)){
			team = "0014group14";
		}
		else if(permg15 == null){
			team = "0015group15";
		}
		else if(p.hasPermission(permg15)){
			team = "0015group15";
		}
		else if(permg16 == null){
		
			team = "0016group16";
		}
		else if(p.hasPermission(permg16)){
			team = "0016group16";
		}
		else if(permg17 == null){
			team = "0017group17";
		}
		else if(p.hasPermission(permg17)){
			team = "0017group17";
		}
		else if(permg18 == null){
			team = "0018group18";
		}
		else if(p.hasPermission(permg18)){
			team = "0018group18";
		}
		else if(permg19 ==  null){
			team = "0019group19";
		}
		else if(p.hasPermission(permg19)){
			team = "0019group19";
		}
		else if(permg20 == null){
			team = "0020group20";
		}
		else if(p.hasPermission(permg20)){
			team = "0020group20";
		}
		else if(permg21 == null){
			team = "0021group21";
		}
		else if(p.hasPermission(permg21)){
			team = "0021group21";
		}
		else if(permg22 == null){
			team = "0022group22";
		}
		else if(p.hasPermission(permg22)){
			team = "0022group22";
		}
		else if(permg23 ==  null){
			team = "0023group23";
		}
		else if(p.hasPermission(permg23)){
			team = "0023group23";
		}
		else if(permg24 == null){
			team = "0024group24";
		}
		else if(p.hasPermission(permg24)){
			team = "0024group24";
		}
		else if(permg25 == null){
			team = "0025group25";
		}
		else if(p.hasPermission(permg25)){
			team = "0025group25";
		}
		else{
			team = "0026fehler";
		}
		
		
		// getTeam returns null when no team of that name is registered on Main.sb, so every team
		// name used above must be created there beforehand.
		Main.sb.getTeam(team).addPlayer(p);
		// The trailing §r resets colour and formatting, so the chat text that follows the name
		// does not inherit the prefix's codes.
		p.setDisplayName(Main.sb.getTeam(team).getPrefix() + p.getName() +"§r");
		
		// Reassigns the shared scoreboard to every online player on each join, including the new
		// one, so all clients see the updated team membership.
		for (Player all : Bukkit.getOnlinePlayers())
		{
			all.setScoreboard(Main.sb);
		}

	}
	
	/**
	 * Replaces the chat format for every message, so each chat line starts with the display name
	 * built in setPrefix, prefix included.
	 */
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e)
	{
		// %1$s is the display name, %2$s the message, filled in by the server
		e.setFormat("§r%1$s §8⇨ §7%2$s");
	}
	
	
	
}
