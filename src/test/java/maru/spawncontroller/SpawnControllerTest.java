/*
 * JUnit tests that drive SpawnController end to end, each starting with no config file. A test
 * loads the mod into a MinecraftServer that prints into an in-memory buffer. It then checks the
 * written config, whether posts of EntityJoinWorldEvent on the global bus come back cancelled, and
 * the text that console commands print. Calling start() again reloads the mod from the file as it
 * now stands, which is how edits and persistence are checked.
 */
package maru.spawncontroller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

// Runs in the build's scratch folder, so config/ here is never a user's.
class SpawnControllerTest {
	private static final Path CONFIG = Paths.get("config/spawncontroller.cfg");
	/**
	 * Holds everything the server prints. run() resets it first, so each call returns only its own
	 * output, trimmed of println's line break.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final World world = new World();
	private MinecraftServer server;

	@BeforeEach
	void emptyFolder() throws Exception{
		Files.deleteIfExists(CONFIG);
	}

	/** Loads the mod as the stand-in server does: preInit, then serverLoad. */
	private void start() throws Exception{
		// A new server each call, so its command map holds only what this load registers.
		server = new MinecraftServer(new PrintStream(out, true));
		server.load(new SpawnController());
	}

	private String run(String line) throws Exception{
		out.reset();
		server.run(line);
		return out.toString().trim();
	}

	/**
	 * True when a listener cancelled the join, meaning the spawn was refused.
	 */
	private boolean cancelled(Entity entity, World world){
		return MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, world));
	}

	private String config() throws Exception{
		return new String(Files.readAllBytes(CONFIG), StandardCharsets.UTF_8);
	}

	@Test
	void startWritesDefaultsAndReadsEdits() throws Exception{
		start();
		String text = config();
		// Slices the file at the category headers. split with limit -1 keeps the trailing empty
		// piece, so the piece count minus one equals the number of "=100" entries: 15 monsters and
		// 13 animals.
		String monster = text.substring(text.indexOf("Monster {"), text.indexOf("Animal {"));
		String animal = text.substring(text.indexOf("Animal {"));
		assertEquals(15, monster.split("=100\n", -1).length - 1);
		assertEquals(13, animal.split("=100\n", -1).length - 1);

		// The leading tab keeps "ChildZombie=100" from matching as well.
		Files.write(CONFIG, text.replace("\tZombie=100", "\tZombie=30").getBytes(StandardCharsets.UTF_8));
		start();
		assertEquals(30, SpawnController.getProbability(new EntityZombie(world)));
	}

	@Test
	void spawnIsKeptOrCancelledByChance() throws Exception{
		start();
		// At 0, every one of 50 posts in a row must be cancelled.
		SpawnController.setProbability(new EntityZombie(world), 0);
		for(int i = 0; i < 50; i++)
			assertTrue(cancelled(new EntityZombie(world), world));

		EntityZombie jockey = new EntityZombie(world);
		EntityChicken chicken = new EntityChicken(world);
		// The zombie now rides the chicken, so refusing the rider must also mark the mount dead.
		jockey.func_184220_m(chicken);
		assertTrue(cancelled(jockey, world));
		assertTrue(chicken.field_70128_L);

		World client = new World();
		// In a client world the join must go through even though the chance is still 0.
		client.field_72995_K = true;
		assertFalse(cancelled(new EntityZombie(client), client));

		SpawnController.setProbability(new EntityZombie(world), 100);
		for(int i = 0; i < 50; i++)
			assertFalse(cancelled(new EntityZombie(world), world));

		// a kept entity that its chunk loads again is not rolled again
		EntityZombie kept = new EntityZombie(world);
		assertFalse(cancelled(kept, world));
		SpawnController.setProbability(kept, 0);
		// The second post stands for the chunk loading the zombie again, and it stays although its
		// chance is now 0.
		assertFalse(cancelled(kept, world));
	}

	@Test
	void subclassesKeepTheirOwnChance() throws Exception{
		start();
		// Each kind gets its index as its chance, so two kinds sharing one setting would read back
		// a wrong number, while the parent kinds must keep the default 100.
		String[] kinds = {"ZombiePigMan", "MagmaCube", "Mooshroom", "ChildZombie", "WitherSkeleton", "Stray"};
		for(int i = 0; i < kinds.length; i++)
			SpawnController.setProbability(SpawnController.getEntity(kinds[i], world), i);
		for(int i = 0; i < kinds.length; i++)
			assertEquals(i, SpawnController.getProbability(SpawnController.getEntity(kinds[i], world)), kinds[i]);
		for(String parent : new String[]{"Zombie", "Slime", "Cow", "Skeleton"})
			assertEquals(100, SpawnController.getProbability(SpawnController.getEntity(parent, world)), parent);
	}

	@Test
	void showChanceTellsTheConfiguredChance() throws Exception{
		start();
		// Edits the file between two starts, so the command must report the loaded value, not the
		// default.
		Files.write(CONFIG, config().replace("\tZombiePigMan=100", "\tZombiePigMan=40").getBytes(StandardCharsets.UTF_8));
		start();
		assertEquals("Chance of zombiepigman: 40%", run("showchance zombiepigman"));
	}

	@Test
	void adjChanceChangesTheRollAndTheFile() throws Exception{
		start();
		// A leading slash is accepted, and the reply keeps the capital that was typed.
		assertEquals("Chance of Zombie set to 0%", run("/adjchance Zombie 0"));
		assertEquals("Chance of zombie: 0%", run("showchance zombie"));
		assertTrue(cancelled(new EntityZombie(world), world));
		assertTrue(config().contains("\tZombie=0\n"));
		start();
		// After a reload from the file, the 0 is still in force.
		assertEquals("Chance of zombie: 0%", run("showchance zombie"));
	}

	@Test
	void commandErrorsSayWhatWasWrong() throws Exception{
		start();
		assertEquals("Unknown entity: dragon", run("adjchance dragon 5"));
		assertEquals("Unknown entity: dragon", run("showchance dragon"));
		assertEquals("/adjchance <entity> <chance>", run("adjchance cow"));
		assertEquals("/showchance <entity>", run("showchance"));
		// A failed parse leaves the chance untouched, as the next line confirms.
		assertEquals("'x' is not a valid number", run("adjchance cow x"));
		assertEquals("Chance of cow: 100%", run("showchance cow"));
	}
}
