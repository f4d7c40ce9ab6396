// Stand-in for Forge 47's Dist (the host, not served here): the side that a subscriber runs on.
package net.minecraftforge.api.distmarker;

public enum Dist {
	/**
	 * Forge also has DEDICATED_SERVER.
	 */
	CLIENT
}
