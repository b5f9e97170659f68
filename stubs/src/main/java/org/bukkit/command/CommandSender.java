// Stand-in for the Bukkit server API: only what SetMyHealth calls.
package org.bukkit.command;

public interface CommandSender {
	
	boolean hasPermission(String node);
	
	void sendMessage(String message);

}
