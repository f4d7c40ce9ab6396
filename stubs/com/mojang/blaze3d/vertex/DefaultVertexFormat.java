// Stand-in for Minecraft 1.20.1's DefaultVertexFormat (the host, not served here): the two formats the skies use.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
	public static final VertexFormat f_85815_ = new VertexFormat("position_color");
	public static final VertexFormat f_85819_ = new VertexFormat("position_tex_color");
}
