// Stands in for Minecraft's server and Forge's mod loading: holds only the host's part that the mod needs.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

/** Loads one mod, then runs console lines: a registered command, or "summon <Kind> [count]". */
public class MinecraftServer implements ICommandSender {
	public final Map<String, CommandBase> commands = new HashMap<>();
	private final World world = new World();
	private final PrintStream out;

	public MinecraftServer(PrintStream out){
		this.out = out;
	}

	/** Takes the mod's class name. */
	public static void main(String[] args) throws Exception{
		MinecraftServer server = new MinecraftServer(System.out);
		server.load(Class.forName(args[0]).newInstance());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;)
			server.run(line);
	}

	/** Calls the mod's event handlers as Forge does, pre-init before server-starting. */
	public void load(Object mod) throws Exception{
		for(Object event : new Object[]{new FMLPreInitializationEvent(), new FMLServerStartingEvent(this)})
			for(Method method : mod.getClass().getMethods())
				if(method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					method.invoke(mod, event);
	}

	public void run(String line) throws Exception{
		String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		CommandBase command = commands.get(words[0]);
		try{
			if(words[0].equals("summon") && args.length > 0)
				summon(args[0], args.length > 1 ? CommandBase.func_175755_a(args[1]) : 1);
			else if(command != null)
				command.func_184881_a(this, this, args);
			else if(!words[0].isEmpty())
				out.println("Unknown command: " + words[0]);
		}catch(CommandException e){
			// Formats the message as a plain pattern and prints it, whereas Minecraft treats it as
			// a translation key and sends it to the sender in red.
			out.println(String.format(e.getMessage(), e.args));
		}
	}

	private void summon(String kind, int count) throws Exception{
		Class<?> type = null;
		for(String group : new String[]{"monster", "passive"})
			try{
				type = Class.forName("net.minecraft.entity." + group + ".Entity" + kind);
			}catch(ClassNotFoundException e){
			}
		if(type == null){
			out.println("Unknown entity: " + kind);
			return;
		}
		int joined = 0;
		for(int i = 0; i < count; i++)
			if(!MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent((Entity) type.getConstructor(World.class).newInstance(world), world)))
				joined++;
		out.println(joined + " of " + count + " " + kind + " joined");
	}

	@Override
	public void func_145747_a(TextComponentString message){
		out.println(message);
	}

	@Override
	public World func_130014_f_(){
		return world;
	}
}
