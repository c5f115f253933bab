/*
 * Server command that sets the spawn chance for one entity kind. It resolves the name to an entity
 * in the sender's world, stores the integer through SpawnController.setProbability, and confirms
 * in chat. A wrong argument count, an unknown kind or a non-integer chance each throw a
 * CommandException, which the host prints instead.
 */
package maru.spawncontroller.commands;

import maru.spawncontroller.SpawnController;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

public class AdjChance extends CommandBase {
	@Override
	public String func_71517_b(){
		return "adjchance";
	}

	@Override
	public String func_71518_a(ICommandSender sender){
		return "/adjchance <entity> <chance>";
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException{
		if(args.length != 2)
			throw new WrongUsageException(func_71518_a(sender));

		// The lookup runs before the number is parsed, so "adjchance dragon x" reports the unknown
		// entity, not the bad number.
		Entity entity = SpawnController.getEntity(args[0], sender.func_130014_f_());
		if(entity == null)
			throw new CommandException("Unknown entity: %s", args[0]);

		// Stored as given, with no clamping; setProbability also writes the config file.
		int chance = func_175755_a(args[1]);
		SpawnController.setProbability(entity, chance);
		// Echoes args[0] as typed: "adjchance Zombie 0" replies "Chance of Zombie set to 0%".
		sender.func_145747_a(new TextComponentString("Chance of " + args[0] + " set to " + chance + "%"));
	}
}
