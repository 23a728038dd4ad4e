/*
 * Tests the level selection, reached from the title by tapping Play at (100, 192). The arrows
 * slide the four level icons one place per tap and switch to disabled textures at either end.
 * Saved files are read and, on exit, written back unchanged. A level unlocked in Levels.txt loses
 * its lock when scrolled to and opens, while a locked one does not. BACK brings up the exit
 * question.
 */
package com.braledor.balloonBlast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectionTest {
	/**
	 * Taps Play on the title to reach the level selection with the given saved files.
	 */
	static Device atSelection(String... savedFiles) {
		Device device = Device.atTitle(savedFiles);
		device.tap(100, 192);
		return device;
	}

	/**
	 * Taps the right (266, 180) or left (10, 180) arrow, then runs 1.2 s so the slide ends before
	 * the next tap or position check.
	 */
	static void scroll(Device device, boolean right) {
		device.tap(right ? 266 : 10, 180);
		device.run(1.2f);
	}

	@Test
	public void arrowsScrollFourPlacesAndDisableAtEachEnd() {
		Device device = atSelection();
		Texture[] icons = {AssetsHelper.icon1, AssetsHelper.icon2, AssetsHelper.icon3, AssetsHelper.icon4};
		assertTrue(device.shows(AssetsHelper.selectionLeftArrowDisabled));
		assertFalse(device.shows(AssetsHelper.selectionLeftArrow));
		for (int place = 1; place <= 3; place++) {
			scroll(device, true);
			// The icon scrolled into place sits at stage x 55: icon2 after the first right scroll,
			// icon4 after the third.
			assertEquals(55, device.images(icons[place]).get(0).localToStageCoordinates(new Vector2()).x, 0.5f);
			assertTrue(device.shows(AssetsHelper.selectionLeftArrow));
		}
		assertTrue(device.shows(AssetsHelper.selectionRightArrowDisabled));
		assertFalse(device.shows(AssetsHelper.selectionRightArrow));
		// Back down from icon3 to icon1, each landing at x 55 again.
		for (int place = 2; place >= 0; place--) {
			scroll(device, false);
			assertEquals(55, device.images(icons[place]).get(0).localToStageCoordinates(new Vector2()).x, 0.5f);
			assertTrue(device.shows(AssetsHelper.selectionRightArrow));
		}
		assertTrue(device.shows(AssetsHelper.selectionLeftArrowDisabled));
		assertFalse(device.shows(AssetsHelper.selectionLeftArrow));
	}

	@Test
	public void savedProgressIsReadBack() {
		// Saved score, medals and six level flags; the exit later must write all three back
		// unchanged.
		Device device = atSelection("Score.txt", "1500\n0\n0\n0", "Medals.txt", "2\n0\n0\n0",
				"Levels.txt", "true\ntrue\nfalse\nfalse\nfalse\nfalse");
		// (65, 110) taps the icon in place, here level one, which opens and shows the saved score.
		device.tap(65, 110);
		assertTrue(device.screen() instanceof LevelOne);
		assertTrue(device.texts().contains("1500"));
		device.back();
		// BACK, (70, 210) Exit, (280, 440) closes the promotion and (40, 151) answers yes, which
		// saves the files.
		device.tap(70, 210);
		device.tap(280, 440);
		device.tap(40, 151);
		assertEquals("1500\n0\n0\n0", device.saved("Score.txt"));
		assertEquals("2\n0\n0\n0", device.saved("Medals.txt"));
		assertEquals("true\ntrue\nfalse\nfalse\nfalse\nfalse", device.saved("Levels.txt"));
	}

	@Test
	public void unlockedLevelPlaysItsUnlockOnceAndOpensLockedOneDoesNot() {
		Device device = atSelection("Levels.txt", "true\nfalse\nfalse\nfalse\nfalse\nfalse");
		// With only the first flag true, levels two to four show locks.
		assertEquals(3, device.images(AssetsHelper.locked).size());
		scroll(device, true);
		// The extra half second lets level two's unlock finish, which removes its lock.
		device.run(0.5f);
		assertEquals("level two's lock is gone", 2, device.images(AssetsHelper.locked).size());
		scroll(device, true);
		// Level three is still locked, so the tap leaves the screen unchanged.
		device.tap(65, 110);
		assertTrue("level three is locked", device.screen() instanceof LevelSelection);
		scroll(device, false);
		// Scrolling back does not bring level two's lock back.
		assertEquals(2, device.images(AssetsHelper.locked).size());
		device.tap(65, 110);
		assertTrue(device.screen() instanceof LevelTwo);
		assertTrue(device.played("LevelClickSound.mp3"));

		device.back();
		device.tap(70, 210);
		device.tap(280, 440);
		device.tap(40, 151);
		// The unlock is saved: the second flag is now true.
		assertEquals("true\ntrue\nfalse\nfalse\nfalse\nfalse", device.saved("Levels.txt"));
	}

	@Test
	public void backAsksToExitUnderThePromotion() {
		Device device = atSelection();
		// BACK shows the promotion and exit question; (280, 440) and then (177, 151) dismiss them
		// and the selection stays.
		device.back();
		assertTrue(device.shows(AssetsHelper.pramoteHospital));
		device.tap(280, 440);
		device.tap(177, 151);
		assertFalse(device.shows(AssetsHelper.yesBtn));
		assertTrue(device.screen() instanceof LevelSelection);
	}
}
