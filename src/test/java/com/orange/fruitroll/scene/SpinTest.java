/*
 * Tests spins on the game screen. Board.spinTo reads the random jump count after Start and sets
 * the lamps' start index so the spin ends on a chosen position. After the end sprite shows, the
 * tests check its place, the middle score, the tip text, the button visibility and the stored
 * balance. The file also covers repeating bets on Start, building the scene on a thread without a
 * message loop, and the bar's effect on the stop. It checks the per-position payout table through
 * GameTool.getGameResultScore and the speed curve from Util.getSpeed.
 */
package com.orange.fruitroll.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.orange.fruitroll.Game;
import com.orange.fruitroll.tool.GameTool;
import com.orange.fruitroll.util.Shared;
import com.orange.fruitroll.util.Util;
import com.orange.fruitroll.widget.BaseLayout;
import com.orange.fruitroll.widget.RechargeLayout;

import org.anddev.andengine.entity.shape.RectangularShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SpinTest {
	private final Game game = Game.start();

	@Test
	public void aWinPaysBetTimesMultiplierAndOffersDoubleOrCollect() {
		GameScene gameScene = game.openGame();
		BaseLayout layout = gameScene.getBaseLayout();
		// Three apples and one star cost 4 coins, leaving 96. Position 12 pays the apples 3 × 2 =
		// 6, and the tip shows the position counted from one, as 13.
		Board.bet(game, gameScene, Board.APPLE, 3);
		Board.bet(game, gameScene, Board.STAR, 1);
		Board.spinTo(game, gameScene, 12);

		int jumps = layout.getmStartButtonOnClickListener().getJumpNum();
		// The jump count drawn by Start's listener lies between 44 and 65 inclusive.
		assertTrue("jumps: " + jumps, jumps >= 44 && jumps <= 65);
		assertTrue(layout.getEndSprite().isVisible());
		// The end sprite for position 12 sits at (480, 269).
		assertEquals(480f, layout.getEndSprite().getX(), 0);
		assertEquals(269f, layout.getEndSprite().getY(), 0);
		assertEquals(6, layout.getmMiddleScore().getScore());
		assertEquals("0000006", Game.digits(layout.getmMiddleScore()));
		assertEquals("位置:13, 物品：苹果, 倍率：2", gameScene.getmFontLayout().getChangeableText().getText());
		assertTrue(layout.getLightPackerSprite().isVisible());
		assertFalse(layout.getLogoSprite().isVisible());
		for (int button = Board.SMALL; button <= Board.BIG; button++) {
			assertTrue(Board.middleButton(gameScene, button).isVisible());
		}
		assertEquals(96, Shared.getScore(game.activity));

		// Start and the bets stay off until the win is doubled or collected.
		game.tap(layout.getButtonStart());
		Board.bet(game, gameScene, Board.APPLE, 1);
		assertEquals(96, Shared.getScore(game.activity));
		assertEquals(3, gameScene.getmBottomLayout().getAppleScore());
	}

	@Test
	public void aLossClearsTheBetsAndStartRepeatsThem() {
		GameScene gameScene = game.openGame();
		// Two oranges cost 2. Position 3 pays nothing, so the bets are cleared and 98 remains.
		Board.bet(game, gameScene, Board.ORANGE, 2);
		Board.spinTo(game, gameScene, 3);
		assertEquals(0, gameScene.getBaseLayout().getmMiddleScore().getScore());
		assertEquals("00", Game.digits(Board.counter(gameScene, Board.ORANGE)));
		assertEquals(98, Shared.getScore(game.activity));

		// Start with no bets repeats the two oranges (98 − 2 = 96). Position 13 pays them 8.
		Board.spinTo(game, gameScene, 13);
		assertEquals(96, Shared.getScore(game.activity));
		assertEquals(2, gameScene.getmBottomLayout().getOrangeScore());
		assertEquals(8, gameScene.getBaseLayout().getmMiddleScore().getScore());
	}

	/** The engine may create the game screen on its own thread, which has no message loop. */
	@Test
	public void aGameScreenCreatedOffTheMainThreadSettlesItsSpins() throws InterruptedException {
		// startScene runs on a plain Thread with no Looper, and any exception from it is kept in
		// failure[0]. The scene is then awaited on the test side, and one apple at position 12
		// must settle with a pay of 2.
		final LoginScene login = game.login();
		final Throwable[] failure = new Throwable[1];
		Thread engineThread = new Thread(() -> {
			try {
				login.startScene(new GameScene());
			} catch (Throwable e) {
				failure[0] = e;
			}
		});
		engineThread.start();
		engineThread.join();
		assertNull(failure[0]);
		GameScene gameScene = game.waitFor(GameScene.class);
		Board.bet(game, gameScene, Board.APPLE, 1);
		Board.spinTo(game, gameScene, 12);
		assertEquals(2, gameScene.getBaseLayout().getmMiddleScore().getScore());
	}

	@Test
	public void aBarBetMovesAStopOnPositionFourThreeFurther() {
		GameScene gameScene = game.openGame();
		// One apple plus one bar, with the stop steered to index 3, which pays nothing in the
		// table below. Here the spin ends with the end sprite at (480, 15) and pays the apple 2.
		Board.bet(game, gameScene, Board.APPLE, 1);
		Board.bet(game, gameScene, Board.BAR, 1);
		Board.spinTo(game, gameScene, 3);
		assertEquals(480f, gameScene.getBaseLayout().getEndSprite().getX(), 0);
		assertEquals(15f, gameScene.getBaseLayout().getEndSprite().getY(), 0);
		assertEquals(2, gameScene.getBaseLayout().getmMiddleScore().getScore());
	}

	@Test
	public void startWithoutABetToastsWhenNothingCanBeRepeatedAndALossAtZeroOpensRecharge() {
		// With 2 coins and nothing bet or to repeat, Start only shows a toast.
		Shared.setScore(game.activity, 2);
		GameScene gameScene = game.openGame();
		game.tap(gameScene.getBaseLayout().getButtonStart());
		assertEquals("请先下注", ShadowToast.getTextOfLatestToast());

		// Two olives at position 9 lose and leave 0. Recharge opens only after a delay, hence the
		// check before and after 1100 ms.
		Board.bet(game, gameScene, Board.OLIVE, 2);
		Board.spinTo(game, gameScene, 9);
		assertSame(gameScene, game.top());
		game.advance(1100);
		assertTrue(game.top() instanceof RechargeScene);

		RechargeLayout recharge = (RechargeLayout) game.top().getChild(1);
		// Child 4 is exit. Back on the game, Start tries to repeat the two olives with 0 coins,
		// gets a toast instead, and leaves the bet buttons enabled.
		game.tap((RectangularShape) recharge.getChild(4));
		assertSame(gameScene, game.top());
		game.tap(gameScene.getBaseLayout().getButtonStart());
		assertEquals("你的金币不足按上一次的方式押注了", ShadowToast.getTextOfLatestToast());
		assertTrue(gameScene.getmBottomLayout().isEnabled());
	}

	@Test
	public void eachPositionPaysItsFruitsBetTimesItsMultiplier() {
		GameScene gameScene = game.openGame();
		for (int fruit = Board.APPLE; fruit <= Board.BAR; fruit++) {
			// Bets of fruit + 1 on each fruit give every fruit a different amount, so each pay in
			// the table points to one fruit.
			Board.bet(game, gameScene, fruit, fruit + 1);
		}
		// Bets: apple 1, orange 2, olive 3, bell 4, melon 5, star 6, 777 7, bar 8 (the bar is never paid).
		int[] pays = { 15, 2, 8, 0, 12, 4, 2, 15, 8, 0, 50, 6, 2, 8, 140, 8, 0, 2, 6, 10, 90, 32 };
		// GameTool reads the bets placed on this scene, so it must be built after the bets.
		GameTool gameTool = new GameTool(gameScene);
		for (int position = 0; position < pays.length; position++) {
			assertEquals("position " + position, pays[position], gameTool.getGameResultScore(position));
		}
	}

	@Test
	public void theLampsSlowDownAtBothEndsOfASpin() {
		// Over 50 steps the value is 0.5 at the first and last steps and falls to 0.04 mid-way, so
		// it is largest at both ends.
		assertEquals(0.5f, Util.getSpeed(0, 50), 0);
		assertEquals(0.4f, Util.getSpeed(1, 50), 0);
		assertEquals(0.04f, Util.getSpeed(25, 50), 0);
		assertEquals(0.06f, Util.getSpeed(43, 50), 0);
		assertEquals(0.5f, Util.getSpeed(49, 50), 0);
	}
}
