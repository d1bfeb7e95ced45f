/*
 * Shows a number centred on a point using a fixed pool of maxLength AnimatedSprites, each with its
 * own copy of the tiled region. Only the first sprite is attached by attachToIEntity. updateNum
 * sets each sprite's tile to one digit and attaches the later sprites as children of the first, so
 * they move with it.
 */
package com.orange.fruitroll.util;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class NumToSprite {
	private float mX, mY;
	private AnimatedSprite[] mAnimatedSprites;

	public NumToSprite(float pX, float pY, int maxLength,
			TiledTextureRegion pTiledTextureRegion) {
		this.mX = pX;
		this.mY = pY;

		if (mAnimatedSprites == null) {
			mAnimatedSprites = new AnimatedSprite[maxLength];
			for(int i=0;i<mAnimatedSprites.length;i++)
			{
				mAnimatedSprites[i] = new AnimatedSprite(0, 0,
						pTiledTextureRegion.deepCopy());
			}			
		}
	}

	/**
	 * The number's text length must not exceed maxLength, and each character must parse as a
	 * digit, so negative numbers throw.
	 */
	public void updateNum(int number) {
		if (mAnimatedSprites[0] != null)
		{
			// Removes the previous digits first, so going from 123 to 7 stops showing the two
			// extra sprites.
			mAnimatedSprites[0].detachChildren();
		}
		String numString = number + "";
		char[] numchars = numString.toCharArray();
		int len = numchars.length;
		for (int i = 0; i < len; i++) {
			int j = Integer.valueOf(numchars[i] + "");
			mAnimatedSprites[i].setCurrentTileIndex(j);
			if (i == 0) {
				// Puts the left edge half the number's width left of mX; three 20-wide digits
				// start at mX - 30.
				mAnimatedSprites[i].setPosition(mX - mAnimatedSprites[i].getWidth() * len/2,
						mY);
			} else {
				// later digits are children of the first one, offset relative to it
				mAnimatedSprites[i].setPosition(
						mAnimatedSprites[i].getWidth() * i, 0);
				// Detaching first keeps a sprite that still has a parent from being attached a
				// second time.
				if( mAnimatedSprites[i].hasParent() )
				{
					mAnimatedSprites[0].detachChild(mAnimatedSprites[i]);
				}			
				mAnimatedSprites[0].attachChild(mAnimatedSprites[i]);
			}
		}
	}
	
	public void attachToIEntity(IEntity pIEntity)
	{
		// Centres on one digit's width; updateNum moves it again for longer numbers.
		mAnimatedSprites[0].setPosition(mX - mAnimatedSprites[0].getWidth() / 2, mY);
		pIEntity.attachChild(mAnimatedSprites[0]);
	}
}
