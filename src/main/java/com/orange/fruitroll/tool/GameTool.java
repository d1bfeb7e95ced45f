/*
 * Turns a board position from 0 to 21 into a payout and plays the highlight effect for each step
 * on a GameScene. getGameResultScore reads the bet for the fruit at that position from the scene's
 * bottom layout and multiplies it by that position's rate. Through showText it also writes a
 * position, item and rate line to the font layout and then realigns the text. Positions 3, 9 and
 * 16, and any value outside 0 to 21, pay 0 and leave the text unchanged. setJumpEffect plays the
 * jump sound when sound is on and fades out that position's scroll sprite.
 */
package com.orange.fruitroll.tool;

import com.orange.fruitroll.scene.GameScene;
import com.orange.fruitroll.util.Shared;

import org.anddev.andengine.entity.modifier.AlphaModifier;

/**
 * 游戏的一些辅助类
 *
 */
public class GameTool {
	private GameScene mGameScene;

	public GameTool(GameScene pGameScene) {
		mGameScene = pGameScene;
	}

	/**
	 * The same fruit can pay different rates at different positions: olive pays 5 at 0 and 7 but 2
	 * at 11 and 18. For example, index 14 with a 777 bet of 3 returns 3 × 20 = 60 and shows
	 * "位置:15", because the displayed position is one-based.
	 */
	public int getGameResultScore(int pCurIndex) {
		int resultScore = 0;
		switch (pCurIndex) {// 0~21
		case 0:
		case 7:
			resultScore = mGameScene.getmBottomLayout().getOliveScore() * 5;
			showText("位置:" + (pCurIndex + 1) + ", 物品：橄榄, 倍率：5");
			break;
		case 1:
		case 6:
		case 12:
		case 17:
			resultScore = mGameScene.getmBottomLayout().getAppleScore() * 2;
			showText("位置:" + (pCurIndex + 1) + ", 物品：苹果, 倍率：2");
			break;
		case 2:
		case 13:
			resultScore = mGameScene.getmBottomLayout().getOrangeScore() * 4;
			showText("位置:" + (pCurIndex + 1) + ", 物品：橙子, 倍率：4");
			break;
		case 3:
		case 9:
		case 16:
			resultScore = 0;
			break;
		case 4:
			resultScore = mGameScene.getmBottomLayout().getStarScore() * 2;
			showText("位置:" + (pCurIndex + 1) + ", 物品：星星, 倍率：2");
			break;
		case 5:
			resultScore = mGameScene.getmBottomLayout().getOrangeScore() * 2;
			showText("位置:" + (pCurIndex + 1) + ", 物品：橙子, 倍率：2");
			break;
		case 8:
		case 15:
			resultScore = mGameScene.getmBottomLayout().getAlarmScore() * 2;
			showText("位置:" + (pCurIndex + 1) + ", 物品：铃铛, 倍率：2");
			break;
		case 10:
			resultScore = mGameScene.getmBottomLayout().getWatermelonScore() * 10;
			showText("位置:" + (pCurIndex + 1) + ", 物品：西瓜, 倍率：10");
			break;
		case 11:
		case 18:
			resultScore = mGameScene.getmBottomLayout().getOliveScore() * 2;
			showText("位置:" + (pCurIndex + 1) + ", 物品：橄榄, 倍率：2");
			break;
		case 14:
			resultScore = mGameScene.getmBottomLayout().getScore777() * 20;
			showText("位置:" + (pCurIndex + 1) + ", 物品：777, 倍率：20");
			break;
		case 19:
			resultScore = mGameScene.getmBottomLayout().getWatermelonScore() * 2;
			showText("位置:" + (pCurIndex + 1) + ", 物品：西瓜, 倍率：2");
			break;
		case 20:
			resultScore = mGameScene.getmBottomLayout().getStarScore() * 15;
			showText("位置:" + (pCurIndex + 1) + ", 物品：星星, 倍率：15");
			break;
		case 21:
			resultScore = mGameScene.getmBottomLayout().getAlarmScore() * 8;
			showText("位置:" + (pCurIndex + 1) + ", 物品：铃铛, 倍率：8");
			break;
		default:
			break;
		}
		return resultScore;
	}

	/**
	 * The text is set before adjustTextPosition is called, so the realignment is measured on the
	 * new string.
	 */
	private void showText(String pText) {
		mGameScene.getmFontLayout().getChangeableText().setText(pText);
		mGameScene.getBaseLayout().adjustTextPosition();
	}

	public void setJumpEffect(int curIndex) {
		if(Shared.getIsSound(mGameScene.getActivity())) {
			mGameScene.getmMusicsManager().getJumpSound().play();
		}
		// The sprite at curIndex is made visible first; curIndex must be a valid index into the
		// scroll sprite array.
		mGameScene.getBaseLayout().getScrollSprites()[curIndex].setVisible(true);
		// AndEngine's AlphaModifier takes duration, start alpha and end alpha, so the sprite fades
		// from fully opaque to transparent over 1 second. Its visible flag stays true.
		AlphaModifier mAlphaModifier = new AlphaModifier(1.0f, 1.0f, 0.0f);
		mGameScene.getBaseLayout().getScrollSprites()[curIndex].registerEntityModifier(mAlphaModifier);
	}
}
