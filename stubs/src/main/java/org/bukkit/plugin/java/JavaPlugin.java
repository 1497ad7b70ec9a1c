// Stand-in for the Bukkit server API, which no registry reached here serves.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;

/**
 * The class that a plugin.yml names as main.
 */
public abstract class JavaPlugin {

	private boolean enabled;

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** The command that plugin.yml declares, else null. */
	public PluginCommand getCommand(String name) {
		return Bukkit.getPluginCommand(name);
	}

	public final boolean isEnabled() {
		return enabled;
	}

	/** Marks the plugin enabled, then calls onEnable; or disabled, then onDisable. */
	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
		if (enabled) {
			onEnable();
		} else {
			onDisable();
		}
	}
}
