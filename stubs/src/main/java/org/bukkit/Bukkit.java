// Stand-in for the Bukkit server API: only what SetMyHealth calls.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.entity.Player;

import standin.ConsoleServer;

public final class Bukkit {
	
	private static ConsoleServer theServer;
	
	private Bukkit() {
	}
	
	// Set before the plug-in is created, since its fields may ask for the logger.
	public static void setServer(ConsoleServer server) {
		theServer = server;
	}
	
	public static Logger getLogger() {
		return theServer.getLogger();
	}
	
	/**
	 * The online player of that name, ignoring case, or null when none is online.
	 */
	public static Player getPlayer(String name) {
		return theServer.getPlayer(name);
	}

}
