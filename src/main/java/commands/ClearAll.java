/*
 * Removes every entity except players. A sender that is not a player, such as the console, clears
 * all loaded worlds with no permission check. A player needs EMC.all and clears only the world
 * they are standing in.
 */
package commands;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class ClearAll implements CommandExecutor
{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!(sender instanceof Player)) {
			List<World> worlds = Bukkit.getWorlds();
			for (World currentWorld : worlds) {
				List<Entity> entities = currentWorld.getEntities();
				for (Entity currentEntity : entities) {
					if (!(currentEntity instanceof Player)) {
						currentEntity.remove();
					}
				}
			}
			// The broadcast reaches every online player. Every branch returns true, so Bukkit
			// never shows the command's usage text, even when permission is refused.
			Bukkit.broadcastMessage(ChatColor.GREEN + "All Entities Removed.");
			return true;
		}
		Player p = (Player) sender;
		if (p.hasPermission("EMC.all")) {
			World w = p.getWorld();
			List<Entity> entities = w.getEntities();
			for (Entity currentEntity : entities) {
				// For example, a world holding one player, three cows and two zombies is left with
				// only the player.
				if (!(currentEntity instanceof Player)) {
					currentEntity.remove();
				}
			}
			Bukkit.broadcastMessage(ChatColor.GREEN + "All Entities Removed.");
			return true;
		} else {
			p.sendMessage(ChatColor.RED + "You don't have permission to run this command!");
			return true;
		}
	}
}
