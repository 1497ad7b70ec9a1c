// Stand-in for the Bukkit server API, which no registry reached here serves.
package org.bukkit.command;

import java.io.PrintStream;

/**
 * The console, whose messages print as they are; {@link org.bukkit.entity.Player} is the other
 * sender.
 */
public class CommandSender {

	private final PrintStream out;

	public CommandSender(PrintStream out) {
		this.out = out;
	}

	public void sendMessage(String message) {
		out.println(message);
	}
}
