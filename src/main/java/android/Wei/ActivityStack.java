/*
 * Keeps one static, process-wide list of activities: Add records an activity, and DelSingle drops
 * it from the list and finishes it.
 */
package android.Wei;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
	private static List<Activity> Activities = new ArrayList<Activity>();//已打开的Activity

	public static void Add(Activity activity)
	{
		Activities.add(activity);
	}

	public static void DelSingle(Activity activity)
	{
		Activities.remove(activity);
		activity.finish();//关闭该Activity
	}
}
