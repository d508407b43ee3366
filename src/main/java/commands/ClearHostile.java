/*
 * Removes every entity that is neither a player nor one of the fourteen types listed as friendly,
 * so together with the friendly clear it covers every entity except players. Because the test
 * excludes types rather than selecting them, anything unlisted is removed, not only mobs: dropped
 * items, arrows and other non-living entities go as well. A sender that is not a player clears
 * every loaded world with no check. A player needs EMC.hostile and clears only their current
 * world.
 */
package commands;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Horse;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Rabbit;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Snowman;
import org.bukkit.entity.Squid;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Wolf;

public class ClearHostile implements CommandExecutor
{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!(sender instanceof Player)) {
			List<World> worlds = Bukkit.getWorlds();
			for (World currentWorld : worlds) {
				List<Entity> entities = currentWorld.getEntities();
				for (Entity currentEntity : entities) {
					// This list must match the friendly list exactly, or a type added to only one
					// of them is removed by both commands or by neither. For example, a world with
					// one player, three cows, two zombies and a dropped item loses the zombies and
					// the item.
					if (!(currentEntity instanceof Player) &&
					!(currentEntity instanceof Bat) &&
					!(currentEntity instanceof Chicken) &&
					!(currentEntity instanceof Cow) &&
					!(currentEntity instanceof Horse) &&
					!(currentEntity instanceof Ocelot) &&
					!(currentEntity instanceof IronGolem) &&
					!(currentEntity instanceof Pig) &&
					!(currentEntity instanceof PigZombie) &&
					!(currentEntity instanceof Sheep) &&
					!(currentEntity instanceof Rabbit) &&
					!(currentEntity instanceof Snowman) &&
					!(currentEntity instanceof Squid) &&
					!(currentEntity instanceof Villager) &&
					!(currentEntity instanceof Wolf)) {
						currentEntity.remove();
					}
				}
			}
			Bukkit.broadcastMessage(ChatColor.GREEN + "All Hostile Entities Removed.");
			return true;
		}
		
		Player p = (Player) sender;
		// Only the sender's current world is scanned here, yet the broadcast below still announces
		// the clear to all online players.
		if (p.hasPermission("EMC.hostile")) {
			World w = p.getWorld();
			List<Entity> entities = w.getEntities();
			for (Entity currentEntity : entities) {
				if (!(currentEntity instanceof Player) &&
					!(currentEntity instanceof Bat) &&
					!(currentEntity instanceof Chicken) &&
					!(currentEntity instanceof Cow) &&
					!(currentEntity instanceof Horse) &&
					!(currentEntity instanceof Ocelot) &&
					!(currentEntity instanceof IronGolem) &&
					!(currentEntity instanceof Pig) &&
					!(currentEntity instanceof PigZombie) &&
					!(currentEntity instanceof Sheep) &&
					!(currentEntity instanceof Rabbit) &&
					!(currentEntity instanceof Snowman) &&
					!(currentEntity instanceof Squid) &&
					!(currentEntity instanceof Villager) &&
					!(currentEntity instanceof Wolf)) {
					currentEntity.remove();
				}
			}
			Bukkit.broadcastMessage(ChatColor.GREEN + "All Hostile Entities Removed.");
			return true;
			
		} else {
			// The refusal is reported only to the player, and returning true suppresses Bukkit's
			// usage message.
			p.sendMessage(ChatColor.RED + "You don't have permission to run this command!");
			return true;
		}
	}
}
