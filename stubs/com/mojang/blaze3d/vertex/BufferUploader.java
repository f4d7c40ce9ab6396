// Stand-in for Minecraft 1.20.1's BufferUploader (the host, not served here): hands a finished buffer to the renderer.
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.systems.RenderSystem;

public class BufferUploader {
	public static void m_231202_(BufferBuilder.RenderedBuffer buffer) {
		RenderSystem.draw(buffer);
	}
}
