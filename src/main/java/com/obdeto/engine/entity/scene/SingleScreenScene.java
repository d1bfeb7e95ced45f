/*
 * A screen-sized scene whose lifecycle hooks only pass through to BaseScreenScene, plus a helper
 * that stretches a shape to cover the screen as the bottom-most child.
 */
package com.obdeto.engine.entity.scene;

import com.obdeto.engine.entity.scene.tool.SceneBundle;

import org.anddev.andengine.entity.shape.RectangularShape;

/**
 * 单屏幕scene。<br />
 * 提供背景设置<br />
 * 
 */
public class SingleScreenScene extends BaseScreenScene {
	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onCreate(SceneBundle bundle) {
		super.onCreate(bundle);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStartGame() {
		super.onStartGame();
	}

	@Override
	public void onStopGame() {
		super.onStopGame();
	}

	// ===========================================================
	// Methods
	// ===========================================================

	/**
	 * 设定背景，<br />
	 * 1.保证背景占满全屏。<br />
	 * 
	 * @param pRectangularShape
	 */
	public void setBackground(RectangularShape pRectangularShape) {
		// Each factor stays 1 unless the shape is smaller on that side, and the larger factor is
		// used so both sides cover the screen; e.g. a 400x300 shape on an 800x480 screen gives sw
		// 2, sh 1.6, scale 2, which makes it 800x600. A shape that is already larger is never
		// shrunk.
		float sw = 1, sh = 1;
		if (pRectangularShape.getWidth() < getScreenWidth()) {
			sw = getScreenWidth()/pRectangularShape.getWidth();
		}
		if (pRectangularShape.getHeight() < getScreenHeight()) {
			sh = getScreenHeight()/pRectangularShape.getHeight();
		}
		
		float scale = sw>sh?sw:sh;
		pRectangularShape.setCentrePosition(getCentreX(), getCentreY());
		pRectangularShape.setScaleCenter(pRectangularShape.getWidth() * 0.5f, pRectangularShape.getHeight() * 0.5f);
		pRectangularShape.setScale(scale);
		// Index 0 draws it behind the other children, and the ObdeToScene overload also registers
		// it as a touch area if it is one.
		attachChild(pRectangularShape, 0);
	}
}
