// Stand-in for the Bukkit server API: only what SetMyHealth calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/**
 * An online player. The getters are the server's, which shows what the plug-in has set.
 */
public interface Player extends CommandSender {
	
	double getHealth();
	
	void setHealth(double health);
	
	double getMaxHealth();
	
	void setMaxHealth(double maxHealth);
	
	int getFoodLevel();
	
	void setFoodLevel(int foodLevel);
	
	float getSaturation();
	
	void setSaturation(float saturation);
	
	int getRemainingAir();
	
	void setRemainingAir(int remainingAir);
	
	int getMaximumAir();
	
	void setMaximumAir(int maximumAir);

}
