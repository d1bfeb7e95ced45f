/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: a Camera
 * that is never zoomed here. It draws nothing.
 */
package org.anddev.andengine.engine.camera;

public class ZoomCamera extends Camera {
	public ZoomCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
