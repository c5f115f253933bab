/*
 * Gives each of 28 vanilla mob kinds a percent chance, stored in config/spawncontroller.cfg, of
 * being let into a world, and cancels the others as they join. preInit loads the chances into
 * static fields and only then subscribes the object to the Forge event bus, so onEntityJoinWorld
 * rolls against loaded values. getProbability maps an entity to its field through an instanceof
 * chain, and setProbability writes through the same chain and then rewrites the file with
 * overwriteConfig. getEntity turns a lowercased config key into a sample entity. These three
 * methods are public and static, so they can be called without the mod object.
 */
package maru.spawncontroller;

import java.io.File;
import java.util.Random;

import maru.spawncontroller.commands.AdjChance;
import maru.spawncontroller.commands.ShowChance;

import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityBlaze;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.EntityGhast;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.monster.EntityMagmaCube;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntityPolarBear;
import net.minecraft.entity.monster.EntitySilverfish;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntitySlime;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.monster.SkeletonType;
import net.minecraft.entity.passive.EntityBat;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.passive.EntityMooshroom;
import net.minecraft.entity.passive.EntityOcelot;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntityRabbit;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Forge loads this class as the mod; its instance serves the two lifecycle handlers and, once
 * preInit registers it, the join event handler.
 */
@Mod(modid = "spawncontroller", name = "SpawnController", acceptedMinecraftVersions = "[1.10,1.10.2]")
public class SpawnController {
	/**
	 * This is an instance field, so every roll in onEntityJoinWorld draws from this one generator;
	 * the static methods use no randomness.
	 */
	private Random random = new Random();
	/**
	 * Each of these 28 static ints holds the percent chance that an entity of its kind is kept.
	 * preInit fills them from the file, bounded 0 to 100; setProbability changes one at run time;
	 * overwriteConfig writes all of them back.
	 */
	private static int zombie;
	private static int childzombie;
	private static int skeleton;
	private static int creeper;
	private static int spider;
	private static int slime;
	private static int enderman;
	private static int silverfish;
	private static int witch;
	private static int zombiepigman;
	private static int ghast;
	private static int magmacube;
	private static int blaze;
	private static int witherskeleton;
	private static int stray;
	private static int pig;
	private static int cow;
	private static int mooshroom;
	private static int sheep;
	private static int chicken;
	private static int squid;
	private static int bat;
	private static int wolf;
	private static int ocelot;
	private static int horse;
	private static int irongolem;
	private static int polarbear;
	private static int rabbit;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event){
		// The path is relative, so it resolves against the process's working directory.
		// overwriteConfig opens the same literal path, and the two must stay in step.
		Configuration cfg = new Configuration(new File("config/spawncontroller.cfg"));
		// The save in finally runs even if a read throws, so entries just created with their
		// defaults and descriptions reach the file on a first start.
		try{
			cfg.load();

			// Each getInt takes the key first and the category second, with default 100, so a
			// missing entry keeps every spawn, and with bounds 0 and 100. Keys must match
			// overwriteConfig letter for letter, including EnderMan and SilverFish.
			zombie		= cfg.getInt("Zombie"		, "Monster"	, 100	, 0	, 100	, "Probability of Zombie to spawn");
			childzombie	= cfg.getInt("ChildZombie"	, "Monster"	, 100	, 0	, 100	, "Probability of ChildZombie to spawn");
			skeleton	= cfg.getInt("Skeleton"		, "Monster"	, 100	, 0	, 100	, "Probability of Skeleton to spawn");
			creeper		= cfg.getInt("Creeper"		, "Monster"	, 100	, 0	, 100	, "Probability of Creeper to spawn");
			spider		= cfg.getInt("Spider"		, "Monster"	, 100	, 0	, 100	, "Probability of Spider to spawn");
			slime		= cfg.getInt("Slime"		, "Monster"	, 100	, 0	, 100	, "Probability of Slime to spawn");
			enderman	= cfg.getInt("EnderMan"		, "Monster"	, 100	, 0	, 100	, "Probability of EnderMan to spawn");
			silverfish	= cfg.getInt("SilverFish"	, "Monster"	, 100	, 0	, 100	, "Probability of SilverFish to spawn");
			witch		= cfg.getInt("Witch"		, "Monster"	, 100	, 0	, 100	, "Probability of Witch to spawn");
			zombiepigman= cfg.getInt("ZombiePigMan"	, "Monster"	, 100	, 0	, 100	, "Probability of ZombiePigMan to spawn");
			ghast		= cfg.getInt("Ghast"		, "Monster"	, 100	, 0	, 100	, "Probability of Ghast to spawn");
			magmacube	= cfg.getInt("MagmaCube"	, "Monster"	, 100	, 0	, 100	, "Probability of MagmaCube to spawn");
			blaze		= cfg.getInt("Blaze"		, "Monster"	, 100	, 0	, 100	, "Probability of Blaze to spawn");
			witherskeleton= cfg.getInt("WitherSkeleton", "Monster"	, 100, 0	, 100	, "Probability of WitherSkeleton to spawn");
			stray		= cfg.getInt("Stray"		, "Monster"	, 100	, 0	, 100	, "Probability of Stray to spawn");

			// The Animal category holds 13 kinds, among them the iron golem, polar bear and squid;
			// with the 15 monsters, that gives 28 entries.
			pig			= cfg.getInt("Pig"			, "Animal"	, 100	, 0	, 100	, "Probability of Pig to spawn");
			cow			= cfg.getInt("Cow"			, "Animal"	, 100	, 0	, 100	, "Probability of Cow to spawn");
			mooshroom	= cfg.getInt("Mooshroom"	, "Animal"	, 100	, 0	, 100	, "Probability of Mooshroom to spawn");
			sheep		= cfg.getInt("Sheep"		, "Animal"	, 100	, 0	, 100	, "Probability of Sheep to spawn");
			chicken		= cfg.getInt("Chicken"		, "Animal"	, 100	, 0	, 100	, "Probability of Chicken to spawn");
			squid		= cfg.getInt("Squid"		, "Animal"	, 100	, 0	, 100	, "Probability of Squid to spawn");
			bat			= cfg.getInt("Bat"			, "Animal"	, 100	, 0	, 100	, "Probability of Bat to spawn");
			wolf		= cfg.getInt("Wolf"			, "Animal"	, 100	, 0	, 100	, "Probability of Wolf to spawn");
			ocelot		= cfg.getInt("Ocelot"		, "Animal"	, 100	, 0	, 100	, "Probability of Ocelot to spawn");
			horse		= cfg.getInt("Horse"		, "Animal"	, 100	, 0	, 100	, "Probability of Horse to spawn");
			irongolem	= cfg.getInt("IronGolem"	, "Animal"	, 100	, 0	, 100	, "Probability of IronGolem to spawn");
			polarbear	= cfg.getInt("PolarBear"	, "Animal"	, 100	, 0	, 100	, "Probability of PolarBear to spawn");
			rabbit		= cfg.getInt("Rabbit"		, "Animal"	, 100	, 0	, 100	, "Probability of Rabbit to spawn");
		}finally{ cfg.save(); }

		// Registering only after loading matters: before it, every field is 0, and since p is at
		// least 1, p > 0 would cancel every spawn.
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Mod.EventHandler
	public void serverLoad(FMLServerStartingEvent event){
		// This runs at each server start and gives that server both commands; it is a lifecycle
		// handler called through the @Mod class, not through the event bus.
		event.registerServerCommand(new ShowChance());
		event.registerServerCommand(new AdjChance());
	}

	@SubscribeEvent
	public void onEntityJoinWorld(EntityJoinWorldEvent event){
		// The entity is rolled only when the world's field_72995_K flag is false; when the flag is
		// true, the entity passes through untouched and gets no mark.
		if(!event.getWorld().field_72995_K){
			Entity entity = event.getEntity();
			// A kept entity carries this mark in its saved data, so a chunk that loads it again, with
			// a tamed wolf or an owned horse, does not roll it a second time.
			if(entity.getEntityData().func_74767_n("SpawnControllerKept"))
				return;
			// p is uniform over 1 to 100, so a chance c keeps exactly c of the 100 outcomes. With
			// c = 30, a p of 31 to 100 cancels, a 70 percent loss. c = 100 never cancels and c = 0
			// always does.
			int p = random.nextInt(100) + 1;

			// Only kept entities receive the mark, never cancelled ones. The mount is removed only
			// when the cancelled entity is an EntityZombie, pig zombies included; other riders are
			// not handled here.
			if(p > getProbability(entity)){
				event.setCanceled(true);
				// also remove the mount of a cancelled jockey zombie
				if(entity instanceof EntityZombie && entity.func_184187_bx() != null)
					entity.func_184187_bx().func_70106_y();
			}else
				entity.getEntityData().func_74757_a("SpawnControllerKept", true);
		}
	}

	/**
	 * Returns the chance for the entity's kind by testing instanceof in a fixed order. A subclass
	 * must come before the class it extends: EntityPigZombie before EntityZombie, EntityMagmaCube
	 * before EntitySlime, and EntityMooshroom before EntityCow. Otherwise it would read its
	 * parent's value. Any entity outside the chain, such as a dropped item, gets 100 and is always
	 * kept.
	 */
	public static int getProbability(Entity entity){
		if(entity instanceof EntityPigZombie)
			return zombiepigman;
		else if(entity instanceof EntityZombie){
			// Zombies are split into two kinds by func_70631_g_: true reads childzombie and false
			// reads zombie.
			if(((EntityZombie) entity).func_70631_g_())
				return childzombie;
			else
				return zombie;
		}else if(entity instanceof EntitySkeleton){
			// The switch covers three SkeletonType values. Any other value leaves the switch
			// without returning and falls through to the 100 at the end.
			switch (((EntitySkeleton) entity).func_189771_df()){
				case NORMAL:	return skeleton;
				case WITHER:	return witherskeleton;
				case STRAY:		return stray;
			}
		}else if(entity instanceof EntityCreeper)
			return creeper;
		else if(entity instanceof EntitySpider)
			return spider;
		else if(entity instanceof EntityMagmaCube)
			return magmacube;
		else if(entity instanceof EntitySlime)
			return slime;
		else if(entity instanceof EntityEnderman)
			return enderman;
		else if(entity instanceof EntitySilverfish)
			return silverfish;
		else if(entity instanceof EntityWitch)
			return witch;
		else if(entity instanceof EntityGhast)
			return ghast;
		else if(entity instanceof EntityBlaze)
			return blaze;
		else if(entity instanceof EntityPig)
			return pig;
		else if(entity instanceof EntityMooshroom)
			return mooshroom;
		else if(entity instanceof EntityCow)
			return cow;
		else if(entity instanceof EntitySheep)
			return sheep;
		else if(entity instanceof EntityChicken)
			return chicken;
		else if(entity instanceof EntitySquid)
			return squid;
		else if(entity instanceof EntityBat)
			return bat;
		else if(entity instanceof EntityWolf)
			return wolf;
		else if(entity instanceof EntityOcelot)
			return ocelot;
		else if(entity instanceof EntityHorse)
			return horse;
		else if(entity instanceof EntityIronGolem)
			return irongolem;
		else if(entity instanceof EntityPolarBear)
			return polarbear;
		else if(entity instanceof EntityRabbit)
			return rabbit;

		return 100;
	}

	/**
	 * Writes chance into the same field that getProbability would read for this entity, using the
	 * same instanceof order, then rewrites the whole file. chance is stored as given, and in the
	 * roll anything above 100 acts as 100 and anything below 1 as 0; for example, 150 never
	 * cancels and -5 always does.
	 */
	public static void setProbability(Entity entity, int chance){
		if(entity instanceof EntityPigZombie)
			zombiepigman = chance;
		else if(entity instanceof EntityZombie){
			if(((EntityZombie) entity).func_70631_g_())
				childzombie = chance;
			else
				zombie = chance;
		}else if(entity instanceof EntitySkeleton){
			// No break follows STRAY because it is the last case. A type outside the three cases
			// changes no field, yet still goes on to overwriteConfig.
			switch (((EntitySkeleton) entity).func_189771_df()){
				case NORMAL:
					skeleton = chance;
					break;
				case WITHER:
					witherskeleton = chance;
					break;
				case STRAY:
					stray = chance;
			}
		}else if(entity instanceof EntityCreeper)
			creeper = chance;
		else if(entity instanceof EntitySpider)
			spider = chance;
		else if(entity instanceof EntityMagmaCube)
			magmacube = chance;
		else if(entity instanceof EntitySlime)
			slime = chance;
		else if(entity instanceof EntityEnderman)
			enderman = chance;
		else if(entity instanceof EntitySilverfish)
			silverfish = chance;
		else if(entity instanceof EntityWitch)
			witch = chance;
		else if(entity instanceof EntityGhast)
			ghast = chance;
		else if(entity instanceof EntityBlaze)
			blaze = chance;
		else if(entity instanceof EntityPig)
			pig = chance;
		else if(entity instanceof EntityMooshroom)
			mooshroom = chance;
		else if(entity instanceof EntityCow)
			cow = chance;
		else if(entity instanceof EntitySheep)
			sheep = chance;
		else if(entity instanceof EntityChicken)
			chicken = chance;
		else if(entity instanceof EntitySquid)
			squid = chance;
		else if(entity instanceof EntityBat)
			bat = chance;
		else if(entity instanceof EntityWolf)
			wolf = chance;
		else if(entity instanceof EntityOcelot)
			ocelot = chance;
		else if(entity instanceof EntityHorse)
			horse = chance;
		else if(entity instanceof EntityIronGolem)
			irongolem = chance;
		else if(entity instanceof EntityPolarBear)
			polarbear = chance;
		else if(entity instanceof EntityRabbit)
			rabbit = chance;
		else return;

		// Only a matched kind reaches this call; an unmatched entity returns early above, leaving
		// the file untouched.
		overwriteConfig();
	}

	/**
	 * Builds a new entity in world from a case-insensitive name, or returns null for any other
	 * name. The accepted names are the config keys lowercased, so EnderMan becomes enderman and
	 * ZombiePigMan becomes zombiepigman. name must not be null, because toLowerCase is called on
	 * it first.
	 */
	public static Entity getEntity(String name, World world){
		name = name.toLowerCase();

		if(name.equals("zombie"))
			return new EntityZombie(world);
		else if(name.equals("childzombie")){
			// The child form shares EntityZombie with the adult, so it is built as a zombie and
			// then changed with func_82227_f(true).
			EntityZombie zombie = new EntityZombie(world);
			zombie.func_82227_f(true);
			return zombie;
		}else if(name.equals("skeleton"))
			return new EntitySkeleton(world);
		else if(name.equals("creeper"))
			return new EntityCreeper(world);
		else if(name.equals("spider"))
			return new EntitySpider(world);
		else if(name.equals("slime"))
			return new EntitySlime(world);
		else if(name.equals("enderman"))
			return new EntityEnderman(world);
		else if(name.equals("silverfish"))
			return new EntitySilverfish(world);
		else if(name.equals("witch"))
			return new EntityWitch(world);
		else if(name.equals("zombiepigman"))
			return new EntityPigZombie(world);
		else if(name.equals("ghast"))
			return new EntityGhast(world);
		else if(name.equals("magmacube"))
			return new EntityMagmaCube(world);
		else if(name.equals("blaze"))
			return new EntityBlaze(world);
		else if(name.equals("witherskeleton")){
			// Wither skeletons and strays share EntitySkeleton with the normal skeleton, so each
			// is built from that class and then given its SkeletonType through func_189768_a.
			EntitySkeleton skeleton = new EntitySkeleton(world);
			skeleton.func_189768_a(SkeletonType.WITHER);
			return skeleton;
		}else if(name.equals("stray")){
			EntitySkeleton skeleton = new EntitySkeleton(world);
			skeleton.func_189768_a(SkeletonType.STRAY);
			return skeleton;
		}else if(name.equals("pig"))
			return new EntityPig(world);
		else if(name.equals("cow"))
			return new EntityCow(world);
		else if(name.equals("mooshroom"))
			return new EntityMooshroom(world);
		else if(name.equals("sheep"))
			return new EntitySheep(world);
		else if(name.equals("chicken"))
			return new EntityChicken(world);
		else if(name.equals("squid"))
			return new EntitySquid(world);
		else if(name.equals("bat"))
			return new EntityBat(world);
		else if(name.equals("wolf"))
			return new EntityWolf(world);
		else if(name.equals("ocelot"))
			return new EntityOcelot(world);
		else if(name.equals("horse"))
			return new EntityHorse(world);
		else if(name.equals("irongolem"))
			return new EntityIronGolem(world);
		else if(name.equals("polarbear"))
			return new EntityPolarBear(world);
		else if(name.equals("rabbit"))
			return new EntityRabbit(world);
		else return null;
	}

	/**
	 * Reopens the file and fetches every entry with the same defaults and bounds as preInit,
	 * creating any that went missing. It then overwrites all 28 entries with the current fields
	 * and saves, so one setProbability call rewrites every value, including any edited in the file
	 * since it was loaded.
	 */
	private static void overwriteConfig(){
		Configuration cfg = new Configuration(new File("config/spawncontroller.cfg"));
		try{
			cfg.load();

			// get takes the category before the key, the reverse of getInt in preInit; both forms
			// reach the same entry.
			Property	pzombie		= cfg.get("Monster"	, "Zombie"		, 100	, "Probability of Zombie to spawn"		, 0	, 100),
						pchildzombie= cfg.get("Monster"	, "ChildZombie"	, 100	, "Probability of ChildZombie to spawn"	, 0	, 100),
						pskeleton	= cfg.get("Monster"	, "Skeleton"	, 100	, "Probability of Skeleton to spawn"	, 0	, 100),
						pcreeper	= cfg.get("Monster"	, "Creeper"		, 100	, "Probability of Creeper to spawn"		, 0	, 100),
						pspider		= cfg.get("Monster"	, "Spider"		, 100	, "Probability of Spider to spawn"		, 0	, 100),
						pslime		= cfg.get("Monster"	, "Slime"		, 100	, "Probability of Slime to spawn"		, 0	, 100),
						penderman	= cfg.get("Monster"	, "EnderMan"	, 100	, "Probability of EnderMan to spawn"	, 0	, 100),
						psilverfish	= cfg.get("Monster"	, "SilverFish"	, 100	, "Probability of SilverFish to spawn"	, 0	, 100),
						pwitch		= cfg.get("Monster"	, "Witch"		, 100	, "Probability of Witch to spawn"		, 0	, 100),
						pzombiepigman=cfg.get("Monster"	, "ZombiePigMan", 100	, "Probability of ZombiePigMan to spawn", 0	, 100),
						pghast		= cfg.get("Monster"	, "Ghast"		, 100	, "Probability of Ghast to spawn"		, 0	, 100),
						pmagmacube	= cfg.get("Monster"	, "MagmaCube"	, 100	, "Probability of MagmaCube to spawn"	, 0	, 100),
						pblaze		= cfg.get("Monster"	, "Blaze"		, 100	, "Probability of Blaze to spawn"		, 0	, 100),
						pwitherskeleton= cfg.get("Monster", "WitherSkeleton", 100, "Probability of WitherSkeleton to spawn", 0, 100),
						pstray		= cfg.get("Monster"	, "Stray"		, 100	, "Probability of Stray to spawn"		, 0	, 100),

						ppig		= cfg.get("Animal"	, "Pig"			, 100	, "Probability of Pig to spawn"			, 0	, 100),
						pcow		= cfg.get("Animal"	, "Cow"			, 100	, "Probability of Cow to spawn"			, 0	, 100),
						pmooshroom	= cfg.get("Animal"	, "Mooshroom"	, 100	, "Probability of Mooshroom to spawn"	, 0	, 100),
						psheep		= cfg.get("Animal"	, "Sheep"		, 100	, "Probability of Sheep to spawn"		, 0	, 100),
						pchicken	= cfg.get("Animal"	, "Chicken"		, 100	, "Probability of Chicken to spawn"		, 0	, 100),
						psquid		= cfg.get("Animal"	, "Squid"		, 100	, "Probability of Squid to spawn"		, 0	, 100),
						pbat		= cfg.get("Animal"	, "Bat"			, 100	, "Probability of Bat to spawn"			, 0	, 100),
						pwolf		= cfg.get("Animal"	, "Wolf"		, 100	, "Probability of Wolf to spawn"		, 0	, 100),
						pocelot		= cfg.get("Animal"	, "Ocelot"		, 100	, "Probability of Ocelot to spawn"		, 0	, 100),
						phorse		= cfg.get("Animal"	, "Horse"		, 100	, "Probability of Horse to spawn"		, 0	, 100),
						pirongolem	= cfg.get("Animal"	, "IronGolem"	, 100	, "Probability of IronGolem to spawn"	, 0	, 100),
						ppolarbear	= cfg.get("Animal"	, "PolarBear"	, 100	, "Probability of PolarBear to spawn"	, 0	, 100),
						prabbit		= cfg.get("Animal"	, "Rabbit"		, 100	, "Probability of Rabbit to spawn"		, 0	, 100);

			// Values are copied from the static fields in one pass. A new kind needs a field, a
			// getInt in preInit, a Property here, a branch in both instanceof chains, and a name
			// in getEntity.
			pzombie.set(zombie);
			pchildzombie.set(childzombie);
			pskeleton.set(skeleton);
			pcreeper.set(creeper);
			pspider.set(spider);
			pslime.set(slime);
			penderman.set(enderman);
			psilverfish.set(silverfish);
			pwitch.set(witch);
			pzombiepigman.set(zombiepigman);
			pghast.set(ghast);
			pmagmacube.set(magmacube);
			pblaze.set(blaze);
			pwitherskeleton.set(witherskeleton);
			pstray.set(stray);
			ppig.set(pig);
			pcow.set(cow);
			pmooshroom.set(mooshroom);
			psheep.set(sheep);
			pchicken.set(chicken);
			psquid.set(squid);
			pbat.set(bat);
			pwolf.set(wolf);
			pocelot.set(ocelot);
			phorse.set(horse);
			pirongolem.set(irongolem);
			ppolarbear.set(polarbear);
			prabbit.set(rabbit);
		}finally{ cfg.save(); }
	}
}
