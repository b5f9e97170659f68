// Stand-in for the Bukkit server API: only what SetMyHealth calls.
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * What a plug-in's main class extends. The server creates it, enables it, passes it the commands
 * that its plugin.yml declares and disables it when the server stops.
 */
public abstract class JavaPlugin {
	
	public void onEnable() {
	}
	
	public void onDisable() {
	}
	
	/**
	 * Returns whether the command was handled; false unless the plug-in overrides it.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

}
