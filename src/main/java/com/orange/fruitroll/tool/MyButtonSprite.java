/*
 * Button that, on press, shrinks to 90% and switches its tiled texture to tile 1. On cancel, on
 * moving outside its area, or on release inside it, the button returns to full size and tile 0.
 * Only the release inside fires the click listener, and only while enabled.
 */
package com.orange.fruitroll.tool;

import com.obdeto.engine.entity.view.widget.ButtonEntity;

import org.anddev.andengine.input.touch.TouchEvent;

/**
 * 按下时缩小并切换到第二帧，松开时恢复第一帧
 *
 */
public class MyButtonSprite extends ButtonEntity {
	private boolean enabled = true;

	public MyButtonSprite(float pX, float pY, String pTextureName) {
		super(pX, pY, pTextureName);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (!isVisible()) {
			return false;
		}
		if (pSceneTouchEvent.isActionDown()) {
			this.setScale(0.9f);
			setState(true);
		} else if (pSceneTouchEvent.isActionCancel()) {
			this.setScale(1);
			setState(false);
		} else if (this.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
			if (pSceneTouchEvent.isActionUp()) {
				this.setScale(1f);
				setState(false);
				if (this.getOnClickListener() != null && enabled) {
					this.getOnClickListener().onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
				}
			}
		} else {
			this.setScale(1);
			setState(false);
		}
		return true;
	}

	/**
	 * A single-tile texture stays on tile 0 when pressed, because index 1 does not exist. The
	 * reset to tile 0 needs no check since that tile always exists.
	 */
	private void setState(boolean isTouch) {
		int count = this.getTextureRegion().getTileCount();
		if (isTouch) {
			if (count > 1) {
				this.getTextureRegion().setCurrentTileIndex(1);
			}
		} else {
			this.getTextureRegion().setCurrentTileIndex(0);
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Only gates the click; a disabled button still scales and swaps tiles.
		this.enabled = enabled;
	}
}
