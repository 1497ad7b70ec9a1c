// Stand-in for the Bukkit server API, which no registry reached here serves.
package org.bukkit.event;

public interface Listener {
}
