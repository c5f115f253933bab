// Stands in for Minecraft: holds only what the mod calls.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityPigZombie extends EntityZombie {
	public EntityPigZombie(World world){ super(world); }
}
