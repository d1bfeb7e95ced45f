package com.orange.fruitroll;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.obdeto.engine.entity.scene.ObdeToScene;
import com.orange.fruitroll.scene.AiyouxiLogoScene;
import com.orange.fruitroll.scene.GameScene;
import com.orange.fruitroll.scene.LoginScene;

import java.time.Duration;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Drives the game as a user would: its launcher intent, taps on the render view, keys and time. */
public final class Game {
	/** LoginScene's children, in the order it attaches them. */
	public static final int LOGIN_LOGO = 1, LOGIN_HELP = 2, LOGIN_HELP_BACK = 3, LOGIN_HELP_PANEL = 4, LOGIN_SOUND = 5,
			LOGIN_START = 6;

	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;

	private Game(ActivityController<MainActivity> pController) {
		controller = pController;
		activity = pController.get();
	}

	/** Starts MainActivity through the launcher intent and waits for the given scene on top. */
	public static Game start() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// setup runs create, start, resume and visible, so the first scene is already on top when
		// this returns.
		return new Game(Robolectric.buildActivity(MainActivity.class, launch).setup());
	}

	/** Waits through both logo scenes to the login screen. */
	public LoginScene login() {
		waitFor(AiyouxiLogoScene.class);
		// AiyouxiLogoScene stays about 4 s; StartTest still sees it at 3900 ms and the login scene
		// at 4100 ms.
		advance(4100);
		return waitFor(LoginScene.class);
	}

	/** From the login screen, taps Start and lets the game screen open. */
	public GameScene openGame() {
		tap((RectangularShape) login().getChild(LOGIN_START));
		advance(500);
		return waitFor(GameScene.class);
	}

	public ObdeToScene top() {
		// Scenes are stacked as children of the activity's scene, so the last ObdeToScene child is
		// the top; null if there is none.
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
	public <T extends ObdeToScene> T waitFor(Class<T> pSceneClass) {
		// Gives up after 20 s of real time. The sleep lets background loading threads run, and
		// advance runs what they post to the main looper.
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

	public void advance(long pMillis) {
		// Moves only the paused main looper's clock; background threads keep real time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
	}

	public View renderView() {
		return activity.findViewById(R.id.game_rendersurfaceview);
	}

	/** Taps the render view at the given camera point: DOWN then UP. */
	public void tap(float pX, float pY) {
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		advance(20);
		touch(MotionEvent.ACTION_UP, pX, pY);
		advance(20);
	}

	/** Taps the centre of the shape, wherever it stands in the scene. */
	public void tap(RectangularShape pShape) {
		touch(MotionEvent.ACTION_DOWN, pShape);
		advance(20);
		touch(MotionEvent.ACTION_UP, pShape);
		advance(20);
	}

	public void touch(int pAction, RectangularShape pShape) {
		// For an unscaled, unrotated shape the origin converts to minus its scene position, so
		// subtracting it gives the centre in scene coordinates.
		float[] origin = pShape.convertSceneToLocalCoordinates(0, 0);
		touch(pAction, pShape.getWidth() / 2 - origin[0], pShape.getHeight() / 2 - origin[1]);
	}

	/** One MotionEvent on the render view at the given camera point; no time passes. */
	public void touch(int pAction, float pX, float pY) {
		View view = renderView();
		// Camera units to view pixels: x 400 on an 800-wide camera lands at the view's middle
		// whatever its pixel width.
		float x = pX * view.getWidth() / activity.getCamera().getWidth();
		float y = pY * view.getHeight() / activity.getCamera().getHeight();
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same instant, with no meta state.
		MotionEvent event = MotionEvent.obtain(now, now, pAction, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** The digits that a score layout's number sprites show. */
	public static String digits(IEntity pScoreLayout) {
		StringBuilder digits = new StringBuilder();
		for (int i = 0; i < pScoreLayout.getChildCount(); i++) {
			// Each child must be an AnimatedSprite whose tile index is its digit: tiles 1, 0 and 5
			// read "105".
			digits.append(((AnimatedSprite) pScoreLayout.getChild(i)).getCurrentTileIndex());
		}
		return digits.toString();
	}

	public void key(int pKeyCode) {
		// DOWN and UP are both sent because scenes act on key up, as NotingDialog's onKeyUp shows.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, pKeyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, pKeyCode));
		advance(20);
	}
}
