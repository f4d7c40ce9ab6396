/*
 * Marks the mod's main class, which the host knows by the id adastraextra.
 */
package net.jallavo.adastraextra;

import net.minecraftforge.fml.common.Mod;

@Mod(AdAstraExtraMod.MODID)
public class AdAstraExtraMod {
	public static final String MODID = "adastraextra";
}
