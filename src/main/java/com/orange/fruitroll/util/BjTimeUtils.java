package com.orange.fruitroll.util;

import java.net.URL;
import java.net.URLConnection;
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
			URLConnection uc = url.openConnection();
			uc.connect();
			long ld = uc.getDate();
			Date date =  new Date(ld);
            // getYear() counts years since 1900 and getMonth() is zero-based, hence the +1; parts
            // are joined without zero padding.
            String year = date.getYear() + "";
            String month = date.getMonth() + 1 + "";
            String date_ofmonth = date.getDate() + "";
            dateGroup = year + month + date_ofmonth;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Stays "0" when the request fails, so callers get 0 on any error.
		return Integer.valueOf(dateGroup);
	}
}
