// Stands in for Minecraft: holds only what the mod calls.
package net.minecraft.entity.monster;

public enum SkeletonType {
	NORMAL, WITHER, STRAY
}
