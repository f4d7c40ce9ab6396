// Stand-in for Minecraft 1.20.1's start (the host, not served here): it plays the game's part for one frame.
// From a dimension id, a time of day (a fraction of a day) and a rain level (0 to 1), it sets the client level,
// hands one AFTER_SKY RenderLevelStageEvent with a new PoseStack to the mod's subscriber as Forge would,
// and prints what the stand-in renderer kept.
package net.minecraft.client.main;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import net.jallavo.adastraextra.procedures.OrbitSkyRenderProcedure;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class Main {
	public static void main(String[] args) throws ReflectiveOperationException {
		render(args[0], Float.parseFloat(args[1]), Float.parseFloat(args[2]), new PoseStack());
		for (int mask : RenderSystem.clears)
			System.out.println("clear " + mask);
		if (RenderSystem.draws.isEmpty())
			System.out.println("nothing was drawn");
		for (RenderSystem.Draw draw : RenderSystem.draws) {
			List<BufferBuilder.Vertex> vertices = draw.buffer().vertices();
			float[] bounds = bounds(vertices);
			System.out.printf("draw %s, texture %s, %d vertices, alpha %s, x %.1f..%.1f, y %.1f..%.1f, z %.1f..%.1f%n", draw.shader(), draw.texture(), vertices.size(),
					alphas(vertices), bounds[0], bounds[1], bounds[2], bounds[3], bounds[4], bounds[5]);
		}
	}

	public static void render(String dimension, float timeOfDay, float rainLevel, PoseStack poseStack) throws ReflectiveOperationException {
		Minecraft.m_91087_().f_91073_ = new ClientLevel(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(dimension)), timeOfDay, rainLevel);
		RenderLevelStageEvent event = new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_SKY, poseStack);
		// Invokes every public @SubscribeEvent method whatever its parameter type, unlike Forge,
		// which calls only listeners for this event's type.
		if (OrbitSkyRenderProcedure.class.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
			for (Method method : OrbitSkyRenderProcedure.class.getMethods()) {
				if (method.isAnnotationPresent(SubscribeEvent.class))
					method.invoke(null, event);
			}
		}
	}

	public static Set<Integer> alphas(List<BufferBuilder.Vertex> vertices) {
		Set<Integer> alphas = new TreeSet<>();
		for (BufferBuilder.Vertex vertex : vertices)
			alphas.add(vertex.color()[3]);
		return alphas;
	}

	// the least and the greatest x, y and z
	public static float[] bounds(List<BufferBuilder.Vertex> vertices) {
		float[] bounds = {Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};
		for (BufferBuilder.Vertex vertex : vertices) {
			for (int axis = 0; axis < 3; axis++) {
				bounds[2 * axis] = Math.min(bounds[2 * axis], vertex.position().get(axis));
				bounds[2 * axis + 1] = Math.max(bounds[2 * axis + 1], vertex.position().get(axis));
			}
		}
		return bounds;
	}
}
