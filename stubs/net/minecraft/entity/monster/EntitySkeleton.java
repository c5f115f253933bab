// Stands in for Minecraft: holds only what the mod calls.
package net.minecraft.entity.monster;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntitySkeleton extends Entity {
	private SkeletonType type = SkeletonType.NORMAL;

	public EntitySkeleton(World world){ super(world); }

	public SkeletonType func_189771_df(){
		return type;
	}

	public void func_189768_a(SkeletonType type){
		this.type = type;
	}
}
