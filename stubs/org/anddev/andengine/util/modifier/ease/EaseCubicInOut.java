/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: the cubic
 * ease in and out.
 */
package org.anddev.andengine.util.modifier.ease;

public class EaseCubicInOut implements IEaseFunction {
	private static final EaseCubicInOut INSTANCE = new EaseCubicInOut();

	public static EaseCubicInOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float t = 2 * pSecondsElapsed / pDuration;
		if (t < 1) {
			return 0.5f * t * t * t;
		}
		t -= 2;
		return 0.5f * (t * t * t + 2);
	}
}
