// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Top-level YAML keys, read from and written to a file; a key the file lacks reads its default. */
public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults;

	/** The stand-in keeps its options on the configuration itself. */
	public FileConfiguration options() { return this; }

	/** With copyDefaults on, save also writes the defaults that the file lacks. */
	public FileConfiguration copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	public void addDefaults(Map<String, Object> defaults) { this.defaults.putAll(defaults); }
	public Object get(String path) { return values.containsKey(path) ? values.get(path) : defaults.get(path); }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
	public void set(String path, Object value) { values.put(path, value); }

	public void load(File file) throws IOException {
		try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			Map<String, Object> loaded = new Yaml().load(reader);
			if (loaded != null) values.putAll(loaded);
		}
	}

	public void save(File file) throws IOException {
		Map<String, Object> saved = new LinkedHashMap<>();
		if (copyDefaults) saved.putAll(defaults);
		saved.putAll(values);
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(saved, writer);
		}
	}
}
