/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: runs its
 * modifier again and again, never finishing.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
	private final IEntityModifier mEntityModifier;

	public LoopEntityModifier(IEntityModifier pEntityModifier) {
		super(null);
		mEntityModifier = pEntityModifier;
	}

	@Override
	protected float onStep(float pSecondsElapsed, IEntity pItem) {
		float remaining = pSecondsElapsed;
		while (remaining > 0) {
			float used = mEntityModifier.onUpdate(remaining, pItem);
			remaining -= used;
			if (mEntityModifier.isFinished()) {
				mEntityModifier.reset();
			} else if (used == 0) {
				break;
			}
		}
		return pSecondsElapsed;
	}

	@Override
	protected boolean isDone() {
		return false;
	}

	@Override
	public void reset() {
		super.reset();
		mEntityModifier.reset();
	}
}
