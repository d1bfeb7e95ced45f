/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends SpanEntityModifier {
	private final float mFromX, mToX, mFromY, mToY;

	public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY,
			IEntityModifierListener pListener, IEaseFunction pEaseFunction) {
		super(pDuration, pListener, pEaseFunction);
		mFromX = pFromX;
		mToX = pToX;
		mFromY = pFromY;
		mToY = pToY;
	}

	@Override
	protected void onSetValues(IEntity pItem, float pPercentage) {
		pItem.setPosition(span(mFromX, mToX, pPercentage), span(mFromY, mToY, pPercentage));
	}
}
