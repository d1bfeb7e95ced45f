/*
 * Drives one round of a high/low guess and the payout of the winnings. Clicking the small or big
 * button records the guess and starts a 50 ms roll timer that shows random numbers. After 31 ticks
 * the last number decides the round: a right guess doubles the middle score, and a wrong one
 * zeroes it. One second later, on the Android main thread, the buttons come back after a win, or
 * the layout resets after a loss. The return-coin button sizes a per-tick step, plays a coin
 * animation and sound, and starts a score timer. That timer moves the middle score into the total
 * score, saving each new total through Shared.
 */
package com.orange.fruitroll.widget;

import android.os.Handler;
import android.os.Looper;

import com.orange.fruitroll.event.UpdateTimer;
import com.orange.fruitroll.res.Regions;
import com.orange.fruitroll.scene.GameScene;
import com.orange.fruitroll.scene.RechargeScene;
import com.orange.fruitroll.util.Shared;
import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.engine.entity.view.widget.ButtonEntity;

import java.util.Random;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class MiddleLayout extends ViewGroupEntity {
	private GameScene mGameScene;
	private ButtonEntity buttonChooseSmall;
	private ButtonEntity buttonChooseBig;
	private ButtonEntity buttonReturnCoin;
	private Handler mHandler;
	/**
	 * updateScore, endScore, reduceScore and perUpdateScore are filled by setScoreStatus and then
	 * used up tick by tick by the score timer, so they must be set before that timer is
	 * registered.
	 */
	private int updateScore;
	private int perUpdateScore;

	private int displayNum;
	private int displayCount;
	private String displayStr;
	private Random mRandom;
	/**
	 * Set by the click handler and read later by setRollResult, so the guess outlives the whole
	 * roll.
	 */
	private boolean isBig;
	/**
	 * Written by setRollResult and read one second later by the runnable posted in setStatus.
	 */
	private boolean isGuessRight;
	private UpdateTimer rollTimerHandler;
	private int endScore;
	private int reduceScore;
	private UpdateTimer mTimerHandler;
	private static final float OFFSET = 5;
	
	/**
	 * These two values give 120 ms × 5 frames = 600 ms, which both drives the coin animation and
	 * sets the tick count in setScoreStatus.
	 */
	private int frameDurationEach = 120;
	private int frameNum = 5;

	public MiddleLayout(float pX, float pY, GameScene pGameScene) {
		super(pX, pY);
		initView();
		initEvent();
		// The timers are only built here and do nothing until a click registers them with the
		// scene, and by then mGameScene and mHandler are assigned.
		initScoreTimerHandler();
		initRollTimerHandler();
		mGameScene = pGameScene;
		// This handler posts to the main looper, so the delayed runnables in setStatus and
		// updateNum run on the UI thread, not on the engine's update thread.
		mHandler = new Handler(Looper.getMainLooper());
		mRandom = new Random();
	}

	private void initView() {
		buttonChooseSmall = new ButtonEntity(0, 0, Regions.BUTTON_CHOOSE_SMALL);
		attachChild(buttonChooseSmall);
		buttonReturnCoin = new ButtonEntity(buttonChooseSmall.getRightX()
				+ OFFSET, 0, Regions.BUTTON_RETURN_COIN);
		attachChild(buttonReturnCoin);
		buttonChooseBig = new ButtonEntity(buttonReturnCoin.getRightX()
				+ OFFSET, 0, Regions.BUTTON_CHOOSE_BIG);
		attachChild(buttonChooseBig);
	}

	private void initEvent() {
		buttonChooseSmall.setOnClickListener(onClickListener);
		buttonReturnCoin.setOnClickListener(onClickListener);
		buttonChooseBig.setOnClickListener(onClickListener);
	}

	private ButtonEntity.OnClickListener onClickListener = new ButtonEntity.OnClickListener() {

		@Override
		public void onClick(ButtonEntity pButtonEntity,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if(pButtonEntity == buttonChooseSmall) {
				isBig = false;
				setYadaxiao();
				
			}else if(pButtonEntity == buttonReturnCoin) {
				// setScoreStatus must run first because setCoinStatus reads the reduceScore it
				// computes, and the timer reads all the step fields; resetAll then hides and
				// disables the buttons for the whole transfer.
				setScoreStatus();
				setCoinStatus(reduceScore);
				mGameScene.registerUpdateHandler(mTimerHandler);
				resetAll();
			}else if(pButtonEntity == buttonChooseBig) {
				isBig = true;
				setYadaxiao();
			}
		}
	};
	
	public void setClickEnable(boolean bool) {
		buttonChooseSmall.setEnabled(bool);
		buttonReturnCoin.setEnabled(bool);
		buttonChooseBig.setEnabled(bool);
	}
	
	public void setButtonVisible(boolean bool) {
		buttonChooseSmall.setVisible(bool);
		buttonReturnCoin.setVisible(bool);
		buttonChooseBig.setVisible(bool);
	}
	
	private void setScoreStatus() {
		updateScore = mGameScene.getBaseLayout().getmTotalScore().getScore();
		endScore = mGameScene.getBaseLayout().getmTotalScore().getScore() + mGameScene.getBaseLayout().getmMiddleScore().getScore();
		reduceScore = mGameScene.getBaseLayout().getmMiddleScore().getScore();
		// number of 50 ms timer ticks during the coin animation
		int updateCount = (frameDurationEach * frameNum)/50;
		
		if(reduceScore <= 30) {
			// Example: updateCount is 600 / 50 = 12, so an amount of 24 moves 2 per tick, and an
			// amount of 60 moves 60 / 24 = 2 per tick, which stretches large amounts over roughly
			// twice as many ticks.
			perUpdateScore = reduceScore/updateCount;
		}else {
			perUpdateScore = reduceScore/(updateCount * 2);
		}
		// Any amount below the tick count divides to 0, for example 5 / 12. A step of at least 1
		// keeps reduceScore falling so the score timer can end.
		if(perUpdateScore == 0) {
			perUpdateScore = 1;
		}
	}
	
	private void setCoinStatus(int reduceScore) {
		// Amounts up to 10 use the single-coin sprite, amounts up to 20 use the small sprite, and
		// larger amounts use the small sprite with loop count 1 instead of 0, each with its own
		// sound.
		if(reduceScore <= 10) {
			if(Shared.getIsSound(mGameScene.getActivity())) {
				mGameScene.getmMusicsManager().getCoinAdd().play();
			}
			setCoinAction(mGameScene.getBaseLayout().getCoinSingleSprite(), frameDurationEach, 0);
		}else if(reduceScore <= 20) {
			if(Shared.getIsSound(mGameScene.getActivity())) {
				mGameScene.getmMusicsManager().getCoinDropping().play();
			}
			setCoinAction(mGameScene.getBaseLayout().getCoinSmallSprite(), frameDurationEach, 0);
		}else {
			if(Shared.getIsSound(mGameScene.getActivity())) {
				mGameScene.getmMusicsManager().getCoinBigDropping().play();
			}
			setCoinAction(mGameScene.getBaseLayout().getCoinSmallSprite(), frameDurationEach, 1);
		}
	}
	
	/**
	 * Hiding and disabling the buttons stops the guess from changing, or the roll timer from being
	 * registered again, while the roll runs.
	 */
	private void setYadaxiao() {
		mGameScene.getBaseLayout().getRollNum().setVisible(true);
		mGameScene.registerUpdateHandler(rollTimerHandler);
		setButtonVisible(false);
		setClickEnable(false);
	}
	
	private void setCoinAction(final PackerSprite pPackerSprite, final long pFrameDurationEach, final int pLoopCount) {
		// The animation is started on the engine's update thread, which reads the sprite; the sprite
		// hides itself when the animation ends.
		mGameScene.getEngine().runOnUpdateThread(new Runnable() {
			
			@Override
			public void run() {
				
				pPackerSprite.setVisible(true);
				pPackerSprite.animate(pFrameDurationEach, pLoopCount, new AnimatedSprite.IAnimationListener() {
					
					@Override
					public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
						pPackerSprite.setVisible(false);
					}
				});
			}
		});
	}
	
	private void resetAll() {
		mGameScene.getBaseLayout().getLightPackerSprite().setVisible(false);
		setButtonVisible(false);
		setClickEnable(false);
		mGameScene.getBaseLayout().getmFontLayout().setVisible(false);
		mGameScene.getBaseLayout().getRollNum().setVisible(false);
		mGameScene.getBaseLayout().getLogoSprite().setVisible(true);
		mGameScene.getBaseLayout().getmBottomLayout().resetScore();
	}
	
	private void initScoreTimerHandler() {
		mTimerHandler = new UpdateTimer(0.05f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
					// The total is clamped to endScore so the last step cannot overshoot when the
					// amount is not a multiple of the step.
					updateScore = updateScore + perUpdateScore;
					// While the running total is still within endScore it is shown and saved as it
					// is.
					if(updateScore <= endScore) {
						mGameScene.getBaseLayout().getmTotalScore().updateNum(updateScore);
						Shared.setScore(mGameScene.getActivity(), updateScore);
					}else {
						updateScore = endScore;
						mGameScene.getBaseLayout().getmTotalScore().updateNum(updateScore);
						Shared.setScore(mGameScene.getActivity(), updateScore);
					}
					
					reduceScore = reduceScore - perUpdateScore;
					
					// The timer ends only once reduceScore goes below zero, so an exact multiple
					// of the step runs one extra tick that shows 0 and snaps the total to
					// endScore.
					if(reduceScore >= 0) {
						mGameScene.getBaseLayout().getmMiddleScore().updateNum(reduceScore);
					}else {
						mGameScene.getBaseLayout().getmMiddleScore().updateNum(0);
						updateScore = endScore;
						mGameScene.getBaseLayout().getmTotalScore().updateNum(updateScore);
						Shared.setScore(mGameScene.getActivity(), updateScore);
						
						mGameScene.getBaseLayout().getButtonStart().setEnabled(true);
						mGameScene.getBaseLayout().getmBottomLayout().setClickEnabled(true);
						
						mGameScene.unregisterUpdateHandler(mTimerHandler);
						
					}
					
				}

		});
	}
	
	private void initRollTimerHandler() {
		rollTimerHandler = new UpdateTimer(0.05f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// nextInt(12) gives 0 to 11, so the shown value ranges over 1 to 12.
				displayNum = Math.abs(mRandom.nextInt(12)) + 1;
				mGameScene.getBaseLayout().getRollNum().updateNum(displayNum);
				if(Shared.getIsSound(mGameScene.getActivity())) {
					mGameScene.getmMusicsManager().getLine3().play();
				}
				displayCount ++;
				// displayCount only goes above 30 on the 31st tick, about 1.55 s in, so the number
				// passed on is the one the player sees last; it resets to 0 for the next roll.
				if(displayCount > 30) {
					displayCount = 0;
					setRollResult(displayNum);
					mGameScene.unregisterUpdateHandler(rollTimerHandler);
				}
			}

		});
	}
	
	private void setRollResult(int displayNum) {
		// Values 7 to 12 count as big and 1 to 6 as small, so each side covers six of the twelve
		// values.
		if(displayNum > 6) {
			if(isBig) {
				isGuessRight = true;
				displayStr = displayNum + "点大，猜中翻倍";
				// A right guess doubles the middle score in place, for example 15 becomes 30, and
				// that becomes the amount the return-coin button later pays out.
				mGameScene.getBaseLayout().getmMiddleScore().updateNum(mGameScene.getBaseLayout().getmMiddleScore().getScore() * 2);
			}else {
				isGuessRight = false;
				displayStr = displayNum + "点大，通吃";
				updateNum();
			}
		}else {
			if(isBig) {
				isGuessRight = false;
				displayStr = displayNum + "点小，通吃";
				updateNum();
			}else {
				isGuessRight = true;
				displayStr = displayNum + "点小，猜中翻倍";
				mGameScene.getBaseLayout().getmMiddleScore().updateNum(mGameScene.getBaseLayout().getmMiddleScore().getScore() * 2);
			}
		}
		
		// The text is set before adjustTextPosition so the layout is positioned for the new
		// string's width.
		mGameScene.getBaseLayout().getmFontLayout().getChangeableText().setText(displayStr);
		mGameScene.getBaseLayout().adjustTextPosition();
		setStatus();
	}
	
	private void setStatus() {
		// The one-second delay leaves the result text visible before the buttons return or the
		// layout resets.
		mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				// After a win the middle score is kept and the guess buttons reappear, so the
				// player can guess again or return the coins.
				if(isGuessRight) {
					mGameScene.getBaseLayout().getRollNum().setVisible(false);
					setButtonVisible(true);
					setClickEnable(true);

				}else {
					// After a loss, besides resetting the layout, the start button and bottom
					// layout are re-enabled so a new round can begin.
					resetAll();
					mGameScene.getBaseLayout().getButtonStart().setEnabled(true);
					mGameScene.getBaseLayout().getmBottomLayout().setClickEnabled(true);
				}
			}
		}, 1000);
	}

	private void updateNum() {
		mGameScene.getBaseLayout().getmMiddleScore().updateNum(0);
		// The check reads the saved total from Shared. When it is 0, the recharge scene opens one
		// second later, matching the delay in setStatus.
		if(Shared.getScore(mGameScene.getActivity()) == 0) {
			mHandler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					mGameScene.startScene(new RechargeScene());
				}
			}, 1000);
		}
	}

}
