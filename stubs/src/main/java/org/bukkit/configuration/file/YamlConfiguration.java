// Stand-in for the Bukkit server API, which no registry reached here serves.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A YAML file as nested sections: the path Group3.Prefix is the key Prefix inside the section
 * Group3.
 */
public class YamlConfiguration {

	private final Map<Object, Object> root = new LinkedHashMap<>();

	/** The file's content; an empty configuration when the file is missing or unreadable. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				Map<Object, Object> content = new Yaml().load(in);
				if (content != null) {
					config.root.putAll(content);
				}
			} catch (IOException | RuntimeException e) {
				System.err.println("Cannot load " + file + ": " + e);
			}
		}
		return config;
	}

	/** Sets the value, creating the sections on the way; null removes the key or section. */
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<Object, Object> section = section(keys, value != null);
		if (section == null) {
			return;
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}

	/** True for a section as well as for a value. */
	public boolean contains(String path) {
		return get(path) != null;
	}

	/** The value as text, or null when the path is missing. */
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	/** Writes block-style YAML as UTF-8, creating the missing parent folders. */
	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(root, out);
		}
	}

	private Object get(String path) {
		String[] keys = path.split("\\.");
		Map<Object, Object> section = section(keys, false);
		return section == null ? null : section.get(keys[keys.length - 1]);
	}

	/** The section that holds the path's last key; missing sections are made or give null. */
	@SuppressWarnings("unchecked")
	private Map<Object, Object> section(String[] keys, boolean create) {
		Map<Object, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = section.get(keys[i]);
			if (!(child instanceof Map)) {
				if (!create) {
					return null;
				}
				child = new LinkedHashMap<Object, Object>();
				section.put(keys[i], child);
			}
			section = (Map<Object, Object>) child;
		}
		return section;
	}
}
