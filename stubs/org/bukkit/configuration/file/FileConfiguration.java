// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> values;

	public FileConfiguration(InputStream yml) {
		values = new Yaml().load(yml);
	}

	public String getString(String path) {
		// Top-level keys only; Bukkit follows dotted paths.
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}
}
