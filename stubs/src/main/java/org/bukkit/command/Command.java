// Stand-in for the Bukkit server API: only what SetMyHealth calls.
package org.bukkit.command;

/**
 * A command declared in plugin.yml. SetMyHealth goes by the label typed, not by this.
 */
public class Command {
}
