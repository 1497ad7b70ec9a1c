// Stand-in for the Bukkit server API, which no registry reached here serves.
package org.bukkit.command;

public abstract class Command {
}
