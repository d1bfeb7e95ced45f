/*
 * Adds no behaviour to Rectangle; one constructor takes a caller-supplied vertex buffer and the
 * other uses Rectangle's default, and both keep the given position and size.
 */
package com.obdeto.engine.entity.view.widget;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

/**
 * 文本框的矩形区域。
 */
public class TextViewEntity extends Rectangle {

	public TextViewEntity(float pX, float pY, float pWidth, float pHeight,
			RectangleVertexBuffer pRectangleVertexBuffer) {
		super(pX, pY, pWidth, pHeight, pRectangleVertexBuffer);
	}

	public TextViewEntity(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
