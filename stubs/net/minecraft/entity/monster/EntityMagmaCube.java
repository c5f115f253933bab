// Stands in for Minecraft: holds only what the mod calls.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityMagmaCube extends EntitySlime {
	public EntityMagmaCube(World world){ super(world); }
}
