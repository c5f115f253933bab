// Stands in for Minecraft: holds only what the mod calls.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityMooshroom extends EntityCow {
	public EntityMooshroom(World world){ super(world); }
}
