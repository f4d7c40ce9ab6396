// Stand-in for Minecraft 1.20.1's ClientLevel (the host, not served here): the level that the client shows.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public ClientLevel(ResourceKey<Level> dimension, float timeOfDay, float rainLevel) {
		super(dimension, timeOfDay, rainLevel);
	}
}
