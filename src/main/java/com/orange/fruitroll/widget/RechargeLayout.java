/*
 * Builds a recharge dialog with two stacked option bars, a price sprite, an exit button and a buy
 * button. The bars act as a single choice: releasing a touch on a bar hides every bar and then
 * shows that one, and only the first bar is visible at start. Buy passes item "001" or "002" to
 * PayManager, depending on which bar is showing. Exit finishes the recharge scene. Each action
 * plays its sound only when Shared reports sound enabled.
 */
package com.orange.fruitroll.widget;

import android.util.Log;
import android.widget.Toast;

import com.orange.fruitroll.pay.PayManager;
import com.orange.fruitroll.res.Regions;
import com.orange.fruitroll.scene.RechargeScene;
import com.orange.fruitroll.tool.ScaleButtonSprite;
import com.orange.fruitroll.util.Shared;
import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.engine.entity.view.widget.ButtonEntity;

import org.anddev.andengine.input.touch.TouchEvent;

public class RechargeLayout extends ViewGroupEntity {
	private PackerSprite recharge_box;
	private PackerSprite[] recharge_bars = new PackerSprite[2];
	private PackerSprite recharge_price;
	private ButtonEntity recharge_exit;
	private ScaleButtonSprite buy;
	private RechargeScene mRechargeScene;
	
	public RechargeLayout(float pX, float pY, RechargeScene pRechargeScene) {
		super(pX, pY);
		mRechargeScene = pRechargeScene;
		initView();
	}

	private void initView() {
		recharge_box = new PackerSprite(0, 0, Regions.RECHARGE_BOX);
		attachChild(recharge_box);
		for(int i = 0; i < recharge_bars.length; i++ ) {
			// Each bar overrides onAreaTouched so that releasing a touch on it selects it.
			recharge_bars[i] = new PackerSprite(0, 0, Regions.RECHARGE_BAR){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if(pSceneTouchEvent.isActionUp()) {
							setChangeBarVisible(this);
					}
					// Returning true consumes every touch on the bar, including down and move,
					// although only the up event changes the selection.
					return true;
				}
			};
			// Bars sit 69 px apart, so bar 0 is at y 54 and bar 1 at y 123.
			recharge_bars[i].setPosition(35, i * 69 + 54);
			if(i != 0) {
				recharge_bars[i].setVisible(false);
			}
			attachChild(recharge_bars[i]);
		}
		recharge_price = new PackerSprite(50, 64, Regions.RECHARGE_PRICE);
		attachChild(recharge_price);
		recharge_exit = new ButtonEntity(361, - 38, Regions.RECHARGE_EXIT);
		attachChild(recharge_exit);
		recharge_exit.setOnClickListener(onClickListener);
		buy = new ScaleButtonSprite(198, 278, Regions.BUY);
		attachChild(buy);
		buy.setOnClickListener(onClickListener);
	}
	
	private void setChangeBarVisible(PackerSprite pPackerSprite) {
		// The sound plays only when the touched bar was hidden, so touching the bar that is
		// already selected is silent.
		if(!pPackerSprite.isVisible()) {
			if(Shared.getIsSound(mRechargeScene.getActivity())) {
				mRechargeScene.getmMusicsManager().getLine3().play();
			}
		}
		for(int i = 0; i < recharge_bars.length; i++) {
			recharge_bars[i].setVisible(false);
		}
		pPackerSprite.setVisible(true);
	}
	
	private ButtonEntity.OnClickListener onClickListener = new ButtonEntity.OnClickListener() {
		
		@Override
		public void onClick(ButtonEntity pButtonEntity, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {
			if(pButtonEntity == recharge_exit) {
				if(Shared.getIsSound(mRechargeScene.getActivity())) {
					mRechargeScene.getmMusicsManager().getActionHelpOut().play();
				}
				mRechargeScene.finish();
			}else if(pButtonEntity == buy) {
				if(Shared.getIsSound(mRechargeScene.getActivity())) {
					mRechargeScene.getmMusicsManager().getBetButtonSound().play();
				}
				// The bars change visibility only in initView and setChangeBarVisible, and both
				// leave at most one bar visible, so one click makes at most one pay call.
				for(int i = 0; i < recharge_bars.length; i++) {
					if(recharge_bars[i].isVisible()) {
						if(i == 0) {
								PayManager.getInstance().pay(mRechargeScene.getActivity(), "001");
								Log.i("tag", "itemId111:"+PayManager.itemId);
						}else if(i == 1) {
								PayManager.getInstance().pay(mRechargeScene.getActivity(), "002");
								Log.i("tag", "itemId222:"+PayManager.itemId);
						}
					}
				}
			}
		}
	};

	private void showToast(String pText) {
		Toast.makeText(mRechargeScene.getActivity(), pText, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Adds 200 to the score stored in Shared and shows a short toast; buy002 does the same with
	 * 1000.
	 */
	private void buy001() {
		int score = Shared.getScore(mRechargeScene.getActivity());
		score = score + 200;
		Shared.setScore(mRechargeScene.getActivity(), score);
		showToast("200金币,购买成功");
	}
	
	private void buy002() {
		int score = Shared.getScore(mRechargeScene.getActivity());
		score = score + 1000;
		Shared.setScore(mRechargeScene.getActivity(), score);
		showToast("1000金币,购买成功");
	}
	
}
