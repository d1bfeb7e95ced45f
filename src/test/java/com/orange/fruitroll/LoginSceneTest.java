/*
 * Drives the login screen as a user would. It covers the title's drop and pulse, and the help
 * panel opened by Help and closed by its own back button or the back key. It also covers the sound
 * switch with its stored setting and music, the double-back exit, and Start opening the game above
 * the login screen.
 */
package com.orange.fruitroll;

import static com.orange.fruitroll.Game.LOGIN_HELP;
import static com.orange.fruitroll.Game.LOGIN_HELP_BACK;
import static com.orange.fruitroll.Game.LOGIN_HELP_PANEL;
import static com.orange.fruitroll.Game.LOGIN_LOGO;
import static com.orange.fruitroll.Game.LOGIN_SOUND;
import static com.orange.fruitroll.Game.LOGIN_START;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.orange.fruitroll.scene.GameScene;
import com.orange.fruitroll.scene.LoginScene;
import com.orange.fruitroll.tool.MusicsManager;
import com.orange.fruitroll.util.Shared;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LoginSceneTest {
	private final Game game = Game.start();
	private final LoginScene login = game.login();

	/**
	 * Casts the child at one of Game's attach indices, since taps and size checks need a
	 * RectangularShape.
	 */
	private RectangularShape child(int pIndex) {
		return (RectangularShape) login.getChild(pIndex);
	}

	@Test
	public void titleDropsInThenPulses() {
		IEntity title = login.getChild(LOGIN_LOGO);
		// 3.1 s into the login screen the title has landed at y 50; after 0.7 s more its scale has
		// dipped below 1.
		game.advance(3100);
		assertEquals(50f, title.getY(), 0);
		game.advance(700);
		assertTrue(((RectangularShape) title).getScaleX() < 1f);
	}

	@Test
	public void helpPanelShowsAndBothBacksHideIt() {
		IEntity panel = login.getChild(LOGIN_HELP_PANEL);
		assertEquals(0f, panel.getAlpha(), 0);

		game.tap(child(LOGIN_HELP));
		game.advance(1100);
		// After 1.1 s of fade the panel is opaque, its back button shows, and Help and Start are
		// hidden.
		assertEquals(1f, panel.getAlpha(), 0);
		assertTrue(child(LOGIN_HELP_BACK).isVisible());
		assertFalse(child(LOGIN_HELP).isVisible());
		assertFalse(child(LOGIN_START).isVisible());

		game.tap(child(LOGIN_HELP_BACK));
		game.advance(600);
		// The panel's back button fades it out within 0.6 s and brings Help and Start back.
		assertEquals(0f, panel.getAlpha(), 0);
		assertFalse(child(LOGIN_HELP_BACK).isVisible());
		assertTrue(child(LOGIN_HELP).isVisible());
		assertTrue(child(LOGIN_START).isVisible());

		game.tap(child(LOGIN_HELP));
		game.advance(1100);
		// With the panel open, the back key closes it the same way and does not finish the
		// activity.
		game.key(KeyEvent.KEYCODE_BACK);
		game.advance(600);
		assertEquals(0f, panel.getAlpha(), 0);
		assertTrue(child(LOGIN_HELP).isVisible());
		assertFalse(game.activity.isFinishing());
	}

	@Test
	public void soundButtonFlipsItsTileStoresTheSettingAndPausesOrPlaysTheMusic() {
		PackerSprite sound = (PackerSprite) child(LOGIN_SOUND);
		assertTrue(MusicsManager.getInstance().getGame_bgMusic().isPlaying());

		game.tap(sound);
		// Each tap flips the tile between 0 and 1, stores the setting through Shared, and pauses
		// or resumes the background music to match.
		assertEquals(1, sound.getCurrentTileIndex());
		assertFalse(Shared.getIsSound(game.activity));
		assertFalse(MusicsManager.getInstance().getGame_bgMusic().isPlaying());

		game.tap(sound);
		assertEquals(0, sound.getCurrentTileIndex());
		assertTrue(Shared.getIsSound(game.activity));
		assertTrue(MusicsManager.getInstance().getGame_bgMusic().isPlaying());
	}

	@Test
	public void backTwiceWithinTwoSecondsFinishesTheActivity() {
		game.key(KeyEvent.KEYCODE_BACK);
		assertEquals("再按一次返回键退出游戏", ShadowToast.getTextOfLatestToast());
		assertFalse(game.activity.isFinishing());

		// 2.1 s later the two-second window has lapsed, so this press only shows the prompt again
		// as the second toast.
		game.advance(2100);
		game.key(KeyEvent.KEYCODE_BACK);
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(game.activity.isFinishing());

		game.advance(1500);
		// 1.5 s after the second press is still inside the window, so this press finishes the
		// activity.
		game.key(KeyEvent.KEYCODE_BACK);
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void startOpensTheGameOverTheHiddenPausedLoginScreen() {
		game.tap(child(LOGIN_START));
		game.advance(400);
		// Start pushes the game scene, which is on top at scale 1 within 0.4 s, while login stays
		// child 0, hidden, with the music paused.
		assertTrue(game.top() instanceof GameScene);
		assertSame(login, game.activity.getScene().getChild(0));
		assertFalse(login.isVisible());
		assertFalse(MusicsManager.getInstance().getGame_bgMusic().isPlaying());
		assertEquals(1f, game.top().getScaleX(), 0);
	}
}
