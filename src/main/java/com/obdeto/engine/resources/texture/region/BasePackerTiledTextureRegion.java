/*
 * Presents several separate TextureRegions on one texture as a single tiled region of one column
 * with one row per child. Tile size and texture coordinates are taken from whichever child
 * mCurrentTileIndex selects, so the children may differ in size. Selecting a tile rebuilds the
 * texture buffer from that child's coordinates.
 */
package com.obdeto.engine.resources.texture.region;

import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BasePackerTiledTextureRegion extends TiledTextureRegion {
	protected TextureRegion[] mTextureRegions ;
	/** 当前绘制的精灵索引 */
	private int mCurrentTileIndex = 0;
	private int mTileIndexCount = 0;

	public BasePackerTiledTextureRegion(final ITexture pTexture,
			final TextureRegion ... pTextureRegions) {
		// The first child's size serves as the initial tile size. An empty argument list throws
		// ArrayIndexOutOfBoundsException here.
		super(pTexture, 0, 0, pTextureRegions[0].getWidth(), pTextureRegions[0].getHeight(), 1,	pTextureRegions.length);
		this.mTextureRegions = pTextureRegions;
		this.mTileIndexCount = pTextureRegions.length;
		// The initTextureBuffer override does nothing while mTextureRegions is null, so the buffer
		// is built here, once the children are assigned.
		this.initTextureBuffer();
	}
	@Override
	protected void initTextureBuffer() {
		if(this.mTextureRegions==null){
			return;
		}else{
			super.initTextureBuffer();
		}
	}
	@Override
	public int getTileWidth() {
		return this.mTextureRegions[mCurrentTileIndex].getWidth();
	}

	@Override
	public int getTileHeight() {
		return this.mTextureRegions[mCurrentTileIndex].getHeight();

	}
	
	public TextureRegion getChildTextureRegion(int index) {
		return this.mTextureRegions[index];

	}
	

	@Override
	public void setCurrentTileIndex(final int pTileColumn, final int pTileRow) {
		// There is only one column, so only the row counts. For example, (0, 2) selects child 2.
		this.setCurrentTileIndex(pTileRow);
	}

	@Override
	public void setCurrentTileIndex(final int pTileIndex) {
		this.mCurrentTileIndex = pTileIndex;

		// The buffer refresh reads the coordinate getters below, which now return the new child's
		// coordinates.
		super.updateTextureRegionBuffer();
	}

	@Override
	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}
	@Override
	public void nextTile() {
		// The index wraps around. With 3 children, index 2 advances to 0.
		this.mCurrentTileIndex = (this.mCurrentTileIndex + 1) % this.mTileIndexCount;
	}


	@Override
	public float getTextureCoordinateX1() {
		return mTextureRegions[getCurrentTileIndex()].getTextureCoordinateX1();
	}

	@Override
	public float getTextureCoordinateY1() {
		return mTextureRegions[getCurrentTileIndex()].getTextureCoordinateY1();
	}

	@Override
	public float getTextureCoordinateX2() {
		return mTextureRegions[getCurrentTileIndex()].getTextureCoordinateX2();
	}

	@Override
	public float getTextureCoordinateY2() {
		return mTextureRegions[getCurrentTileIndex()].getTextureCoordinateY2();
	}
}
