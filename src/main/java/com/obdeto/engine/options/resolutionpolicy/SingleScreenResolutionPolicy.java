/*
 * The render view is measured to exactly the sizes in its parent's measure specs, whatever their
 * modes, so it is never letterboxed and keeping the aspect ratio is left to the camera.
 */
package com.obdeto.engine.options.resolutionpolicy;

import android.view.View.MeasureSpec;

import org.anddev.andengine.engine.options.resolutionpolicy.IResolutionPolicy;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

/**
 * 单屏幕的分辨率策略：游戏视图占满整个屏幕，镜头尺寸由SingleScreenActivity按真实宽高比计算。
 */
public class SingleScreenResolutionPolicy implements IResolutionPolicy {

	@Override
	public void onMeasure(RenderSurfaceView pRenderSurfaceView, int pWidthMeasureSpec, int pHeightMeasureSpec) {
		pRenderSurfaceView.setMeasuredDimensionProxy(MeasureSpec.getSize(pWidthMeasureSpec),
				MeasureSpec.getSize(pHeightMeasureSpec));
	}
}
