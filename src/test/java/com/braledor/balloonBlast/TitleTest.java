/*
 * Tests the title's buttons on the 320x480 stage: play (100, 192), settings (100, 122), help (100,
 * 52) and BACK's exit question. It checks the looping music, click sounds, the sound and music
 * switches, the market intent from the promotion, and the save and finish on yes.
 */
package com.braledor.balloonBlast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleTest {
	@Test
	public void playStartsMusicAndGoesToLevelSelection() {
		Device device = Device.atTitle();
		// Music already plays and loops once the title is up.
		assertTrue(AssetsHelper.bgSound.isPlaying());
		assertTrue(AssetsHelper.bgSound.isLooping());
		device.tap(100, 192);
		assertTrue(device.screen() instanceof LevelSelection);
		assertTrue(device.played("ClickSound.mp3"));
	}

	@Test
	public void settingsSwitchSoundAndMusicAndOkClosesThePanel() {
		Device device = Device.atTitle();
		// (100, 122) opens settings; half a second lets the panel come in.
		device.tap(100, 122);
		device.run(0.5f);
		assertTrue(device.shows(AssetsHelper.settingBg));
		assertTrue(device.played("ClickSound.mp3"));

		// (185, 220) switches sound effects off; clearing the played list means the next check
		// sees only clicks after this point.
		device.tap(185, 220);
		assertFalse(device.game.soundOn);
		SoundPoolShadow.playedOffsets.clear();
		// (185, 272) toggles music; with effects off it plays no click.
		device.tap(185, 272);
		assertFalse(AssetsHelper.bgSound.isPlaying());
		assertTrue(device.shows(AssetsHelper.musicOFF));
		assertFalse("no click with sound off", device.played("ClickSound.mp3"));
		device.tap(185, 272);
		assertTrue(AssetsHelper.bgSound.isPlaying());

		// Effects back on, then OK at (255, 195) clicks and closes; reopening shows the sound
		// switch on.
		device.tap(185, 220);
		device.tap(255, 195);
		assertTrue(device.played("ClickSound.mp3"));
		assertFalse(device.shows(AssetsHelper.settingBg));
		device.tap(100, 122);
		device.run(0.5f);
		assertTrue(device.shows(AssetsHelper.soundsOn));
	}

	@Test
	public void helpOkGoesToLevelSelection() {
		Device device = Device.atTitle();
		// Help's OK at (255, 170) leads on to the level selection.
		device.tap(100, 52);
		device.run(0.5f);
		assertTrue(device.shows(AssetsHelper.helpBg));
		device.tap(255, 170);
		assertTrue(device.screen() instanceof LevelSelection);
	}

	@Test
	public void backAsksToExitUnderThePromotionAndYesSavesAndEnds() {
		Device device = Device.atTitle("Score.txt", "1500\n0\n0\n0");
		View banner = device.activity.adView;
		device.back();
		assertTrue(device.shows(AssetsHelper.pramoteHospital));
		// The banner hides while the promotion shows.
		assertEquals(View.GONE, banner.getVisibility());

		// Registers an activity for VIEW intents with the market scheme, so the package manager
		// can resolve the intent that (60, 210) starts, which is then read back.
		ComponentName storeApp = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
		IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
		market.addCategory(Intent.CATEGORY_DEFAULT);
		market.addDataScheme("market");
		shadowOf(device.activity.getPackageManager()).addActivityIfNotPresent(storeApp);
		shadowOf(device.activity.getPackageManager()).addIntentFilterForActivity(storeApp, market);
		device.tap(60, 210);
		Intent store = shadowOf(device.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://search?q=examplestudio&c=apps", store.getDataString());

		// (280, 440) closes the promotion: the banner returns, and the exit question stays up
		// until (177, 151) dismisses it.
		device.tap(280, 440);
		assertFalse(device.shows(AssetsHelper.pramoteHospital));
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertTrue(device.shows(AssetsHelper.yesBtn));
		device.tap(177, 151);
		assertFalse(device.shows(AssetsHelper.yesBtn));

		device.back();
		device.tap(280, 440);
		// Set in memory before yes, so the saved Medals.txt shows that exit writes the game's
		// current count, while Score.txt keeps the loaded 1500.
		device.game.medalNoForLevelOne = 2;
		device.tap(40, 151);
		assertEquals("1500\n0\n0\n0", device.saved("Score.txt"));
		assertEquals("2\n0\n0\n0", device.saved("Medals.txt"));
		assertEquals("false\nfalse\nfalse\nfalse\nfalse\nfalse", device.saved("Levels.txt"));
		// Yes also finishes the activity.
		assertTrue(device.activity.isFinishing());
	}
}
