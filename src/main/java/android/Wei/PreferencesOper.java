/*
 * Reads and writes single strings in the app's default SharedPreferences; commit writes to disk
 * before SetPreferences returns.
 */
package android.Wei;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferencesOper {
	public static String GetPreferences(Context context, String key, String defValue)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
	}

	public static void SetPreferences(Context context, String key, String value)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
	}
}
