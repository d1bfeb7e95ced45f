package com.orange.fruitroll.util;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

/**
 * Builds a day stamp as an int from the HTTP Date header of a remote server, not from the device
 * clock.
 */
public class BjTimeUtils {
	public static int getBjTime() {
		String dateGroup = "0";
		try {
			URL url = new URL("http://www.bjtime.cn");
			HttpURLConnection uc = (HttpURLConnection) url.openConnection();
			uc.connect();
			long ld = uc.getDate();
			uc.disconnect();
			Date date =  new Date(ld);
            // getYear() counts years since 1900 and getMonth() is zero-based, hence the +1; month
            // and day take two digits each, so stamps order by date.
            String year = date.getYear() + "";
            String month = String.format("%02d", date.getMonth() + 1);
            String dayOfMonth = String.format("%02d", date.getDate());
            dateGroup = year + month + dayOfMonth;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Stays "0" when the request fails, so callers get 0 on any error.
		return Integer.valueOf(dateGroup);
	}
}
