/*
 * A text-view entity that claims every touch on its area. It also declares a private Dialog
 * subclass, which init builds from a Context.
 */
package com.obdeto.engine.entity.view.widget;

import android.app.Dialog;
import android.content.Context;

import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

public class EditTextEntity extends TextViewEntity {
	
	public EditTextEntity(float pX, float pY, float pWidth, float pHeight,
			RectangleVertexBuffer pRectangleVertexBuffer) {
		super(pX, pY, pWidth, pHeight, pRectangleVertexBuffer);
	}

	public EditTextEntity(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
	private void init(Context context) {
		EditDialog editDialog = new EditDialog(context);
	}
	
	private class EditDialog extends Dialog{

		public EditDialog(Context context) {
			super(context);
		}
		
	}
	/**
	 * Returning true reports the touch as handled, whatever its action or position.
	 */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return true;
	}
}
