// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit.entity;

import java.util.function.Supplier;

/** A type without its own class is made as a plain LivingEntity. */
public enum EntityType {
	DROPPED_ITEM(null), EXPERIENCE_ORB(ExperienceOrb::new), PLAYER(null),
	SHEEP(Sheep::new), COW(Cow::new), MUSHROOM_COW(MushroomCow::new), PIG(Pig::new),
	HORSE(Horse::new), DONKEY(Donkey::new), MULE(Mule::new),
	CHICKEN, RABBIT, LLAMA, WOLF, OCELOT, PARROT, POLAR_BEAR, TURTLE, SQUID, DOLPHIN,
	COD, SALMON, PUFFERFISH, TROPICAL_FISH, VILLAGER, IRON_GOLEM, SNOWMAN, BAT,
	ZOMBIE, ZOMBIE_VILLAGER, HUSK, DROWNED, PIG_ZOMBIE, SKELETON, STRAY, WITHER_SKELETON, WITHER,
	SKELETON_HORSE, ZOMBIE_HORSE, PHANTOM, SPIDER, CAVE_SPIDER, SILVERFISH, ENDERMITE,
	CREEPER, ENDERMAN, WITCH, BLAZE, GUARDIAN, ELDER_GUARDIAN, EVOKER;

	private final Supplier<Entity> maker;

	EntityType() { maker = () -> new LivingEntity(this); }
	EntityType(Supplier<Entity> maker) { this.maker = maker; }

	public Entity create() { return maker.get(); }
}
