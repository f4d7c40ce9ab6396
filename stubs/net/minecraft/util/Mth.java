// Stand-in for Minecraft 1.20.1's Mth (the host, not served here): square root, sine and cosine of floats.
package net.minecraft.util;

public class Mth {
	public static float m_14116_(float value) {
		return (float) Math.sqrt(value);
	}

	/**
	 * Exact sine; Minecraft's looks up a table.
	 */
	public static float m_14031_(float radians) {
		return (float) Math.sin(radians);
	}

	public static float m_14089_(float radians) {
		return (float) Math.cos(radians);
	}
}
