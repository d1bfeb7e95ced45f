/*
 * Button that fires its click listener once on a release inside its area. If it is held past the
 * system long-press timeout, it also keeps firing the listener roughly every 120 ms from a new
 * thread. Each press increments mCounter and posts mLongPressRunnable to the main looper with that
 * timeout. The volatile isReleased and enabled flags are how later touch events and setEnabled
 * stop the repeating thread. While pressed, the texture shows tile 1; otherwise it shows tile 0.
 */
package com.orange.fruitroll.tool;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewConfiguration;

import com.obdeto.engine.entity.view.widget.ButtonEntity;

import org.anddev.andengine.input.touch.TouchEvent;

public class LongPressButtonSprite extends ButtonEntity {
	private volatile boolean isReleased;
	private float mTouchAreaLocalX;
	private float mTouchAreaLocalY;
	private volatile boolean enabled = true;

	public LongPressButtonSprite(float pX, float pY, String pTextureName) {
		super(pX, pY, pTextureName);
	}

	private Handler mHandler = new Handler(Looper.getMainLooper());
	private int mCounter;

	private Runnable mLongPressRunnable = new Runnable() {
		public void run() {
			// Every press posts one run, and every run decrements the counter. After quick
			// repeated presses, the earlier runs stay above zero, so only the run for the latest
			// press can start repeating.
			mCounter--;
			if (mCounter <= 0) {
				if (!isReleased) {
					performLongClick();
				}
			}
		}
	};

	private void performLongClick() {
		Thread t = new Thread(new Runnable() {
			long oldTime = SystemClock.uptimeMillis();

			@Override
			public void run() {
				// The loop re-reads the volatile flags on every pass, so a release, cancel, move
				// outside or setEnabled(false) ends it.
				while (!isReleased && enabled) {
					long newTime = SystemClock.uptimeMillis();
					// oldTime is taken when the thread is created, so the first repeat fires just
					// over 120 ms after the long press is detected.
					if ((newTime - oldTime) > 120) {
						if (LongPressButtonSprite.this.getOnClickListener() != null) {
							oldTime = newTime;
							LongPressButtonSprite.this.getOnClickListener()
									.onClick(LongPressButtonSprite.this, mTouchAreaLocalX, mTouchAreaLocalY);
						}
					}
				}
			}
		});
		t.start();
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (!isVisible()) {
			return false;
		}
		// The coordinates are kept for the repeat thread, which passes along the last values seen
		// by any touch event.
		mTouchAreaLocalX = pTouchAreaLocalX;
		mTouchAreaLocalY = pTouchAreaLocalY;
		if (pSceneTouchEvent.isActionDown()) {
			mCounter++;
			isReleased = false;
			mHandler.postDelayed(mLongPressRunnable,
					ViewConfiguration.getLongPressTimeout());
			setState(true);
		} else if(pSceneTouchEvent.isActionCancel()) {
			isReleased = true;
			setState(false);
		} else if (this.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
			if (pSceneTouchEvent.isActionUp()) {
				isReleased = true;
				setState(false);
				if (this.getOnClickListener() != null && enabled) {
					this.getOnClickListener().onClick(this, pTouchAreaLocalX,
							pTouchAreaLocalY);
				}
			}
		} else {
			isReleased = true;
			setState(false);
		}
		return true;
	}

	private void setState(boolean isTouch) {
		// A disabled button does not switch to the pressed tile, but releasing it still resets the
		// texture to tile 0.
		if (isTouch && !enabled) {
			return;
		}

		int count = this.getTextureRegion().getTileCount();
		if (isTouch) {
			if (count > 1) {
				this.getTextureRegion().setCurrentTileIndex(1);
			}
		} else {
			this.getTextureRegion().setCurrentTileIndex(0);
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

}
