/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: the game's
 * view, measured by the engine's resolution policy, handing its touches to the engine. It renders nothing.
 */
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.anddev.andengine.engine.Engine;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public void setRenderer(Engine pEngine) {
		mEngine = pEngine;
		setOnTouchListener(pEngine);
	}

	@Override
	protected void onMeasure(int pWidthMeasureSpec, int pHeightMeasureSpec) {
		mEngine.getEngineOptions().getResolutionPolicy().onMeasure(this, pWidthMeasureSpec, pHeightMeasureSpec);
	}

	public void setMeasuredDimensionProxy(int pMeasuredWidth, int pMeasuredHeight) {
		setMeasuredDimension(pMeasuredWidth, pMeasuredHeight);
	}
}
