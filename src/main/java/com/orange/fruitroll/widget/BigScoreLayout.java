/*
 * Shows a non-negative integer as seven digit sprites laid side by side. Each digit is shown by
 * switching a sprite's tile index, and unused leading places show tile 0.
 */
package com.orange.fruitroll.widget;

import com.orange.fruitroll.res.Regions;
import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;

public class BigScoreLayout extends ViewGroupEntity {
	private static final float OFFSET=-3f;//码表字之间的距离
	private PackerSprite[] numSprites=new PackerSprite[7];//总共7个 图片
	public BigScoreLayout(float pX, float pY) {
		super(pX, pY);
		initView();
	}
	private  int score=0;
	/**
	 * 初始化 各种参数
	 */
	private void initView() {
		for(int i=0;i<numSprites.length;i++){
			if(i==0){
				numSprites[i]=new PackerSprite(0, 0, Regions.NUM);
			}else{
				// Each digit sprite starts 3 pixels before the previous one's right edge, so
				// neighbouring digits overlap slightly.
				numSprites[i]=new PackerSprite(numSprites[i-1].getRightX()+OFFSET, 0, Regions.NUM);
			}
			attachChild(numSprites[i]);
		}
	}
	
	/**
	 * 码表更新的方法
	 */
	public void updateNum(int number){
		// Negative numbers are ignored, leaving both the stored score and the display unchanged.
		if(number>=0){
			this.score=number;
			for(int i=0;i<numSprites.length;i++){
				numSprites[i].setCurrentTileIndex(0);
			}
			// Digits are right-aligned. For 305, len is 3, so sprites 4, 5 and 6 get tiles 3, 0
			// and 5, while sprites 0–3 keep the tile 0 set by the loop above.
			char[] number_char=(number+"").toCharArray();
			int len=number_char.length;
			for(int i=0;i<len;i++){
				int h=Integer.valueOf(number_char[i]+"");
				numSprites[numSprites.length-len+i].setCurrentTileIndex(h);
			}
		}
	}

	public int getScore() {
		return score;
	}	
}
