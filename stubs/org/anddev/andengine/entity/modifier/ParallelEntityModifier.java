/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: runs its
 * modifiers side by side until all have finished.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {
	private final IEntityModifier[] mEntityModifiers;

	public ParallelEntityModifier(IEntityModifier... pEntityModifiers) {
		this(null, pEntityModifiers);
	}

	public ParallelEntityModifier(IEntityModifierListener pListener, IEntityModifier... pEntityModifiers) {
		super(pListener);
		mEntityModifiers = pEntityModifiers;
	}

	@Override
	protected float onStep(float pSecondsElapsed, IEntity pItem) {
		float used = 0;
		for (IEntityModifier entityModifier : mEntityModifiers) {
			used = Math.max(used, entityModifier.onUpdate(pSecondsElapsed, pItem));
		}
		return used;
	}

	@Override
	protected boolean isDone() {
		for (IEntityModifier entityModifier : mEntityModifiers) {
			if (!entityModifier.isFinished()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void reset() {
		super.reset();
		for (IEntityModifier entityModifier : mEntityModifiers) {
			entityModifier.reset();
		}
	}
}
