/*
 * Gives today's date in the default time zone as a yyyyMMdd int; Locale.US keeps the digits ASCII.
 */
package android.Wei;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeOper {
	//今天的日期，如20170209
	public static int getNowIntDate()
	{
		return Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(System.currentTimeMillis())));
	}
}
