/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: a sound's
 * or music's state (playing, looping, volume, released); nothing is played.
 */
package org.anddev.andengine.audio;

import android.content.Context;

import java.io.IOException;

public abstract class BaseAudioEntity {
	private boolean mPlaying;
	private boolean mLooping;
	private boolean mReleased;
	private float mVolume = 1;

	/** Opens the asset as a player would, so a missing file is an IOException. */
	public static void checkAsset(Context pContext, String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
	}

	/**
	 * This stub only sets a flag and plays nothing, unlike AndEngine.
	 */
	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void stop() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}

	public void setVolume(float pVolume) {
		mVolume = pVolume;
	}

	public void release() {
		mPlaying = false;
		mReleased = true;
	}
}
