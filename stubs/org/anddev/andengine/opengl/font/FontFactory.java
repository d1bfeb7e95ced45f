/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: where font
 * assets are looked up.
 */
package org.anddev.andengine.opengl.font;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		// Any path is kept in this stub; AndEngine throws unless the path ends with a slash or is
		// empty.
		sAssetBasePath = pAssetBasePath;
	}

	public static String getAssetBasePath() {
		return sAssetBasePath;
	}
}
