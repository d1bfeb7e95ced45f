/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: tells its
 * listener when it starts and when it finishes; subclasses do the steps.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
	private final IEntityModifierListener mListener;
	private boolean mStarted;
	private boolean mFinished;

	protected EntityModifier(IEntityModifierListener pListener) {
		mListener = pListener;
	}

	/** Moves on by up to pSecondsElapsed and returns the seconds used. */
	protected abstract float onStep(float pSecondsElapsed, IEntity pItem);

	protected abstract boolean isDone();

	@Override
	public final float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			if (mListener != null) {
				mListener.onModifierStarted(this, pItem);
			}
		}
		float used = onStep(pSecondsElapsed, pItem);
		if (isDone()) {
			mFinished = true;
			if (mListener != null) {
				mListener.onModifierFinished(this, pItem);
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mStarted = false;
		mFinished = false;
	}
}
