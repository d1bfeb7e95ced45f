/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: a typeface
 * at a size and colour, measuring text with its Paint; no glyphs are drawn.
 */
package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class Font {
	private final Paint mPaint = new Paint();

	public Font(BitmapTextureAtlas pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mPaint.setColor(pColor);
	}

	public int getColor() {
		return mPaint.getColor();
	}

	public float getStringWidth(String pText) {
		return mPaint.measureText(pText);
	}

	/**
	 * Gives the text size in this stub; AndEngine's font takes its line height from the typeface's
	 * ascent plus descent.
	 */
	public float getLineHeight() {
		return mPaint.getTextSize();
	}
}
