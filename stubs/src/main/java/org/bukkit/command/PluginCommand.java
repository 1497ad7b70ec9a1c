// Stand-in for the Bukkit server API, which no registry reached here serves.
package org.bukkit.command;

/**
 * A command that a plugin.yml declares.
 */
public class PluginCommand extends Command {

	private final String usage;
	private CommandExecutor executor;

	/** The usage is the one plugin.yml gives. */
	public PluginCommand(String usage) {
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor; when it answers false, the sender gets the usage. */
	public void execute(CommandSender sender, String label, String[] args) {
		if (!executor.onCommand(sender, this, label, args)) {
			sender.sendMessage(usage.replace("<command>", label));
		}
	}
}
