// Stand-in for Minecraft 1.20.1's GameRenderer (the host, not served here): the two shaders the skies use.
package net.minecraft.client.renderer;

public class GameRenderer {
	private static final ShaderInstance positionColorShader = new ShaderInstance("position_color");
	private static final ShaderInstance positionTexColorShader = new ShaderInstance("position_tex_color");

	public static ShaderInstance m_172811_() {
		return positionColorShader;
	}

	public static ShaderInstance m_172820_() {
		return positionTexColorShader;
	}
}
