/*
 * Maps an item code to a fixed tool id, price and description, remembers the chosen code in the
 * static itemId, and hands the purchase to Fee.pay on the activity's UI thread.
 */
package com.orange.fruitroll.pay;

import com.branovex.tvfee.Fee;
import com.obdeto.engine.activity.ObdeToActivity;

public class PayManager {
	private static PayManager mPayManager;
	private final String gameId = "YOUR_GAME_ID";
	private final String gameName = "水果转转转";
	/**
	 * toolIds, prices and descs are parallel arrays: index 0 belongs to item "001" and index 1 to
	 * "002".
	 */
	private final String[] toolIds = { "53923", "53924", };
	public static String itemId;
	private final String[] prices = { "2", "6", };
	private final String cpCode = "YOUR_CP_CODE";
	private final String[] descs = { "购买 200 金币", "购买1000 金币" };

	private PayManager() {
	}

	public static PayManager getInstance() {
		if (mPayManager == null) {
			mPayManager = new PayManager();
		}
		return mPayManager;
	}

	public void pay(final ObdeToActivity activity, String itemId) {
		String toolIdTem = "";
		String priceTem = "";
		String descTem = "";
		// Any other code leaves PayManager.itemId as it was and passes empty strings for the tool
		// id, price and description.
		if ("001".equals(itemId)) {
			PayManager.itemId = "001";
			toolIdTem = toolIds[0];
			priceTem = prices[0];
			descTem = descs[0];
		} else if ("002".equals(itemId)) {
			PayManager.itemId = "002";
			toolIdTem = toolIds[1];
			priceTem = prices[1];
			descTem = descs[1];
		}

		final String toolId = toolIdTem;
		final String price = priceTem;
		final String desc = descTem;
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Fee.pay(activity, gameId, gameName, toolId, price, cpCode, desc);
			}
		});
	}
}
