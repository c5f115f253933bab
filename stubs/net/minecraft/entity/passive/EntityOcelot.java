// Stands in for Minecraft: holds only what the mod calls.
package net.minecraft.entity.passive;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityOcelot extends Entity {
	public EntityOcelot(World world){ super(world); }
}
