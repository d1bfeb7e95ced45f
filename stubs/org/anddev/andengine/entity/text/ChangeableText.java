/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: a text
 * whose size is measured with its font each time it changes. It draws nothing.
 */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.opengl.font.Font;

public class ChangeableText extends RectangularShape {
	private final Font mFont;
	private String mText;

	/**
	 * pCharactersMaximum is ignored in this stub; AndEngine sizes the text's buffers by it.
	 */
	public ChangeableText(float pX, float pY, Font pFont, String pText, int pCharactersMaximum) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		setText(pText);
	}

	public String getText() {
		return mText;
	}

	public void setText(String pText) {
		mText = pText;
		setSize(mFont.getStringWidth(pText), mFont.getLineHeight());
	}
}
