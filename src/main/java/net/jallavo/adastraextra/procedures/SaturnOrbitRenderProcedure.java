/*
 * Draws a custom sky for the uranus_orbit dimension; any other dimension key, or a null key or
 * pose stack, leaves the frame untouched. For a match it clears with the given flags, then draws
 * three sections in order: a 3000-star field from a fixed seed, a textured sun quad, and a
 * textured Uranus quad. The star field and sun both turn with a value read from the client level
 * at the current partial tick, and both fade by a second level value. The planet uses fixed
 * rotations at full opacity. Each section fills the shared Tesselator builder and uploads it
 * before the next one begins.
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

public class SaturnOrbitRenderProcedure {

    /**
     * Takes the world, the current dimension key and the caller's pose stack. The shader texture
     * and shader chosen here are not restored afterwards, so later sky drawing inherits them.
     */
    public static void execute(LevelAccessor world, ResourceKey<Level> dimension, PoseStack poseStack) {
        if ((dimension == null) || (poseStack == null)) {
            return;
        }

        // The key is compared with == against one built from the id on each call; every other
        // dimension skips the clear and all drawing.
        if (dimension == ResourceKey.m_135785_(Registries.f_256858_,
                new ResourceLocation("adastraextra:saturn_orbit"))) {
            // Runs for the matching dimension even when world is not a ClientLevel, in which case
            // nothing else is drawn after the clear.
            RenderSystem.clear(16640, Minecraft.f_91002_);
            // Star field
            if (world instanceof ClientLevel _clientLevel) {
                RenderSystem.setShader(GameRenderer::m_172811_);
                BufferBuilder _bufferBuilder = Tesselator.m_85913_().m_85915_();
                _bufferBuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
                // Read once and passed to both level queries below, so rotation and fade use the
                // same moment.
                float partialTick = Minecraft.m_91087_().getPartialTick();
                poseStack.m_85849_();
                poseStack.m_85836_();
                poseStack.m_252781_(Axis.f_252436_.m_252977_(-90));
                // The level value at this partial tick is scaled by 360, so a value of 0.25 turns
                // the field by 90. The sun section applies the same two rotations, so the sun
                // holds its place among the stars.
                poseStack.m_252781_(Axis.f_252529_.m_252977_(_clientLevel.m_46942_(partialTick) * 360));
                Matrix4f _matrix4f = poseStack.m_85850_().m_252922_();
                // A constant seed makes every call draw the same sequence, so stars keep their
                // positions from frame to frame.
                RandomSource rand = RandomSource.m_216335_(10842L);
                int amount = 3000;
                int alpha = 255;
                // The compound assignment narrows the float product back to int: a level value of
                // 0.4 gives 255 * 0.6 = 153.
                alpha *= (1.0F - _clientLevel.m_46722_(partialTick));
                for (int starNum = 0; starNum < amount; ++starNum) {
                    // Each draw is mapped from 0..1 to -1..1, so the three coordinates give a
                    // point in a cube centred on the origin.
                    float dx = rand.m_188501_() * 2.0F - 1.0F;
                    float dy = rand.m_188501_() * 2.0F - 1.0F;
                    float dz = rand.m_188501_() * 2.0F - 1.0F;
                    // Half-width of the star's square, between 0.15 and 0.25.
                    float size = 0.15F + 0.1F * rand.m_188501_();
                    float distance = dx * dx + dy * dy + dz * dz;
                    // Keeps points inside the unit ball but not near its centre, so the
                    // normalising divide never sees a tiny length. Example: (0.3, 0.4, 0) has
                    // squared length 0.25, factor 1/0.5 = 2, direction (0.6, 0.8, 0), star centre
                    // (60, 80, 0).
                    if (distance > 0.01F && distance < 1.0F) {
                        float sqrt = 1.0F / Mth.m_14116_(distance);
                        dx *= sqrt;
                        dy *= sqrt;
                        dz *= sqrt;
                        float xCornerPos = dx * 100.0F;
                        float yCornerPos = dy * 100.0F;
                        float zCornerPos = dz * 100.0F;
                        // Yaw about the vertical and tilt from it of the direction; together they
                        // turn a flat square so that it faces the origin.
                        float yAngle = (float) Math.atan2(dx, dz);
                        float yAngleSin = Mth.m_14031_(yAngle);
                        float yAngleCos = Mth.m_14089_(yAngle);
                        float xAngle = (float) Math.atan2(Mth.m_14116_(dx * dx + dz * dz), dy);
                        float xAngleSin = Mth.m_14031_(xAngle);
                        float xAngleCos = Mth.m_14089_(xAngle);
                        // This draw only happens for kept stars, so a rejected point uses four
                        // draws and a kept one five. Changing the test changes every later star.
                        float zAngle = (float) rand.m_188500_() * (float) Math.PI * 2.0F;
                        float zAngleSin = Mth.m_14031_(zAngle);
                        float zAngleCos = Mth.m_14089_(zAngle);
                        for (int i = 0; i < 4; ++i) {
                            // The bit tricks walk the square's corners in order: i = 0..3 gives
                            // (-1,-1), (-1,1), (1,1), (1,-1), each scaled by size.
                            float xRandomOffset = ((i & 2) - 1) * size;
                            float yRandomOffset = ((i + 1 & 2) - 1) * size;
                            // Spin the corner by the random zAngle in its own plane, then tilt by
                            // xAngle, then yaw by yAngle.
                            float tempX = xRandomOffset * zAngleCos - yRandomOffset * zAngleSin;
                            float tempY = yRandomOffset * zAngleCos + xRandomOffset * zAngleSin;
                            float xDistanceTempX = tempX * xAngleSin;
                            float xDistanceTempY = -tempX * xAngleCos;
                            float yPos = xDistanceTempY * yAngleSin - tempY * yAngleCos;
                            float zPos = tempY * yAngleSin + xDistanceTempY * yAngleCos;
                            // Each corner is offset from the star centre on the 100-unit shell and
                            // coloured white with the faded alpha.
                            _bufferBuilder.m_252986_(_matrix4f, xCornerPos + yPos, yCornerPos + xDistanceTempX,
                                    zCornerPos + zPos).m_6122_(255, 255, 255, alpha).m_5752_();
                        }
                    }
                }

                // All kept stars go up in a single upload; rejected ones add no vertices.
                BufferUploader.m_231202_(_bufferBuilder.m_231175_());
                poseStack.m_85849_();
                poseStack.m_85836_();
            }

            // Sun
            RenderSystem.setShaderTexture(0, new ResourceLocation("ad_astra:textures/sky/sun.png"));
            if (world instanceof ClientLevel _clientLevel) {
                // Uses a different shader and vertex format from the stars, because each vertex
                // here also carries the texture coordinates given below.
                RenderSystem.setShader(GameRenderer::m_172820_);
                BufferBuilder _bufferBuilder = Tesselator.m_85913_().m_85915_();
                _bufferBuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85819_);
                float partialTick = Minecraft.m_91087_().getPartialTick();
                poseStack.m_85849_();
                poseStack.m_85836_();
                poseStack.m_252781_(Axis.f_252436_.m_252977_(-90));
                poseStack.m_252781_(Axis.f_252529_.m_252977_(_clientLevel.m_46942_(partialTick) * 360));
                Matrix4f _matrix4f = poseStack.m_85850_().m_252922_();
                // Half-width, so the sun is a 60-unit square lying flat at height 100.
                float size = 30.0F;
                int alpha = 255;
                alpha *= (1.0F - _clientLevel.m_46722_(partialTick));
                // Corners go around the square in order, with texture coordinates running 0..1
                // from the (-size, -size) corner.
                _bufferBuilder.m_252986_(_matrix4f, -size, 100.0F, -size).m_7421_(0.0F, 0.0F).m_6122_(255, 255, 255, alpha)
                        .m_5752_();
                _bufferBuilder.m_252986_(_matrix4f, size, 100.0F, -size).m_7421_(1.0F, 0.0F).m_6122_(255, 255, 255, alpha)
                        .m_5752_();
                _bufferBuilder.m_252986_(_matrix4f, size, 100.0F, size).m_7421_(1.0F, 1.0F).m_6122_(255, 255, 255, alpha)
                        .m_5752_();
                _bufferBuilder.m_252986_(_matrix4f, -size, 100.0F, size).m_7421_(0.0F, 1.0F).m_6122_(255, 255, 255, alpha)
                        .m_5752_();
                BufferUploader.m_231202_(_bufferBuilder.m_231175_());
                poseStack.m_85849_();
                poseStack.m_85836_();
            }

            // Planet
            RenderSystem.setShaderTexture(0, new ResourceLocation("ad_astra:textures/sky/saturn.png"));
            // These pose-stack calls and rotations run outside the ClientLevel check, so the stack
            // changes even when nothing is drawn.
            poseStack.m_85849_();
            poseStack.m_85836_();
            // Only the 90-degree turn has any effect; unlike the other sections, no rotation
            // depends on time, so the planet stays fixed in the sky.
            poseStack.m_252781_(Axis.f_252392_.m_252977_(0.0F));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(90.0F));
            poseStack.m_252781_(Axis.f_252393_.m_252977_(0.0F));
            if (world instanceof ClientLevel) {
                RenderSystem.setShader(GameRenderer::m_172820_);
                BufferBuilder _bufferBuilder = Tesselator.m_85913_().m_85915_();
                _bufferBuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85819_);
                Matrix4f _matrix4f = poseStack.m_85850_().m_252922_();
                // Twice the sun's half-width, placed at depth 100 rather than height 100, and
                // never faded.
                float size = 60.0F;
                int alpha = 255;
                // The +size x corner maps to u = 0, so the texture runs across x in the opposite
                // direction to the sun's.
                _bufferBuilder.m_252986_(_matrix4f, size, size, 100.0F).m_7421_(0.0F, 0.0F).m_6122_(255, 255, 255, alpha)
                        .m_5752_();
                _bufferBuilder.m_252986_(_matrix4f, size, -size, 100.0F).m_7421_(0.0F, 1.0F).m_6122_(255, 255, 255, alpha)
                        .m_5752_();
                _bufferBuilder.m_252986_(_matrix4f, -size, -size, 100.0F).m_7421_(1.0F, 1.0F).m_6122_(255, 255, 255, alpha)
                        .m_5752_();
                _bufferBuilder.m_252986_(_matrix4f, -size, size, 100.0F).m_7421_(1.0F, 0.0F).m_6122_(255, 255, 255, alpha)
                        .m_5752_();
                // Unlike the sections above, no pose-stack calls follow the upload.
                BufferUploader.m_231202_(_bufferBuilder.m_231175_());
            }
        }
    }
}
