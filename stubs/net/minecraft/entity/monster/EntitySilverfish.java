// Stands in for Minecraft: holds only what the mod calls.
package net.minecraft.entity.monster;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntitySilverfish extends Entity {
	public EntitySilverfish(World world){ super(world); }
}
