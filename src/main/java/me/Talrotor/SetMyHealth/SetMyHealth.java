/*
 * Gives players chat commands that set their own or another online player's health, hunger, air
 * and the maximums of health and air, plus a listing of the commands. Everything runs through one
 * onCommand handler. It turns away non-players, works out from the typed label how many arguments
 * are needed, and checks that the amount is a plain digit string. It then walks a nested chain of
 * case-insensitive label comparisons to that command's branch. Each branch checks a permission
 * node, ending in ".self" for the own-player variants, before it changes a player and sends
 * confirmation messages.
 */
package me.Talrotor.SetMyHealth;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Its only state is the logger; each command call is handled on its own with nothing carried
 * between calls.
 */
public class SetMyHealth extends JavaPlugin {
	
	/**
	 * Uses the server-wide Bukkit logger rather than the plugin's own, so the enable message
	 * writes its "[SetMyHealth]" prefix by hand.
	 */
	Logger myPluginLogger = Bukkit.getLogger();
	
	@Override
	public void onEnable() {
		myPluginLogger.info("[SetMyHealth] Enabled SetMyHealth v2.1");
	}

	@Override
	public void onDisable() {
		
	}
	
	/**
	 * Matches JavaPlugin's onCommand signature, so it overrides it without the annotation.
	 * Dispatch goes by commandLabel, the name or alias actually typed, not by cmd, so every long
	 * and short form has to appear in the comparisons below.
	 */
	public boolean onCommand(CommandSender theSender, Command cmd, String commandLabel, String[] args) {
		if(!(theSender instanceof Player)) {
			theSender.sendMessage(ChatColor.RED + "Only a player can use this");
			return true;
		}
		Player thePlayer = (Player)theSender;
		// Labels that end in S act on the sender; the others but the info listing name a target.
		int needed = commandLabel.matches("(?i)SetMyHealth|SMH") ? 0 : commandLabel.matches("(?i).*S") ? 1 : 2;
		// && binds tighter than ||, and args[0] is only read when length >= needed > 0. The
		// one-to-nine-digit rule means parseInt below never throws and never gives a negative
		// number: 999999999 is under Integer.MAX_VALUE. For example, "/SHE 5" needs 2 arguments
		// and fails on length, while "/SHES abc" passes the length test but fails the digit test.
		if(args.length < needed || needed > 0 && !args[0].matches("\\d{1,9}")) {
			// needed is never 0 here, since a length below 0 is impossible, so only the one- and
			// two-argument forms are printed.
			thePlayer.sendMessage(ChatColor.RED + "Usage: /" + commandLabel + (needed > 1 ? " AMOUNT PLAYER" : " AMOUNT"));
			return true;
		}
		// Each level tests one long name and its abbreviation, negated, so the else of that level
		// is the handler for that command. A label matching none of them falls through every level
		// and returns true with no reply.
		if(!commandLabel.equalsIgnoreCase("SetHealth") && !commandLabel.equalsIgnoreCase("SHE")) {
			if(!commandLabel.equalsIgnoreCase("SetHunger") && !commandLabel.equalsIgnoreCase("SHU")) {
				if(!commandLabel.equalsIgnoreCase("MaxHealth") && !commandLabel.equalsIgnoreCase("MHE")) {
					if(!commandLabel.equalsIgnoreCase("SetAir") && !commandLabel.equalsIgnoreCase("SAI")) {
						if(!commandLabel.equalsIgnoreCase("MaxAir") && !commandLabel.equalsIgnoreCase("MAI")) {
							if(!commandLabel.equalsIgnoreCase("SetMyHealth") && !commandLabel.equalsIgnoreCase("SMH")) {
								if(!commandLabel.equalsIgnoreCase("SetHealthS") && !commandLabel.equalsIgnoreCase("SHES")) {
									if(!commandLabel.equalsIgnoreCase("SetHungerS") && !commandLabel.equalsIgnoreCase("SHUS")) {
										if(!commandLabel.equalsIgnoreCase("MaxHealthS") && !commandLabel.equalsIgnoreCase("MHES")) {
											if(!commandLabel.equalsIgnoreCase("SetAirS") && !commandLabel.equalsIgnoreCase("SAIS")) {
												// The innermost test is positive, so MaxAirS/MAIS is
												// the last command matched and anything else ends
												// here.
												if(commandLabel.equalsIgnoreCase("MaxAirS") || commandLabel.equalsIgnoreCase("MAIS")) {
													int setAmount = Integer.parseInt(args[0]);
													if(theSender.hasPermission("SetMyHealth.use.maxair.self")) {
														// The amount is scaled by 30, so "/MAIS 10" sets
														// 300, while the message reports the unscaled 10.
														thePlayer.setMaximumAir(setAmount * 30);
														thePlayer.sendMessage(ChatColor.GREEN + "Your max air level has been changed to " + setAmount);
													}
													else {
														thePlayer.sendMessage(ChatColor.RED + "You do not have permission to use this");
													}
												}
											}
											else {
												int setAmount = Integer.parseInt(args[0]);
												if(theSender.hasPermission("SetMyHealth.use.setair.self")) {
													thePlayer.setRemainingAir(setAmount * 30);
													thePlayer.sendMessage(ChatColor.GREEN + "Your air level has been changed to " + setAmount);
												}
												else {
													thePlayer.sendMessage(ChatColor.RED + "You do not have permission to use this");
												}
											}
										}
										else {
											int setAmount = Integer.parseInt(args[0]);
											if(theSender.hasPermission("SetMyHealth.use.maxhealth.self")) {
												thePlayer.setMaxHealth(setAmount);
												thePlayer.sendMessage(ChatColor.GREEN + "Your max health has been changed to " + setAmount);
											}
											else {
												thePlayer.sendMessage(ChatColor.RED + "You do not have permission to use this");
											}
										}
									}
									else {
										int setAmount = Integer.parseInt(args[0]);
										if(theSender.hasPermission("SetMyHealth.use.sethunger.self")) {
											thePlayer.setFoodLevel(setAmount);
											// Saturation is set to 20.0 along with the food level,
											// whatever amount was given.
											thePlayer.setSaturation(20.0F);
											thePlayer.sendMessage(ChatColor.GREEN + "Your hunger level has been changed to " + setAmount);
										}
										else {
											thePlayer.sendMessage(ChatColor.RED + "You do not have permission to use this");
										}
									}
								}
								else {
									int setAmount = Integer.parseInt(args[0]);
									if(theSender.hasPermission("SetMyHealth.use.sethealth.self")) {
										// The server refuses health above the max, so the amount is held to it.
										setAmount = (int)Math.min(setAmount, thePlayer.getMaxHealth());
										thePlayer.setHealth(setAmount);
										thePlayer.sendMessage(ChatColor.GREEN + "Your health has been changed to " + setAmount);
									}
									else {
										thePlayer.sendMessage(ChatColor.RED + "You do not have permission to use this");
									}
								}
							}
							else {
								// The listing is reached with needed 0, so no amount is checked
								// and any arguments are ignored.
								if(theSender.hasPermission("SetMyHealth.use.info")) {
									thePlayer.sendMessage(ChatColor.RED + "SetMyHealth");
									thePlayer.sendMessage(ChatColor.RED + "Version: " + ChatColor.BLUE + "2.1");
									thePlayer.sendMessage(ChatColor.GRAY + "SetHealth/SHE " + ChatColor.DARK_GRAY + "Sets a players health level");
									thePlayer.sendMessage(ChatColor.GRAY + "SetHunger/SHU " + ChatColor.DARK_GRAY + "Sets a players hunger level");
									thePlayer.sendMessage(ChatColor.GRAY + "SetAir/SAI " + ChatColor.DARK_GRAY + "Changes a players air level");
									thePlayer.sendMessage(ChatColor.GRAY + "MaxHealth/MHE " + ChatColor.DARK_GRAY + "Changes a players max health");
									thePlayer.sendMessage(ChatColor.GRAY + "MaxAir/MAI " + ChatColor.DARK_GRAY + "Changes a players max air");
									thePlayer.sendMessage(ChatColor.GRAY + "SetHealthS/SHES " + ChatColor.DARK_GRAY + "Sets your health level");
									thePlayer.sendMessage(ChatColor.GRAY + "SetHungerS/SHUS " + ChatColor.DARK_GRAY + "Sets your hunger level");
									thePlayer.sendMessage(ChatColor.GRAY + "SetAirS/SAIS " + ChatColor.DARK_GRAY + "Changes your air level");
									thePlayer.sendMessage(ChatColor.GRAY + "MaxHealthS/MHES " + ChatColor.DARK_GRAY + "Changes your max health");
									thePlayer.sendMessage(ChatColor.GRAY + "MaxAirS/MAIS " + ChatColor.DARK_GRAY + "Changes your max air");
									thePlayer.sendMessage(ChatColor.GRAY + "SetMyHealth/SMH " + ChatColor.DARK_GRAY + "Tells you all the commands and the plugin version");
								}
								else {
									thePlayer.sendMessage(ChatColor.RED + "You do not have permission to use this");
								}
							}
						}
						else {
							// args[1] is present because the label needed 2 arguments. The lookup
							// and parse happen before the permission check, and if no online
							// player matches, nothing changes and no message goes to either
							// player.
							Player playerToSet = Bukkit.getPlayer(args[1]);
							int setAmount = Integer.parseInt(args[0]);
							// Targeting another player uses the node without ".self", so the self
							// and target variants are granted separately.
							if(theSender.hasPermission("SetMyHealth.use.maxair")) {
								if(playerToSet != null) {
									playerToSet.setMaximumAir(setAmount * 30);
									playerToSet.sendMessage(ChatColor.GREEN + "Your max air level has been changed to " + setAmount);
									// The sender's confirmation echoes args[1] as typed rather
									// than the matched player's own name.
									thePlayer.sendMessage(ChatColor.GREEN + args[1] + "'s max air level has been changed to " + setAmount);
								}
							}
							else {
								thePlayer.sendMessage(ChatColor.RED + "You do not have permission to use this");
							}
						}
					}
					else {
						Player playerToSet = Bukkit.getPlayer(args[1]);
						int setAmount = Integer.parseInt(args[0]);
						if(theSender.hasPermission("SetMyHealth.use.setair")) {
							if(playerToSet != null) {
								// Same scaling by 30 as the self variant: "/SAI 5 name" sets 150
								// remaining air.
								playerToSet.setRemainingAir(setAmount * 30);
								playerToSet.sendMessage(ChatColor.GREEN + "Your air level has been changed to " + setAmount);
								thePlayer.sendMessage(ChatColor.GREEN + args[1] + "'s air level has been changed to " + setAmount);
							}
						}
						else {
							thePlayer.sendMessage(ChatColor.RED + "You do not have permission to use this");
						}
					}
				}
				else {
					Player playerToSet = Bukkit.getPlayer(args[1]);
					int setAmount = Integer.parseInt(args[0]);
					if(theSender.hasPermission("SetMyHealth.use.maxhealth")) {
						if(playerToSet != null) {
							// Unlike setHealth, the new max is not clamped, so any digit amount up
							// to nine digits is passed straight through.
							playerToSet.setMaxHealth(setAmount);
							playerToSet.sendMessage(ChatColor.GREEN + "Your max health has been changed to " + setAmount);
							thePlayer.sendMessage(ChatColor.GREEN + args[1] + "'s max health has been changed to " + setAmount);
						}
					}
					else {
						thePlayer.sendMessage(ChatColor.RED + "You do not have permission to use this");
					}
				}
			}
			else {
				Player playerToSet = Bukkit.getPlayer(args[1]);
				int setAmount = Integer.parseInt(args[0]);
				if(theSender.hasPermission("SetMyHealth.use.sethunger")) {
					if(playerToSet != null) {
						playerToSet.setFoodLevel(setAmount);
						// Refills saturation to 20.0 for the target, as in the self variant.
						playerToSet.setSaturation(20.0F);
						playerToSet.sendMessage(ChatColor.GREEN + "Your hunger level has been changed to " + setAmount);
						thePlayer.sendMessage(ChatColor.GREEN + args[1] + "'s hunger level has been changed to " + setAmount);
					}
				}
				else {
					thePlayer.sendMessage(ChatColor.RED + "You do not have permission to use this");
				}
			}
		}
		else {
			Player playerToSet = Bukkit.getPlayer(args[1]);
			int setAmount = Integer.parseInt(args[0]);
			if(theSender.hasPermission("SetMyHealth.use.sethealth")) {
				if(playerToSet != null) {
					// Clamped against the target's max rather than the sender's. Math.min yields a
					// double that is cast back, so 50 with a max of 20.0 becomes 20, and both
					// messages then report 20.
					setAmount = (int)Math.min(setAmount, playerToSet.getMaxHealth());
					playerToSet.setHealth(setAmount);
					playerToSet.sendMessage(ChatColor.GREEN + "Your health has been changed to " + setAmount);
					thePlayer.sendMessage(ChatColor.GREEN + args[1] + "'s health has been changed to " + setAmount);
				}
			}
			else {
				thePlayer.sendMessage(ChatColor.RED + "You do not have permission to use this");
			}
		}
		// Every path ends up here or in an earlier return true, so Bukkit never falls back to
		// printing its own usage text.
		return true;
	}

}
