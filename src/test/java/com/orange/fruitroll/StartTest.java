/*
 * Checks start-up order: the first logo scene, then the second, then the login screen as the root
 * scene's only child. It also checks that the camera keeps a height of 480 while its width follows
 * the screen's ratio.
 */
package com.orange.fruitroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.orange.fruitroll.scene.AiyouxiLogoScene;
import com.orange.fruitroll.scene.LoginScene;
import com.orange.fruitroll.scene.LogoScene;

import org.anddev.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StartTest {

	@Test
	public void startShowsTheLogosThenTheLoginScreen() {
		Game game = Game.start();
		assertTrue(game.top() instanceof LogoScene);
		// On an 800×480 screen the camera is exactly 800×480.
		assertEquals(800f, game.activity.getCamera().getWidth(), 0);
		assertEquals(480f, game.activity.getCamera().getHeight(), 0);

		game.waitFor(AiyouxiLogoScene.class);
		game.advance(3900);
		// The second logo is still on top at 3.9 s and gone by 4.1 s, which is why Game.login
		// advances 4100 ms.
		assertTrue(game.top() instanceof AiyouxiLogoScene);
		game.advance(200);
		assertTrue(game.top() instanceof LoginScene);
		assertEquals(1, game.activity.getScene().getChildCount());
	}

	/**
	 * On a screen wider than 800×480 the camera keeps the height and takes the screen's ratio; the logo is
	 * scaled up about its own middle to cover it.
	 */
	@Test
	@Config(qualifiers = "w854dp-h480dp-land-mdpi")
	public void theCameraKeepsTheHeightAndFollowsTheScreensRatio() {
		Game game = Game.start();
		assertEquals(854f, game.activity.getCamera().getWidth(), 0);
		assertEquals(480f, game.activity.getCamera().getHeight(), 0);
		Entity logo = (Entity) game.waitFor(AiyouxiLogoScene.class).getChild(0);
		// 854/800 ≈ 1.0675 stretches the 800-wide logo across the 854-wide camera; 400,240 is half
		// of 800×480.
		assertEquals(854f / 800, logo.getScaleX(), 0.0001);
		assertEquals(400f, logo.getScaleCenterX(), 0);
		assertEquals(240f, logo.getScaleCenterY(), 0);
	}
}
