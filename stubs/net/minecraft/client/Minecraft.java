// Stand-in for Minecraft 1.20.1's client (the host, not served here): the one instance, whether this is macOS,
// the client level, and the partial tick, which is 0 here: no game loop ticks, so a frame falls on a tick.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;

import java.util.Locale;

public class Minecraft {
	public static final boolean f_91002_ = System.getProperty("os.name").toLowerCase(Locale.ROOT).contains("mac");
	private static final Minecraft instance = new Minecraft();
	public ClientLevel f_91073_;

	public static Minecraft m_91087_() {
		return instance;
	}

	public float getPartialTick() {
		return 0.0F;
	}
}
