/*
 * Starts a fresh Device with no saved files and checks the start-up state. The activity is
 * full-screen and portrait, and the game view sits in a RelativeLayout with two ad views. The
 * game's request handler is the activity, and zeroed save files are written. The splash comes
 * first and the title follows within 10 s.
 */
package com.braledor.balloonBlast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startShowsSplashThenTitleWithAdsAndSavedFiles() {
		Device device = new Device();
		MainActivity activity = device.activity;
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		RelativeLayout layout = (RelativeLayout) device.gameView.getParent();
		// Game view plus two ad views at 1 and 2: the banner shows and the larger one stays
		// hidden.
		assertEquals(3, layout.getChildCount());
		AdView banner = (AdView) layout.getChildAt(1), mrect = (AdView) layout.getChildAt(2);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(View.GONE, mrect.getVisibility());
		assertSame(activity, device.game.myRequestHandler);

		// No saved files were given, so the game wrote these zeroed ones at start.
		assertEquals("0\n0\n0\n0", device.saved("Score.txt"));
		assertEquals("0\n0\n0\n0", device.saved("Medals.txt"));
		assertEquals("false\nfalse\nfalse\nfalse\nfalse\nfalse", device.saved("Levels.txt"));

		assertTrue(device.screen() instanceof SplashScreen);
		device.until(() -> device.screen() instanceof TitleScreen, 10);
	}
}
