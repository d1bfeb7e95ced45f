/*
 * Drives the scene stack of the running game. Scenes pushed with startScene run create, resume and
 * startGame, and a dialog on top pauses the scene below but leaves it visible. Keys, activity
 * results and touches reach only the top scene. The tests also cover reset, stopping the engine,
 * finishing back to the login screen, an edit text swallowing touches, and background scaling.
 */
package com.obdeto.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.obdeto.engine.entity.scene.DialogScene;
import com.obdeto.engine.entity.scene.SingleScreenScene;
import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.obdeto.engine.entity.view.widget.EditTextEntity;
import com.orange.fruitroll.Game;
import com.orange.fruitroll.scene.LoginScene;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SceneStackTest {
	private final Game game = Game.start();
	/**
	 * Each test starts from a fresh login screen, which stays at the bottom of the stack these
	 * tests push onto.
	 */
	private final LoginScene login = game.login();

	/** A game's scene that notes its callbacks, keys, results and the touches on its full-screen area. */
	static class NotingScene extends SingleScreenScene {
		final List<String> notes = new ArrayList<String>();
		SceneBundle created;

		@Override
		public void onCreate(SceneBundle pBundle) {
			created = pBundle;
			notes.add("create");
			// The rectangle covers the whole camera, so any tap that reaches this scene is logged:
			// touch false for the DOWN, then touch true for the UP.
			attachChild(new Rectangle(0, 0, getRightX(), getBottomY()) {
				@Override
				public boolean onAreaTouched(TouchEvent pEvent, float pLocalX, float pLocalY) {
					notes.add("touch " + pEvent.isActionUp());
					return true;
				}
			});
		}

		@Override
		public void onResume() {
			notes.add("resume");
		}

		@Override
		public void onPause() {
			notes.add("pause");
		}

		@Override
		public void onStartGame() {
			notes.add("startGame");
		}

		@Override
		public void onStopGame() {
			notes.add("stopGame");
		}

		@Override
		public void onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
			notes.add("result " + pRequestCode);
		}
	}

	static class NotingDialog extends DialogScene {
		boolean keyUp;

		@Override
		public boolean onKeyUp(int pKeyCode, KeyEvent pEvent) {
			keyUp = true;
			// Falls through to DialogScene so its own back handling still closes the dialog.
			return super.onKeyUp(pKeyCode, pEvent);
		}
	}

	@Test
	public void scenesStackAndOnlyTheTopOneGetsKeysResultsAndTouches() {
		NotingScene scene = new NotingScene();
		SceneBundle bundle = new SceneBundle();
		game.activity.startScene(scene, bundle);
		assertFalse(login.isVisible());
		assertEquals("[create, resume, startGame]", scene.notes.toString());

		NotingDialog dialog = new NotingDialog();
		scene.startScene(dialog);
		assertTrue(scene.isVisible());
		game.tap(400, 240);
		// Under a dialog the scene stays visible but paused: pause is still the last note, so the
		// centre tap did not reach its rectangle.
		assertEquals("pause", scene.notes.get(scene.notes.size() - 1));

		game.key(KeyEvent.KEYCODE_BACK);
		assertTrue(dialog.keyUp);
		assertSame(scene, game.top());
		assertTrue(scene.isVisible());
		// Back reaches the dialog first; closing it makes the scene top again and resumes it.
		assertEquals("resume", scene.notes.get(scene.notes.size() - 1));

		game.activity.startActivityForResult(new Intent("pick"), 7);
		shadowOf(game.activity).receiveResult(new Intent("pick"), Activity.RESULT_OK, null);
		game.tap(400, 240);
		int notes = scene.notes.size();
		// The result comes to the top scene with request code 7, ahead of the later tap's DOWN and
		// UP.
		assertEquals("[result 7, touch false, touch true]", scene.notes.subList(notes - 3, notes).toString());

		// After stopGameScene a tap adds no notes; startGameScene restores touches, so one tap
		// then adds two.
		scene.stopGameScene();
		game.tap(400, 240);
		assertEquals(notes, scene.notes.size());
		scene.startGameScene();
		game.tap(400, 240);
		assertEquals(notes + 2, scene.notes.size());

		scene.notes.clear();
		scene.resetGameScene();
		assertEquals("[create, resume, startGame]", scene.notes.toString());
		// resetGameScene replays the start callbacks and passes onCreate the same bundle object
		// that was given at start.
		assertSame(bundle, scene.created);

		scene.stopGame();
		// stopGame and startGame stop and restart the engine itself, not only this scene.
		assertFalse(game.activity.getEngine().isRunning());
		scene.startGame();
		assertTrue(game.activity.getEngine().isRunning());

		scene.finish();
		// Finishing pops back to the login screen and shows it; finishing the last scene finishes
		// the activity.
		assertSame(login, game.top());
		assertTrue(login.isVisible());
		login.finish();
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void anEditTextSwallowsTheTouchesOnIt() {
		NotingScene scene = new NotingScene();
		game.activity.startScene(scene);
		ButtonEntity button = new ButtonEntity(100, 100, "button_start");
		button.setOnClickListener((pButton, pX, pY) -> scene.notes.add("click"));
		scene.attachChild(button);
		game.tap(button);
		assertTrue(scene.notes.contains("click"));

		scene.notes.clear();
		scene.attachChild(new EditTextEntity(100, 100, 300, 100));
		// The edit text covers the button's centre, so the button no longer clicks and the
		// rectangle gets nothing; only the tap at 50,50, outside both, is logged.
		game.tap(button);
		game.tap(50, 50);
		assertEquals("[touch false, touch true]", scene.notes.toString());
	}

	@Test
	public void theBackgroundIsScaledUpToCoverTheScreen() {
		NotingScene scene = new NotingScene();
		game.activity.startScene(scene);
		Rectangle background = new Rectangle(0, 0, 400, 300);
		scene.setBackground(background);
		assertSame(background, scene.getChild(0));
		// A 400×300 background on an 800×480 camera is scaled by the larger ratio, max(800/400,
		// 480/300) = 2, so that it covers the screen. It is put first among the children and
		// centred at 400,240.
		assertEquals(2f, background.getScaleX(), 0);
		assertEquals(400f, background.getCentreX(), 0);
		assertEquals(240f, background.getCentreY(), 0);
	}
}
