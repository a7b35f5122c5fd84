// Stands in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> root;

	public FileConfiguration(InputStream in) {
		root = new Yaml().load(in);
	}

	public String saveToString() {
		return new Yaml().dumpAsMap(root);
	}

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		int dot = path.lastIndexOf('.');
		((Map<String, Object>) (dot < 0 ? root : get(path.substring(0, dot)))).put(path.substring(dot + 1), value);
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public int getInt(String path) {
		// A missing key throws here, where Bukkit returns a default.
		return (Integer) get(path);
	}

	public String getString(String path) {
		// A missing key gives the text "null" here, where Bukkit gives null.
		return String.valueOf(get(path));
	}

	@SuppressWarnings("unchecked")
	public List<String> getStringList(String path) {
		return (List<String>) get(path);
	}
}
