/*
 * Wraps one AnimatedSprite that shows a single digit, where the tile index is the digit. Each
 * instance uses its own deep copy of the region, so that setting the tile on one digit leaves
 * other sprites made from the same source region as they are.
 */
package com.orange.fruitroll.util;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class NumUtil {
	private AnimatedSprite num;

	public NumUtil(float pX, float pY,
			TiledTextureRegion pTiledTextureRegion) {
		init(pX, pY, pTiledTextureRegion);
	}

	private void init(float x, float y,
			TiledTextureRegion pTiledTextureRegion) {
		num = new AnimatedSprite(x, y, pTiledTextureRegion.deepCopy());
		// A new digit shows tile 0 until update is called.
		num.setCurrentTileIndex(0);
	}

	/**
	 * The value must be a valid tile index: 0 to 9 for a ten-tile region.
	 */
	public void update(int value) {
		num.setCurrentTileIndex(value);
	}

	public void attachToEntity(IEntity pEntity) {
		pEntity.attachChild(num);
	}

	public void setVisible(boolean pVisible) {
		num.setVisible(pVisible);
	}

	public void detachFromEntity(IEntity pEntity) {
		pEntity.detachChild(num);
	}

	public float getX() {
		return num.getX();
	}

	public float getY() {
		return num.getY();
	}

	public void setPosition(float pX, float pY) {
		num.setPosition(pX, pY);
	}

	public float getWidth() {
		return num.getWidth();
	}

	public float getHeight() {
		return num.getHeight();
	}

	/**
	 * True while the sprite is attached to some entity.
	 */
	public boolean hasParent() {
		return num.getParent() != null;
	}

	public IEntity getParent() {
		return num.getParent();
	}
}
