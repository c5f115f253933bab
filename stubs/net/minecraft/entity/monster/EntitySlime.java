// Stands in for Minecraft: holds only what the mod calls.
package net.minecraft.entity.monster;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntitySlime extends Entity {
	public EntitySlime(World world){ super(world); }
}
