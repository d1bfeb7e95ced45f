/*
 * Click handling lives entirely in onAreaTouched, which acts on the UP of a touch and passes the
 * button itself and the touch's local coordinates to a single, replaceable listener.
 */
package com.obdeto.engine.entity.view.widget;

import com.obdeto.engine.entity.sprite.PackerSprite;

import org.anddev.andengine.input.touch.TouchEvent;

/**
 * 按钮。<br />
 * 可见且可用时，在按钮内松开即触发点击；隐藏时不处理touch，交给下面的TouchArea。
 */
public class ButtonEntity extends PackerSprite {
	private OnClickListener mOnClickListener;
	private boolean mEnabled = true;

	public ButtonEntity(float pX, float pY, String pTextureName) {
		super(pX, pY, pTextureName);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (!isVisible()) {
			return false;
		}
		// Only an UP counts, and its scene point must still lie inside the button, so releasing
		// after sliding off fires nothing; a disabled button or one with no listener never fires.
		if (pSceneTouchEvent.isActionUp() && mEnabled && mOnClickListener != null
				&& contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
			mOnClickListener.onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
		}
		// A visible button consumes every touch, whether it fired or not, so nothing beneath it
		// receives that touch.
		return true;
	}

	public OnClickListener getOnClickListener() {
		return mOnClickListener;
	}

	public void setOnClickListener(OnClickListener pOnClickListener) {
		this.mOnClickListener = pOnClickListener;
	}

	public void setEnabled(boolean pEnabled) {
		this.mEnabled = pEnabled;
	}

	public interface OnClickListener {
		void onClick(ButtonEntity pButtonEntity, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}
}
