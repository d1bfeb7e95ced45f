/*
 * Robolectric tests that click Main2Activity's three buttons and check the intents they start. The
 * pay button must open the TV client's pay screen for a result with fixed ids, and the activity
 * must toast success or failure from what comes back. The other two buttons must open the client's
 * detail and event screens with their arguments.
 */
package com.branovex.tvfee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
	/**
	 * setupActivity runs create, start and resume, so the buttons are live; JUnit builds a new
	 * test instance, and so a new activity, for each test.
	 */
	private final Main2Activity activity = Robolectric.setupActivity(Main2Activity.class);

	@Test
	public void payButtonOpensTheClientsPayScreenAndToastsItsAnswer() {
		activity.findViewById(R.id.button1).performClick();
		// The recorded start is taken here, and the same intent is handed back to receiveResult so
		// that the result is matched to that request.
		Intent pay = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(new ComponentName("com.branovex.tv", "com.branovex.tv.app.fee.EgameFee"), pay.getComponent());
		assertEquals("730511", pay.getStringExtra("gameId"));
		assertEquals("53672", pay.getStringExtra("toolId"));
		assertEquals("C00131", pay.getStringExtra("cpCode"));

		// A RESULT_OK with isPay true must give the success text, and a cancelled result without
		// extras must give the failure text.
		shadowOf(activity).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("isPay", true));
		assertEquals("付费成功", ShadowToast.getTextOfLatestToast());
		shadowOf(activity).receiveResult(pay, Activity.RESULT_CANCELED, new Intent());
		assertEquals("付费失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void detailAndEventButtonsOpenTheClientsScreensWithTheirArguments() {
		activity.findViewById(R.id.button2).performClick();
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.branovex.tv", detail.getComponent().getPackageName());
		assertEquals("730081", detail.getStringExtra("gameId"));
		assertEquals("440012", detail.getStringExtra("channelId"));
		assertEquals("206", detail.getStringExtra("version"));

		activity.findViewById(R.id.button3).performClick();
		Intent event = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.branovex.tv", event.getComponent().getPackageName());
		assertEquals("1", event.getStringExtra("eventId"));
		assertEquals("http://game.189.cn", event.getStringExtra("url"));
		assertEquals("440012", event.getStringExtra("channelId"));
	}
}
