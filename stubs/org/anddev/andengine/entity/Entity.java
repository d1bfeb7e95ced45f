/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: position
 * (relative to the parent), visibility, colour, scale, children, and the frame update of update handlers,
 * entity modifiers and children. It draws nothing.
 */
package org.anddev.andengine.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	private final float mInitialX, mInitialY;
	private float mX, mY;
	private boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	private float mScaleX = 1, mScaleY = 1;
	private float mScaleCenterX, mScaleCenterY;
	private IEntity mParent;
	// Handlers, modifiers and children may be added or removed from their own callbacks and from other
	// threads, so each frame walks a snapshot.
	private final List<IEntity> mChildren = new CopyOnWriteArrayList<IEntity>();
	private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
	private final List<IEntityModifier> mEntityModifiers = new CopyOnWriteArrayList<IEntityModifier>();

	public Entity() {
		this(0, 0);
	}

	public Entity(float pX, float pY) {
		mInitialX = mX = pX;
		mInitialY = mY = pY;
	}

	@Override
	public float getX() {
		return mX;
	}

	@Override
	public float getY() {
		return mY;
	}

	@Override
	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	@Override
	public boolean isVisible() {
		return mVisible;
	}

	@Override
	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public boolean isIgnoreUpdate() {
		return mIgnoreUpdate;
	}

	public void setIgnoreUpdate(boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	@Override
	public float getAlpha() {
		return mAlpha;
	}

	@Override
	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
		mAlpha = pAlpha;
	}

	public float getScaleX() {
		return mScaleX;
	}

	public float getScaleY() {
		return mScaleY;
	}

	@Override
	public void setScale(float pScale) {
		mScaleX = mScaleY = pScale;
	}

	public float getScaleCenterX() {
		return mScaleCenterX;
	}

	public float getScaleCenterY() {
		return mScaleCenterY;
	}

	public void setScaleCenter(float pScaleCenterX, float pScaleCenterY) {
		mScaleCenterX = pScaleCenterX;
		mScaleCenterY = pScaleCenterY;
	}

	@Override
	public int getChildCount() {
		return mChildren.size();
	}

	@Override
	public IEntity getChild(int pIndex) {
		return mChildren.get(pIndex);
	}

	@Override
	public void attachChild(IEntity pEntity) {
		mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	@Override
	public boolean attachChild(IEntity pEntity, int pIndex) {
		mChildren.add(pIndex, pEntity);
		pEntity.setParent(this);
		return true;
	}

	@Override
	public boolean detachChild(IEntity pEntity) {
		boolean removed = mChildren.remove(pEntity);
		if (removed) {
			pEntity.setParent(null);
		}
		return removed;
	}

	@Override
	public void detachChildren() {
		for (IEntity child : mChildren) {
			detachChild(child);
		}
	}

	@Override
	public IEntity getParent() {
		return mParent;
	}

	@Override
	public void setParent(IEntity pParent) {
		mParent = pParent;
	}

	@Override
	public boolean hasParent() {
		return mParent != null;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		return mUpdateHandlers.remove(pUpdateHandler);
	}

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
		for (IUpdateHandler updateHandler : mUpdateHandlers) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for (IEntityModifier entityModifier : mEntityModifiers) {
			entityModifier.onUpdate(pSecondsElapsed, this);
			if (entityModifier.isFinished()) {
				mEntityModifiers.remove(entityModifier);
			}
		}
		for (IEntity child : mChildren) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** Back to the first position, shown, updated, unscaled and uncoloured, the children too. */
	@Override
	public void reset() {
		mX = mInitialX;
		mY = mInitialY;
		mVisible = true;
		mIgnoreUpdate = false;
		setColor(1, 1, 1, 1);
		setScale(1);
		for (IEntity child : mChildren) {
			child.reset();
		}
	}
}
