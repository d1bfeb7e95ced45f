/*
 * Touch handling for a button that shrinks to 90% when pressed. It returns to full size on cancel,
 * when the touch moves outside its area, or when released inside it. Only a release inside its
 * area fires the click listener, and only while enabled.
 */
package com.orange.fruitroll.tool;

import com.obdeto.engine.entity.view.widget.ButtonEntity;

import org.anddev.andengine.input.touch.TouchEvent;

/**
 * <p>Description:按下时缩小，松开时恢复并触发点击<p>
 */
public class ScaleButtonSprite extends ButtonEntity {
    /**
     * Only gates the click; scaling still happens while the button is disabled.
     */
    private boolean enabled = true;

    public ScaleButtonSprite(float pX, float pY, String pTextureName) {
        super(pX, pY, pTextureName);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                 float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Returning false lets an invisible button pass the touch on. Every other event returns
        // true and is consumed, including moves inside the area that change nothing.
        if (!isVisible()) {
            return false;
        }
        if (pSceneTouchEvent.isActionDown()) {
            this.setScale(0.9f);
        } else if (pSceneTouchEvent.isActionCancel()) {
            this.setScale(1f);
        } else if (this.contains(pSceneTouchEvent.getX(),
                pSceneTouchEvent.getY())) {
            if (pSceneTouchEvent.isActionUp()) {
                this.setScale(1f);

                if (this.getOnClickListener() != null
                        && enabled) {
                    this.getOnClickListener().onClick(
                            this, pTouchAreaLocalX,
                            pTouchAreaLocalY);
                }
            }
        } else {
            this.setScale(1f);
        }
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
