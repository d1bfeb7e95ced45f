/*
 * Payment dialog: an 80% black overlay and a RechargeLayout centred on screen. When a payment
 * activity returns with isPay true, the static PayManager.itemId picks the coin amount added to
 * the stored score, and a toast reports the result.
 */
package com.orange.fruitroll.scene;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Toast;

import com.orange.fruitroll.pay.PayManager;
import com.orange.fruitroll.tool.MusicsManager;
import com.orange.fruitroll.util.Shared;
import com.orange.fruitroll.widget.RechargeLayout;
import com.obdeto.engine.entity.scene.DialogScene;
import com.obdeto.engine.entity.scene.tool.SceneBundle;

import org.anddev.andengine.entity.primitive.Rectangle;

public class RechargeScene extends DialogScene {

	private Rectangle mRectangle ;
	private MusicsManager mMusicsManager;

	@Override
	public void onCreate(SceneBundle bundle) {
		super.onCreate(bundle);
		mMusicsManager = MusicsManager.getInstance();

		initView();
	}

	private void initView() {
		// Spans from the origin to the right and bottom edges, covering the whole scene.
		mRectangle = new Rectangle(0, 0, getRightX(), getBottomY());
		mRectangle.setColor(0, 0, 0, 0.8f);
		attachChild(mRectangle);

		// The layout receives this scene as a reference.
		RechargeLayout mRechargeLayout = new RechargeLayout(0, 0, this);
		mRechargeLayout.setCentrePosition(getCentreX(), getCentreY());
		attachChild(mRechargeLayout);
	}

	public MusicsManager getmMusicsManager() {
		return mMusicsManager;
	}


	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		// Consumes all key-up events, so the back key does not close the dialog.
		return true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A null result intent does nothing, not even the failure toast.
		if (data != null) {
			boolean isPay = data.getBooleanExtra("isPay", false);

			if (isPay) {
				// "001" adds 200 coins and "002" adds 1000; any other id with a successful payment
				// changes nothing.
				if ("001".equals(PayManager.itemId)) {
					buy001();
				}else if("002".equals(PayManager.itemId)){
					buy002();
				}
			}else {
				showToast("付费失败");
			}
		}
	}
	
	
	private void buy001() {
		// Read, add, write back: a stored score of 350 becomes 550.
		int score = Shared.getScore(getActivity());
		score += 200;
		Shared.setScore(getActivity(), score);
		
		showToast("200金币,购买成功");
	}
	
	private void buy002() {
		int score = Shared.getScore(getActivity());
		score += 1000;
		Shared.setScore(getActivity(), score);
		
		showToast("1000金币,购买成功");
	}

	private void showToast(final String str) {
		// The toast is posted with runOnUiThread, so callers on any thread can use it.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
