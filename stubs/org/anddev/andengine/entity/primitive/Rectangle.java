/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: a plain
 * coloured rectangle. It draws nothing.
 */
package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

public class Rectangle extends RectangularShape {
	public Rectangle(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	/**
	 * Unlike AndEngine, the vertex buffer goes unused.
	 */
	public Rectangle(float pX, float pY, float pWidth, float pHeight, RectangleVertexBuffer pRectangleVertexBuffer) {
		super(pX, pY, pWidth, pHeight);
	}
}
