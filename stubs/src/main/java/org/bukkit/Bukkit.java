// Stand-in for the Bukkit server API: only what SetMyHealth calls.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.entity.Player;

import standin.ConsoleServer;

/**
 * The static way in to the running server.
 */
public final class Bukkit {
	
	private static ConsoleServer theServer;
	
	private Bukkit() {
	}
	
	/**
	 * Called by the server as it starts, before it creates the plug-in, whose fields may ask for
	 * the logger.
	 */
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
