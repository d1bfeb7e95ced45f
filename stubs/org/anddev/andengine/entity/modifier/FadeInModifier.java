/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls.
 */
package org.anddev.andengine.entity.modifier;

public class FadeInModifier extends AlphaModifier {
	public FadeInModifier(float pDuration) {
		super(pDuration, 0, 1);
	}
}
