/*
 * A Scene that ObdeToActivity stacks on its root scene, giving it an activity-like lifecycle. init
 * binds the owning activity, the bundle and the engine and enables touch binding, then runs
 * onCreate, onStart, onResume and onStartGame in that order. finish runs onPause and onDestroy,
 * then hands the scene back to the activity to detach. Children attached through either
 * attachChild overload are registered as touch areas, with a ViewGroupEntity flattened into its
 * children, and the back key ends the scene.
 */
package com.obdeto.engine.entity.scene;

import android.content.Intent;
import android.view.KeyEvent;

import com.obdeto.engine.activity.ObdeToActivity;
import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.engine.resources.texture.TextureResources;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * AndEngine专用Scene。 <br />
 * 
 */
public class ObdeToScene extends Scene {
	// ===========================================================
	// Fields
	// ===========================================================
	/** 父activity，自动赋值 */
	private ObdeToActivity activity;
	/**
	 * Like activity, these stay null until init runs, so getEngine, startGame, stopGame and the
	 * texture loaders need init to have been called first.
	 */
	private SceneBundle bundle;
	private Engine mEngine;
	/** 屏蔽touch事件 */
	private boolean mIgnoreTouch = false;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	public final void init(ObdeToActivity activity, SceneBundle bundle) {
		this.activity = activity;
		this.bundle = bundle;
		this.mEngine = activity.getEngine();
		// Once a touch area takes a down event, the later move and up events of that gesture stay
		// bound to it.
		this.setTouchAreaBindingEnabled(true);
		// 另外注意这里，是拦截scene中的所有事件，分发到各个TouchArea。 不影响TouchAreaBinding机制。
		this.setOnSceneTouchListenerBindingEnabled(true);
		// These run before ObdeToActivity.startScene pauses the previous scene and attaches this
		// one, so the new scene is already resumed while the old one is still visible.
		onCreate(bundle);
		onStart();
		onResume();
		onStartGame();
	}

	public void onCreate(SceneBundle bundle) {

	}

	public void onStart() {

	}

	public void onResume() {

	}

	public void onPause() {

	}

	public void onDestroy() {

	}

	public void startGame() {
		// This starts the whole engine, not just this scene, before the hook runs.
		getEngine().start();
		onStartGame();
	}

	public void stopGame() {
		getEngine().stop();
		onStopGame();
	}

	public void onStartGame() {

	}

	public void onStopGame() {

	}

	/**
	 * 重置Scene。<br />
	 * 先reset，再用原来的activity和bundle重新init（会再次调用onCreate等回调）。
	 */
	public void resetGameScene() {
		reset();
		init(getActivity(), getBundle());
	}

	/**
	 * 开始场景。<br />
	 * 负责游戏开始时的初始化：比如更新线程和触摸事件。而其他资源初始化，UI绘制，音乐加载，则是init函数。
	 */
	public void startGameScene() {
		setIgnoreUpdate(false); // 开启update线程
		setIgnoreTouch(false);// 重新获得触摸事件
	}

	/**
	 * 暂停场景。<br />
	 * 负责游戏暂停时的封闭操作：比如暂停更新线程和触摸事件。而其他资源的恢复，音乐的start，则是onResume函数。
	 */
	public void stopGameScene() {
		setIgnoreUpdate(true); // 更新线程只有调用了setIgnoreUpdate(false)才会重新开启
		// The root scene in ObdeToActivity reads this flag, and while it is set the root scene
		// handles touches itself instead of forwarding them here.
		setIgnoreTouch(true);// 屏蔽触摸事件
	}

	public void finish() {
		// 顺序 onPause onDestroy
		onPause();
		onDestroy();
		// Detaching comes last, so the activity can resume and show whichever scene is now on top,
		// or finish the activity if none remains.
		getActivity().finishScene(this);
	}

	/**
	 * KeyDown事件
	 * 
	 * @param keyCode
	 * @param event
	 * @return
	 */
	@Deprecated
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean enable = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back finishes this scene and returns true, which ObdeToActivity passes on as its own
			// onKeyUp result; any other key returns false.
			finish();
			enable = true;
			break;
		default:
			break;
		}
		return enable;
	}

	/**
	 * 交给父类分发事件后，总是返回true，拦截touch事件。
	 * 
	 * @param pSceneTouchEvent
	 */
	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		super.onSceneTouchEvent(pSceneTouchEvent);
		return true;
	}

	/**
	 * 在onActivityResult中，自动获得最顶层OrangeGameScene。<br />
	 * 处理startActivity(Intent)的返回事件
	 * 
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	public void loadTexturesFromSdcard(int pWidth, int pHeight,
			String mTextureRegionName, String pFilePath) {
		TextureResources.loadTexturesFromSdcard(activity.getTextureManager(),
				pWidth, pHeight, mTextureRegionName, pFilePath);
	}

	/**
	 * 加载assets里的xml文件,支持多个。<br/>
	 * 
	 * @param xmlFilePaths
	 */
	public void loadResourcesFormAssets(String... xmlFilePaths) {
		TextureResources.loadTexturesFromAssets(activity,
				activity.getTextureManager(), xmlFilePaths);
	}

	/**
	 * 和loadResourcesFormAssets几乎相同，只加载一个文件。<br/>
	 * 加载assets里的xml文件。<br/>
	 * 
	 * @param xmlFilePath
	 */
	public void onLoadResourcesFormAssets(String xmlFilePath) {
		TextureResources.loadTexturesFromAssets(activity,
				activity.getTextureManager(), xmlFilePath);
	}

	/**
	 * 添加孩子时，自动注册其touch事件。<br />
	 * 
	 * @param pEntity
	 */
	@Override
	public void attachChild(IEntity pEntity) throws IllegalStateException {
		super.attachChild(pEntity);
		registerTouchArea(pEntity);
	}

	@Override
	public boolean attachChild(IEntity pEntity, int pIndex)
			throws IllegalStateException {
		boolean attachResult = super.attachChild(pEntity, pIndex);
		// Only a successful insertion registers the touch area, so a rejected index leaves no
		// stray registration.
		if (attachResult) {
			registerTouchArea(pEntity);
		}
		return attachResult;
	}

	/**
	 * 若该Entity是TouchArea，则注册TouchArea。<br />
	 * ViewGroupEntity会进行特殊处理，见registerTouchArea(ITouchArea)。
	 * 
	 * @param pEntity
	 */
	private void registerTouchArea(IEntity pEntity) {
		// Entities that are not ITouchArea are attached but never receive scene touches.
		if (pEntity instanceof ITouchArea) {
			// 若是可以响应Entity
			registerTouchArea((ITouchArea) pEntity);
		}
	}

	/**
	 * 对Scene本身父类的方法重写。替换其中的部分机制。<br />
	 * ViewGroupEntity本身不注册，而是递归注册其中的子项。
	 * 
	 * @param pTouchArea
	 */
	@Override
	public void registerTouchArea(ITouchArea pTouchArea) {
		// Only the children present now are registered; a child added to the group later is not
		// picked up by this call. Nested groups recurse, and null or non-touch children are
		// skipped.
		if (pTouchArea instanceof ViewGroupEntity) {
			ViewGroupEntity viewGroupEntity = (ViewGroupEntity) pTouchArea;
			int childCount = viewGroupEntity.getChildCount();
			for (int i = 0; i < childCount; i++) {
				IEntity pChildIEntity = viewGroupEntity.getChild(i);
				if (pChildIEntity != null && pChildIEntity instanceof ITouchArea) {
					registerTouchArea((ITouchArea) pChildIEntity);
				}
			}
		} else {
			super.registerTouchArea(pTouchArea);
		}
	}

	// ===========================================================
	// Methods
	// ===========================================================
	public ObdeToScene startScene(ObdeToScene obdeToScene) {
		// Both overloads delegate to the activity, so the new scene is stacked on the root scene
		// rather than attached to this one.
		return getActivity().startScene(obdeToScene);
	}

	public ObdeToScene startScene(ObdeToScene obdeToScene,
			SceneBundle bundle) {
		return getActivity().startScene(obdeToScene, bundle);
	}

	public ObdeToActivity getActivity() {
		return activity;
	}

	public Engine getEngine() {
		return mEngine;
	}

	public SceneBundle getBundle() {
		return bundle;
	}

	public boolean isIgnoreTouch() {
		return mIgnoreTouch;
	}

	public void setIgnoreTouch(boolean mIgnoreTouch) {
		this.mIgnoreTouch = mIgnoreTouch;
	}
}
