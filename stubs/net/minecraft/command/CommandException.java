// Stands in for Minecraft: holds only what the mod calls.
package net.minecraft.command;

public class CommandException extends Exception {
	/** Fill the message's %s places. */
	public final Object[] args;

	public CommandException(String message, Object... args){
		super(message);
		this.args = args;
	}
}
