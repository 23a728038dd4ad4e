// Device stand-in: the phone's SoundPool. Each sound loaded from an asset gets its own id, so that
// a test can tell which effect played (Robolectric's SoundPool gives every asset sound the id 0).
package com.braledor.balloonBlast;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

@Implements(SoundPool.class)
public class SoundPoolShadow extends ShadowSoundPool {
	static final List<Long> loadedOffsets = new ArrayList<>();
	static final List<Long> playedOffsets = new ArrayList<>();

	@Implementation
	protected int load(AssetFileDescriptor afd, int priority) {
		loadedOffsets.add(afd.getStartOffset());
		// Ids start at 1 and follow load order, so _play can index with soundID - 1.
		return loadedOffsets.size();
	}

	@Implementation
	protected int _play(int soundID, float leftVolume, float rightVolume, int priority, int loop, float rate, int playerIId) {
		// An id that was never loaded here throws IndexOutOfBoundsException.
		playedOffsets.add(loadedOffsets.get(soundID - 1));
		return 1;
	}
}
