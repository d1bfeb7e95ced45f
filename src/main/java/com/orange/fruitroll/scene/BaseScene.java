/*
 * Common base for the game's scenes: it fetches the shared MusicsManager on creation and offers
 * toasts that can be requested from any thread.
 */
package com.orange.fruitroll.scene;

import android.os.Looper;
import android.widget.Toast;

import com.orange.fruitroll.tool.MusicsManager;
import com.obdeto.engine.entity.scene.SingleScreenScene;
import com.obdeto.engine.entity.scene.tool.SceneBundle;

public class BaseScene extends SingleScreenScene {
	private MusicsManager mMusicsManager;

	@Override
	public void onCreate(SceneBundle pSceneBundle) {
		super.onCreate(pSceneBundle);
		mMusicsManager = MusicsManager.getInstance();
	}

	public MusicsManager getmMusicsManager() {
		return mMusicsManager;
	}

	public void showToast(CharSequence str) {
		toastOnUIThread(str, Toast.LENGTH_SHORT);
	}

	public void toastOnUIThread(final CharSequence pText, final int pDuration) {
		// Toasts are shown from the main thread, so a call from any other thread is reposted
		// through runOnUiThread, while a call on the main thread shows the toast at once.
		if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(getActivity(), pText, pDuration).show();
				}
			});
		} else {
			Toast.makeText(getActivity(), pText, pDuration).show();
		}
	}

}
