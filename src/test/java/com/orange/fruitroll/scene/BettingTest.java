/*
 * Tests betting on the game screen under Robolectric, starting from a stored balance of 100 coins.
 * Each test opens the scene, then taps a fruit's bet button through Board (or holds it down with
 * touch events and frame advances). It then compares the two-digit counter above that fruit, the
 * seven-digit total display and the balance kept in Shared. The checks cover the 99-bet cap per
 * fruit, the repeat while a button is held, and the toast when the balance reaches zero.
 */
package com.orange.fruitroll.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.orange.fruitroll.Game;
import com.orange.fruitroll.util.Shared;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class BettingTest {
	/**
	 * JUnit makes a new instance for every test method, so each test gets its own Game and its own
	 * starting balance.
	 */
	private final Game game = Game.start();

	@Test
	public void eachFruitButtonBetsOneCoinOfTheStoredBalance() {
		GameScene gameScene = game.openGame();
		// The balance is drawn with leading zeros to seven digits, so 100 reads as 0000100.
		assertEquals("0000100", Game.digits(gameScene.getBaseLayout().getmTotalScore()));
		// The fruit indices run from APPLE (0) to BAR (7), so every one of the eight bet buttons
		// is tapped once.
		for (int fruit = Board.APPLE; fruit <= Board.BAR; fruit++) {
			Board.bet(game, gameScene, fruit, 1);
			assertEquals("01", Game.digits(Board.counter(gameScene, fruit)));
		}
		// Eight one-coin bets take 100 down to 92, and the display and the stored score agree.
		assertEquals("0000092", Game.digits(gameScene.getBaseLayout().getmTotalScore()));
		assertEquals(92, Shared.getScore(game.activity));
	}

	@Test
	public void aFruitTakesNinetyNineBetsAtMost() {
		GameScene gameScene = game.openGame();
		// Of 100 taps, only 99 are taken: the counter stops at 99 and 100 − 99 leaves 1 coin.
		Board.bet(game, gameScene, Board.MELON, 100);
		assertEquals("99", Game.digits(Board.counter(gameScene, Board.MELON)));
		assertEquals(99, gameScene.getmBottomLayout().getWatermelonScore());
		assertEquals(1, Shared.getScore(game.activity));
	}

	@Test
	public void holdingAButtonRepeatsTheBet() throws InterruptedException {
		GameScene gameScene = game.openGame();
		// The button is held for 75 rounds of 20 ms of game time plus 5 ms of real sleep. The
		// repeat count depends on timing, so only a lower bound of 4 is checked.
		game.touch(MotionEvent.ACTION_DOWN, Board.betButton(gameScene, Board.ORANGE));
		for (int i = 0; i < 75; i++) {
			game.advance(20);
			Thread.sleep(5);
		}
		game.touch(MotionEvent.ACTION_UP, Board.betButton(gameScene, Board.ORANGE));
		int bets = gameScene.getmBottomLayout().getOrangeScore();
		assertTrue("bets: " + bets, bets >= 4);
		// Each repeated bet costs exactly one coin, so the stored balance plus the bets still sums
		// to 100.
		assertEquals(100 - bets, Shared.getScore(game.activity));
	}

	@Test
	public void atABalanceOfZeroTheButtonsToastAndStopTakingBets() {
		// The score is written before openGame, so the scene starts with a balance of 1.
		Shared.setScore(game.activity, 1);
		GameScene gameScene = game.openGame();
		Board.bet(game, gameScene, Board.STAR, 1);
		assertEquals(0, Shared.getScore(game.activity));

		// At zero the bell tap shows the toast, and no bet is placed: the counter stays 00.
		Board.bet(game, gameScene, Board.BELL, 1);
		assertEquals("分数不足,请先充值", ShadowToast.getTextOfLatestToast());
		assertEquals("00", Game.digits(Board.counter(gameScene, Board.BELL)));
		Board.bet(game, gameScene, Board.BELL, 1);
		// After a second tap at zero, the toast count is still one and the balance stays 0.
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(0, Shared.getScore(game.activity));
	}
}
