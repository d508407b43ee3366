/*
 * Starts a new server before each test with one entity of every listed type in worlds a and b.
 * Each test then checks one clear command's messages and the listing that follows, for a player
 * without permissions, a permitted player and the console.
 */
package commands;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.ChatColor;
import org.bukkit.StandInServer;
import org.junit.Before;
import org.junit.Test;

/** Loads the plug-in from plugin.yml on the stand-in server and runs each command from the console and as players. */
public class ClearCommandsTest
{
	private static final String FRIENDLY = "Bat Chicken Cow Horse IronGolem Ocelot Pig PigZombie Rabbit Sheep Snowman Squid Villager Wolf";
	/**
	 * Zombie is the one type outside FRIENDLY, so the hostile sweep removes it and the friendly
	 * sweep keeps it.
	 */
	private static final String ALL = FRIENDLY + " Zombie";

	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private StandInServer server;

	@Before
	public void load() throws Exception {
		server = new StandInServer(getClass().getClassLoader(), new PrintStream(output, true, "UTF-8"));
		for (String type : ALL.split(" ")) {
			run("summon " + type + " a", "summon " + type + " b");
		}
		// Op, in world a, holds the three permission nodes; Guest, in world b, holds none.
		run("join Op a EMC.all EMC.hostile EMC.friendly", "join Guest b");
	}

	@Test
	public void clearAll() throws Exception {
		check("clearall", "All Entities Removed.", "");
	}

	@Test
	public void clearHostile() throws Exception {
		check("clearhostile", "All Hostile Entities Removed.", FRIENDLY);
	}

	@Test
	public void clearFriendly() throws Exception {
		check("clearfriendly", "All Friendly Entities Removed.", "Zombie");
	}

	/** Refused without the node; a permitted player sweeps their own world; the console sweeps every world. */
	private void check(String command, String message, String kept) throws Exception {
		String refusal = "Guest: " + ChatColor.RED + "You don't have permission to run this command!\n";
		assertEquals(refusal + worlds(ALL + " Op", ALL + " Guest"), run("as Guest " + command, "list"));
		String broadcast = "";
		// Players get the broadcast in join order, then the console.
		for (String receiver : new String[] {"Op", "Guest", "CONSOLE"}) {
			broadcast += receiver + ": " + ChatColor.GREEN + message + "\n";
		}
		assertEquals(broadcast + worlds(kept + " Op", ALL + " Guest"), run("as Op " + command, "list"));
		assertEquals(broadcast + worlds(kept + " Op", kept + " Guest"), run(command, "list"));
	}

	private static String worlds(String a, String b) {
		// Trimming lets an empty kept list work: worlds("" + " Op", ...) gives "a: [Op]", not a
		// leading empty entry.
		return "a: [" + String.join(", ", a.trim().split(" ")) + "]\nb: [" + String.join(", ", b.trim().split(" ")) + "]\n";
	}

	private String run(String... lines) throws Exception {
		// Cleared first so each call returns only the output of its own lines.
		output.reset();
		for (String line : lines) {
			server.run(line);
		}
		return output.toString("UTF-8");
	}
}
