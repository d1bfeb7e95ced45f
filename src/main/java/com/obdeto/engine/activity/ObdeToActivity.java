package com.obdeto.engine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.obdeto.engine.entity.scene.BaseDialogScene;
import com.obdeto.engine.entity.scene.ObdeToScene;
import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.engine.event.EventDispatcher;
import com.obdeto.engine.resources.ResourcesManager;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * AndEngine游戏基础的activity。<br />
 * 
 */
public abstract class ObdeToActivity extends LayoutGameActivity{
	
	private Object synChildSceneObject = new Object();
	
	/**
	 * EventDispatcher, ResourcesManager and onInit run before super.onCreate, so they cannot use
	 * mEngine; the engine options are read only after super.onCreate has created it.
	 */
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		// 事件监听器初始化
		EventDispatcher.init();
		// 资源初始化
		ResourcesManager.init();
		// 其他初始化
		onInit();
		// 父类的onCreate会生成Engine，之后才能读取引擎配置。
		super.onCreate(pSavedInstanceState);
		// ---设置引擎配置属性-------------------------
		EngineOptions mEngineOptions = mEngine.getEngineOptions();
		// 禁用VBO扩展
		mEngineOptions.getRenderOptions().disableExtensionVertexBufferObjects();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Every attached ObdeToScene gets onResume, including scenes hidden under the top one, not
	 * just the visible scene.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// 通知所有OrangeGameScene的onResume（）
		Scene scene = getScene();
		if (scene != null) {
			// 调用Scene中的方法，通知ChildScene：
			int count = scene.getChildCount();
			for (int i = 0; i < count; i++) {
				IEntity entity = scene.getChild(i);
				if (entity != null && entity instanceof ObdeToScene) {
					((ObdeToScene) entity).onResume();
				}
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Scene scene = getScene();
		if (scene != null) {
			// 调用Scene中的方法，通知ChildScene：
			int count = scene.getChildCount();
			for (int i = 0; i < count; i++) {
				IEntity entity = scene.getChild(i);
				if (entity != null && entity instanceof ObdeToScene) {
					((ObdeToScene) entity).onPause();
				}
			}
		}

	}

	@Override
	protected int getLayoutID() {
		// main是layout文件夹下已有的布局配置文件名字。
		return getResources().getIdentifier("main", "layout",
				getApplication().getPackageName());
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return getResources().getIdentifier("game_rendersurfaceview", "id",
				getApplication().getPackageName());
	}

	@Override
	public Engine onLoadEngine() {
		// 只管new一个Engine引擎，传入配置文件。
		EngineOptions engineOptions = onCreateEngineOptions();
		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {
	}

	/**
	 * 创建根Scene，touch事件交给最顶层的OrangeGameScene处理。
	 */
	@Override
	public Scene onLoadScene() {
		// The root scene forwards touches only to the top ObdeToScene; lower scenes never see
		// them, and when the top one ignores touch the root scene's own handling runs instead.
		Scene scene = new Scene() {
			/**
			 * 若最顶层的OrangeGameScene没有屏蔽touch，则交给它处理，否则由父类处理。
			 */
			@Override
			public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
				ObdeToScene topChildScene = getLastScene();
				if (topChildScene != null && !topChildScene.isIgnoreTouch()) {
					return topChildScene.onSceneTouchEvent(pSceneTouchEvent);
				}
				return super.onSceneTouchEvent(pSceneTouchEvent);
			}
		};
		return scene;
	}

	/**
	 * Engine配置参数。
	 * 
	 * @return
	 */
	protected abstract EngineOptions onCreateEngineOptions();

	public ObdeToScene startScene(ObdeToScene obdeToScene) {
		return startScene(obdeToScene, null);
	}

	/**
	 * init runs outside the lock, so the new scene's onCreate, onStart, onResume and onStartGame
	 * all run before the previous scene is paused. A null scene is returned as null and nothing
	 * changes.
	 */
	public ObdeToScene startScene(ObdeToScene obdeToScene,
			SceneBundle bundle) {
		if (obdeToScene != null) {
			obdeToScene.init(this, bundle);
			synchronized (synChildSceneObject) {
				// 通知上一个Scene，onPause
				ObdeToScene lastScene = getLastScene();
				if (lastScene != null) {
					lastScene.onPause();
					// A dialog scene has no background, so the scene beneath stays visible behind
					// it; any other new scene hides it.
					if(!(obdeToScene instanceof BaseDialogScene)){
						lastScene.setVisible(false);
					}
				}
				getScene().attachChild(obdeToScene);
			}
		}
		return obdeToScene;
	}

	/**
	 * Detaching the last ObdeToScene finishes the whole activity. The resumed scene is
	 * whichever one is now on top, which need not be the one that started the finished scene.
	 */
	public void finishScene(ObdeToScene obdeToScene) {
		if (obdeToScene != null) {
			synchronized (synChildSceneObject) {
				getScene().detachChild(obdeToScene);
				ObdeToScene lastScene = getLastScene();
				if (lastScene != null) {
					lastScene.onResume();
					lastScene.setVisible(true);
				} else {
					finish();
				}
			}
		}
	}

	/**
	 * Scans the root scene's children from the end, so the most recently attached ObdeToScene
	 * is returned; non-scene children are skipped, and null comes back when no scene is attached
	 * or the root scene is null.
	 */
	private ObdeToScene getLastScene() {
		Scene scene = getScene();
		if (scene != null) {
			int count = scene.getChildCount();
			for (int i = count - 1; i >= 0; i--) {
				IEntity entity = scene.getChild(i);
				if (entity != null && entity instanceof ObdeToScene) {
					return (ObdeToScene) entity;
				}
			}
		}
		return null;
	}

	protected abstract void onInit();

	/*
	 * ==按键事件，交给OrangeGameScene处理==
	 */

	@Deprecated
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When a scene is on top, its return value is final and the activity's default key
		// handling is skipped.
		ObdeToScene lastScene = getLastScene();
		if (lastScene != null) {
			return lastScene.onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		ObdeToScene lastScene = getLastScene();
		if (lastScene != null) {
			return lastScene.onKeyUp(keyCode, event);
		}
		return super.onKeyUp(keyCode, event);
	}

	/*
	 * ==startActivityForResult --OnActivityResult()事件处理==
	 */

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result goes only to the top scene; scenes below it never receive it.
		ObdeToScene lastScene = getLastScene();
		if (lastScene != null) {
			lastScene.onActivityResult(requestCode, resultCode, data);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public Engine getEngine() {
		return super.getEngine();
	}

	public Scene getScene() {
		return getEngine().getScene();
	}

	public Camera getCamera() {
		return getEngine().getCamera();
	}

	protected void ToastEngineVersion() {
		Toast.makeText(this, "Engine version is 1.0", Toast.LENGTH_SHORT).show();
	}
}
