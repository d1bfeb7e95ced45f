/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls.
 */
package org.anddev.andengine.entity.modifier;

public class FadeOutModifier extends AlphaModifier {
	public FadeOutModifier(float pDuration, IEntityModifierListener pListener) {
		super(pDuration, 1, 0, pListener);
	}
}
