// Stands in for Minecraft: holds only what the mod calls.
package net.minecraft.command;

import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public interface ICommandSender {
	/** Sends the sender a chat message. */
	void func_145747_a(TextComponentString message);

	/** The sender's world. */
	World func_130014_f_();
}
