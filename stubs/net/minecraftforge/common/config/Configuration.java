// Stands in for Forge: holds only what the mod calls.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps int properties by category in a plain text file that a person can edit: a line
 * "Category {", then for each property its "# comment" and "Key=value", then "}".
 */
public class Configuration {
	private final File file;
	private final Map<String, Map<String, Property>> categories = new LinkedHashMap<>();

	public Configuration(File file){
		// Unlike Forge, whose constructor loads the file itself, this reads nothing until load()
		// is called.
		this.file = file;
	}

	public void load(){
		if(!file.exists())
			return;
		Map<String, Property> category = null;
		try{
			for(String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)){
				line = line.trim();
				int equals = line.indexOf('=');
				if(line.endsWith("{"))
					category = category(line.substring(0, line.length() - 1).trim());
				else if(line.equals("}"))
					category = null;
				else if(category != null && equals > 0 && !line.startsWith("#"))
					category.put(line.substring(0, equals).trim(), new Property(line.substring(equals + 1).trim()));
			}
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	/** Returns the stored property, or adds one with the default. */
	public Property get(String category, String key, int defaultValue, String comment, int minValue, int maxValue){
		Property property = category(category).computeIfAbsent(key, k -> new Property(Integer.toString(defaultValue)));
		property.comment = comment;
		return property;
	}

	public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment){
		// A value that is not a number throws here, whereas Forge falls back to the default.
		int value = Integer.parseInt(get(category, name, defaultValue, comment, minValue, maxValue).value);
		return Math.max(minValue, Math.min(maxValue, value));
	}

	public void save(){
		StringBuilder text = new StringBuilder();
		for(Map.Entry<String, Map<String, Property>> category : categories.entrySet()){
			text.append(category.getKey()).append(" {\n");
			for(Map.Entry<String, Property> property : category.getValue().entrySet()){
				if(property.getValue().comment != null)
					text.append("\t# ").append(property.getValue().comment).append('\n');
				// Writes "Key=value" with no type prefix, unlike Forge, which writes entries such
				// as "I:Zombie=100".
				text.append('\t').append(property.getKey()).append('=').append(property.getValue().value).append('\n');
			}
			text.append("}\n\n");
		}
		try{
			file.getAbsoluteFile().getParentFile().mkdirs();
			Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	private Map<String, Property> category(String name){
		return categories.computeIfAbsent(name, n -> new LinkedHashMap<>());
	}
}
