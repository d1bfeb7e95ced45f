/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: the
 * exponential ease in and out.
 */
package org.anddev.andengine.util.modifier.ease;

public class EaseExponentialInOut implements IEaseFunction {
	private static final EaseExponentialInOut INSTANCE = new EaseExponentialInOut();

	public static EaseExponentialInOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		if (pSecondsElapsed <= 0) {
			return 0;
		}
		if (pSecondsElapsed >= pDuration) {
			return 1;
		}
		float t = 2 * pSecondsElapsed / pDuration;
		if (t < 1) {
			return 0.5f * (float) Math.pow(2, 10 * (t - 1));
		}
		return 0.5f * (2 - (float) Math.pow(2, -10 * (t - 1)));
	}
}
