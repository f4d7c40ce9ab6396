// Stand-in for Forge 47's @Mod (the host, not served here): marks a mod's main class, and with
// EventBusSubscriber a class whose @SubscribeEvent methods the host calls.
package net.minecraftforge.fml.common;

import net.minecraftforge.api.distmarker.Dist;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
	String value();

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	@interface EventBusSubscriber {
		/**
		 * Required here; Forge defaults to both sides.
		 */
		Dist[] value();
	}
}
