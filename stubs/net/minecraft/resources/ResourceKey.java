// Stand-in for Minecraft 1.20.1's ResourceKey (the host, not served here): one instance for each registry
// and location, so that keys compare with ==.
package net.minecraft.resources;

import net.minecraft.core.Registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ResourceKey<T> {
	private static final Map<String, ResourceKey<?>> keys = new ConcurrentHashMap<>();
	private final ResourceLocation location;

	private ResourceKey(ResourceLocation location) {
		this.location = location;
	}

	@SuppressWarnings("unchecked")
	public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		return (ResourceKey<T>) keys.computeIfAbsent(registry + " / " + location, name -> new ResourceKey<>(location));
	}

	@Override
	public String toString() {
		return location.toString();
	}
}
