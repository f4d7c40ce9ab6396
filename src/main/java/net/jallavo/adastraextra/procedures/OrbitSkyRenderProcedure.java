/*
 * A client-side listener that, once the sky stage is reached, draws the four orbit skies for the
 * client level on view. It passes each procedure the level, the level's dimension key and the
 * frame's pose stack.
 */
package net.jallavo.adastraextra.procedures;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class OrbitSkyRenderProcedure {
	@SubscribeEvent
	public static void onRenderLevelStage(RenderLevelStageEvent event) {
		// Every other stage returns at once, so nothing is drawn twice in a frame.
		if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_SKY)
			return;
		ClientLevel level = Minecraft.m_91087_().f_91073_;
		PoseStack poseStack = event.getPoseStack();
		// The push gives the procedures a copy of the top pose to rotate, and the pop after them
		// discards it, so later stages see the pose unchanged.
		poseStack.m_85836_();
		JupiterOrbitRenderProcedure.execute(level, level.m_46472_(), poseStack);
		NeptuneOrbitRenderProcedure.execute(level, level.m_46472_(), poseStack);
		SaturnOrbitRenderProcedure.execute(level, level.m_46472_(), poseStack);
		UranusOrbitRenderProcedure.execute(level, level.m_46472_(), poseStack);
		poseStack.m_85849_();
	}
}
