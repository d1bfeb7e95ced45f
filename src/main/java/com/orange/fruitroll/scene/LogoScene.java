/*
 * Splash scene: shows a logo as its background while a worker thread loads four texture sets from
 * assets, then the sound resources, pausing between each step. When loading ends it posts back
 * through a Handler to start AiyouxiLogoScene and close itself.
 */
package com.orange.fruitroll.scene;

import android.os.Handler;
import android.view.KeyEvent;

import com.orange.fruitroll.res.Regions;
import com.orange.fruitroll.tool.MusicsManager;
import com.obdeto.engine.entity.scene.SingleScreenScene;
import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.resources.texture.TextureResources;

/**
 * logo界面
 */
public class LogoScene extends SingleScreenScene {

	private PackerSprite logoSprite;
	/**
	 * Created in onCreate, so posts land on the thread that ran onCreate rather than on the loader
	 * thread.
	 */
	private Handler mHandler;

	@Override
	public void onCreate(SceneBundle bundle) {
		super.onCreate(bundle);

		mHandler = new Handler();
		
		initView();	
		
		// initView runs first, so the logo is already up while loading begins.
		loadRes();
	}


	private void initView() {
		logoSprite = new PackerSprite(0, 0, Regions.AIYOUXI_LOGO);
		setBackground(logoSprite);
	}


	private void loadRes() {
		new Thread(new Runnable() {
			public void run() {
				TextureResources.loadTexturesFromAssets(getActivity(), getActivity()
						.getTextureManager(), Regions.XML_GFX_SHUBIAO);

				try {
					// Sleeps of 800 ms after each of the four texture loads plus 500 ms after the
					// sounds add at least 3.7 s; an interrupt only prints a stack trace and
					// loading goes on.
					Thread.sleep(800);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				TextureResources.loadTexturesFromAssets(getActivity(), getActivity()
						.getTextureManager(), Regions.XML_GFX_BG1);

				try {
					Thread.sleep(800);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				TextureResources.loadTexturesFromAssets(getActivity(), getActivity()
						.getTextureManager(), Regions.XML_GFX_BG2);

				try {
					Thread.sleep(800);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				TextureResources.loadTexturesFromAssets(getActivity(), getActivity()
						.getTextureManager(), Regions.XML_GFX_GAME);

				try {
					Thread.sleep(800);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				MusicsManager.getInstance().loadSoundRes(getActivity());

				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				mHandler.post(new Runnable() {
					@Override
					public void run() {
						// The next scene starts before this one finishes.
						startScene(new AiyouxiLogoScene());

						LogoScene.this.finish();
					}
				});
			}
		}).start();
	}


	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		// Consumes every key-up, back included, so the splash can't be left during loading.
		return true;
	}
}
