/*
 * Builds the title screen: a background, a logo that drops in with a bounce and then pulses
 * forever, help, sound and start buttons, and a help panel that scales and fades in and out. One
 * click listener picks its action by comparing the clicked button with each field, and
 * setHelpDisplay swaps which controls are visible and clickable. The panel's alpha acts as its
 * open flag: only at exactly 1 do the back key and the back button start the hide animation, whose
 * finish callback restores the main controls. The sound preference is read from Shared on create,
 * resume and before each sound effect.
 */
package com.orange.fruitroll.scene;

import android.opengl.GLES20;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.orange.fruitroll.res.Regions;
import com.orange.fruitroll.tool.ChangeButtonSprite;
import com.orange.fruitroll.tool.MyButtonSprite;
import com.orange.fruitroll.tool.ScaleButtonSprite;
import com.orange.fruitroll.util.Shared;
import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.widget.ButtonEntity;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseBounceInOut;
import org.anddev.andengine.util.modifier.ease.EaseCubicInOut;
import org.anddev.andengine.util.modifier.ease.EaseExponentialInOut;

public class LoginScene extends BaseScene {


	/**
	 * helpPackerSprite never has its visibility toggled; its alpha alone decides whether it shows
	 * and whether it counts as open.
	 */
	private PackerSprite logo,helpPackerSprite;
	private MyButtonSprite helpButton;
	private MyButtonSprite helpBackBt;
	private ChangeButtonSprite soundSprite;
	private ScaleButtonSprite startButton;

	private GameScene mGameScene;
	
	//帮助面板-显示动画
	private ParallelEntityModifier	helpDisplayModifier;
	//帮助面板-隐藏动画
	private ParallelEntityModifier helpHideModifier;

	/**
	 * Local copy of the sound preference, loaded in initSoundState and flipped by the sound
	 * button, which branches on it instead of re-reading Shared.
	 */
	private boolean isSound;

	@Override
	public void onCreate(SceneBundle bundle) {
		super.onCreate(bundle);

		Log.d("tag","LoginScene:onCreate");
		// initView must come first, because initEvent and initSoundState use the sprites it
		// creates.
		initView();
		initEvent();
		initSoundState();
		initHelpAction();
		
		if (Shared.getIsSound(getActivity())) {
			this.getmMusicsManager().bgMusicPlay();
		}
	}

	private void initView() {
		PackerSprite bg = new PackerSprite(0, 0, Regions.OP_BG);
		bg.setCentrePositionX(this.getCentreX());
		bg.setBottomPositionY(this.getBottomY());
		this.attachChild(bg);

		// The y of -1000 keeps the logo off screen until its move modifier places it.
		logo = new PackerSprite(0, -1000, Regions.SHUIGUO_LOGO);
		this.attachChild(logo);

		// Needs logo already built, since initLogoAction reads its width and height.
		MoveModifier logoMoveModifier = initLogoAction();
		logo.registerEntityModifier(logoMoveModifier);

		
		//帮助键
		helpButton = new MyButtonSprite(0, 0, Regions.OP_HELP);
		// Same spot as helpBackBt, so the two buttons take turns in one place.
		helpButton.setTopPosition(33, 50);
		attachChild(helpButton);
		
		//帮助面板上的返回按钮
		helpBackBt = new MyButtonSprite(0, 0, Regions.BUTTON_HELP_BACK);
		// Sits exactly over the help button and stays hidden and disabled until the panel opens.
		helpBackBt.setTopPosition(33, 50);
		attachChild(helpBackBt);
		helpBackBt.setVisible(false);
		helpBackBt.setEnabled(false);
		
		//帮助面板
		helpPackerSprite = new PackerSprite(0, 0, Regions.HELP);
		helpPackerSprite.setCentrePosition(getCentreX(), getCentreY());
		attachChild(helpPackerSprite);
		// Alpha blending lets the alpha modifiers fade the panel; with alpha 0 it starts invisible
		// and counts as closed.
		helpPackerSprite.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		helpPackerSprite.setAlpha(0);

		//开关音乐按钮
		soundSprite = new ChangeButtonSprite(0, 0, Regions.OP_SOUND);
		// The right edge sits 33 px in from the screen's right edge, mirroring the 33 px left
		// inset of the help buttons.
		soundSprite.setRightPosition(getRightX() - 33, 50);
		attachChild(soundSprite);

		//start按钮
		startButton = new ScaleButtonSprite(0, 0, Regions.OP_START);
		// Top = bottom minus height minus 30, so the button's bottom sits 30 px above the screen
		// bottom.
		startButton.setTopPositionY(getBottomY() - startButton.getHeight() - 30);
		startButton.setCentrePositionX(getCentreX());
		attachChild(startButton);

	}

	private MoveModifier initLogoAction() {
		// One pulse: 1.5 s down to 0.9 scale and 1.5 s back to 1, a 3 s cycle.
		SequenceEntityModifier mScaleModifier = new SequenceEntityModifier(new ScaleModifier(1.5f, 1f, 0.9f), new ScaleModifier(1.5f, 0.9f, 1f));

		// No loop count is given, so the pulse repeats with no end; final because the listener
		// below captures it.
		final LoopEntityModifier loopScaleModifier = new LoopEntityModifier(mScaleModifier);

		// Start and end x are both centre minus half the width, so the logo only moves vertically,
		// over 3 s from just above the top edge to 50 px below it.
		MoveModifier logoMoveModifier = new MoveModifier(3f, getCentreX() - logo.getWidth() * 0.5f, getCentreX() - logo.getWidth() * 0.5f,
				getTopY() - logo.getHeight(), getTopY() + 50, new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {

					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,
							IEntity pItem) {
						// The pulse is added only after the drop ends, so the two animations never
						// run together.
						logo.registerEntityModifier(loopScaleModifier);
					}
				}, EaseBounceInOut.getInstance());
		return logoMoveModifier;
	}

	private void initSoundState() {
		isSound = Shared.getIsSound(getActivity());
		if (isSound) {
			// Tile 0 shows sound on and tile 1 sound off; the click handler uses the same mapping.
			soundSprite.setCurrentTileIndex(0);
		} else {
			soundSprite.setCurrentTileIndex(1);
		}
	}



	private void initEvent() {
		// All four buttons share one listener, which tells them apart by identity.
		helpButton.setOnClickListener(onClickListener);
		soundSprite.setOnClickListener(onClickListener);
		startButton.setOnClickListener(onClickListener);
		helpBackBt.setOnClickListener(onClickListener);
	}
	
	/**
	 * true leaves only the back button visible and clickable and hides the logo and the other
	 * buttons; false restores them.
	 */
	private void setHelpDisplay(boolean helpShown) {
		helpBackBt.setVisible(helpShown);
		helpBackBt.setEnabled(helpShown);
		logo.setVisible(!helpShown);
		helpButton.setVisible(!helpShown);
		helpButton.setEnabled(!helpShown);
		startButton.setVisible(!helpShown);
		startButton.setEnabled(!helpShown);
		soundSprite.setVisible(!helpShown);
		soundSprite.setEnabled(!helpShown);
	}

	private void initHelpAction(){
		// Showing takes 1 s, scaling 0 to 1 and fading 0 to 1 together; hiding below takes 0.5 s
		// in reverse.
		ScaleModifier mDisplayScaleModifier = new ScaleModifier(1, 0f, 1f, EaseExponentialInOut.getInstance());
		AlphaModifier mDisplayAlphaModifier = new AlphaModifier(1, 0, 1);
		helpDisplayModifier = new ParallelEntityModifier(mDisplayScaleModifier,mDisplayAlphaModifier);

		ScaleModifier mHideScaleModifier = new ScaleModifier(0.5f, 1f, 0f, EaseCubicInOut.getInstance());
		AlphaModifier mHideAlphaModifier = new AlphaModifier(0.5f, 1, 0);
		// Controls come back only when the shrink finishes, so they stay hidden while the panel
		// closes.
		helpHideModifier = new ParallelEntityModifier(new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				setHelpDisplay(false);
			}
		},mHideScaleModifier,mHideAlphaModifier);
	}
	
	private void hideHelp() {
		// The same modifier instance serves every close, so reset rewinds it after it finished on
		// an earlier use.
		helpPackerSprite.registerEntityModifier(helpHideModifier);
		helpHideModifier.reset();

		if (Shared.getIsSound(getActivity())) {
			this.getmMusicsManager().getActionHelpOut().play();
		}
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			// Alpha reaches exactly 1 only once the show animation ends; while the panel animates,
			// the key falls through to the exit logic instead.
			if (helpPackerSprite.getAlpha()==1) {  //帮助面板已显示
				//隐藏帮助面板
				hideHelp();
			}else{  // !=1
				// Two back presses within 2 s exit: the first shows a toast and sets isExit, a
				// second before the timer fires finishes the activity.
				if (isExit) {
					getActivity().finish();
				}else {
					Toast.makeText(getActivity(), "再按一次返回键退出游戏", Toast.LENGTH_SHORT).show();
				}
				isExit = true;
				// Each press adds a 2 s timer that clears isExit and unregisters itself; a press
				// at 0 s then 1.5 s exits, while 0 s then 2.5 s just shows the toast again.
				registerUpdateHandler(new TimerHandler(2, new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						isExit = false;
						LoginScene.this.unregisterUpdateHandler(pTimerHandler);
					}
				}));
			}
		}  
		// true is returned for every key, so all key-up events are consumed here.
		return true;
	}


	/**
	 * 按钮的监听事件
	 */
	private ButtonEntity.OnClickListener onClickListener = new ButtonEntity.OnClickListener() {

		@Override
		public void onClick(ButtonEntity button, float centreX, float centreY) {
			if (button == helpButton) {  //帮助按钮
				// Register then reset, as in hideHelp, so the shared show animation restarts from
				// the beginning each time.
				helpPackerSprite.registerEntityModifier(helpDisplayModifier);
				helpDisplayModifier.reset();
				
				// Opening swaps the controls at once, whereas closing waits for the hide
				// animation.
				setHelpDisplay(true);
				
				if (Shared.getIsSound(getActivity())) {
					getmMusicsManager().getActionHelpIn().play();
				}
			}else if(button == helpBackBt){ //帮助动画返回
				
				// Clicks before the panel is fully shown are ignored.
				if (helpPackerSprite.getAlpha() == 1) {  //帮助已打开
					hideHelp();
				}
				
			}else if (button == soundSprite) { //开关声音
				// The new state is saved to Shared and the icon updated; music is paused only if
				// it is playing.
				if (isSound) {  //打开状态,即将关闭声音
					isSound = false;
					Shared.setIsSound(getActivity(),isSound);
					soundSprite.setCurrentTileIndex(1);
					if (getmMusicsManager().getGame_bgMusic().isPlaying()) {
						getmMusicsManager().bgMusicPause();
					}
				}else{   //关闭状态，即将开启声音
					isSound = true;
					Shared.setIsSound(getActivity(),isSound);
					soundSprite.setCurrentTileIndex(0);
					// Turning sound on plays the music object directly rather than through
					// bgMusicPlay.
					getmMusicsManager().getGame_bgMusic().play();
				}
			}else if (button == startButton) {  //开始游戏
				// Each press makes a new GameScene, which springs from 0.9 to 1 scale over 0.3 s
				// around the screen centre.
				mGameScene = new GameScene();
				startScene(mGameScene);
				mGameScene.setScaleCenter(getCentreX(), getCentreY());
				ScaleModifier mScaleModifier = new ScaleModifier(0.3f, 0.9f, 1,EaseBounceInOut.getInstance());
				mGameScene.registerEntityModifier(mScaleModifier);
				if (Shared.getIsSound(getActivity())) {
					getmMusicsManager().getActionHelpIn().play();
				}
			}
		}
	};



	
	@Override
	public void onResume() {
		super.onResume();

		// Resuming restarts the music only if the saved preference is on; onPause pauses it if it
		// is playing.
		if (Shared.getIsSound(getActivity())) {
			this.getmMusicsManager().bgMusicPlay();
		}
		Log.d("tag","LoginScene onResume");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		if (getmMusicsManager().getGame_bgMusic().isPlaying()) {
			getmMusicsManager().bgMusicPause();
		}
	}

	/**
	 * Set by the first back press and cleared by that press's 2 s timer.
	 */
	boolean isExit = false;
}
