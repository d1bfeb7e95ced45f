/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: the fonts
 * loaded so far.
 */
package org.anddev.andengine.opengl.font;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FontManager {
	private final List<Font> mFontsLoaded = new CopyOnWriteArrayList<Font>();

	public void loadFont(Font pFont) {
		mFontsLoaded.add(pFont);
	}
}
