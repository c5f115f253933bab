// Stands in for Minecraft: holds only what the mod calls.
package net.minecraft.entity.monster;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityZombie extends Entity {
	private boolean child;

	public EntityZombie(World world){ super(world); }

	public boolean func_70631_g_(){
		return child;
	}

	public void func_82227_f(boolean child){
		this.child = child;
	}
}
