/*
 * Shows a number from 0 to 99 as two digit sprites, with each digit's tile index equal to its
 * value and the digits aligned to the right. The score field is kept separately, and updateNum
 * does not change it.
 */
package com.orange.fruitroll.widget;

import com.orange.fruitroll.res.Regions;
import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;

public class SmallScoreLayout extends ViewGroupEntity {
	private PackerSprite[] numSprites;
	private static final float OFFSET = -3;
	private int score;

	public SmallScoreLayout(float pX, float pY) {
		super(pX, pY);
		numSprites = new PackerSprite[2];
		initView();
		score = 0;
	}
	
	private void initView() {
		for(int i = 0; i < numSprites.length; i++) {
			if(i == 0) {
				numSprites[i] = new PackerSprite(0, 0, Regions.NUM);
			}else {
				// The negative offset puts the second digit 3 px to the left of the first digit's
				// right edge, so the two overlap slightly.
				numSprites[i] = new PackerSprite(numSprites[i-1].getRightX() + OFFSET, 0, Regions.NUM);
			}
			attachChild(numSprites[i]);
		}
	}
	
	public void updateNum(int number) {
		// Values outside 0 to 99 are ignored, and the previous digits stay on screen.
		if(number < 0 || number > 99) {
			return;
		}
		
		for(int i = 0; i < numSprites.length; i++) {
			numSprites[i].setCurrentTileIndex(0);
		}
		
		// Example: 7 gives one char, so numSprites[2 - 1 + 0] = numSprites[1] gets tile 7, while
		// numSprites[0] keeps the tile 0 set by the loop above.
		char[] numChars = (number + "").toCharArray();
		int len = numChars.length;
		for(int i = 0; i < len; i++) {
			int num = Integer.valueOf(numChars[i] + "");
			numSprites[numSprites.length - len + i].setCurrentTileIndex(num);
		}
	}
	
	public int getScore() {
		return score;
	}
	
	public void setScore(int score) {
		this.score = score;
	}
}
