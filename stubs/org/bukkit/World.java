// Bukkit stand-in.
package org.bukkit;

import java.util.Map;
import java.util.TreeMap;

public class World {

	public final Map<String, Material> blocks = new TreeMap<String, Material>();
}
