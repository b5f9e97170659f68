/*
 * Stand-in for a Minecraft server running Bukkit. It does the host's part for one plug-in and no
 * more: reads plugin.yml from the class path, creates and enables the plug-in it names, and passes
 * it the commands that players type. Players and their permissions are made up on the console.
 */
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {
	
	// Every line logged, colour codes included.
	public final List<String> log = new ArrayList<>();
	
	private final Logger logger = new Logger("Minecraft", null) {
		@Override
		public void log(LogRecord record) {
			String line = record.getMessage() + (record.getThrown() == null ? "" : ": " + record.getThrown());
			log.add(line);
			print(line);
		}
	};
	
	// Both maps are keyed in lower case, since names and labels are matched ignoring case.
	private final Map<String, ConsolePlayer> onlinePlayers = new HashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private JavaPlugin thePlugin;
	
	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer();
		server.start();
		server.run(new BufferedReader(new InputStreamReader(System.in)));
	}
	
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Bukkit.setServer(this);
		Map<String, Object> description;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		thePlugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		Map<String, Map<String, List<String>>> declared = (Map<String, Map<String, List<String>>>) description.get("commands");
		for (Map.Entry<String, Map<String, List<String>>> entry : declared.entrySet()) {
			Command command = new Command();
			commands.put(entry.getKey().toLowerCase(Locale.ROOT), command);
			for (String alias : entry.getValue().get("aliases")) {
				commands.put(alias.toLowerCase(Locale.ROOT), command);
			}
		}
		thePlugin.onEnable();
	}
	
	public void run(BufferedReader console) throws IOException {
		String line;
		while ((line = console.readLine()) != null && !line.trim().equalsIgnoreCase("stop")) {
			String[] words = line.trim().split(" +");
			try {
				if (words.length > 1 && words[1].startsWith("/")) {
					type(words[0], line.substring(line.indexOf('/')));
				}
				else if (words[0].equals("join")) {
					join(words[1]);
				}
				else if (words[0].equals("op")) {
					op(words[1]);
				}
				else if (words[0].equals("grant")) {
					grant(words[1], words[2]);
				}
				else if (words[0].equals("show")) {
					print(online(words[1]).toString());
				}
				else {
					print("Say one of: join NAME, op NAME, grant NAME NODE, show NAME, NAME /COMMAND ARGS, stop");
				}
			}
			catch (RuntimeException e) {
				print("Not done: " + e);
			}
		}
		thePlugin.onDisable();
	}
	
	public ConsolePlayer join(String name) {
		ConsolePlayer thePlayer = new ConsolePlayer(name);
		onlinePlayers.put(name.toLowerCase(Locale.ROOT), thePlayer);
		return thePlayer;
	}
	
	public void op(String name) {
		online(name).op = true;
	}
	
	public void grant(String name, String node) {
		online(name).nodes.add(node.toLowerCase(Locale.ROOT));
	}
	
	/**
	 * The player types a line such as "/she 10 Bob": the label is the first word as typed and
	 * the args are the words after it.
	 */
	public void type(String name, String line) {
		ConsolePlayer thePlayer = online(name);
		String[] words = line.substring(1).trim().split(" +");
		Command command = commands.get(words[0].toLowerCase(Locale.ROOT));
		if (command == null) {
			thePlayer.sendMessage("Unknown command");
			return;
		}
		try {
			thePlugin.onCommand(thePlayer, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		catch (RuntimeException e) {
			// As on a real server, a failing command is logged and the sender told; the server goes on.
			logger.log(Level.SEVERE, "Could not pass " + line + " to the plug-in", e);
			thePlayer.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
		}
	}
	
	public Logger getLogger() {
		return logger;
	}
	
	public ConsolePlayer getPlayer(String name) {
		return onlinePlayers.get(name.toLowerCase(Locale.ROOT));
	}
	
	private ConsolePlayer online(String name) {
		ConsolePlayer thePlayer = getPlayer(name);
		if (thePlayer == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return thePlayer;
	}
	
	// A terminal would show colour codes as stray characters.
	static void print(String line) {
		System.out.println(line.replaceAll("\u00a7.", ""));
	}

}
