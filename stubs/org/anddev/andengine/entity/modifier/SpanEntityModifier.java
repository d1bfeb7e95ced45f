/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: moves
 * values from their first to their last over a duration, eased, and ends exactly on the last.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public abstract class SpanEntityModifier extends EntityModifier {
	private final float mDuration;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;

	protected SpanEntityModifier(float pDuration, IEntityModifierListener pListener, IEaseFunction pEaseFunction) {
		super(pListener);
		mDuration = pDuration;
		mEaseFunction = pEaseFunction;
	}

	/** pPercentage is exactly 1 on the last step. */
	protected abstract void onSetValues(IEntity pItem, float pPercentage);

	protected static float span(float pFrom, float pTo, float pPercentage) {
		return pPercentage >= 1 ? pTo : pFrom + (pTo - pFrom) * pPercentage;
	}

	@Override
	protected float onStep(float pSecondsElapsed, IEntity pItem) {
		float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += used;
		if (isDone()) {
			onSetValues(pItem, 1);
		} else {
			onSetValues(pItem, mEaseFunction == null ? mSecondsElapsed / mDuration
					: mEaseFunction.getPercentage(mSecondsElapsed, mDuration));
		}
		return used;
	}

	@Override
	protected boolean isDone() {
		return mSecondsElapsed >= mDuration;
	}

	@Override
	public void reset() {
		super.reset();
		mSecondsElapsed = 0;
	}
}
