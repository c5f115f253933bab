// Stands in for Minecraft: holds only what the mod calls.
package net.minecraft.command;

public class WrongUsageException extends CommandException {
	public WrongUsageException(String message, Object... args){
		super(message, args);
	}
}
