package com.orange.fruitroll.scene;

import android.view.MotionEvent;

import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.orange.fruitroll.Game;

import java.lang.reflect.Field;
import java.util.Random;

import org.anddev.andengine.entity.IEntity;

/** The game screen's controls, and spins steered to a chosen stop. */
final class Board {
	/**
	 * Fruit indices follow the bottom layout's children: buttons 0 to 7, then their counters.
	 */
	static final int APPLE = 0, ORANGE = 1, OLIVE = 2, BELL = 3, MELON = 4, STAR = 5, SEVENS = 6, BAR = 7;
	/** MiddleLayout's buttons. */
	static final int SMALL = 0, COLLECT = 1, BIG = 2;

	static ButtonEntity betButton(GameScene pGameScene, int pFruit) {
		return (ButtonEntity) pGameScene.getmBottomLayout().getChild(pFruit);
	}

	/** The two-digit counter above the fruit's button. */
	static IEntity counter(GameScene pGameScene, int pFruit) {
		// The counters come after the eight buttons, so APPLE's counter is child 8 and BAR's is
		// child 15.
		return pGameScene.getmBottomLayout().getChild(8 + pFruit);
	}

	static ButtonEntity middleButton(GameScene pGameScene, int pButton) {
		return (ButtonEntity) pGameScene.getBaseLayout().getmMiddleLayout().getChild(pButton);
	}

	static void bet(Game pGame, GameScene pGameScene, int pFruit, int pTimes) {
		for (int i = 0; i < pTimes; i++) {
			pGame.tap(betButton(pGameScene, pFruit));
		}
	}

	/**
	 * Presses Start; the listener draws the number of jumps at random, so the lamps' starting point is
	 * set to make the spin stop on pStop. Then the spin runs out until its result shows.
	 */
	static void spinTo(Game pGame, GameScene pGameScene, int pStop) {
		ButtonEntity start = pGameScene.getBaseLayout().getButtonStart();
		// Start reacts to a down/up pair with 20 ms of engine time in between.
		pGame.touch(MotionEvent.ACTION_DOWN, start);
		pGame.advance(20);
		pGame.touch(MotionEvent.ACTION_UP, start);
		int jumps = pGameScene.getBaseLayout().getmStartButtonOnClickListener().getJumpNum();
		// The lamps land jumps − 1 steps past the start on a ring of 22. For example, with stop 12
		// and 50 jumps, floorMod(−37, 22) = 7. floorMod keeps the result in 0 to 21.
		pGameScene.startIndex = pGameScene.curIndex = Math.floorMod(pStop - jumps + 1, 22);
		// Polls in 50 ms steps and fails after about 10 s of engine time.
		for (int waited = 0; !pGameScene.getBaseLayout().getEndSprite().isVisible(); waited += 50) {
			if (waited > 10000) {
				throw new AssertionError("the spin did not end");
			}
			pGame.advance(50);
		}
	}

	/** Makes every roll of the double-or-nothing counter show pShown. */
	static void fixRoll(GameScene pGameScene, final int pShown) throws ReflectiveOperationException {
		Field random = pGameScene.getBaseLayout().getmMiddleLayout().getClass().getDeclaredField("mRandom");
		random.setAccessible(true);
		random.set(pGameScene.getBaseLayout().getmMiddleLayout(), new Random() {
			@Override
			public int nextInt(int pBound) {
				// The bound is ignored. The counter shows the draw plus one, so returning pShown −
				// 1 makes it show pShown.
				return pShown - 1;
			}
		});
	}
}
