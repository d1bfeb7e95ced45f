/*
 * Each size getter fills a new DisplayMetrics from the window manager's default display and
 * returns one pixel count as a float, so width and height are two separate queries.
 */
package com.obdeto.engine.activity;

import android.util.DisplayMetrics;

/**
 * 屏幕尺寸的activity基类。<br />
 * 宽高取自当前显示，即activity当前方向下的屏幕像素。
 */
public abstract class BaseScreenActivity extends ObdeToActivity {

	protected float getScreenWidth() {
		return getDisplayMetrics().widthPixels;
	}

	protected float getScreenHeight() {
		return getDisplayMetrics().heightPixels;
	}

	private DisplayMetrics getDisplayMetrics() {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		return displayMetrics;
	}
}
