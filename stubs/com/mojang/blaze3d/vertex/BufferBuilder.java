// Stand-in for Minecraft 1.20.1's BufferBuilder (the host, not served here): it gathers the vertices
// of one draw, each at its position transformed by the pose, with its uv and colour.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Vector3f;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder implements VertexConsumer {
	private final List<Vertex> vertices = new ArrayList<>();
	private VertexFormat.Mode mode;
	private VertexFormat format;
	private Vector3f position;
	private float u;
	private float v;
	private int[] color;

	/**
	 * Never throws when already building, unlike Minecraft's, which does.
	 */
	public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
		this.mode = mode;
		this.format = format;
		vertices.clear();
	}

	@Override
	public VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
		position = matrix.transformPosition(x, y, z, new Vector3f());
		return this;
	}

	@Override
	public VertexConsumer m_7421_(float u, float v) {
		this.u = u;
		this.v = v;
		return this;
	}

	@Override
	public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
		color = new int[]{red, green, blue, alpha};
		return this;
	}

	@Override
	public void m_5752_() {
		vertices.add(new Vertex(position, u, v, color));
	}

	public RenderedBuffer m_231175_() {
		RenderedBuffer buffer = new RenderedBuffer(mode, format, List.copyOf(vertices));
		vertices.clear();
		return buffer;
	}

	public record RenderedBuffer(VertexFormat.Mode mode, VertexFormat format, List<Vertex> vertices) {
	}

	public record Vertex(Vector3f position, float u, float v, int[] color) {
	}
}
