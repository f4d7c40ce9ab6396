/*
 * Draws a sky for the jupiter_orbit dimension by clearing with RenderSystem.clear and then drawing
 * three quad batches in order: a field of small star quads on a radius-100 shell, a sun quad, and
 * a larger Jupiter quad. Each section fills the shared Tesselator buffer and uploads it before the
 * next section starts. The star and sun sections both rotate by a level value times 360, and both
 * fade their alpha by another level value. The texture for each textured quad is set at the end of
 * the section before it, so the sections must stay in this order.
 */
package net.jallavo.adastraextra.procedures;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

import org.joml.Matrix4f;

public class JupiterOrbitRenderProcedure {
	public static void execute(LevelAccessor world, ResourceKey<Level> dimension, PoseStack poseStack) {
		// If either argument is null, nothing is drawn and no texture is set; a null world only
		// skips the ClientLevel blocks.
		if (dimension == null || poseStack == null)
			return;
		// The keys are compared with ==, so this branch runs only when the key built here is the
		// very object that was passed in.
		if (dimension == ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("adastraextra:jupiter_orbit"))) {
			RenderSystem.clear(16640, Minecraft.f_91002_);

			//STARS
			{
				if (world instanceof ClientLevel _clientLevel) {
					RenderSystem.setShader(GameRenderer::m_172811_);
					BufferBuilder bufferBuilder = Tesselator.m_85913_().m_85915_();
					bufferBuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
					float time = Minecraft.m_91087_().getPartialTick();
					poseStack.m_85849_();
					poseStack.m_85836_();
					poseStack.m_252781_(Axis.f_252436_.m_252977_(-90.0F));
					poseStack.m_252781_(Axis.f_252529_.m_252977_(_clientLevel.m_46942_(time) * 360));
					Matrix4f mat = poseStack.m_85850_().m_252922_();
					RandomSource random = RandomSource.m_216335_(10842L);
					int count = 3000;
					int color = 255;
					// The compound assignment truncates back to int: if m_46722_ gives 0.25, then
					// 255 * 0.75 = 191.25 becomes 191, so the stars fade as that value rises
					// toward 1.
					color *= 1 - _clientLevel.m_46722_(time);
					for (int i = 0; i < count; i++) {
						float x0 = random.m_188501_() * 2 - 1;
						float y0 = random.m_188501_() * 2 - 1;
						float z0 = random.m_188501_() * 2 - 1;
						float r0 = 0.15f + random.m_188501_() * 0.1f;
						float l = x0 * x0 + y0 * y0 + z0 * z0;
						// Only points with a squared length strictly between 0.01 and 1 are kept,
						// which drops near-zero vectors before the division below. Rejected
						// samples are skipped rather than retried, so the loop can draw fewer than
						// 3000 stars.
						if (!(0.01f < l)) continue;
						if (!(l < 1)) continue;
						// Normalises the point to unit length, then places the star centre 100
						// units out: for (0.3, 0.4, 0), l = 0.25 and scale = 2, giving (0.6, 0.8,
						// 0) and a centre of (60, 80, 0).
						float scale = 1 / Mth.m_14116_(l);
						x0 *= scale;
						y0 *= scale;
						z0 *= scale;
						float x1 = x0 * 100;
						float y1 = y0 * 100;
						float z1 = z0 * 100;
						// yAngle is the heading around the vertical axis and xAngle is the angle
						// from +y; together they turn the flat quad toward the centre, while
						// zAngle spins it in its own plane.
						float yAngle = (float) Math.atan2(x0, z0);
						float sinY = Mth.m_14031_(yAngle);
						float cosY = Mth.m_14089_(yAngle);
						float xAngle = (float) Math.atan2(Mth.m_14116_(x0 * x0 + z0 * z0), y0);
						float sinX = Mth.m_14031_(xAngle);
						float cosX = Mth.m_14089_(xAngle);
						float zAngle = (float) random.m_188500_() * (float) Math.PI * 2;
						float sinZ = Mth.m_14031_(zAngle);
						float cosZ = Mth.m_14089_(zAngle);
						for (int k = 0; k < 4; k++) {
							// For k = 0..3 this gives corners (-1,-1), (-1,1), (1,1), (1,-1) times
							// r0, walking around the square in the order QUADS mode needs.
							float x2 = ((k & 2) - 1) * r0;
							float y2 = ((k + 1 & 2) - 1) * r0;
							float x3 = x2 * cosZ - y2 * sinZ;
							float y3 = y2 * cosZ + x2 * sinZ;
							float x4 = x3 * sinX;
							float y4 = x3 * -cosX;
							float x5 = y4 * sinY - y3 * cosY;
							float y5 = y3 * sinY + y4 * cosY;
							bufferBuilder.m_252986_(mat, x1 + x5, y1 + x4, z1 + y5).m_6122_(255, 255, 255, color).m_5752_();
						}
					}
					BufferUploader.m_231202_(bufferBuilder.m_231175_());
					poseStack.m_85849_();
					poseStack.m_85836_();
				}
				// This texture is set after the star batch but is sampled by the sun quad below,
				// so moving the line past the sun section would draw the sun with the previously
				// bound texture.
				RenderSystem.setShaderTexture(0, new ResourceLocation("ad_astra:textures/sky/sun.png"));
			}

			//SUN
			{
				if (world instanceof ClientLevel _clientLevel) {
					RenderSystem.setShader(GameRenderer::m_172820_);
					BufferBuilder bufferBuilder = Tesselator.m_85913_().m_85915_();
					bufferBuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85819_);
					float time = Minecraft.m_91087_().getPartialTick();
					poseStack.m_85849_();
					poseStack.m_85836_();
					poseStack.m_252781_(Axis.f_252436_.m_252977_(-90));
					poseStack.m_252781_(Axis.f_252529_.m_252977_(_clientLevel.m_46942_(time) * 360));
					Matrix4f mat = poseStack.m_85850_().m_252922_();
					float size = 30;
					int alpha = 255;
					// The sun fades by the same factor as the stars, with the same int truncation.
					alpha *= (1 - _clientLevel.m_46722_(time));
					// Top face
					bufferBuilder.m_252986_(mat, -size, 100, -size).m_7421_(0, 0).m_6122_(255, 255, 255, alpha).m_5752_();
					bufferBuilder.m_252986_(mat, size, 100, -size).m_7421_(1, 0).m_6122_(255, 255, 255, alpha).m_5752_();
					bufferBuilder.m_252986_(mat, size, 100, size).m_7421_(1, 1).m_6122_(255, 255, 255, alpha).m_5752_();
					bufferBuilder.m_252986_(mat, -size, 100, size).m_7421_(0, 1).m_6122_(255, 255, 255, alpha).m_5752_();
					BufferUploader.m_231202_(bufferBuilder.m_231175_());
					poseStack.m_85849_();
					poseStack.m_85836_();
				}
				// Like the sun texture, this is set one section early; the Jupiter quad samples
				// it.
				RenderSystem.setShaderTexture(0, new ResourceLocation("ad_astra:textures/sky/jupiter.png"));
			}

			//JUPITER
			{
				poseStack.m_85849_();
				poseStack.m_85836_();
				poseStack.m_252781_(Axis.f_252392_.m_252977_(0F));
				// Only this 90-degree turn changes the pose; the zero-angle rotations around it
				// leave the pose as it is.
				poseStack.m_252781_(Axis.f_252529_.m_252977_(90F));
				poseStack.m_252781_(Axis.f_252393_.m_252977_(0F));
				if (world instanceof ClientLevel) {
					RenderSystem.setShader(GameRenderer::m_172820_);
					BufferBuilder bufferBuilder = Tesselator.m_85913_().m_85915_();
					bufferBuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85819_);
					Matrix4f mat = poseStack.m_85850_().m_252922_();
					// A half-size of 80 gives a 160 by 160 quad at z = 100, and its alpha stays at
					// 255, so unlike the sun it never fades.
					float size = 80;
					int alpha = 255;
					// Top face
					bufferBuilder.m_252986_(mat, size, size, 100).m_7421_(0, 0).m_6122_(255, 255, 255, alpha).m_5752_();
					bufferBuilder.m_252986_(mat, size, -size, 100).m_7421_(0, 1).m_6122_(255, 255, 255, alpha).m_5752_();
					bufferBuilder.m_252986_(mat, -size, -size, 100).m_7421_(1, 1).m_6122_(255, 255, 255, alpha).m_5752_();
					bufferBuilder.m_252986_(mat, -size, size, 100).m_7421_(1, 0).m_6122_(255, 255, 255, alpha).m_5752_();
					BufferUploader.m_231202_(bufferBuilder.m_231175_());
				}
			}
		}
	}
}
