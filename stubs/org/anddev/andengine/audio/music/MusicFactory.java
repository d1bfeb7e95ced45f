/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: makes a
 * Music from an asset under the base path; a missing asset is an IOException.
 */
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

import org.anddev.andengine.audio.BaseAudioEntity;

public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath)
			throws IOException {
		BaseAudioEntity.checkAsset(pContext, sAssetBasePath + pAssetPath);
		return new Music();
	}
}
