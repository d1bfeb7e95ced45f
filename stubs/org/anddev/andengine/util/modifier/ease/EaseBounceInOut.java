/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: the bounce
 * ease in and out.
 */
package org.anddev.andengine.util.modifier.ease;

/**
 * bounceOut is mirrored below halfway and shifted above it, and both halves give 0.5 at halfway.
 */
public class EaseBounceInOut implements IEaseFunction {
	private static final EaseBounceInOut INSTANCE = new EaseBounceInOut();

	public static EaseBounceInOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float t = pSecondsElapsed / pDuration;
		if (t < 0.5f) {
			return 0.5f * (1 - bounceOut(1 - 2 * t));
		}
		return 0.5f * bounceOut(2 * t - 1) + 0.5f;
	}

	private static float bounceOut(float t) {
		if (t < 1 / 2.75f) {
			return 7.5625f * t * t;
		} else if (t < 2 / 2.75f) {
			t -= 1.5f / 2.75f;
			return 7.5625f * t * t + 0.75f;
		} else if (t < 2.5f / 2.75f) {
			t -= 2.25f / 2.75f;
			return 7.5625f * t * t + 0.9375f;
		}
		t -= 2.625f / 2.75f;
		return 7.5625f * t * t + 0.984375f;
	}
}
