/*
 * Starts the game in landscape on the engine's single-screen activity, using the width and height
 * from Constant. It loads the logo textures from assets, then starts LogoScene once loading
 * completes. The engine stops on pause and restarts on resume. On destroy it resets the date,
 * releases background music and kills the process, so static state is not carried into the next
 * launch.
 */
package com.orange.fruitroll;

import android.os.Bundle;
import android.util.Log;

import com.orange.fruitroll.modle.DateBean;
import com.orange.fruitroll.res.Regions;
import com.orange.fruitroll.scene.LogoScene;
import com.orange.fruitroll.tool.MusicsManager;
import com.orange.fruitroll.util.Constant;
import com.obdeto.engine.activity.SingleScreenActivity;
import com.obdeto.engine.resources.texture.TextureResources;

import org.anddev.andengine.engine.options.EngineOptions;

public class MainActivity extends SingleScreenActivity {
	public static String TAG = "tag";

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);

	}

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the engine while paused stops its updates until onResume starts it again.
        this.getEngine().stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.getEngine().start();
    }

	@Override
	protected float getDesiredWidth() {
		return Constant.DESIRED_WIDTH;
	}

	@Override
	protected float getDesiredHeight() {
		return Constant.DESIRED_HEIGHT;
	}

	@Override
	protected int getRatioMode() {
		// Returns 1 when the real ratio exceeds the desired ratio, and 2 otherwise, including when
		// the two are equal.
		return getRealRatio() > getDesiredRatio() ? 1 : 2;
	}

	@Override
	protected EngineOptions.ScreenOrientation getScreenOrientation() {
		return EngineOptions.ScreenOrientation.LANDSCAPE;
	}
	
	@Override
	public void onLoadResources() {
		super.onLoadResources();
		// Only the logo textures are loaded here, before LogoScene starts.
		TextureResources.loadTexturesFromAssets(this, getTextureManager(), Regions.XML_GFX_LOGO);
	}

    @Override
    protected void onInit() {

    }

    @Override
	public void onLoadComplete() {
    	startScene(new LogoScene());
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DateBean.getInstance().setDate(0);
        MusicsManager.getInstance().bgMusicRelease();
        Log.d(TAG, "Activity onDestroy");
        // The process ends right after the cleanup, so nothing after this line runs.
        android.os.Process.killProcess(android.os.Process.myPid());

    }
	
}
