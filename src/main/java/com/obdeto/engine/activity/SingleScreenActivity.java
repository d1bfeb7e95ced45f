/*
 * Builds the engine options for a single-screen game. The subclass supplies a desired width or
 * height, an orientation and a ratio mode, and the device's real ratio fills in the other side.
 * The result sizes a ZoomCamera, which is handed to EngineOptions together with a
 * SingleScreenResolutionPolicy. getRealRatio and isLandscapeScreen both follow
 * getScreenOrientation, so landscape and portrait read the screen sides in opposite order.
 */
package com.obdeto.engine.activity;

import android.os.Bundle;
import android.util.Log;

import com.obdeto.engine.options.resolutionpolicy.SingleScreenResolutionPolicy;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.options.EngineOptions;

/**
 * 单屏幕的引擎基类。<br/>
 * 
 */
public abstract class SingleScreenActivity extends BaseScreenActivity {
	// ===========================================================
	// Constants
	// ===========================================================
	/** 高度不变，宽度变化 */
	public static final int RATIO_MODE_WIDTH_ZOOMOUT = 0;
	/** 高度不变，宽度变化 */
	public static final int RATIO_MODE_WIDTH_ZOOMIN = 1;
	/** 宽度不变，高度变化 */
	public static final int RATIO_MODE_HEIGHT_ZOOMOUT = 2;
	/** 宽度不变，高度变化 */
	public static final int RATIO_MODE_HEIGHT_ZOOMIN = 3;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
	}

	@Override
	protected EngineOptions onCreateEngineOptions() {
		// ---屏幕自适应参数设置
		// 期望宽高比
		getDesiredRatio();
		// 真实宽高比
		float realRatio = getRealRatio();
		Log.v("realRatio", realRatio + "");
		float w, h;
		// 按宽高自适应模式计算镜头尺寸
		switch (getRatioMode()) {
		case RATIO_MODE_WIDTH_ZOOMOUT:
			h = getDesiredHeight();
			w = Math.round(h / realRatio);
			break;
		case RATIO_MODE_WIDTH_ZOOMIN:
			h = getDesiredHeight();
			w = Math.round(h * realRatio);
			break;
		case RATIO_MODE_HEIGHT_ZOOMOUT:
			w = getDesiredWidth();
			h = Math.round(w / realRatio);
			break;
		case RATIO_MODE_HEIGHT_ZOOMIN:
			w = getDesiredWidth();
			h = Math.round(w * realRatio);
			break;
		default:
			w = getDesiredWidth();
			h = Math.round(w / realRatio);
			break;
		}
		Log.v("w=h", w + "==" + h);
		ZoomCamera mCamera;
		// In portrait the computed w and h are swapped, so the camera's width is h and its height
		// is w.
		if (isLandscapeScreen()) {
			mCamera = new ZoomCamera(0, 0, w, h);
		} else {
			mCamera = new ZoomCamera(0, 0, h, w);
		}
		// The first argument asks AndEngine for fullscreen; music and sound support are switched
		// on for the engine.
		EngineOptions engineOptions = new EngineOptions(true,
				getScreenOrientation(), new SingleScreenResolutionPolicy(),
				mCamera);
		engineOptions.setNeedsMusic(true);
		engineOptions.setNeedsSound(true);
		return engineOptions;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	/**
	 * 获得真实的宽高比
	 * 
	 * @return
	 */
	protected float getRealRatio() {
		float realRatio;
		// Landscape divides width by height, and any other orientation divides height by width, so
		// the ratio is taken along the orientation's main axis.
		if (isLandscapeScreen()) {
			// 横屏
			realRatio = getScreenWidth() / getScreenHeight();
		} else {
			// 竖屏
			realRatio = getScreenHeight() / getScreenWidth();
		}
		return realRatio;
	}

	/**
	 * 获得预设的宽高比。<br/>
	 * 
	 * @return
	 */
	protected float getDesiredRatio() {
		return getDesiredWidth() / getDesiredHeight();
	}

	/**
	 * 设定预设宽度。
	 * 
	 * @return
	 */
	protected abstract float getDesiredWidth();

	/**
	 * 设定预设高度。
	 * 
	 * @return
	 */
	protected abstract float getDesiredHeight();

	/**
	 * 是否是横屏长度计算模式
	 * 
	 * @return
	 */
	protected boolean isLandscapeScreen() {
		// Only LANDSCAPE counts here; every other ScreenOrientation value takes the portrait
		// branches above.
		if (getScreenOrientation() == EngineOptions.ScreenOrientation.LANDSCAPE) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 获得宽高自适应模式
	 * 
	 * @return
	 */
	protected abstract int getRatioMode();

	protected abstract EngineOptions.ScreenOrientation getScreenOrientation();
}
