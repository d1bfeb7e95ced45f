/*
 * Starts a round when the start button is tapped. Outside gamble mode, the last bet must be
 * reapplied first. The end sprite is then hidden, the start button and bottom-layout clicks are
 * disabled, a jump count is picked, and the scene's timer handler is registered.
 */
package com.orange.fruitroll.event;

import com.orange.fruitroll.scene.GameScene;
import com.obdeto.engine.entity.view.widget.ButtonEntity;

import java.util.Random;

public class StartButtonOnClickListener implements ButtonEntity.OnClickListener {
	
	/**
	 * 背景场景
	 */
	private GameScene mGameScene;
	
	/**
	 * Jump count picked on the latest click; it stays 0 until the first click.
	 */
	private int jumpNum;
	
	/**
	 * 构造函数
	 * @param pGameScene 背景场景
	 */
	public StartButtonOnClickListener(GameScene pGameScene){
		mGameScene = pGameScene;
	}

	@Override
	public void onClick(ButtonEntity pButtonEntity, float pTouchAreaLocalX,
						float pTouchAreaLocalY) {
		
		if (!mGameScene.getBaseLayout().getmBottomLayout().isGamble()) {

			
			// When the last bet cannot be reapplied, the click does nothing and the start button
			// stays enabled.
			boolean isCanRun = mGameScene.getBaseLayout().getmBottomLayout().updateBetAsLast();
			if(!isCanRun){
				return;
			}
		}
		mGameScene.getBaseLayout().getEndSprite().setVisible(false);
		// Disabling the start button and bottom-layout clicks keeps a second start from
		// registering the timer handler again while a round runs.
		mGameScene.getBaseLayout().getButtonStart().setEnabled(false);
		// random number of jumps, between 44 and 65
		jumpNum = new Random().nextInt(22) + 44;
		mGameScene.getBaseLayout().getmBottomLayout().setClickEnabled(false);
		// The jump count is set before this call, so the new count is already stored when the
		// handler is registered.
		mGameScene.registerUpdateHandler(mGameScene.getTimerHandler());
	}

	public int getJumpNum() {
		return jumpNum;
	}

	
	
}
