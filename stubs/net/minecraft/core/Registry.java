// Stand-in for Minecraft 1.20.1's Registry (the host, not served here): only the type, for registry keys.
package net.minecraft.core;

public interface Registry<T> {
}
