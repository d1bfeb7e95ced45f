/*
 * Every value is read live from the activity's camera, so a scene works in camera units and sees
 * any camera change; top and bottom are the camera's minimum and maximum Y, and right is its
 * maximum X.
 */
package com.obdeto.engine.entity.scene;

import org.anddev.andengine.engine.camera.Camera;

/**
 * 屏幕scene。<br />
 * 以镜头（camera）单位提供屏幕的尺寸和边界。
 */
public class BaseScreenScene extends ObdeToScene {

	public float getScreenWidth() {
		return getCamera().getWidth();
	}

	public float getScreenHeight() {
		return getCamera().getHeight();
	}

	public float getCentreX() {
		return getCamera().getCenterX();
	}

	public float getCentreY() {
		return getCamera().getCenterY();
	}

	public float getTopY() {
		return getCamera().getMinY();
	}

	public float getRightX() {
		return getCamera().getMaxX();
	}

	public float getBottomY() {
		return getCamera().getMaxY();
	}

	private Camera getCamera() {
		return getActivity().getCamera();
	}
}
