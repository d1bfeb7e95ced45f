/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: a
 * rectangle of a texture and its texture coordinates. There is no renderer, so no buffer is filled.
 */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.ITexture;

public class TextureRegion {
	private final ITexture mTexture;
	private final int mTexturePositionX, mTexturePositionY;
	private final int mWidth, mHeight;

	public TextureRegion(ITexture pTexture, int pTexturePositionX, int pTexturePositionY, int pWidth, int pHeight) {
		mTexture = pTexture;
		mTexturePositionX = pTexturePositionX;
		mTexturePositionY = pTexturePositionY;
		mWidth = pWidth;
		mHeight = pHeight;
		initTextureBuffer();
	}

	protected void initTextureBuffer() {
	}

	protected void updateTextureRegionBuffer() {
	}

	public ITexture getTexture() {
		return mTexture;
	}

	public int getTexturePositionX() {
		return mTexturePositionX;
	}

	public int getTexturePositionY() {
		return mTexturePositionY;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	public float getTextureCoordinateX1() {
		return (float) mTexturePositionX / mTexture.getWidth();
	}

	public float getTextureCoordinateY1() {
		return (float) mTexturePositionY / mTexture.getHeight();
	}

	public float getTextureCoordinateX2() {
		return (float) (mTexturePositionX + mWidth) / mTexture.getWidth();
	}

	public float getTextureCoordinateY2() {
		return (float) (mTexturePositionY + mHeight) / mTexture.getHeight();
	}
}
