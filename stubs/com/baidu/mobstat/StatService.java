/*
 * Records nothing, unlike Baidu Mobile Statistics.
 */
package com.baidu.mobstat;

import android.content.Context;

//百度手机统计的替身（stand-in），不收集、不上传任何数据
public class StatService {
	public static void onResume(Context context)
	{
	}

	public static void onPause(Context context)
	{
	}
}
