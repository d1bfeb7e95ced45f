/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: a node of
 * the scene tree.
 */
package org.anddev.andengine.entity;

public interface IEntity {
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	boolean isVisible();

	void setVisible(boolean pVisible);

	float getAlpha();

	void setAlpha(float pAlpha);

	void setScale(float pScale);

	int getChildCount();

	IEntity getChild(int pIndex);

	void attachChild(IEntity pEntity);

	boolean attachChild(IEntity pEntity, int pIndex);

	boolean detachChild(IEntity pEntity);

	void detachChildren();

	IEntity getParent();

	void setParent(IEntity pParent);

	boolean hasParent();

	void onUpdate(float pSecondsElapsed);

	void reset();
}
