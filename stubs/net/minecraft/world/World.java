// Stands in for Minecraft: holds only what the mod calls.
package net.minecraft.world;

public class World {
	/** True in a client's world, false in the server's. */
	public boolean field_72995_K;
}
