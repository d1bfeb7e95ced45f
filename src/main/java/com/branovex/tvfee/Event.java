/*
 * Opens the TV client's event screen with event id, URL, channel id and version as string extras,
 * using Detail's helpers, so a missing target activity is only logged.
 */
package com.branovex.tvfee;

import android.app.Activity;
import android.content.Intent;

public class Event 
{
	public static void intoEvent(final Activity context,String eventId,String url,String channelId,String version)
	{
		Intent intent = Detail.clientIntent("com.branovex.tv.app.event.EgameEvent");
		intent.putExtra("eventId", eventId);
		intent.putExtra("url", url);
		intent.putExtra("channelId", channelId);
		intent.putExtra("version", version);
		Detail.startClient(context, intent);
	}
}
