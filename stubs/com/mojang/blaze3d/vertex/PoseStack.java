// Stand-in for Minecraft 1.20.1's PoseStack (the host, not served here): a new stack holds one identity pose,
// push copies the top, and popping the only pose leaves the stack empty.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

public class PoseStack {
	private final Deque<Pose> poses = new ArrayDeque<>(List.of(new Pose(new Matrix4f())));

	public void m_85836_() {
		poses.addLast(new Pose(new Matrix4f(m_85850_().m_252922_())));
	}

	public void m_85849_() {
		poses.removeLast();
	}

	/**
	 * No normal matrix here; Minecraft's rotates normals too.
	 */
	public void m_252781_(Quaternionf rotation) {
		m_85850_().m_252922_().rotate(rotation);
	}

	public Pose m_85850_() {
		return poses.getLast();
	}

	public static final class Pose {
		private final Matrix4f pose;

		Pose(Matrix4f pose) {
			this.pose = pose;
		}

		public Matrix4f m_252922_() {
			return pose;
		}
	}
}
