// Stand-in for Minecraft 1.20.1's RenderSystem (the host, not served here): it draws nothing on a
// screen but keeps what a frame did, each clear and each draw, so that a run can print it and a test can read it.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.vertex.BufferBuilder;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class RenderSystem {
	public static final List<Integer> clears = new ArrayList<>();
	public static final List<Draw> draws = new ArrayList<>();
	private static final Map<Integer, ResourceLocation> shaderTextures = new HashMap<>();
	private static ShaderInstance shader;

	public static void clear(int mask, boolean onMac) {
		clears.add(mask);
	}

	public static void setShader(Supplier<ShaderInstance> supplier) {
		// Gets the shader at once; Minecraft defers this off the render thread.
		shader = supplier.get();
	}

	public static void setShaderTexture(int unit, ResourceLocation texture) {
		shaderTextures.put(unit, texture);
	}

	public static void draw(BufferBuilder.RenderedBuffer buffer) {
		draws.add(new Draw(shader, shaderTextures.get(0), buffer));
	}

	public record Draw(ShaderInstance shader, ResourceLocation texture, BufferBuilder.RenderedBuffer buffer) {
	}
}
