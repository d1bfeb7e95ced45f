/*
 * Runs a spin: a repeating UpdateTimer steps a highlight through 22 positions via GameTool and
 * re-times each step with Util.getSpeed. When the target count of steps is reached, the timer
 * removes itself and hands the landing index to setResult. After 500 ms on the main thread,
 * setResult scores that index and either shows the win controls or re-enables the start controls,
 * moving to RechargeScene if the stored score is 0.
 */
package com.orange.fruitroll.scene;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;

import com.orange.fruitroll.MainActivity;
import com.orange.fruitroll.event.UpdateTimer;
import com.orange.fruitroll.tool.GameTool;
import com.orange.fruitroll.util.Shared;
import com.orange.fruitroll.util.Util;
import com.orange.fruitroll.widget.BaseLayout;
import com.orange.fruitroll.widget.BottomLayout;
import com.orange.fruitroll.widget.FontLayout;
import com.obdeto.engine.entity.scene.tool.SceneBundle;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

public class GameScene extends BaseScene {
	int index = 0;
	/**
	 * curIndex is the next position to highlight, and startIndex is where the last spin stopped
	 * and where the next spin begins.
	 */
	int curIndex = 0;
	int startIndex = 0;
	private BaseLayout mBaseLayout;
	private UpdateTimer mTimerHandler;
	private float speed_time = 0.4f;
	/**
	 * jumpCount counts the steps taken in this spin, and jumpNum is the spin's target, where 0
	 * means it has not been fetched yet.
	 */
	private int jumpCount = 0;
	private int jumpNum = 0;
	private Handler mHandler;
	private GameTool mGameTool;
	boolean isExit = false;

	@Override
	public void onCreate(SceneBundle pSceneBundle) {
		super.onCreate(pSceneBundle);
		mGameTool = new GameTool(this);
		mHandler = new Handler(Looper.getMainLooper());
		initTimerHandler();
		initView();
		Log.d("tag", "GameScene onCreate");
	}

	private void initView() {
		mBaseLayout = new BaseLayout(0, 0, this);
		mBaseLayout.setCentrePositionX(getCentreX());
		this.attachChild(mBaseLayout);
	}

	private void initTimerHandler() {
		mTimerHandler = new UpdateTimer(speed_time, true,
				new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						// Positions run from 0 to 21, so the index wraps to 0 instead of reaching
						// 22.
						if (curIndex >= 22)
							curIndex = 0;
						mGameTool.setJumpEffect(curIndex);
						curIndex++;
						jumpCount++;
						if (jumpNum == 0) {
							jumpNum = mBaseLayout.getmStartButtonOnClickListener()
									.getJumpNum();
							Log.d("tag", "jumpNum:" + jumpNum);
						}

						// The landing index is (startIndex + jumpNum) % 22 - 1, because the last
						// tick increments past it and it is stepped back below. For example, start
						// 0 with jumpNum 4 highlights 0 to 3 and stops on 3. When that index is 3
						// and the bar score is nonzero, the target grows by 3 so the spin stops on
						// 6 instead, and the test is then false for the rest of the spin.
						if ((((startIndex + jumpNum) % 22) - 1) == 3) {
							if (mBaseLayout.getmBottomLayout().getBarScore() != 0) {
								jumpNum = jumpNum + 3;
								Log.d("tag", "调整后停留位置+3：");
							}
						}
						speed_time = Util.getSpeed(jumpCount, jumpNum);
						mTimerHandler.setTimerSeconds(speed_time);
						// curIndex is stepped back to the last highlighted cell, and resetting
						// jumpNum to 0 makes the next spin fetch a fresh target. Removing the
						// timer stops this callback until the timer is registered again.
						if (jumpCount >= jumpNum) {
							curIndex--;
							jumpCount = 0;
							jumpNum = 0;
							startIndex = curIndex;
							setResult(curIndex);
							unregisterUpdateHandler(mTimerHandler);
						}
					}
				});
	}

	private void setResult(final int curIndex) {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mBaseLayout.getEndSprite().setVisible(true);
				mBaseLayout.getEndSprite()
						.setPosition(mBaseLayout.getOffsetX()[curIndex],
								mBaseLayout.getOffsetY()[curIndex]);
				Log.i(MainActivity.TAG, "结果curIndex:" + curIndex);
				int resultScore = mGameTool.getGameResultScore(curIndex);
				mBaseLayout.getmMiddleScore().updateNum(resultScore);
				// A positive result shows the win controls. A result of zero or less re-enables
				// the start button and bottom layout, resets the bottom score and may go to
				// recharge.
				if (resultScore > 0) {
					if (Shared.getIsSound(getActivity())) {
						getmMusicsManager().getWinSound().play();
					}
					setItemsVisible();
				} else {
					if (Shared.getIsSound(getActivity())) {
						getmMusicsManager().getLoseSound().play();
					}
					mBaseLayout.getButtonStart().setEnabled(true);
					mBaseLayout.getmBottomLayout().setClickEnabled(true);
					mBaseLayout.getmBottomLayout().resetScore();
					startToRechargeScene();
				}
			}
		}, 500);
	}

	private void setItemsVisible() {
		mBaseLayout.getLogoSprite().setVisible(false);
		mBaseLayout.getLightPackerSprite().setVisible(true);
		mBaseLayout.getmFontLayout().setVisible(true);
		mBaseLayout.getmMiddleLayout().setButtonVisible(true);
		mBaseLayout.getmMiddleLayout().setClickEnable(true);

	}

	private void startToRechargeScene() {
		int score = Shared.getScore(getActivity());
		// RechargeScene opens one second later, and only when the saved total score is 0.
		if (score == 0) {
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					startScene(new RechargeScene());
				}
			}, 1000);
		}
	}

	@Override
	public boolean onKeyUp(int pKeyCode, KeyEvent pEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_BACK) {
			// Back must be pressed twice within two seconds: the first press shows a toast and
			// sets isExit, and a one-shot timer clears the flag and then unregisters itself.
			if (isExit) {
				finish();
			} else {
				showToast("再按一次返回键返回主界面");
			}
			isExit = true;
			registerUpdateHandler(new UpdateTimer(2f, false,
					new ITimerCallback() {
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							isExit = false;
							unregisterUpdateHandler(pTimerHandler);
						}
					}));
		}
		return true;
	}

	public BaseLayout getBaseLayout() {
		return mBaseLayout;
	}

	public UpdateTimer getTimerHandler() {
		return mTimerHandler;
	}

	public BottomLayout getmBottomLayout() {
		return mBaseLayout.getmBottomLayout();
	}

	public FontLayout getmFontLayout() {
		return mBaseLayout.getmFontLayout();
	}

	@Override
	public void onResume() {
		super.onResume();
		int allScore = Shared.getScore(getActivity());
		mBaseLayout.getmTotalScore().updateNum(allScore);
		if (!mBaseLayout.getmBottomLayout().isEnabled()) {
			mBaseLayout.getmBottomLayout().setClickEnabled(true);
		}
		setIgnoreUpdate(false);
		if (getmMusicsManager().getGame_bgMusic().isPlaying()) {
			getmMusicsManager().bgMusicPause();
		}
		Log.d("tag", "GameScene onResume");
	}

	@Override
	public void onPause() {
		super.onPause();
		setIgnoreUpdate(true);
	}
}
