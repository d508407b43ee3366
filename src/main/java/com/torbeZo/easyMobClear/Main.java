/*
 * Bukkit plugin entry point: when the plugin is enabled it binds the clearall, clearhostile and
 * clearfriendly commands to their executors, giving each command its own new executor instance.
 */
package com.torbeZo.easyMobClear;

import commands.ClearAll;
import commands.ClearFriendly;
import commands.ClearHostile;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
	@Override
	public void onEnable() {
		registerCommands();
	}
	
	@Override
	public void onDisable() {
	}
	
	public void registerCommands() {
		getCommand("clearall").setExecutor(new ClearAll());
		getCommand("clearhostile").setExecutor(new ClearHostile());
		getCommand("clearfriendly").setExecutor(new ClearFriendly());
	}
}
