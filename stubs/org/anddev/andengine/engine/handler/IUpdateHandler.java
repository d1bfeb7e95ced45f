/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: what an
 * entity updates on every frame.
 */
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
