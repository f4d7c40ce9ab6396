// Stand-in for Minecraft 1.20.1's LevelAccessor (the host, not served here): the type that the skies take.
package net.minecraft.world.level;

public interface LevelAccessor {
}
