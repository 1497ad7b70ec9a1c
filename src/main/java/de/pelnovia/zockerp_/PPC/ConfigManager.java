/*
 * Loads the prefix YAML file once into a shared configuration that the other classes edit and
 * save.
 */
package de.pelnovia.zockerp_.PPC;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {

	public static File file = new File("plugins//Prefix//prefix.yml");
	public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

}
