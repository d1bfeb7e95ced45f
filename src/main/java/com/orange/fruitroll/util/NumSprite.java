/*
 * Draws a non-negative integer as a row of digit sprites, one NumUtil per digit, each taking its
 * tile from a region split into ten equal tiles. The constructor lays the row out left to right,
 * and update writes each decimal digit into its sprite, with the rightmost sprite holding the ones
 * digit. When a value needs more digits than there are sprites, update adds sprites on the right.
 * The parent stored by attachToEntity lets those added digits join the same entity, and position,
 * gap and visibility calls go to every digit.
 */
package com.orange.fruitroll.util;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class NumSprite {
	private List<NumUtil> mNumUtilList;
	private TiledTextureRegion mTiledTextureRegion;
	private IEntity mParent;
	private float mGap;
	private float perTiledTextureRegionWidth;
	private float mWidth;
	private int mDigit;

	public NumSprite(float x, float y, int digit, float gap,
			TiledTextureRegion pTiledTextureRegion) {
		this.mTiledTextureRegion = pTiledTextureRegion;
		this.mDigit = digit;
		this.mGap = gap;
		// Takes the region to be ten tiles wide, one per digit 0 to 9, so a 200-wide region gives
		// 20 per digit.
		this.perTiledTextureRegionWidth = pTiledTextureRegion.getWidth() / 10;
		init(x, y, digit, gap, pTiledTextureRegion);
	}

	public NumSprite(float x, float y, float gap,
			TiledTextureRegion pTiledTextureRegion) {
		this(x, y, 1, gap, pTiledTextureRegion);
	}

	private void init(float x, float y, int digit, float gap,
			TiledTextureRegion pTiledTextureRegion) {
		mNumUtilList = new ArrayList<NumUtil>();
		for (int i = 0; i < digit; i++) {
			NumUtil mNumUtil = new NumUtil(x + (perTiledTextureRegionWidth + gap)
					* i, y, pTiledTextureRegion);
			mNumUtilList.add(mNumUtil);
		}
		// Total row width is the digits plus the gaps between them; three 20-wide digits with gap
		// 2 give 60 + 4 = 64.
		mWidth = digit * perTiledTextureRegionWidth + (digit - 1) * gap;
	}

	public void update(int value) {
		// Growth example: with two digits, 150 is at least 100, so a third sprite goes one step to
		// the right of the last one.
		if (value >= power10(mDigit)) {
			// the value no longer fits: append one more digit sprite
			float x = mNumUtilList.get(mNumUtilList.size() - 1).getX() + mGap
					+ perTiledTextureRegionWidth;
			float y = mNumUtilList.get(0).getY();
			TiledTextureRegion region = mTiledTextureRegion.deepCopy();
			NumUtil mNumUtil = new NumUtil(x, y, region);
			if (mParent != null) {
				mNumUtil.attachToEntity(mParent);
			}
			mNumUtilList.add(mNumUtil);
			for (int i = 0; i < mNumUtilList.size(); i++) {
				int num = power10(i) != 0 ? power10(i) : 1;
				mNumUtilList.get(mNumUtilList.size() - 1 - i).update(
						(value / num) % 10);
			}
			// mDigit rises before the recursive call, so the check compares against the next power
			// of ten; 1234 shown with two digits recurses twice, ending with four sprites.
			mDigit++;
			update(value);
			mWidth = mDigit * perTiledTextureRegionWidth + mGap * (mDigit - 1);
		} else {
			// The sprite i places from the right shows (value / 10^i) % 10, so 307 on three
			// sprites shows 3, 0, 7 from left to right; leading sprites beyond the value's length
			// show 0.
			for (int i = 0; i < mNumUtilList.size(); i++) {
				int num = power10(i) != 0 ? power10(i) : 1;
				mNumUtilList.get(mNumUtilList.size() - 1 - i).update(
						(value / num) % 10);
			}
		}
	}

	/**
	 * Returns 10^time by repeated multiplication, and 1 when time is 0.
	 */
	private int power10(int time) {
		int result = 1;
		for (int i = 0; i < time; i++) {
			result *= 10;
		}
		return result;
	}

	public void attachToEntity(IEntity pEntity) {
		mParent = pEntity;
		for (int i = 0; i < mNumUtilList.size(); i++) {
			mNumUtilList.get(i).attachToEntity(mParent);
		}
	}

	public void detachFromEntity(IEntity pEntity) {
		for (int i = 0; i < mNumUtilList.size(); i++) {
			mNumUtilList.get(i).detachFromEntity(pEntity);
		}
	}

	public void setVisible(boolean pVisible) {
		for (int i = 0; i < mNumUtilList.size(); i++) {
			mNumUtilList.get(i).setVisible(pVisible);
		}
	}

	/**
	 * Lays the digits out again from pX, spacing each one by the tile width plus the gap.
	 */
	public void setPosition(float pX, float pY) {
		for (int i = 0; i < mNumUtilList.size(); i++) {
			mNumUtilList.get(i).setPosition(
					pX + (mGap + perTiledTextureRegionWidth) * i, pY);
		}
	}

	public void setGap(float pGap) {
		this.mGap = pGap;
		this.mWidth = mDigit * perTiledTextureRegionWidth + mGap * (mDigit - 1);
		// Moves the row out from the first digit's current position, using the new gap.
		setPosition(getX(), getY());
	}

	public float getX() {
		return mNumUtilList.get(0).getX();
	}

	public float getY() {
		return mNumUtilList.get(0).getY();
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mNumUtilList.get(0).getHeight();
	}
	
	public float getGap(){
		return mGap;
	}
}
