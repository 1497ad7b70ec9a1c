// Stand-in for the Bukkit server API, which no registry reached here serves.
package org.bukkit.event.player;

/**
 * The server prints the chat line as String.format(format, display name, message).
 */
public class AsyncPlayerChatEvent {

	private String format = "<%1$s> %2$s";

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}
}
