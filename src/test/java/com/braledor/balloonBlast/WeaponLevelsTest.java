/*
 * Plays levels two to four, whose weapons pop the balloons, through Device. winRound seeds the
 * saved files, enters a level and pops its whole colour order until the medal showcase shows.
 * loseTwiceThenMenu, started at the title, loses a round twice with out-of-order balloons and
 * leaves through the fail panel to the level selection. The tests check each weapon's sounds, the
 * unlock of the next level, the medal table, and a countdown running out.
 */
package com.braledor.balloonBlast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeaponLevelsTest {
	/**
	 * All six level flags set, so levels two to four open.
	 */
	static final String ALL_UNLOCKED = "true\ntrue\ntrue\ntrue\ntrue\ntrue";

	/**
	 * Seeds the three files, enters the level and pops the whole colour order; the medal showcase
	 * must follow within 3.5 s.
	 */
	static Device winRound(int level, String scores, String medals, String levels) {
		Device device = Device.atTitle("Score.txt", scores, "Medals.txt", medals, "Levels.txt", levels);
		device.enterLevel(level);
		for (String balloon : device.colourOrder())
			device.pop(balloon);
		device.run(3.5f);
		assertTrue(device.shows(AssetsHelper.medalsShowCase));
		return device;
	}

	static void loseTwiceThenMenu(Device device, int level) {
		device.tap(100, 192);
		device.openLevel(level);
		device.run(1);
		// One draw without idling the looper: each earlier frame idled it after drawing, so a
		// message with what 3 could only still be queued if this frame asked for the full-screen
		// ad again.
		device.graphics.onDrawFrame(Device.gl);
		assertFalse("the full-screen ad is asked for once, not each frame", device.activity.handler.hasMessages(3));
		device.until(() -> !device.texts().contains("00 : 60"), 20);
		Screen round = device.screen();
		// order[2] popped first is out of order and loses.
		device.pop(device.colourOrder()[2]);
		device.run(3.5f);
		assertTrue(device.shows(AssetsHelper.levelFailImage));
		Label lostCountdown = device.countdown();
		String stopped = lostCountdown.getText().toString();
		device.tap(193, 165);
		assertNotSame(round, device.screen());
		// The replay builds a new round of the same level class.
		assertTrue(device.screen().getClass() == round.getClass());
		device.until(() -> !device.texts().contains("00 : 60"), 20);
		// order[1] popped first loses the second round too.
		device.pop(device.colourOrder()[1]);
		device.run(3.5f);
		assertTrue(device.shows(AssetsHelper.levelFailImage));
		// The first round's label is unchanged after both losses.
		assertEquals("the lost round's countdown stays stopped", stopped, lostCountdown.getText().toString());
		device.tap(103, 165);
		assertTrue(device.screen() instanceof LevelSelection);
	}

	@Test
	public void revolverWinsTheFourthMedalAndUnlocksTheDart() {
		// The second entries are level two's: score 4000 and three medals, so this win earns the
		// fourth medal.
		Device device = winRound(2, "0\n4000\n0\n0", "0\n3\n0\n0", "true\ntrue\nfalse\nfalse\nfalse\nfalse");
		assertTrue(device.played("BulletSound.mp3"));
		assertTrue(device.shows(AssetsHelper.levelThreeUnlockedMessage));
		device.tap(83, 140);
		device.openLevel(3);
		assertTrue(device.screen() instanceof LevelThree);
	}

	@Test
	public void dartWinsTheSixthMedalAndUnlocksTheNinjaBlade() {
		// The third entries hold five medals, so this win earns the sixth.
		Device device = winRound(3, "0\n0\n6000\n0", "0\n0\n5\n0", "true\ntrue\ntrue\ntrue\nfalse\nfalse");
		assertTrue(device.played("DartMove.mp3"));
		assertTrue(device.shows(AssetsHelper.levelFourUnlockedMessage));
		device.tap(83, 140);
		device.openLevel(4);
		assertTrue(device.screen() instanceof LevelFour);
	}

	@Test
	public void bladeWinsAMedalAndItsPanelShowsTheMedalTable() {
		Device device = winRound(4, "0\n0\n0\n0", "0\n0\n0\n0", ALL_UNLOCKED);
		assertTrue(device.played("BladeMove.mp3"));
		assertTrue(device.played("WallHit.mp3"));
		// (150, 140) on the showcase opens the medal table.
		device.tap(150, 140);
		device.run(3.5f);
		assertTrue(device.shows(AssetsHelper.medalsImage));
	}

	@Test
	public void revolverOutOfOrderLosesAndItsPanelReplaysOrGoesToTheMenu() {
		Device device = Device.atTitle("Levels.txt", ALL_UNLOCKED);
		// After the two losses the device is at the selection; level two is reopened and left to
		// time out after the pause, within 60 real seconds.
		loseTwiceThenMenu(device, 2);
		device.openLevel(2);
		device.pauseThroughTheColourOrder();
		device.until(() -> device.shows(AssetsHelper.levelFailImage), 60);
		assertTrue(device.texts().contains("00 : 00"));
	}

	@Test
	public void dartOutOfOrderLosesAndItsPanelReplaysOrGoesToTheMenu() {
		loseTwiceThenMenu(Device.atTitle("Levels.txt", ALL_UNLOCKED), 3);
	}

	@Test
	public void bladeOutOfOrderLosesAndItsPanelReplaysOrGoesToTheMenu() {
		loseTwiceThenMenu(Device.atTitle("Levels.txt", ALL_UNLOCKED), 4);
	}
}
