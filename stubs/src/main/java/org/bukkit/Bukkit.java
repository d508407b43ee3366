// Stand-in for the Bukkit API: only what the plug-in and the stand-in server use.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.PluginCommand;

public final class Bukkit {
	static StandInServer server;

	public static List<World> getWorlds() {
		return new ArrayList<>(server.worlds.values());
	}

	public static void broadcastMessage(String message) {
		server.players.values().forEach(p -> p.sendMessage(message));
		server.console.sendMessage(message);
	}

	public static PluginCommand getPluginCommand(String name) {
		return server.commands.get(name);
	}
}
