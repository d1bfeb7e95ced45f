/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: a texture
 * of a given size; no pixels are uploaded here.
 */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture {
	private final int mWidth, mHeight;

	/**
	 * Any size is kept in this stub; AndEngine throws unless width and height are powers of two.
	 */
	public BitmapTextureAtlas(int pWidth, int pHeight, TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public int getWidth() {
		return mWidth;
	}

	@Override
	public int getHeight() {
		return mHeight;
	}
}
