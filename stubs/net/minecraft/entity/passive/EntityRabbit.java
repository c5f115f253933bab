// Stands in for Minecraft: holds only what the mod calls.
package net.minecraft.entity.passive;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityRabbit extends Entity {
	public EntityRabbit(World world){ super(world); }
}
