/*
 * Chooses an image density folder (ldpi, mdpi, hdpi or xdpi) from the screen size, sets a matching
 * virtual screen size, and loads the splash textures from that folder. load must run first: it
 * calls fixAssetResolutions, which sets usesDpi, assumedWidth and assumedHeight, and then
 * loadAssets, which builds the texture paths from usesDpi. convertWidth and convertHeight rescale
 * coordinates written for a 320x480 portrait layout to the chosen size, and dispose frees the
 * three textures.
 */
package com.braledor.balloonBlast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;

public class SplashAssetsHelper {
	public static int assumedHeight;
	public static int assumedWidth;
	public static Texture doradoLogo;
	public static Texture braleDor;
	public static Texture doradoLogoBg;
	/**
	 * Every check compares this by reference, so it must only be set from the four constants
	 * below, as the shown code does.
	 */
	static String usesDpi;
	static final String usesMdpi = "mdpi";
	static final String usesLdpi = "ldpi";
	static final String usesHdpi = "hdpi";
	static final String usesXdpi = "xdpi";
	/**
	 * Fixed at "Portrait" in this class, so the portrait branches apply; the checks match by
	 * reference because identical literals are interned.
	 */
	private static String orientation = "Portrait";
	private static int orientationSize = 0;

	public static void load() {
		if (orientation == "LandScape") {
			assumedWidth = 480;
			assumedHeight = 320;
		} else if (orientation == "Portrait") {
			assumedWidth = 320;
			assumedHeight = 480;
		}
		fixAssetResolutions();
		loadAssets(null);
	}

	public static void loadAssets(String filename) {
		// Background
		doradoLogo = new Texture(Gdx.files.internal("images/" + usesDpi + "/DoradoLogo.png"));
		doradoLogoBg = new Texture(Gdx.files.internal("images/" + usesDpi + "/DoradoLogoBg.png"));
		braleDor = new Texture(Gdx.files.internal("images/" + usesDpi + "/BraleDor.png"));
	}

	private static void fixAssetResolutions() {
		if (orientation == "LandScape") {
			orientationSize = Gdx.graphics.getWidth();
		} else if (orientation == "Portrait") {
			orientationSize = Gdx.graphics.getHeight();
		}
		// Density is held at 1.0, so only the screen height decides: up to 320 gives ldpi, up to
		// 480 mdpi, up to 854 hdpi, and anything taller xdpi. Example: an 800-pixel-tall screen
		// gives hdpi and a 480x800 virtual size.
		float screenDensity = 1.0f;
		if (orientationSize <= 320) {
			if (screenDensity <= 1.0f) {
				usesDpi = usesLdpi;
			} else {
				usesDpi = usesMdpi;
			}
		} else if (orientationSize <= 480) {
			if (screenDensity < 1.0f) {
				usesDpi = usesLdpi;
			} else if (screenDensity == 1.0f) {
				usesDpi = usesMdpi;
			} else if (screenDensity >= 2.0f) {
				usesDpi = usesXdpi;
			} else {
				usesDpi = usesHdpi;
			}
		} else if (orientationSize <= 854) {
			if (screenDensity <= 1.0f) {
				usesDpi = usesHdpi;
			} else {
				usesDpi = usesXdpi;
			}
		} else {
			if (screenDensity < 1.0f) {
				usesDpi = usesHdpi;
			} else {
				usesDpi = usesXdpi;
			}
		}
		if (orientation == "LandScape") {
			if (usesDpi == usesLdpi) {
				assumedWidth = 320;
				assumedHeight = 240;
			} else if (usesDpi == usesMdpi) {
				assumedWidth = 480;
				assumedHeight = 320;
			} else if (usesDpi == usesHdpi) {
				assumedWidth = 800;
				assumedHeight = 480;
			} else if (usesDpi == usesXdpi) {
				assumedWidth = 960;
				assumedHeight = 640;
			} else {
				loadDefaults();
				System.out.println("No valid DPI, using default.");
			}
		} else if (orientation == "Portrait") {
			if (usesDpi == usesLdpi) {
				assumedWidth = 240;
				assumedHeight = 320;
			} else if (usesDpi == usesMdpi) {
				assumedWidth = 320;
				assumedHeight = 480;
			} else if (usesDpi == usesHdpi) {
				assumedWidth = 480;
				assumedHeight = 800;
			} else if (usesDpi == usesXdpi) {
				assumedWidth = 640;
				assumedHeight = 960;
			} else {
				loadDefaults();
				System.out.println("No valid DPI, using default.");
			}
		}
		System.out.println("In AssetsHelper  : " + usesDpi);

	}

	/**
	 * Scales an x value from the 320-wide base to the chosen width, e.g. hdpi maps 250 to 250 /
	 * 320 * 480 = 375; before usesDpi is set it returns 0.
	 */
	public static float convertWidth(float value) {
		float retValue = 0.0f;
		if (orientation == "LandScape") {
			if (usesDpi == usesLdpi) {
				retValue = (value / 480) * 320;
			} else if (usesDpi == usesMdpi) {
				retValue = value;
			} else if (usesDpi == usesHdpi) {
				retValue = (value / 480) * 800;
			} else if (usesDpi == usesXdpi) {
				retValue = (value / 480) * 960;
			}
		} else if (orientation == "Portrait") {
			if (usesDpi == usesLdpi) {
				retValue = (value / 320) * 240;
			} else if (usesDpi == usesMdpi) {
				retValue = value;
			} else if (usesDpi == usesHdpi) {
				retValue = (value / 320) * 480;
			} else if (usesDpi == usesXdpi) {
				retValue = (value / 320) * 640;
			}
		}
		return retValue;
	}

	/**
	 * Scales a y value from the 480-high base, e.g. hdpi maps 100 to 100 / 480 * 800 ≈ 166.7.
	 */
	public static float convertHeight(float value) {
		float retValue = 0.0f;
		if (orientation == "LandScape") {
			if (usesDpi == usesLdpi) {
				retValue = (value / 320) * 240;
			} else if (usesDpi == usesMdpi) {
				retValue = value;
			} else if (usesDpi == usesHdpi) {
				retValue = (value / 320) * 480;
			} else if (usesDpi == usesXdpi) {
				retValue = (value / 320) * 640;
			}
		} else if (orientation == "Portrait") {
			if (usesDpi == usesLdpi) {
				retValue = (value / 480) * 320;
			} else if (usesDpi == usesMdpi) {
				retValue = value;
			} else if (usesDpi == usesHdpi) {
				retValue = (value / 480) * 800;
			} else if (usesDpi == usesXdpi) {
				retValue = (value / 480) * 960;
			}
		}
		return retValue;
	}

	/**
	 * Each call creates a new Sound from the sounds folder, a separate libGDX resource that the
	 * caller must dispose.
	 */
	public static Sound getSound(String sndName) {
		return Gdx.audio.newSound(Gdx.files.internal("sounds/" + sndName));
	}

	/**
	 * Matches only the exact sizes 320, 480, 800 and 960; any other size leaves the current values
	 * unchanged.
	 */
	public static void loadDefaults() {
		System.out.println("No valid DPI, using default.");
		if (orientationSize == 320) {
			assumedWidth = 240;
			assumedHeight = 320;
			usesDpi = usesLdpi;
		} else if (orientationSize == 480) {
			assumedWidth = 320;
			assumedHeight = 480;
			usesDpi = usesMdpi;
		} else if (orientationSize == 800) {
			assumedWidth = 480;
			assumedHeight = 800;
			usesDpi = usesHdpi;
		} else if (orientationSize == 960) {
			assumedWidth = 640;
			assumedHeight = 960;
			usesDpi = usesXdpi;
		}
	}

	/**
	 * Needs loadAssets to have run first, since it calls dispose on each texture field.
	 */
	public static void dispose() {
		doradoLogo.dispose();
		doradoLogoBg.dispose();
		braleDor.dispose();
	}

}
