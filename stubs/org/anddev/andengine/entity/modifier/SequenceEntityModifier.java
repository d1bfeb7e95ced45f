/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: runs its
 * modifiers one after the other.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifier[] mEntityModifiers;
	private int mCurrentIndex;

	public SequenceEntityModifier(IEntityModifier... pEntityModifiers) {
		super(null);
		mEntityModifiers = pEntityModifiers;
	}

	@Override
	protected float onStep(float pSecondsElapsed, IEntity pItem) {
		float remaining = pSecondsElapsed;
		while (!isDone()) {
			IEntityModifier current = mEntityModifiers[mCurrentIndex];
			remaining -= current.onUpdate(remaining, pItem);
			if (!current.isFinished()) {
				break;
			}
			mCurrentIndex++;
		}
		return pSecondsElapsed - remaining;
	}

	@Override
	protected boolean isDone() {
		return mCurrentIndex >= mEntityModifiers.length;
	}

	@Override
	public void reset() {
		super.reset();
		mCurrentIndex = 0;
		for (IEntityModifier entityModifier : mEntityModifiers) {
			entityModifier.reset();
		}
	}
}
