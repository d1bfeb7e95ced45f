/*
 * Tests the game screen's back key and the activity lifecycle through game.controller. The field
 * opens the game scene when each test instance is made, so every test starts on that screen. Back
 * presses are checked against a two-second window. A pause is checked to freeze a running spin's
 * lamps, and a resume to re-read the stored total and let the spin finish. Destroy is checked to
 * release the music and reset DateBean's date.
 */
package com.orange.fruitroll.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.orange.fruitroll.Game;
import com.orange.fruitroll.modle.DateBean;
import com.orange.fruitroll.tool.MusicsManager;
import com.orange.fruitroll.util.Shared;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameBackPauseTest {
	private final Game game = Game.start();
	private final GameScene gameScene = game.openGame();

	@Test
	public void backTwiceWithinTwoSecondsReturnsToTheLoginScreen() {
		// The first back press only toasts. After 2100 ms the window has passed, so the second
		// press toasts again (two toasts) and stays on the game.
		game.key(KeyEvent.KEYCODE_BACK);
		assertEquals("再按一次返回键返回主界面", ShadowToast.getTextOfLatestToast());
		game.advance(2100);
		game.key(KeyEvent.KEYCODE_BACK);
		assertEquals(2, ShadowToast.shownToastCount());
		assertSame(gameScene, game.top());

		// The third press comes 1500 ms after the second, inside two seconds. It swaps to the
		// login scene as the engine scene's only child, with the background music playing and the
		// activity not finishing.
		game.advance(1500);
		game.key(KeyEvent.KEYCODE_BACK);
		assertTrue(game.top() instanceof LoginScene);
		assertTrue(game.top().isVisible());
		assertEquals(1, game.activity.getScene().getChildCount());
		assertTrue(MusicsManager.getInstance().getGame_bgMusic().isPlaying());
		assertFalse(game.activity.isFinishing());
	}

	@Test
	public void pausingHaltsASpinAndResumingGoesOnWithTheStoredTotal() {
		// One apple bet and Start, then 1500 ms, so the lamps are mid-animation when paused.
		Board.bet(game, gameScene, Board.APPLE, 1);
		game.tap(gameScene.getBaseLayout().getButtonStart());
		game.advance(1500);
		float[] alphas = lampAlphas();

		// Pause stops the engine, so 3000 ms of advancing must leave every lamp's alpha and
		// visibility unchanged.
		game.controller.pause();
		assertFalse(game.activity.getEngine().isRunning());
		game.advance(3000);
		assertTrue(java.util.Arrays.equals(alphas, lampAlphas()));
		// The score is written while paused, so the 0000500 after resume proves the total is
		// re-read from Shared.
		Shared.setScore(game.activity, 500);

		game.controller.resume();
		assertEquals("0000500", Game.digits(gameScene.getBaseLayout().getmTotalScore()));
		assertFalse(gameScene.isIgnoreUpdate());
		// After resume the background music stays off on the game screen, and 8000 ms more lets
		// the spin reach its end sprite.
		assertFalse(MusicsManager.getInstance().getGame_bgMusic().isPlaying());
		game.advance(8000);
		assertTrue(gameScene.getBaseLayout().getEndSprite().isVisible());
	}

	@Test
	public void destroyReleasesTheMusicAndResetsTheDate() {
		// A non-zero date is set so that the reset to 0 by destroy can be seen.
		DateBean.getInstance().setDate(20261212);
		// The lifecycle calls are made in their order: pause, stop, destroy.
		game.controller.pause().stop().destroy();
		assertNull(MusicsManager.getInstance().getGame_bgMusic());
		assertEquals(0, DateBean.getInstance().getDate());
	}

	/**
	 * Records each lamp's alpha, using −1 for a hidden lamp, so a change in either visibility or
	 * alpha makes the arrays differ.
	 */
	private float[] lampAlphas() {
		PackerSprite[] lamps = gameScene.getBaseLayout().getScrollSprites();
		float[] alphas = new float[lamps.length];
		for (int i = 0; i < lamps.length; i++) {
			alphas[i] = lamps[i].isVisible() ? lamps[i].getAlpha() : -1;
		}
		return alphas;
	}
}
