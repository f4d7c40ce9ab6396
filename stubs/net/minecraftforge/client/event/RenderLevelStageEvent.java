// Stand-in for Forge 47's RenderLevelStageEvent (the host, not served here): a stage of the level's rendering
// and the pose stack that it renders with.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

public class RenderLevelStageEvent {
	private final Stage stage;
	private final PoseStack poseStack;

	public RenderLevelStageEvent(Stage stage, PoseStack poseStack) {
		this.stage = stage;
		this.poseStack = poseStack;
	}

	public Stage getStage() {
		return stage;
	}

	public PoseStack getPoseStack() {
		return poseStack;
	}

	public enum Stage {
		AFTER_SKY
	}
}
