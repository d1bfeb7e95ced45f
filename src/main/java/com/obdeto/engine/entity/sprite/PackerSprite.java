/*
 * Wraps AndEngine's AnimatedSprite around a PackerTiledTextureRegion, which the String
 * constructors fetch through TextureResources.getPackerRegion before delegating to the
 * region-based constructors. Packed tiles can differ in size. When followTextureRegionSize is on,
 * changing the tile index resizes the sprite to the newly selected tile's width and height.
 * oldTileIndex records the last index passed in, so repeating the same index does no size work.
 */
package com.obdeto.engine.entity.sprite;

import com.obdeto.engine.resources.texture.TextureResources;
import com.obdeto.engine.resources.texture.region.PackerTiledTextureRegion;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

public class PackerSprite extends AnimatedSprite{
	/**
	 * Last index given to setCurrentTileIndex. It starts at 0, so an initial call with index 0
	 * never triggers a resize.
	 */
	private int oldTileIndex = 0;
	private boolean followTextureRegionSize = false;  //根据的纹理尺寸改变自身大小
	public PackerSprite(float pX, float pY, float pTileWidth, float pTileHeight,PackerTiledTextureRegion pPackerTiledTextureRegion) {
		super(pX, pY,  pTileWidth,  pTileHeight, pPackerTiledTextureRegion);
	}
	
	public PackerSprite(float pX, float pY, float pTileWidth, float pTileHeight,PackerTiledTextureRegion pPackerTiledTextureRegion, RectangleVertexBuffer pRectangleVertexBuffer) {
		super(pX, pY,  pTileWidth,  pTileHeight, pPackerTiledTextureRegion, pRectangleVertexBuffer);
	}
	
	public PackerSprite(float pX, float pY, PackerTiledTextureRegion pPackerTiledTextureRegion) {
		super(pX, pY, pPackerTiledTextureRegion);
	}
	
	public PackerSprite(float pX, float pY, PackerTiledTextureRegion pPackerTiledTextureRegion,
			RectangleVertexBuffer pRectangleVertexBuffer) {
		super(pX, pY, pPackerTiledTextureRegion, pRectangleVertexBuffer);
	}
	
	public PackerSprite(float pX, float pY, float pTileWidth, float pTileHeight,String pPackerTiledTextureRegionIndexStr, RectangleVertexBuffer pRectangleVertexBuffer) {
		this(pX, pY, pTileWidth,  pTileHeight, TextureResources.getPackerRegion(pPackerTiledTextureRegionIndexStr),pRectangleVertexBuffer);
	}
	
	public PackerSprite(float pX, float pY, float pTileWidth, float pTileHeight,String pPackerTiledTextureRegionIndexStr) {
		this(pX, pY, pTileWidth,  pTileHeight, TextureResources.getPackerRegion(pPackerTiledTextureRegionIndexStr));
	}
	
	public PackerSprite(float pX, float pY,String pPackerTiledTextureRegionIndexStr, RectangleVertexBuffer pRectangleVertexBuffer) {
		this(pX, pY, TextureResources.getPackerRegion(pPackerTiledTextureRegionIndexStr),pRectangleVertexBuffer);
	}
	
	public PackerSprite(float pX, float pY,String pPackerTiledTextureRegionIndexStr) {
		this(pX, pY, TextureResources.getPackerRegion(pPackerTiledTextureRegionIndexStr));
	}
	
	@Override
	public void setCurrentTileIndex(int pCurrentTileIndex){
		// The tile size is read on both sides of the super call, so the comparison is between the
		// previous tile and the newly selected one. Example: tile 0 is 32x32 and tile 1 is 64x48;
		// setCurrentTileIndex(1) reads 32x32, then 64x48, and calls setSize(64, 48).
		if(followTextureRegionSize && oldTileIndex!=pCurrentTileIndex){
			float oldWidth = this.getTextureRegion().getTileWidth(); 
			float oldHeight = this.getTextureRegion().getTileHeight(); 
			super.setCurrentTileIndex(pCurrentTileIndex);
			float currentWidth = this.getTextureRegion().getTileWidth(); 
			float currentHeight = this.getTextureRegion().getTileHeight(); 
			// setSize is skipped when both tiles have the same dimensions.
			if(oldWidth!=currentWidth || oldHeight!=currentHeight){
				this.setSize(currentWidth ,currentHeight );
			}
		}else{
			super.setCurrentTileIndex(pCurrentTileIndex);
		}
		// This is updated in both branches, so turning followTextureRegionSize on later compares
		// against the index actually shown.
		oldTileIndex = pCurrentTileIndex;
	}
	@Override
	public PackerTiledTextureRegion getTextureRegion(){
		return (PackerTiledTextureRegion)super.getTextureRegion();
	}

	
	public boolean isFollowTextureRegionSize() {
		return followTextureRegionSize;
	}

	
	public void setFollowTextureRegionSize(boolean followTextureRegionSize) {
		this.followTextureRegionSize = followTextureRegionSize;
	}
}
