package me.Talrotor.SetMyHealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Locale;
import java.util.function.Function;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

import standin.ConsoleServer;
import standin.ConsolePlayer;

/**
 * Types commands as players on the stand-in server, which finds the plug-in through plugin.yml.
 * Nobody is an op: each job is allowed by its own permission node.
 */
public class SetMyHealthTest {
	
	/**
	 * The commands for another player; each self command adds an S to both names, and its node a
	 * ".self".
	 */
	private enum Job {
		SetHealth("SHE", "health", 1, Player::getHealth),
		SetHunger("SHU", "hunger level", 1, Player::getFoodLevel),
		MaxHealth("MHE", "max health", 1, Player::getMaxHealth),
		/**
		 * The air commands are expected to store 30 times the typed amount, so typing 9 must leave
		 * 270 air while the message still reports 9.
		 */
		SetAir("SAI", "air level", 30, Player::getRemainingAir),
		MaxAir("MAI", "max air level", 30, Player::getMaximumAir);
		
		final String alias;
		final String what;
		final int scale;
		/**
		 * Reads the setting back as a Number so that int and double getters can both be compared
		 * as doubles.
		 */
		final Function<Player, Number> value;
		
		Job(String alias, String what, int scale, Function<Player, Number> value) {
			this.alias = alias;
			this.what = what;
			this.scale = scale;
			this.value = value;
		}
	}
	
	private ConsoleServer theServer;
	private ConsolePlayer alex;
	private ConsolePlayer bob;
	
	@Before
	public void startServer() throws Exception {
		theServer = new ConsoleServer();
		theServer.start();
		alex = theServer.join("Alex");
		bob = theServer.join("Bob");
	}
	
	@Test
	public void enablingLogsTheVersion() {
		assertTrue(theServer.log.contains("[SetMyHealth] Enabled SetMyHealth v2.1"));
	}
	
	@Test
	public void eachCommandSetsAnotherPlayerByNameAndAlias() {
		typeEachJob(bob);
	}
	
	@Test
	public void eachSelfCommandSetsTheSenderByNameAndAlias() {
		typeEachJob(alex);
	}
	
	/**
	 * Alex types each job by its full name and by its alias in lower case, each time with a new
	 * amount, and the target's value and messages follow.
	 */
	private void typeEachJob(ConsolePlayer target) {
		// Whether this is a self run decides two things: the ".self" suffix on the node, and the
		// command form, which adds an S to the label and drops the player name.
		boolean self = target == alex;
		// The amount is raised before every command, so the ten commands (five jobs, two labels
		// each) use 3 through 12. Each value therefore differs from the one before, and a command
		// that changed nothing would fail.
		int amount = 2;
		for (Job job : Job.values()) {
			theServer.grant("Alex", "SetMyHealth.use." + job.name().toLowerCase(Locale.ROOT) + (self ? ".self" : ""));
			for (String label : new String[] { job.name(), job.alias.toLowerCase(Locale.ROOT) }) {
				amount++;
				// For example, with SetAir and amount 9 this types "/sai 9 Bob" for Bob, or
				// "/SetAirS 9" for Alex herself.
				theServer.type("Alex", "/" + label + (self ? "S " + amount : " " + amount + " Bob"));
				assertEquals(label, amount * job.scale, job.value.apply(target).doubleValue(), 0);
				assertEquals(ChatColor.GREEN + "Your " + job.what + " has been changed to " + amount, last(target));
				if (!self) {
					assertEquals(ChatColor.GREEN + "Bob's " + job.what + " has been changed to " + amount, last(alex));
				}
			}
		}
		// Only the hunger commands set saturation, which starts at 5.
		assertEquals(20, target.getSaturation(), 0);
	}
	
	@Test
	public void infoListsTheVersionAndEveryCommand() {
		theServer.grant("Alex", "SetMyHealth.use.info");
		for (String label : new String[] { "SetMyHealth", "smh" }) {
			// Cleared so the listing holds only the reply to this label.
			alex.messages.clear();
			theServer.type("Alex", "/" + label);
			String listing = String.join("\n", alex.messages);
			assertTrue(listing.contains("Version: " + ChatColor.BLUE + "2.1"));
			assertTrue(listing.contains("SetMyHealth/SMH "));
			for (Job job : Job.values()) {
				assertTrue(listing.contains(job.name() + "/" + job.alias + " "));
				assertTrue(listing.contains(job.name() + "S/" + job.alias + "S "));
			}
		}
	}
	
	@Test
	public void selfNodeDoesNotAllowTheCommandForAnotherPlayer() {
		theServer.grant("Bob", "SetMyHealth.use.sethealth.self");
		// Bob holds only the self node, so the form that names another player must be refused, and
		// Alex is left unchanged and unmessaged.
		theServer.type("Bob", "/she 3 Alex");
		assertEquals(ChatColor.RED + "You do not have permission to use this", last(bob));
		assertEquals(20, alex.getHealth(), 0);
		assertTrue(alex.messages.isEmpty());
	}
	
	@Test
	public void targetNotOnlineChangesNothingAndTellsNobody() {
		theServer.grant("Alex", "SetMyHealth.use.sethealth");
		// Carl never joined, so the server's player lookup finds nobody.
		theServer.type("Alex", "/she 3 Carl");
		assertTrue(alex.messages.isEmpty());
		assertTrue(bob.messages.isEmpty());
		assertEquals(20, alex.getHealth(), 0);
	}
	
	@Test
	public void aMissingOrWrongArgumentGetsTheUsageAndHealthIsHeldToTheMax() {
		theServer.grant("Alex", "SetMyHealth.use.sethealth");
		theServer.grant("Alex", "SetMyHealth.use.sethealth.self");
		theServer.type("Alex", "/she 3");
		assertEquals(ChatColor.RED + "Usage: /she AMOUNT PLAYER", last(alex));
		theServer.type("Alex", "/shes -3");
		assertEquals(ChatColor.RED + "Usage: /shes AMOUNT", last(alex));
		// 50 is above the max health of 20, so both this command and the next must store 20, and
		// the reply reports 20 rather than 50.
		theServer.type("Alex", "/shes 50");
		theServer.type("Alex", "/she 50 Bob");
		assertEquals(ChatColor.GREEN + "Bob's health has been changed to 20", last(alex));
		assertEquals(20, alex.getHealth(), 0);
	}
	
	private static String last(ConsolePlayer thePlayer) {
		// Throws if the player has received no message, so call it only after a reply is expected.
		return thePlayer.messages.get(thePlayer.messages.size() - 1);
	}

}
