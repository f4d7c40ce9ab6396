/*
 * Runs single frames through the subscriber with Main.render, which builds the client level from a
 * dimension id, a time of day and a rain level. The tests then read the clears and draws recorded
 * in RenderSystem's static lists. An orbit dimension is expected to give one clear and three
 * draws, in the order stars, sun, planet. Another dimension gives none, and so does a null pose
 * stack.
 */
package net.jallavo.adastraextra.procedures;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

// Each frame goes through the mod's subscriber as Forge would call it (Main plays the game's part).
class OrbitSkyRenderProcedureTest {
	@BeforeEach
	void clearFrame() {
		RenderSystem.clears.clear();
		RenderSystem.draws.clear();
	}

	/**
	 * Returns the shared list itself, not a copy, and the next clearFrame empties it.
	 */
	static List<RenderSystem.Draw> render(String planet, float timeOfDay, float rainLevel) throws ReflectiveOperationException {
		Main.render("adastraextra:" + planet + "_orbit", timeOfDay, rainLevel, new PoseStack());
		return RenderSystem.draws;
	}

	static void assertBounds(RenderSystem.Draw draw, float... bounds) {
		// The bounds come as min x, max x, min y, max y, min z, max z, matched within 0.001.
		assertArrayEquals(bounds, Main.bounds(draw.buffer().vertices()), 0.001F);
	}

	static Set<Integer> alphas(RenderSystem.Draw draw) {
		return Main.alphas(draw.buffer().vertices());
	}

	@ParameterizedTest
	@CsvSource({"jupiter, 80", "neptune, 60", "saturn, 60", "uranus, 60"})
	void drawsTheOrbitSky(String planet, float size) throws ReflectiveOperationException {
		List<RenderSystem.Draw> draws = render(planet, 0, 0);
		// Exactly one clear and three draws, even though all four procedures ran in this frame.
		assertEquals(List.of(16640), RenderSystem.clears);
		assertEquals(3, draws.size());
		RenderSystem.Draw stars = draws.get(0);
		assertSame(GameRenderer.m_172811_(), stars.shader());
		assertSame(DefaultVertexFormat.f_85815_, stars.buffer().format());
		assertTrue(stars.buffer().vertices().size() > 1000);
		for (RenderSystem.Draw draw : draws.subList(1, 3)) {
			assertSame(GameRenderer.m_172820_(), draw.shader());
			assertSame(DefaultVertexFormat.f_85819_, draw.buffer().format());
			assertSame(VertexFormat.Mode.QUADS, draw.buffer().mode());
		}
		assertEquals("ad_astra:textures/sky/sun.png", draws.get(1).texture().toString());
		// At time 0 the sun quad lies flat at y 100 and reaches 30 either side of the centre in x
		// and z.
		assertBounds(draws.get(1), -30, 30, 100, 100, -30, 30);
		assertEquals("ad_astra:textures/sky/" + planet + ".png", draws.get(2).texture().toString());
		// The planet mirrors the sun below at y -100, with a half-width of 80 for Jupiter and 60
		// for the others.
		assertBounds(draws.get(2), -size, size, -100, -100, -size, size);
	}

	@Test
	void anotherDimensionDrawsNothing() throws ReflectiveOperationException {
		Main.render("minecraft:overworld", 0, 0, new PoseStack());
		assertTrue(RenderSystem.clears.isEmpty());
		assertTrue(RenderSystem.draws.isEmpty());
	}

	@ParameterizedTest
	@ValueSource(strings = {"jupiter", "neptune", "saturn", "uranus"})
	void rainFadesTheStarsAndTheSunButNotThePlanet(String planet) throws ReflectiveOperationException {
		List<RenderSystem.Draw> draws = render(planet, 0, 0.25F);
		// 191 is 255 times 0.75 with the fraction dropped (191.25), so rain 0.25 dims the stars
		// and the sun while the planet keeps 255.
		assertEquals(Set.of(191), alphas(draws.get(0)));
		assertEquals(Set.of(191), alphas(draws.get(1)));
		assertEquals(Set.of(255), alphas(draws.get(2)));
	}

	@ParameterizedTest
	@ValueSource(strings = {"jupiter", "neptune", "saturn", "uranus"})
	void theSunStandsOnTheHorizonAtAQuarterDay(String planet) throws ReflectiveOperationException {
		// A quarter day turns the sun 90 degrees from y 100 to x -100, so it now spans y and z
		// instead.
		assertBounds(render(planet, 0.25F, 0).get(1), -100, -100, -30, 30, -30, 30);
	}

	@ParameterizedTest
	@ValueSource(strings = {"jupiter", "neptune", "saturn", "uranus"})
	void leavesThePoseStackAsItWas(String planet) throws ReflectiveOperationException {
		PoseStack poseStack = new PoseStack();
		Main.render("adastraextra:" + planet + "_orbit", 0, 0, poseStack);
		assertEquals(new Matrix4f(), poseStack.m_85850_().m_252922_());
		// Popping the one remaining pose must empty the stack, which proves the subscriber's push
		// and pop balanced.
		poseStack.m_85849_();
		assertThrows(NoSuchElementException.class, poseStack::m_85850_);
	}

	@Test
	void drawsNothingWithoutAPoseStack() {
		// Calls each procedure directly in its own dimension but with no pose stack. The test
		// passes only if none throws and none clears or draws.
		JupiterOrbitRenderProcedure.execute(new ClientLevel(orbit("jupiter"), 0, 0), orbit("jupiter"), null);
		NeptuneOrbitRenderProcedure.execute(new ClientLevel(orbit("neptune"), 0, 0), orbit("neptune"), null);
		SaturnOrbitRenderProcedure.execute(new ClientLevel(orbit("saturn"), 0, 0), orbit("saturn"), null);
		UranusOrbitRenderProcedure.execute(new ClientLevel(orbit("uranus"), 0, 0), orbit("uranus"), null);
		assertTrue(RenderSystem.clears.isEmpty());
		assertTrue(RenderSystem.draws.isEmpty());
	}

	static ResourceKey<Level> orbit(String planet) {
		// Keys are interned per registry and location, so these are the same instances that
		// Main.render builds.
		return ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("adastraextra:" + planet + "_orbit"));
	}
}
