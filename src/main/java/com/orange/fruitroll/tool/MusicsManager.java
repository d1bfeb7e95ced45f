/*
 * Single shared holder of the game's background music and sound effects, created on the first call
 * to getInstance. loadSoundRes must run before any getter or background-music method, because
 * every field is null until then. An IOException from any asset is only printed, so that asset and
 * every one loaded after it stay null. bgMusicRelease frees the music and sets the field to null,
 * so loadSoundRes must run again before bgMusicPlay, bgMusicStop or bgMusicPause.
 */
package com.orange.fruitroll.tool;

import android.util.Log;

import com.obdeto.engine.activity.ObdeToActivity;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;

public class MusicsManager {
	private static MusicsManager mMusicsManager;

	private Music game_bgMusic;// 背景音乐
	// 跳转声音
	private Sound jumpSound;
	// 赢钱声音
	private Sound winSound;
	// 输钱声
	private Sound loseSound;
	// 投币按钮声音
	private Sound betButtonSound;
	// 屏幕上面出现Help声音
	private Sound actionHelpIn;
	// 屏幕上面Help消失声音
	private Sound actionHelpOut;
	// 三个一样跳动的声音
	private Sound line3;
	/**
	 * Coin sounds for a big drop, a normal drop and adding a coin, loaded last in that order.
	 */
	private Sound coinBigDropping;
	private Sound coinDropping;
	private Sound coinAdd;
	
	// 单例模式
	private MusicsManager() {
	}

	public static MusicsManager getInstance() {
		if (mMusicsManager == null) {
			mMusicsManager = new MusicsManager();
			Log.d("tag", "new MusicsManager()");
		}
		return mMusicsManager;
	}

	public void loadSoundRes(ObdeToActivity mContext) {
		Log.d("tag", "loadSoundRes");
		// AndEngine's factories keep a static asset base path, so each file name below is resolved
		// under mfx/.
		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");
		try {
			// Music comes from the activity's music manager and sounds from its sound manager, so
			// the activity passed in must already have both.
			game_bgMusic = MusicFactory.createMusicFromAsset(mContext.getMusicManager(), mContext, "game_bg.mp3");
			// Looping is set so the track restarts by itself; it then plays at 70% volume.
			game_bgMusic.setLooping(true);
			game_bgMusic.setVolume(0.7f);
			jumpSound = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "jump.mid");
			winSound = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "win.ogg");
			loseSound = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "lose.ogg");
			betButtonSound = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "bet.ogg");
			actionHelpIn = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "action_help_in.mp3");
			actionHelpOut = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "action_help_out.mp3");
			line3 = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "line.ogg");
			// The line sound plays at 40% volume.
			line3.setVolume(0.4f);
			coinBigDropping = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, 
						"coin_big_droping.ogg");
			coinDropping = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "coin_droping.ogg");
			coinAdd = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "add_coin.ogg");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public Sound getJumpSound() {
		return jumpSound;
	}
	

	public Sound getWinSound() {
		return winSound;
	}

	public Sound getLoseSound() {
		return loseSound;
	}

	public Music getGame_bgMusic() {
		return game_bgMusic;
	}

	public void bgMusicPlay() {
		game_bgMusic.play();
	}

	public void bgMusicStop() {
		game_bgMusic.stop();
	}

	public void bgMusicPause() {
		game_bgMusic.pause();
	}

	public void bgMusicRelease() {
		// The null check means calling release more than once, or before loading, does nothing.
		if (game_bgMusic != null) {
			game_bgMusic.release();
			game_bgMusic = null;
			Log.d("tag", "game_bgMusic.release()");
		}
	}

	public Sound getBetButtonSound() {
		return betButtonSound;
	}

	public Sound getActionHelpIn() {
		return actionHelpIn;
	}

	public Sound getActionHelpOut() {
		return actionHelpOut;
	}

	public Sound getCoinBigDropping() {
		return coinBigDropping;
	}

	public Sound getCoinDropping() {
		return coinDropping;
	}

	public Sound getCoinAdd() {
		return coinAdd;
	}

	public Sound getLine3() {
		return line3;
	}
}
