/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: maps time
 * to the share of a change done, 0 at the start and 1 at the end.
 */
package org.anddev.andengine.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
