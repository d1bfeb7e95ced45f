/*
 * Tests the choice offered after a win: guessing big or small on a rolled number, or collecting.
 * win() bets apples and steers the stop to position 1, which pays the apple bet ×2. The tests then
 * tap a MiddleLayout button and advance game time in steps to watch the animation. Board.fixRoll
 * swaps the middle layout's Random before a guess, so the rolled number is known in advance. The
 * stored balance, the middle score and the sprites' visibility are checked at each step.
 */
package com.orange.fruitroll.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.orange.fruitroll.Game;
import com.orange.fruitroll.util.Shared;
import com.orange.fruitroll.widget.BaseLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class DoubleOrCollectTest {
	private final Game game = Game.start();

	/** Opens the game, bets pApples on the apple and stops on an apple ×2 position. */
	private GameScene win(int pApples) {
		GameScene gameScene = game.openGame();
		Board.bet(game, gameScene, Board.APPLE, pApples);
		Board.spinTo(game, gameScene, 1);
		return gameScene;
	}

	@Test
	public void aRightGuessDoublesTheWinAndBringsTheButtonsBack() throws ReflectiveOperationException {
		// Three apples on position 1 win 3 × 2 = 6 into the middle score.
		GameScene gameScene = win(3);
		BaseLayout layout = gameScene.getBaseLayout();
		// Must come before the BIG tap, since the roll is drawn from the replaced Random; fixRoll
		// makes it show 10.
		Board.fixRoll(gameScene, 10);
		game.tap(Board.middleButton(gameScene, Board.BIG));
		// While rolling, the BIG button hides and the rolled number shows.
		assertFalse(Board.middleButton(gameScene, Board.BIG).isVisible());
		assertTrue(layout.getRollNum().isVisible());

		// After 1600 ms the roll has settled on 10. The guess is right, so the win of 6 doubles to
		// 12, and the tip text is centred on the light sprite.
		game.advance(1600);
		assertEquals("10", Game.digits(layout.getRollNum()));
		assertEquals(12, layout.getmMiddleScore().getScore());
		assertEquals("10点大，猜中翻倍", gameScene.getmFontLayout().getChangeableText().getText());
		assertEquals(layout.getLightPackerSprite().getCentreX(), gameScene.getmFontLayout().getCentreX(), 0.01f);

		// Another 1000 ms brings the middle buttons back and hides the rolled number.
		game.advance(1000);
		assertTrue(Board.middleButton(gameScene, Board.SMALL).isVisible());
		assertFalse(layout.getRollNum().isVisible());
	}

	@Test
	public void aWrongGuessClearsTheWinResetsTheRoundAndAtZeroOpensRecharge() throws ReflectiveOperationException {
		// With a balance of 1, the one-apple bet leaves 0. The lost guess therefore ends the round
		// at zero, which opens recharge.
		Shared.setScore(game.activity, 1);
		GameScene gameScene = win(1);
		BaseLayout layout = gameScene.getBaseLayout();
		// A roll of 3 against a BIG guess loses, so the middle score drops to 0.
		Board.fixRoll(gameScene, 3);
		game.tap(Board.middleButton(gameScene, Board.BIG));
		game.advance(1600);
		assertEquals(0, layout.getmMiddleScore().getScore());
		assertEquals("3点小，通吃", gameScene.getmFontLayout().getChangeableText().getText());

		// After the pause the round resets: the light sprite hides, the logo shows, the apple
		// counter is cleared, recharge is on top, and the bottom layout is enabled again.
		game.advance(1000);
		assertFalse(layout.getLightPackerSprite().isVisible());
		assertTrue(layout.getLogoSprite().isVisible());
		assertEquals("00", Game.digits(Board.counter(gameScene, Board.APPLE)));
		assertTrue(game.top() instanceof RechargeScene);
		assertTrue(gameScene.getmBottomLayout().isEnabled());
	}

	@Test
	public void collectMovesTheWinIntoTheTotalStepByStep() {
		GameScene gameScene = win(4);
		BaseLayout layout = gameScene.getBaseLayout();
		// Collecting hides the light, shows the coin sprite and clears the apple counter at once,
		// before any coins move.
		game.tap(Board.middleButton(gameScene, Board.COLLECT));
		assertTrue(layout.getCoinSingleSprite().isVisible());
		assertFalse(layout.getLightPackerSprite().isVisible());
		assertEquals("00", Game.digits(Board.counter(gameScene, Board.APPLE)));

		// the 50 ms transfer timer ticks once or twice, whatever the 16 ms frames' phase
		game.advance(100);
		// After 100 ms the transfer is only partway, so the total lies strictly between 96
		// (before) and 104 (after).
		int total = Shared.getScore(game.activity);
		assertTrue("total " + total, total > 96 && total < 104);
		assertEquals(total, layout.getmTotalScore().getScore());

		// After a further 1000 ms all of the win of 8 (4 apples × 2) has moved: 96 + 8 = 104, and
		// the middle score is back to 0.
		game.advance(1000);
		assertEquals(104, Shared.getScore(game.activity));
		assertEquals("0000104", Game.digits(layout.getmTotalScore()));
		assertEquals(0, layout.getmMiddleScore().getScore());
		assertFalse(layout.getCoinSingleSprite().isVisible());

		// Start with no new bets repeats the four apples. Position 1 pays 8 again, and no recharge
		// scene opens.
		Board.spinTo(game, gameScene, 1);
		assertEquals(8, layout.getmMiddleScore().getScore());
		assertSame(gameScene, game.top());
	}

	@Test
	public void aWinOverTwentyDropsTheSmallCoinsTwice() {
		// Fifteen apples win 30. That is over twenty, so the small coin sprite is shown at 1000 ms
		// and hidden again by 1400 ms, ending at 85 + 30 = 115.
		GameScene gameScene = win(15);
		BaseLayout layout = gameScene.getBaseLayout();
		game.tap(Board.middleButton(gameScene, Board.COLLECT));
		game.advance(1000);
		assertTrue(layout.getCoinSmallSprite().isVisible());
		game.advance(400);
		assertFalse(layout.getCoinSmallSprite().isVisible());
		assertEquals(115, Shared.getScore(game.activity));
	}
}
