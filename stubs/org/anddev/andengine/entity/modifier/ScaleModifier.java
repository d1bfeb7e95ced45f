/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public class ScaleModifier extends SpanEntityModifier {
	private final float mFromScale, mToScale;

	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
		this(pDuration, pFromScale, pToScale, null);
	}

	public ScaleModifier(float pDuration, float pFromScale, float pToScale, IEaseFunction pEaseFunction) {
		super(pDuration, null, pEaseFunction);
		mFromScale = pFromScale;
		mToScale = pToScale;
	}

	@Override
	protected void onSetValues(IEntity pItem, float pPercentage) {
		pItem.setScale(span(mFromScale, mToScale, pPercentage));
	}
}
