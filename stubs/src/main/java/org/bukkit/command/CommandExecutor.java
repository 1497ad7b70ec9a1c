// Stand-in for the Bukkit server API, which no registry reached here serves.
package org.bukkit.command;

public interface CommandExecutor {

	/** Answers false to have the command's usage sent to the sender. */
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
