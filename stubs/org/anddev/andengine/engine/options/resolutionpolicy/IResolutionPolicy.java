/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: how the
 * render view is measured.
 */
package org.anddev.andengine.engine.options.resolutionpolicy;

import org.anddev.andengine.opengl.view.RenderSurfaceView;

public interface IResolutionPolicy {
	void onMeasure(RenderSurfaceView pRenderSurfaceView, int pWidthMeasureSpec, int pHeightMeasureSpec);
}
