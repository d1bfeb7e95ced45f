/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: a region
 * cut into columns × rows equal tiles, one of them current.
 */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.ITexture;

/**
 * Tile n sits at column n % columns and row n / columns. Changing the tile calls the buffer
 * update, which is empty in this stub, whereas AndEngine refills the region's texture buffer.
 */
public class TiledTextureRegion extends TextureRegion {
	private final int mTileColumns, mTileRows;
	private int mCurrentTileColumn, mCurrentTileRow;

	public TiledTextureRegion(ITexture pTexture, int pTexturePositionX, int pTexturePositionY, int pWidth,
			int pHeight, int pTileColumns, int pTileRows) {
		super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight);
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	public int getTileCount() {
		return mTileColumns * mTileRows;
	}

	public int getTileWidth() {
		return getWidth() / mTileColumns;
	}

	public int getTileHeight() {
		return getHeight() / mTileRows;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileRow * mTileColumns + mCurrentTileColumn;
	}

	public void setCurrentTileIndex(int pTileColumn, int pTileRow) {
		mCurrentTileColumn = pTileColumn;
		mCurrentTileRow = pTileRow;
		updateTextureRegionBuffer();
	}

	public void setCurrentTileIndex(int pTileIndex) {
		setCurrentTileIndex(pTileIndex % mTileColumns, pTileIndex / mTileColumns);
	}

	public void nextTile() {
		setCurrentTileIndex((getCurrentTileIndex() + 1) % getTileCount());
	}

	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(getTexture(), getTexturePositionX(), getTexturePositionY(), getWidth(),
				getHeight(), mTileColumns, mTileRows);
	}

	@Override
	public float getTextureCoordinateX1() {
		return (float) (getTexturePositionX() + mCurrentTileColumn * getTileWidth()) / getTexture().getWidth();
	}

	@Override
	public float getTextureCoordinateY1() {
		return (float) (getTexturePositionY() + mCurrentTileRow * getTileHeight()) / getTexture().getHeight();
	}

	@Override
	public float getTextureCoordinateX2() {
		return getTextureCoordinateX1() + (float) getTileWidth() / getTexture().getWidth();
	}

	@Override
	public float getTextureCoordinateY2() {
		return getTextureCoordinateY1() + (float) getTileHeight() / getTexture().getHeight();
	}
}
