// Stands in for Minecraft: holds only what the mod calls.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class Entity {
	/** Set once the entity is dead. */
	public boolean field_70128_L;
	private Entity riding;
	private final NBTTagCompound entityData = new NBTTagCompound();

	public Entity(World world){}

	/** The entity this one rides, or null. */
	public Entity func_184187_bx(){
		return riding;
	}

	public void func_70106_y(){
		field_70128_L = true;
	}

	public void func_184220_m(Entity entity){
		riding = entity;
	}

	/** Forge's data, saved with the entity, so it is still there when the entity is loaded again. */
	public NBTTagCompound getEntityData(){
		return entityData;
	}
}
