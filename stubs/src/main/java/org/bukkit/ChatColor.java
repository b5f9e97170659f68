// Stand-in for the Bukkit server API: only what SetMyHealth calls.
package org.bukkit;

public enum ChatColor {
	GREEN('a'), RED('c'), BLUE('9'), GRAY('7'), DARK_GRAY('8');
	
	private final char code;
	
	ChatColor(char code) {
		this.code = code;
	}
	
	/**
	 * The game reads a section sign and the code after it as a change of colour in the text.
	 */
	@Override
	public String toString() {
		return "\u00a7" + code;
	}

}
