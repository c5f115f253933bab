// Stands in for Minecraft: holds only what the mod calls.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/** Data saved with an entity and read back when its chunk loads. */
public class NBTTagCompound {
	private final Map<String, Boolean> booleans = new HashMap<>();

	public boolean func_74767_n(String key){
		return booleans.getOrDefault(key, false);
	}

	public void func_74757_a(String key, boolean value){
		booleans.put(key, value);
	}
}
