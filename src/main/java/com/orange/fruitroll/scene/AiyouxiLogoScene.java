/*
 * Splash scene that shows one logo region as its background and, four seconds after creation,
 * replaces itself with LoginScene. It consumes key releases, so the wait runs out in full.
 */
package com.orange.fruitroll.scene;

import android.os.Handler;
import android.view.KeyEvent;

import com.orange.fruitroll.res.Regions;
import com.obdeto.engine.entity.scene.SingleScreenScene;
import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.engine.entity.sprite.PackerSprite;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.FadeInModifier;
import org.anddev.andengine.entity.modifier.FadeOutModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;

public class AiyouxiLogoScene extends SingleScreenScene {
	private Handler mHandler;
	private PackerSprite logoSprite;

	@Override
	public void onCreate(SceneBundle pSceneBundle) {
		super.onCreate(pSceneBundle);
		initView();
		// The Handler is built inside runOnUiThread because new Handler() binds to the calling
		// thread's Looper, so the 4000 ms delay then runs on the UI thread.
		getActivity().runOnUiThread(new Runnable() {
			public void run() {
				mHandler = new Handler();
				mHandler.postDelayed(new Runnable() {
					public void run() {
						startScene(new LoginScene());
						// finish follows startScene, so the logo scene ends once LoginScene has
						// been started.
						finish();
					}
				}, 4000);
			}

		});
	}

	private void initView() {
		logoSprite = new PackerSprite(0, 0, Regions.AIYOUXI_LOGO2);
		setBackground(logoSprite);
		
	}
    
	private void setFadeIn(){
		FadeInModifier mFadeInModifier = new FadeInModifier(1);
		logoSprite.registerEntityModifier(mFadeInModifier);
	}
	
	/**
	 * Fades the logo out over one second and, when the fade completes, makes the same switch to
	 * LoginScene as the timed path.
	 */
	public void setFadeOut(){
		FadeOutModifier mFadeOutModifier = new FadeOutModifier(1, new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
				startScene(new LoginScene());
				finish();
			}
		});
		logoSprite.registerEntityModifier(mFadeOutModifier);
	}
	@Override
	public boolean onKeyUp(int pKeyCode, KeyEvent pEvent) {
		return true;
	}
}
