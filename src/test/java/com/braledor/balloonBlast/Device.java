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
	/**
	 * Only glGetString answers, with a version string; every other call returns null.
	 */
	static final GL10 gl = (GL10) Proxy.newProxyInstance(Device.class.getClassLoader(), new Class<?>[] {GL10.class},
			(proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);

	/**
	 * Rewritten before each frame, so the time step AndroidGraphics derives from it does not
	 * depend on how slowly the test runs.
	 */
	static final Field lastFrameTime;
	static {
		try {
			lastFrameTime = AndroidGraphics.class.getDeclaredField("lastFrameTime");
			lastFrameTime.setAccessible(true);
		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		}
	}

	final MainActivity activity;
	final AndroidGraphics graphics;
	final View gameView;
	final balloonBlast game;

	/** Starts MainActivity; saved files (name, text) are put in GameData first, as an earlier run left them. */
	Device(String... savedFiles) {
		// Every media source reports 1000 ms and no preparation delay, so the game's music
		// prepares at once under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// These lists are static and outlive a test, so they are cleared: sound ids then start
		// again at 1, and played() sees only this device's sounds.
		SoundPoolShadow.loadedOffsets.clear();
		SoundPoolShadow.playedOffsets.clear();
		try {
			File dir = new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "GameData");
			dir.mkdirs();
			// Arguments come in (name, text) pairs, and an odd count throws. They are written
			// before the activity starts so that the game reads them at startup.
			for (int i = 0; i < savedFiles.length; i += 2)
				Files.writeString(new File(dir, savedFiles[i]).toPath(), savedFiles[i + 1]);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		graphics = (AndroidGraphics) activity.getGraphics();
		gameView = graphics.getView();
		// Surface calls as the GL thread gives them. The 320x480 size must match the y flip in
		// tap().
		graphics.onSurfaceCreated(gl, null);
		graphics.onSurfaceChanged(gl, 320, 480);
		game = (balloonBlast) activity.getApplicationListener();
	}

	/** Starts the game and plays the splash until the title screen shows and its buttons have come in. */
	static Device atTitle(String... savedFiles) {
		Device device = new Device(savedFiles);
		// Waits up to 10 s of real time, then the whole 0.5 s (15 frames) for the buttons to slide
		// in.
		device.until(() -> device.game.getScreen() instanceof TitleScreen, 10);
		device.run(0.5f);
		return device;
	}

	/** One frame of 1/30 s, as the GL thread draws it, then the main thread's messages. */
	void frame() {
		try {
			// Backdates the last frame by 1/30 s. With the 5 ms sleep, each frame counts a little
			// over 1/30 s of game time.
			lastFrameTime.setLong(graphics, System.nanoTime() - 1000000000L / 30);
			Thread.sleep(5);
		} catch (ReflectiveOperationException | InterruptedException e) {
			throw new RuntimeException(e);
		}
		graphics.onDrawFrame(gl);
		shadowOf(Looper.getMainLooper()).idle();
	}

	void run(float seconds) {
		// Thirty frames per second, rounded up: 1.2 s gives 36 frames and 3.5 s gives 105.
		for (int i = 0; i < seconds * 30; i++)
			frame();
	}

	/** Frames until the condition holds, for at most these seconds of real time (the levels' countdown runs in it). */
	void until(BooleanSupplier condition, float seconds) {
		long end = System.nanoTime() + (long) (seconds * 1e9);
		while (!condition.getAsBoolean() && System.nanoTime() < end)
			frame();
		// The condition is checked once more after the deadline, so a condition met on the last
		// frame still passes.
		assertTrue("waited " + seconds + " s in vain", condition.getAsBoolean());
	}

	/** A tap at the stage point (x, y), y up, on a 320x480 screen. */
	void tap(float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Android's y runs down and the stage's y runs up: stage y 192 becomes view y 288. The
		// events reach the stage only on the frame drawn after them.
		gameView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 480 - y, 0));
		gameView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 480 - y, 0));
		frame();
	}

	void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frame();
	}

	/** From the title through the level selection into a level (1 to 4), until its countdown runs. */
	void enterLevel(int level) {
		tap(100, 192);
		openLevel(level);
		// A level shows "00 : 60" until its countdown starts.
		until(() -> !texts().contains("00 : 60"), 20);
	}

	/** On the level selection: scrolls right to the level's icon (1 to 4) and taps it. */
	void openLevel(int level) {
		for (int place = 1; place < level; place++) {
			// The right arrow. Each scroll needs 1.2 s to finish before the next tap.
			tap(266, 180);
			run(1.2f);
		}
		// The icon in the first place. A locked level's icon leaves the selection open.
		tap(65, 110);
	}

	/** BACK while the colour order shows; the menu stays up some real seconds after the countdown was due, then Close. */
	void pauseThroughTheColourOrder() {
		back();
		// 240 frames with the menu up, then 3 s more of real time, because the countdown is timed
		// in real seconds.
		run(8);
		long end = System.nanoTime() + 3000000000L;
		until(() -> System.nanoTime() > end, 5);
		tap(265, 295);
	}

	/** The colour order the level showed, as balloon names ("redBallonImage", ...). */
	String[] colourOrder() {
		try {
			// Each level class has its own public colorSeqImageNames field, so the field is read
			// by name.
			return (String[]) screen().getClass().getField("colorSeqImageNames").get(screen());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Pops a rising balloon of this colour as the player does: level one taps it, the others fire the weapon
	 * at the point where it will meet the balloon. The player waits for a balloon with no other below it.
	 */
	void pop(String balloonName) {
		Texture texture;
		try {
			// The name must be a static Texture field of AssetsHelper, or this throws.
			texture = (Texture) AssetsHelper.class.getField(balloonName).get(null);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		// One-element array so that the lambda can store the balloon it found.
		Image[] balloon = new Image[1];
		do {
			until(() -> (balloon[0] = lowestBalloon(texture)) != null, 20);
			float y = balloon[0].getY();
			frame();
			// vy is the rise over one frame. Levels two and four aim ahead by 9 and 12 frames of
			// rise: at vy 4, level two taps 36 above the usual point.
			float vy = balloon[0].getY() - y, x = balloon[0].getX();
			y = balloon[0].getY();
			Screen level = screen();
			if (level instanceof LevelOne)
				tap(x + 25, y + 35);
			else if (level instanceof LevelTwo)
				tap(x + 25, y + 35 + vy * 9);
			else if (level instanceof LevelThree)
				tap(x - 2, y + 130);
			else
				tap(x - 25, y + vy * 12 + 15);
			// 0.6 s for the shot to land. A balloon still on the stage was missed, and the loop
			// aims again.
			run(0.6f);
		} while (balloon[0].getStage() != null);
	}

	/** The lowest balloon of this texture, low on the screen, with every other balloon well above it. */
	private Image lowestBalloon(Texture texture) {
		List<Image> balloons = new ArrayList<>();
		for (Texture colour : new Texture[] {AssetsHelper.yellowBallonImage, AssetsHelper.blueBallonImage,
				AssetsHelper.redBallonImage, AssetsHelper.greenBallonImage})
			balloons.addAll(images(colour));
		// Only fully opaque balloons count, with y strictly between 10 and 200 and every other
		// balloon more than 80 higher.
		for (Image balloon : balloons)
			if (balloon.getColor().a == 1 && ((TextureRegionDrawable) balloon.getDrawable()).getRegion().getTexture() == texture
					&& balloon.getY() > 10 && balloon.getY() < 200
					&& balloons.stream().allMatch(other -> other == balloon || other.getY() > balloon.getY() + 80))
				return balloon;
		return null;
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
		// Every other screen is a level, and all levels draw on game.levels.
		return game.levels;
	}

	/** Whether the sound effect with this file name has played (since the start, or since the test cleared them). */
	boolean played(String soundFile) {
		// Sounds are told apart by their asset's start offset, the value SoundPoolShadow records.
		try (AssetFileDescriptor file = activity.getAssets().openFd("sounds/" + soundFile)) {
			return SoundPoolShadow.playedOffsets.contains(file.getStartOffset());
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
		// Depth-first, in child order; a hidden actor hides its whole subtree.
		collect(stage().getRoot(), Image.class, images);
		images.removeIf(image -> !(image.getDrawable() instanceof TextureRegionDrawable)
				|| ((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture() != texture);
		return images;
	}

	/** The level's countdown label. */
	Label countdown() {
		List<Label> labels = new ArrayList<>();
		collect(stage().getRoot(), Label.class, labels);
		// Throws NoSuchElementException when no label starts with "00 : ".
		return labels.stream().filter(label -> label.getText().toString().startsWith("00 : ")).findFirst().get();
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
