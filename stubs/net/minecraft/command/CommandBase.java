// Stands in for Minecraft: holds only what the mod calls.
package net.minecraft.command;

import net.minecraft.server.MinecraftServer;

public abstract class CommandBase {
	/** The command's name. */
	public abstract String func_71517_b();

	/** The command's usage. */
	public abstract String func_71518_a(ICommandSender sender);

	/** Runs the command. */
	public abstract void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException;

	/** Parses an int. */
	public static int func_175755_a(String input) throws NumberInvalidException{
		try{
			return Integer.parseInt(input);
		}catch(NumberFormatException e){
			throw new NumberInvalidException("'%s' is not a valid number", input);
		}
	}
}
