/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: the
 * settings the Engine is built with. It draws nothing and plays nothing.
 */
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {
	public enum ScreenOrientation {
		LANDSCAPE, PORTRAIT
	}

	private final boolean mFullscreen;
	private final IResolutionPolicy mResolutionPolicy;
	private final Camera mCamera;
	private final RenderOptions mRenderOptions = new RenderOptions();

	/**
	 * The orientation is dropped here, unlike AndEngine, which keeps it for
	 * getScreenOrientation().
	 */
	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation,
			IResolutionPolicy pResolutionPolicy, Camera pCamera) {
		mFullscreen = pFullscreen;
		mResolutionPolicy = pResolutionPolicy;
		mCamera = pCamera;
	}

	public boolean isFullscreen() {
		return mFullscreen;
	}

	public IResolutionPolicy getResolutionPolicy() {
		return mResolutionPolicy;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public RenderOptions getRenderOptions() {
		return mRenderOptions;
	}

	/** Nothing is played here, so there is no audio to enable. */
	public void setNeedsMusic(boolean pNeedsMusic) {
	}

	public void setNeedsSound(boolean pNeedsSound) {
	}
}
