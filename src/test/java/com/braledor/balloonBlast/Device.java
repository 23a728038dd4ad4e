// Device stand-in: plays the phone's part under Robolectric. It starts MainActivity, plays the GL thread
// (surface created, changed to 320x480, then frames of 1/30 s) and the player (taps on the game view, BACK).
package com.braledor.balloonBlast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.Texture;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class Device {
	static final GL10 gl = (GL10) Proxy.newProxyInstance(Device.class.getClassLoader(), new Class<?>[] {GL10.class},
			(proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);

	final MainActivity activity;
	final AndroidGraphics graphics;
	final View gameView;
	final balloonBlast game;

	/** Starts MainActivity; saved files (name, text) are put in GameData first, as an earlier run left them. */
	Device(String... savedFiles) {
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		SoundPoolShadow.loadedOffsets.clear();
		SoundPoolShadow.playedOffsets.clear();
		try {
			File dir = new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "GameData");
			dir.mkdirs();
			for (int i = 0; i < savedFiles.length; i += 2)
				Files.writeString(new File(dir, savedFiles[i]).toPath(), savedFiles[i + 1]);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		graphics = (AndroidGraphics) activity.getGraphics();
		gameView = graphics.getView();
		graphics.onSurfaceCreated(gl, null);
		graphics.onSurfaceChanged(gl, 320, 480);
		game = (balloonBlast) activity.getApplicationListener();
	}

	/** Starts the game and plays the splash until the title screen shows and its buttons have come in. */
	static Device atTitle(String... savedFiles) {
		Device device = new Device(savedFiles);
		device.until(() -> device.game.getScreen() instanceof TitleScreen, 10);
		device.run(0.5f);
		return device;
	}

	/** One frame of 1/30 s, as the GL thread draws it, then the main thread's messages. */
	void frame() {
		try {
			Field lastFrameTime = AndroidGraphics.class.getDeclaredField("lastFrameTime");
			lastFrameTime.setAccessible(true);
			lastFrameTime.setLong(graphics, System.nanoTime() - 1000000000L / 30);
			Thread.sleep(5);
		} catch (ReflectiveOperationException | InterruptedException e) {
			throw new RuntimeException(e);
		}
		graphics.onDrawFrame(gl);
		shadowOf(Looper.getMainLooper()).idle();
	}

	void run(float seconds) {
		for (int i = 0; i < seconds * 30; i++)
			frame();
	}

	void until(BooleanSupplier condition, float seconds) {
		for (int i = 0; i < seconds * 30 && !condition.getAsBoolean(); i++)
			frame();
		assertTrue("waited " + seconds + " s in vain", condition.getAsBoolean());
	}

	/** A tap at the stage point (x, y), y up, on a 320x480 screen. */
	void tap(float x, float y) {
		long now = SystemClock.uptimeMillis();
		gameView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 480 - y, 0));
		gameView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 480 - y, 0));
		frame();
	}

	void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frame();
	}

	Screen screen() {
		return game.getScreen();
	}

	Stage stage() {
		Screen screen = screen();
		if (screen instanceof TitleScreen)
			return ((TitleScreen) screen).stage;
		if (screen instanceof LevelSelection)
			return ((LevelSelection) screen).stage;
		return game.levels;
	}

	/** Whether the sound effect with this file name has played since the last call. */
	boolean played(String soundFile) {
		try (AssetFileDescriptor file = activity.getAssets().openFd("sounds/" + soundFile)) {
			boolean played = SoundPoolShadow.playedOffsets.contains(file.getStartOffset());
			SoundPoolShadow.playedOffsets.clear();
			return played;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	String saved(String name) {
		try {
			return Files.readString(new File(activity.getFilesDir(), "GameData/" + name).toPath());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	boolean shows(Texture texture) {
		return !images(texture).isEmpty();
	}

	/** The images showing this texture on the current stage, each visible with all its parents. */
	List<Image> images(Texture texture) {
		List<Image> images = new ArrayList<>();
		collect(stage().getRoot(), Image.class, images);
		images.removeIf(image -> !(image.getDrawable() instanceof TextureRegionDrawable)
				|| ((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture() != texture);
		return images;
	}

	/** The texts of the labels shown on the current stage. */
	List<String> texts() {
		List<Label> labels = new ArrayList<>();
		collect(stage().getRoot(), Label.class, labels);
		List<String> texts = new ArrayList<>();
		for (Label label : labels)
			texts.add(label.getText().toString());
		return texts;
	}

	private static <T extends Actor> void collect(Actor actor, Class<T> type, List<T> found) {
		if (!actor.isVisible())
			return;
		if (type.isInstance(actor))
			found.add(type.cast(actor));
		if (actor instanceof Group)
			for (Actor child : ((Group) actor).getChildren())
				collect(child, type, found);
	}
}
