/*
 * Lenient parsing and Intent lookup helpers that return a fallback value instead of throwing.
 */
package android.Wei;

import android.app.Activity;

public class StringOper {
	//转为整数，出错返回0
	public static int ToInt(String s)
	{
		try
		{
			// trim accepts padded text such as " 12 "; null, blank or non-numeric text lands in
			// the catch and gives 0.
			return Integer.parseInt(s.trim());
		}
		catch (Exception e)
		{
			return 0;
		}
	}

	//转为小数，出错返回0
	public static double ToDouble(String s)
	{
		try
		{
			return Double.parseDouble(s.trim());
		}
		catch (Exception e)
		{
			return 0;
		}
	}

	//取Activity的Intent参数，没有时返回defValue
	public static String getActivityString(Activity activity, String key, String defValue)
	{
		String value = activity.getIntent().getStringExtra(key);
		return value == null ? defValue : value;
	}
}
