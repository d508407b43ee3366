// Stand-in for a Minecraft server: loads one plug-in from its plugin.yml and runs console lines
// from standard input against worlds that hold entities and players.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	final Map<String, World> worlds = new LinkedHashMap<>();
	final Map<String, Player> players = new LinkedHashMap<>();
	final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	final CommandSender console;
	final JavaPlugin plugin;
	private final PrintStream out;

	/** Usage: StandInServer PLUGIN.jar; console lines come from standard input. */
	public static void main(String[] args) throws Exception {
		URL jar = new File(args[0]).toURI().toURL();
		StandInServer server = new StandInServer(new URLClassLoader(new URL[] {jar}, StandInServer.class.getClassLoader()), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			server.run(line);
		}
		server.plugin.onDisable();
	}

	public StandInServer(ClassLoader loader, PrintStream out) throws Exception {
		Bukkit.server = this;
		this.out = out;
		console = make(CommandSender.class, "CONSOLE", null, new HashSet<>());
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new PluginCommand());
		}
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	/** summon TYPE WORLD, join NAME WORLD [NODE...], as NAME COMMAND [ARGS], list, or a console command. */
	public void run(String line) throws Exception {
		String[] words = line.trim().split("\\s+");
		switch (words[0]) {
			case "summon":
				Class<?> type;
				try {
					type = Class.forName("org.bukkit.entity." + words[1]);
				} catch (ClassNotFoundException e) {
					type = Entity.class;
				}
				make(type, words[1], world(words[2]), new HashSet<>());
				break;
			case "join":
				Set<String> nodes = new HashSet<>(Arrays.asList(words).subList(3, words.length));
				players.put(words[1], make(Player.class, words[1], world(words[2]), nodes));
				break;
			case "as":
				dispatch(players.get(words[1]), Arrays.copyOfRange(words, 2, words.length));
				break;
			case "list":
				worlds.forEach((name, world) -> out.println(name + ": " + world.entities));
				break;
			default:
				dispatch(console, words);
		}
	}

	private void dispatch(CommandSender sender, String[] words) {
		PluginCommand command = commands.get(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	private World world(String name) {
		return worlds.computeIfAbsent(name, World::new);
	}

	/** An entity, player or sender of the given type, named in messages and listings. */
	private <T> T make(Class<T> type, String name, World world, Set<String> nodes) {
		// Every method not handled below returns the name, which is why listings print names; real
		// Bukkit entities answer their methods with real values.
		T made = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
			switch (method.getName()) {
				case "remove":
					world.entities.remove(self);
					return null;
				case "getWorld":
					return world;
				case "hasPermission":
					// Only the nodes given at join count here, whereas Bukkit also grants
					// permissions through defaults and operator status.
					return nodes.contains(args[0]);
				case "sendMessage":
					out.println(name + ": " + args[0]);
					return null;
				case "equals":
					return self == args[0];
				case "hashCode":
					return System.identityHashCode(self);
				default:
					return name;
			}
		}));
		if (world != null) {
			world.entities.add((Entity) made);
		}
		return made;
	}
}
