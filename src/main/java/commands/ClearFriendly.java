/*
 * Removes entities of the fourteen listed types, treated here as friendly, and leaves every other
 * entity, players included. A sender that is not a player clears these types in every loaded world
 * with no permission check. A player must hold EMC.friendly and affects only their own world. The
 * type test is written out once in each branch, so the two copies must be changed together.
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

public class ClearFriendly implements CommandExecutor
{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!(sender instanceof Player)) {
			List<World> worlds = Bukkit.getWorlds();
			for (World currentWorld : worlds) {
				List<Entity> entities = currentWorld.getEntities();
				for (Entity currentEntity : entities) {
					// An entity is removed when it is an instance of any listed interface, and
					// instanceof also matches any subtype of one. For example, three cows and two
					// zombies leave the two zombies behind.
					if (currentEntity instanceof Bat ||
							currentEntity instanceof Chicken ||
							currentEntity instanceof Cow ||
							currentEntity instanceof Horse ||
							currentEntity instanceof Ocelot ||
							currentEntity instanceof IronGolem ||
							currentEntity instanceof Pig ||
							currentEntity instanceof PigZombie ||
							currentEntity instanceof Sheep ||
							currentEntity instanceof Rabbit ||
							currentEntity instanceof Snowman ||
							currentEntity instanceof Squid ||
							currentEntity instanceof Villager ||
							currentEntity instanceof Wolf) {
						currentEntity.remove();
					}
				}
			}
			// The message goes to every online player whichever worlds were cleared, and returning
			// true keeps Bukkit from printing the usage text.
			Bukkit.broadcastMessage(ChatColor.GREEN + "All Friendly Entities Removed.");
			return true;
		}
		
		Player p = (Player) sender;
		if (p.hasPermission("EMC.friendly")) {
			World w = p.getWorld();
			List<Entity> entities = w.getEntities();
			for (Entity currentEntity : entities) {
				if (currentEntity instanceof Bat ||
						currentEntity instanceof Chicken ||
						currentEntity instanceof Cow ||
						currentEntity instanceof Horse ||
						currentEntity instanceof Ocelot ||
						currentEntity instanceof IronGolem ||
						currentEntity instanceof Pig ||
						currentEntity instanceof PigZombie ||
						currentEntity instanceof Sheep ||
						currentEntity instanceof Rabbit ||
						currentEntity instanceof Snowman ||
						currentEntity instanceof Squid ||
						currentEntity instanceof Villager ||
						currentEntity instanceof Wolf) {
					currentEntity.remove();
				}
			}
			Bukkit.broadcastMessage(ChatColor.GREEN + "All Friendly Entities Removed.");
			return true;
			
		} else {
			// A player without the permission gets only this private message; nothing is removed
			// and true is still returned.
			p.sendMessage(ChatColor.RED + "You don't have permission to run this command!");
			return true;
		}
	}
}
