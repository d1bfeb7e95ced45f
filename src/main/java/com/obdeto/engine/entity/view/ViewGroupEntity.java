/*
 * Both getters rescan the children on every call, so the size follows children that are added,
 * moved or removed later; the 0×0 size passed to the superclass is not used by them.
 */
package com.obdeto.engine.entity.view;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.shape.RectangularShape;

/**
 * 容器Entity。<br />
 * 尺寸包住所有孩子（从自身原点到最右、最下的孩子），宽度也可由setWidth指定。<br />
 * 本身是TouchArea，ObdeToScene注册的是它的孩子。
 */
public class ViewGroupEntity extends RectangularShape {
	/** setWidth指定的宽度，小于0表示按孩子计算 */
	private float mWidth = -1;

	public ViewGroupEntity(float pX, float pY) {
		super(pX, pY, 0, 0);
	}

	public void setWidth(float pWidth) {
		this.mWidth = pWidth;
	}

	@Override
	public float getWidth() {
		return mWidth >= 0 ? mWidth : childrenExtent(true);
	}

	@Override
	public float getHeight() {
		return childrenExtent(false);
	}

	/** 孩子最右（或最下）的边 */
	private float childrenExtent(boolean pRight) {
		// Starts at 0, so an empty group is 0×0 and children left of or above the origin never
		// shrink it; non-rectangular children are skipped. Example: right edges 50 and 80 give a
		// width of 80.
		float extent = 0;
		for (int i = 0; i < getChildCount(); i++) {
			IEntity child = getChild(i);
			if (child instanceof RectangularShape) {
				RectangularShape shape = (RectangularShape) child;
				extent = Math.max(extent, pRight ? shape.getRightX() : shape.getBottomY());
			}
		}
		return extent;
	}
}
