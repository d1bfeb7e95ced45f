/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: calls back
 * once the frames' seconds reach its time; with autoReset it starts over each time, otherwise it calls
 * back once until reset.
 */
package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private float mTimerSeconds;
	private float mTimerSecondsElapsed;
	private boolean mTriggered;
	private final boolean mAutoReset;
	private final ITimerCallback mTimerCallback;

	public TimerHandler(float pTimerSeconds, ITimerCallback pTimerCallback) {
		this(pTimerSeconds, false, pTimerCallback);
	}

	public TimerHandler(float pTimerSeconds, boolean pAutoReset, ITimerCallback pTimerCallback) {
		mTimerSeconds = pTimerSeconds;
		mAutoReset = pAutoReset;
		mTimerCallback = pTimerCallback;
	}

	public void setTimerSeconds(float pTimerSeconds) {
		mTimerSeconds = pTimerSeconds;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		mTimerSecondsElapsed += pSecondsElapsed;
		// At most one callback per frame; AndEngine's autoReset calls back once per period passed.
		if (mTimerSecondsElapsed >= mTimerSeconds && (mAutoReset || !mTriggered)) {
			if (mAutoReset) {
				mTimerSecondsElapsed -= mTimerSeconds;
			}
			mTriggered = true;
			mTimerCallback.onTimePassed(this);
		}
	}

	@Override
	public void reset() {
		mTriggered = false;
		mTimerSecondsElapsed = 0;
	}
}
