/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls.
 */
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
