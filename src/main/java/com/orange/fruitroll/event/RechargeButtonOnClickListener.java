/*
 * Handles taps on the recharge button by playing the help sound when sound is enabled, then
 * opening RechargeScene from the game scene.
 */
package com.orange.fruitroll.event;

import com.orange.fruitroll.scene.GameScene;
import com.orange.fruitroll.scene.RechargeScene;
import com.orange.fruitroll.util.Shared;
import com.obdeto.engine.entity.view.widget.ButtonEntity;

public class RechargeButtonOnClickListener implements ButtonEntity.OnClickListener {

	/**
	 * 游戏场景
	 */
	private GameScene mGameScene;

	/**
	 * 构造函数
	 * 
	 * @param pGameScene
	 *            背景场景
	 */
	public RechargeButtonOnClickListener(GameScene pGameScene) {
		mGameScene = pGameScene;
	}

	@Override
	public void onClick(ButtonEntity pButtonEntity, float pTouchAreaLocalX, float pTouchAreaLocalY) {

		if (Shared.getIsSound(mGameScene.getActivity())) {
			// The sound setting is read through the scene's activity on every tap, so a change
			// takes effect right away.
			mGameScene.getmMusicsManager().getActionHelpIn().play();
		}

		mGameScene.startScene(new RechargeScene());
	}
}
