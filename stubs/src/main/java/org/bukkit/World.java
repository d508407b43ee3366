// Stand-in for the Bukkit API: only what the plug-in and the stand-in server use.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

public class World {
	final String name;
	final List<Entity> entities = new ArrayList<>();

	World(String name) {
		this.name = name;
	}

	/** A new list each call, so that entities may be removed while it is walked. */
	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}
}
