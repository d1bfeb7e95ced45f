package com.orange.fruitroll;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.obdeto.engine.entity.scene.ObdeToScene;

import java.time.Duration;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Drives the game as a user would: its launcher intent, taps on the render view, keys and time. */
final class Game {
	final ActivityController<MainActivity> controller;
	final MainActivity activity;

	private Game(ActivityController<MainActivity> pController) {
		controller = pController;
		activity = pController.get();
	}

	/** Starts MainActivity through the launcher intent and waits for the given scene on top. */
	static Game start() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		return new Game(Robolectric.buildActivity(MainActivity.class, launch).setup());
	}

	ObdeToScene top() {
		for (int i = activity.getScene().getChildCount() - 1; i >= 0; i--) {
			IEntity child = activity.getScene().getChild(i);
			if (child instanceof ObdeToScene) {
				return (ObdeToScene) child;
			}
		}
		return null;
	}

	/** Lets real time pass for work off the main thread, running the main looper, until the scene is on top. */
	@SuppressWarnings("unchecked")
	<T extends ObdeToScene> T waitFor(Class<T> pSceneClass) {
		long end = System.currentTimeMillis() + 20000;
		while (!pSceneClass.isInstance(top())) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("no " + pSceneClass.getSimpleName() + " on top, but " + top());
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			advance(20);
		}
		return (T) top();
	}

	void advance(long pMillis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
	}

	View renderView() {
		return activity.findViewById(R.id.game_rendersurfaceview);
	}

	/** Taps the render view at the given camera point: DOWN then UP. */
	void tap(float pX, float pY) {
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		touch(MotionEvent.ACTION_UP, pX, pY);
	}

	/** Taps the centre of the shape, wherever it stands in the scene. */
	void tap(RectangularShape pShape) {
		float[] origin = pShape.convertSceneToLocalCoordinates(0, 0);
		tap(pShape.getWidth() / 2 - origin[0], pShape.getHeight() / 2 - origin[1]);
	}

	void touch(int pAction, float pX, float pY) {
		View view = renderView();
		float x = pX * view.getWidth() / activity.getCamera().getWidth();
		float y = pY * view.getHeight() / activity.getCamera().getHeight();
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, pAction, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		advance(20);
	}

	void key(int pKeyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, pKeyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, pKeyCode));
		advance(20);
	}
}
