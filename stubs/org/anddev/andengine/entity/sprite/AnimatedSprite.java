/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: a sprite
 * whose tile is its tiled region's current tile, stepped through the tiles by animate(); a loop count of
 * 0 plays the tiles once, n plays them n + 1 times, and animate(ms) loops for ever. It draws nothing.
 */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

/**
 * Tiles advance on managed updates by elapsed time, changing the tiled region's own current tile,
 * so sprites sharing one region step together. No frame is drawn in this stub, whereas AndEngine
 * renders the current tile.
 */
public class AnimatedSprite extends Sprite {
	public interface IAnimationListener {
		void onAnimationEnd(AnimatedSprite pAnimatedSprite);
	}

	private static final int LOOP_CONTINUOUS = -1;

	private boolean mAnimationRunning;
	private long mFrameDurationEach;
	private int mLoopCount;
	private float mFrameMillisElapsed;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		this(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	/**
	 * This stub ignores the vertex buffer, whereas AndEngine's sprite renders its vertices through
	 * the buffer it is given.
	 */
	public AnimatedSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion,
			RectangleVertexBuffer pRectangleVertexBuffer) {
		this(pX, pY, pTiledTextureRegion);
	}

	public AnimatedSprite(float pX, float pY, float pTileWidth, float pTileHeight,
			TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion);
	}

	public AnimatedSprite(float pX, float pY, float pTileWidth, float pTileHeight,
			TiledTextureRegion pTiledTextureRegion, RectangleVertexBuffer pRectangleVertexBuffer) {
		this(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion);
	}

	@Override
	public TiledTextureRegion getTextureRegion() {
		return (TiledTextureRegion) super.getTextureRegion();
	}

	public int getCurrentTileIndex() {
		return getTextureRegion().getCurrentTileIndex();
	}

	public void setCurrentTileIndex(int pTileIndex) {
		getTextureRegion().setCurrentTileIndex(pTileIndex);
	}

	public void animate(long pFrameDurationEach) {
		animate(pFrameDurationEach, LOOP_CONTINUOUS, null);
	}

	public void animate(long pFrameDurationEach, int pLoopCount, IAnimationListener pAnimationListener) {
		mFrameDurationEach = pFrameDurationEach;
		mLoopCount = pLoopCount;
		mAnimationListener = pAnimationListener;
		mFrameMillisElapsed = 0;
		setCurrentTileIndex(0);
		mAnimationRunning = true;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!mAnimationRunning) {
			return;
		}
		mFrameMillisElapsed += pSecondsElapsed * 1000;
		while (mAnimationRunning && mFrameMillisElapsed >= mFrameDurationEach) {
			mFrameMillisElapsed -= mFrameDurationEach;
			int next = getCurrentTileIndex() + 1;
			if (next < getTextureRegion().getTileCount()) {
				setCurrentTileIndex(next);
			} else if (mLoopCount == 0) {
				mAnimationRunning = false;
				if (mAnimationListener != null) {
					mAnimationListener.onAnimationEnd(this);
				}
			} else {
				if (mLoopCount != LOOP_CONTINUOUS) {
					mLoopCount--;
				}
				setCurrentTileIndex(0);
			}
		}
	}
}
