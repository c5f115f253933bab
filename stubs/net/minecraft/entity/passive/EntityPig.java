// Stands in for Minecraft: holds only what the mod calls.
package net.minecraft.entity.passive;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityPig extends Entity {
	public EntityPig(World world){ super(world); }
}
