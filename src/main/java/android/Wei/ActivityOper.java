/*
 * Launches the activity class cls from the given activity, carrying two key/value string pairs as
 * Intent extras that the target reads back by key.
 */
package android.Wei;

import android.app.Activity;
import android.content.Intent;

public class ActivityOper {
	//跳转到cls，并带上两个字符串参数
	public static void Skip(Activity activity, Class<?> cls, String key1, String value1, String key2, String value2)
	{
		Intent intent = new Intent();
		intent.setClass(activity, cls);
		intent.putExtra(key1, value1);
		intent.putExtra(key2, value2);
		activity.startActivity(intent);
	}
}
