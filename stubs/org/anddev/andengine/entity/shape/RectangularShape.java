/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: an entity
 * with a size, the position helpers the code calls, and a touch area over its bounds (taking no touch
 * unless a subclass does). It draws nothing.
 */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public class RectangularShape extends Entity implements Scene.ITouchArea {
	private float mWidth, mHeight;
	private int mSourceBlendFunction, mDestinationBlendFunction;

	public RectangularShape(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setSize(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction) {
		mSourceBlendFunction = pSourceBlendFunction;
		mDestinationBlendFunction = pDestinationBlendFunction;
	}

	public float getTopX() {
		return getX();
	}

	public float getTopY() {
		return getY();
	}

	public float getCentreX() {
		return getX() + getWidth() * 0.5f;
	}

	public float getCentreY() {
		return getY() + getHeight() * 0.5f;
	}

	public float getRightX() {
		return getX() + getWidth();
	}

	public float getBottomY() {
		return getY() + getHeight();
	}

	public void setTopPosition(float pX, float pY) {
		setPosition(pX, pY);
	}

	public void setTopPositionY(float pY) {
		setPosition(getX(), pY);
	}

	public void setCentrePosition(float pCentreX, float pCentreY) {
		setPosition(pCentreX - getWidth() * 0.5f, pCentreY - getHeight() * 0.5f);
	}

	public void setCentrePositionX(float pCentreX) {
		setPosition(pCentreX - getWidth() * 0.5f, getY());
	}

	public void setRightPosition(float pRightX, float pY) {
		setPosition(pRightX - getWidth(), pY);
	}

	public void setBottomPositionY(float pBottomY) {
		setPosition(getX(), pBottomY - getHeight());
	}

	@Override
	public boolean contains(float pX, float pY) {
		float[] local = convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= getWidth() && local[1] >= 0 && local[1] <= getHeight();
	}

	/** Positions are relative to the parent, so the parents' positions are taken off too. */
	@Override
	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		// Only positions are undone here; AndEngine also undoes the scale and rotation of the
		// entity and its parents, and contains() follows.
		float[] local = { pX - getX(), pY - getY() };
		for (IEntity parent = getParent(); parent != null; parent = parent.getParent()) {
			local[0] -= parent.getX();
			local[1] -= parent.getY();
		}
		return local;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
