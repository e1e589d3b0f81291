/*
 * Unlike Baidu's AdView, this stub loads and shows no ads.
 */
package com.baidu.mobads;

import android.content.Context;
import android.view.View;

//百度广告的替身（stand-in），不联网、不显示广告，只是一个空白View
public class AdView extends View {
	public AdView(Context context, String adPlaceId)
	{
		super(context);
	}

	public void setListener(AdViewListener listener)
	{
	}

	public void destroy()
	{
	}
}
