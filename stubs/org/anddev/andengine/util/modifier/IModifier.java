/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: something
 * that changes an item over time.
 */
package org.anddev.andengine.util.modifier;

public interface IModifier<T> {
	interface IModifierListener<T> {
		void onModifierStarted(IModifier<T> pModifier, T pItem);

		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}

	/** Moves on by up to pSecondsElapsed and returns the seconds it used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();
}
