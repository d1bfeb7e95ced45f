/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class AlphaModifier extends SpanEntityModifier {
	private final float mFromAlpha, mToAlpha;

	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
		this(pDuration, pFromAlpha, pToAlpha, null);
	}

	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha, IEntityModifierListener pListener) {
		super(pDuration, pListener, null);
		mFromAlpha = pFromAlpha;
		mToAlpha = pToAlpha;
	}

	@Override
	protected void onSetValues(IEntity pItem, float pPercentage) {
		pItem.setAlpha(span(mFromAlpha, mToAlpha, pPercentage));
	}
}
