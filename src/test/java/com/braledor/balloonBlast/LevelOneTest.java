/*
 * Plays level one through Device and checks five things: pausing with BACK and the pause menu's
 * Close, Reload, Exit and Title; winning by popping the four balloons in the shown colour order;
 * losing by a wrong balloon or by the countdown running out; the third medal unlocking level two;
 * and a ready full-screen ad at the level's start. Every test starts from a fresh Device at the
 * title, some with saved score and medal files, and asserts on the screen, shown textures, label
 * texts, played sounds and saved files.
 */
package com.braledor.balloonBlast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelOneTest {
	@Test
	public void backStopsTheRoundAndItsMenuClosesReloadsExitsOrGoesToTheTitle() {
		Device device = Device.atTitle();
		device.enterLevel(1);
		Screen level = device.screen();
		device.back();
		assertTrue(device.shows(AssetsHelper.closeMenu));
		// Takes the second visible label in tree order as the countdown; the comparison after five
		// seconds needs both reads to hit that same label.
		String time = device.texts().get(1);
		device.run(5);
		assertEquals("the countdown stopped", time, device.texts().get(1));

		device.tap(265, 295);
		assertFalse(device.shows(AssetsHelper.closeMenu));
		device.back();
		// (145, 210) in the pause menu reloads: a new LevelOne instance whose countdown is back at
		// 00 : 60.
		device.tap(145, 210);
		assertTrue(device.screen() instanceof LevelOne);
		assertNotSame(level, device.screen());
		assertTrue(device.texts().contains("00 : 60"));

		device.back();
		// (70, 210) asks to exit under the promotion; (280, 440) closes the promotion and (177,
		// 151) dismisses the exit question, so the level stays, as the next BACK and (220, 210) to
		// the title show.
		device.tap(70, 210);
		assertTrue(device.shows(AssetsHelper.pramoteHospital));
		device.tap(280, 440);
		device.tap(177, 151);
		assertFalse(device.shows(AssetsHelper.yesBtn));
		device.back();
		device.tap(220, 210);
		assertTrue(device.screen() instanceof TitleScreen);
	}

	@Test
	public void fourBalloonsInOrderWinTheRoundAndMedalsShowsTheMedalTable() {
		// Saved files come as name, text pairs; the first line of each holds level one's score and
		// medal count.
		Device device = Device.atTitle("Score.txt", "2000\n0\n0\n0", "Medals.txt", "2\n0\n0\n0");
		device.enterLevel(1);
		String[] order = device.colourOrder();
		for (int i = 0; i < 4; i++) {
			device.pop(order[i]);
			// Each pop adds 250 to the saved 2000: i = 0 gives 2250, i = 3 gives 3000.
			assertTrue(device.texts().contains("" + (2250 + 250 * i)));
		}
		assertTrue(device.played("PanelUp.mp3"));
		assertTrue(device.played("BalloonPop.mp3"));
		// 3.5 s lets the score panel come in; the total 3000 then shows in both the score label
		// and the panel, hence the count of 2.
		device.run(3.5f);
		assertTrue(device.shows(AssetsHelper.scoreMenuImage));
		assertTrue(device.played("GameCoinSound.mp3"));
		assertEquals("the score label and the panel", 2, device.texts().stream().filter("3000"::equals).count());

		// (240, 190) on the score panel opens the medal table.
		device.tap(240, 190);
		device.run(3.5f);
		assertTrue(device.shows(AssetsHelper.medalsImage));
		// Sums the images over the six medal textures; after this round the table must show four
		// in all.
		assertEquals("two medals earned", 4, device.images(AssetsHelper.medalsImage7).size()
				+ device.images(AssetsHelper.medalsImage8).size() + device.images(AssetsHelper.medalsImage9).size()
				+ device.images(AssetsHelper.medalsImage10).size() + device.images(AssetsHelper.medalsImage11).size()
				+ device.images(AssetsHelper.medalsImage12).size());
	}

	@Test
	public void aBalloonOutOfOrderOrTheCountdownEndingLosesAndThePanelReplaysOrGoesToTheMenu() {
		Device device = Device.atTitle();
		device.enterLevel(1);
		String[] order = device.colourOrder();
		// Popping order[1] first breaks the colour order, so the round is lost.
		device.pop(order[1]);
		device.run(3.5f);
		assertTrue(device.shows(AssetsHelper.levelFailImage));
		assertTrue(device.played("LevelFailed.mp3"));

		Screen level = device.screen();
		// Keeps the lost round's label object so that its text can be checked after the replay has
		// replaced the screen.
		Label lostCountdown = device.countdown();
		String stopped = lostCountdown.getText().toString();
		// (193, 165) on the fail panel replays, giving a new LevelOne instance.
		device.tap(193, 165);
		assertNotSame(level, device.screen());
		assertTrue(device.screen() instanceof LevelOne);
		// No balloon is popped this time: after the pause the round runs until its countdown
		// reaches 00 : 00 and the fail panel shows, within 45 real seconds.
		device.pauseThroughTheColourOrder();
		device.until(() -> device.shows(AssetsHelper.levelFailImage), 45);
		assertTrue(device.texts().contains("00 : 00"));
		assertEquals("the lost round's countdown stays stopped", stopped, lostCountdown.getText().toString());
		device.run(3.5f);
		// Once the panel has come in, (103, 165) returns to the level selection.
		device.tap(103, 165);
		assertTrue(device.screen() instanceof LevelSelection);
	}

	@Test
	public void theThirdMedalUnlocksTheRevolverAndLevelTwoThenOpens() {
		// Two saved medals, so this win earns level one's third medal, the one that unlocks level
		// two.
		Device device = Device.atTitle("Score.txt", "3000\n0\n0\n0", "Medals.txt", "2\n0\n0\n0");
		device.enterLevel(1);
		// MainActivity's ad views; with no ad marked ready, the level start keeps the banner and
		// leaves the full-screen view hidden.
		View banner = device.activity.adView, fullAd = device.activity.fullAdView;
		assertEquals("no ad ready: the banner stays", View.VISIBLE, banner.getVisibility());
		assertEquals(View.GONE, fullAd.getVisibility());
		for (String balloon : device.colourOrder())
			device.pop(balloon);
		device.run(1.5f);
		assertTrue(device.shows(AssetsHelper.medalsShowCase));
		assertTrue(device.shows(AssetsHelper.medalsShowCaseGoldMedal));
		assertTrue(device.shows(AssetsHelper.levelTwoUnlockedMessage));
		assertTrue(device.played("MedalAchivement.mp3"));
		// The game's in-memory medal count rises from the saved 2 to 3.
		assertEquals(3, device.game.medalNoForLevelOne);
		assertEquals(View.VISIBLE, banner.getVisibility());
		// blackBG comes with the full-screen ad, as the last test shows, so it stays hidden here.
		assertFalse(device.shows(AssetsHelper.blackBG));

		device.run(2);
		// After the panel settles, (83, 140) goes to the level selection, where openLevel(2)
		// scrolls once and taps the now unlocked icon.
		device.tap(83, 140);
		assertTrue(device.screen() instanceof LevelSelection);
		device.openLevel(2);
		assertTrue(device.screen() instanceof LevelTwo);
	}

	@Test
	public void aReadyFullScreenAdShowsAtTheLevelsStartUntilClosed() {
		Device device = Device.atTitle();
		// Marked ready before entering, so the level start finds an ad to show.
		device.activity.fullAdView.setReady(true);
		device.enterLevel(1);
		View banner = device.activity.adView, fullAd = device.activity.fullAdView;
		assertTrue(device.shows(AssetsHelper.blackBG));
		assertEquals(View.GONE, banner.getVisibility());
		assertEquals(View.VISIBLE, fullAd.getVisibility());
		// (280, 275) closes the full-screen ad: backdrop gone, banner back.
		device.tap(280, 275);
		assertFalse(device.shows(AssetsHelper.blackBG));
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(View.GONE, fullAd.getVisibility());
	}
}
