/*
 * Stand-in for a player on a Minecraft server: part of the console server in this folder. It
 * keeps the values that a plug-in sets and the messages that it sends.
 */
package standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.bukkit.entity.Player;

public class ConsolePlayer implements Player {
	
	/**
	 * Every message sent to this player, in order, colour codes included.
	 */
	public final List<String> messages = new ArrayList<>();
	
	private final String name;
	boolean op;
	// Permission nodes in lower case, since nodes are matched ignoring case.
	final Set<String> nodes = new HashSet<>();
	
	// A player joins with full health, food and air.
	private double health = 20;
	private double maxHealth = 20;
	private int foodLevel = 20;
	private float saturation = 5;
	private int remainingAir = 300;
	private int maximumAir = 300;
	
	ConsolePlayer(String name) {
		this.name = name;
	}
	
	@Override
	public boolean hasPermission(String node) {
		return op || nodes.contains(node.toLowerCase(Locale.ROOT));
	}
	
	@Override
	public void sendMessage(String message) {
		messages.add(message);
		ConsoleServer.print("[to " + name + "] " + message);
	}
	
	@Override
	public double getHealth() {
		return health;
	}
	
	@Override
	public void setHealth(double health) {
		this.health = health;
	}
	
	@Override
	public double getMaxHealth() {
		return maxHealth;
	}
	
	@Override
	public void setMaxHealth(double maxHealth) {
		this.maxHealth = maxHealth;
	}
	
	@Override
	public int getFoodLevel() {
		return foodLevel;
	}
	
	@Override
	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}
	
	@Override
	public float getSaturation() {
		return saturation;
	}
	
	@Override
	public void setSaturation(float saturation) {
		this.saturation = saturation;
	}
	
	@Override
	public int getRemainingAir() {
		return remainingAir;
	}
	
	@Override
	public void setRemainingAir(int remainingAir) {
		this.remainingAir = remainingAir;
	}
	
	@Override
	public int getMaximumAir() {
		return maximumAir;
	}
	
	@Override
	public void setMaximumAir(int maximumAir) {
		this.maximumAir = maximumAir;
	}
	
	@Override
	public String toString() {
		return name + (op ? " (op)" : "") + ": health " + health + " of " + maxHealth + ", food " + foodLevel
				+ ", saturation " + saturation + ", air " + remainingAir + " of " + maximumAir;
	}

}
