/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: the root of
 * an entity tree, which offers a touch to its touch areas, most recently registered first, until one takes
 * it; with touch-area binding, the area that took the DOWN gets the MOVE/UP/CANCEL that follow. It draws
 * nothing.
 */
package org.anddev.andengine.entity.scene;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	public interface ITouchArea {
		boolean contains(float pX, float pY);

		float[] convertSceneToLocalCoordinates(float pX, float pY);

		boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	private final List<ITouchArea> mTouchAreas = new CopyOnWriteArrayList<ITouchArea>();
	private final Map<Integer, ITouchArea> mTouchAreaBindings = new HashMap<Integer, ITouchArea>();
	private boolean mTouchAreaBindingEnabled;
	private boolean mBackgroundEnabled = true;

	public void registerTouchArea(ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void setTouchAreaBindingEnabled(boolean pTouchAreaBindingEnabled) {
		mTouchAreaBindingEnabled = pTouchAreaBindingEnabled;
	}

	/** No scene touch listener is ever set here, so there is nothing to bind. */
	public void setOnSceneTouchListenerBindingEnabled(boolean pOnSceneTouchListenerBindingEnabled) {
	}

	public void setBackgroundEnabled(boolean pBackgroundEnabled) {
		mBackgroundEnabled = pBackgroundEnabled;
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		Integer pointerID = pSceneTouchEvent.getPointerID();
		if (mTouchAreaBindingEnabled && !pSceneTouchEvent.isActionDown()) {
			ITouchArea bound = pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()
					? mTouchAreaBindings.remove(pointerID) : mTouchAreaBindings.get(pointerID);
			if (bound != null && onAreaTouchEvent(pSceneTouchEvent, bound)) {
				return true;
			}
		}
		ITouchArea[] touchAreas = mTouchAreas.toArray(new ITouchArea[0]);
		for (int i = touchAreas.length - 1; i >= 0; i--) {
			ITouchArea touchArea = touchAreas[i];
			if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
					&& onAreaTouchEvent(pSceneTouchEvent, touchArea)) {
				if (mTouchAreaBindingEnabled && pSceneTouchEvent.isActionDown()) {
					mTouchAreaBindings.put(pointerID, touchArea);
				}
				return true;
			}
		}
		return false;
	}

	private boolean onAreaTouchEvent(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea) {
		float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
	}
}
