/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: the update
 * loop runs as frames on the main looper, and touches on the render view reach the scene in camera units.
 * It draws nothing and plays nothing.
 */
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine implements View.OnTouchListener {
	private static final long FRAME_MILLIS = 16;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			float seconds = (now - mLastTick) / 1000f;
			mLastTick = now;
			if (mScene != null) {
				mScene.onUpdate(seconds);
			}
			if (mRunning) {
				mHandler.postDelayed(this, FRAME_MILLIS);
			}
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(mFrame, FRAME_MILLIS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}

	public boolean isRunning() {
		return mRunning;
	}

	/** Runs the runnable on the thread that updates the scene, here the main looper. */
	public void runOnUpdateThread(Runnable pRunnable) {
		// In AndEngine that thread is the engine's own update thread, not the main looper; here
		// the runnable waits behind the frames and other messages already queued on the main
		// thread, and never runs at once, even when posted from that thread.
		mHandler.post(pRunnable);
	}

	@Override
	public boolean onTouch(View pView, MotionEvent pMotionEvent) {
		if (!mRunning || mScene == null) {
			return false;
		}
		Camera camera = getCamera();
		float x = camera.getMinX() + pMotionEvent.getX() * camera.getWidth() / pView.getWidth();
		float y = camera.getMinY() + pMotionEvent.getY() * camera.getHeight() / pView.getHeight();
		int pointerID = pMotionEvent.getPointerId(pMotionEvent.getActionIndex());
		mScene.onSceneTouchEvent(new TouchEvent(x, y, pMotionEvent.getActionMasked(), pointerID));
		return true;
	}

	public EngineOptions getEngineOptions() {
		return mEngineOptions;
	}

	public Camera getCamera() {
		return mEngineOptions.getCamera();
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}
}
