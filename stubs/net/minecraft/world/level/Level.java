// Stand-in for Minecraft 1.20.1's Level (the host, not served here): its dimension, its time of day,
// as a fraction of a day, and its rain level, 0 to 1, as the game has set them.
package net.minecraft.world.level;

import net.minecraft.resources.ResourceKey;

public abstract class Level implements LevelAccessor {
	private final ResourceKey<Level> dimension;
	private final float timeOfDay;
	private final float rainLevel;

	protected Level(ResourceKey<Level> dimension, float timeOfDay, float rainLevel) {
		this.dimension = dimension;
		this.timeOfDay = timeOfDay;
		this.rainLevel = rainLevel;
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	public float m_46942_(float partialTick) {
		return timeOfDay;
	}

	/**
	 * Ignores partialTick; Minecraft blends from the last tick's level.
	 */
	public float m_46722_(float partialTick) {
		return rainLevel;
	}
}
