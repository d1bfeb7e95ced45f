/*
 * Opens screens of the TV client through explicit VIEW intents; intoDetail passes game id, channel
 * id and version as string extras, and Event builds its intent with the same clientIntent and
 * startClient.
 */
package com.branovex.tvfee;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;

public class Detail 
{
	public static void intoDetail(final Activity context,String gameId,String channelId,String version)
	{
		Intent intent = clientIntent("com.branovex.tv.app.detail.EgameDetail");
		intent.putExtra("gameId", gameId);
		intent.putExtra("channelId", channelId);
		intent.putExtra("version", version);
		startClient(context, intent);
	}

	// an explicit intent into the TV client's screen, as Fee opens its pay screen
	static Intent clientIntent(String className)
	{
		Intent intent = new Intent();
		intent.setComponent(new ComponentName("com.branovex.tv", className));
		intent.setAction(Intent.ACTION_VIEW);
		return intent;
	}

	static void startClient(Activity context, Intent intent)
	{
		// If no activity matches the component, the exception is only printed, so the caller stays
		// on its own screen and gets no signal.
		try{
			context.startActivity(intent);
		} catch(ActivityNotFoundException e){
			e.printStackTrace();
		}
	}
}
