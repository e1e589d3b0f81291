/*
 * Holds the database file name and directory that screens pass to SqliteOper, the ad placement id
 * read by MainActivity, and IfNotification.
 */
package com.example.XueQianJiaoYuXueShiTiJiDaAn25;

import android.Wei.ApkOper;
import android.app.ListActivity;
import android.content.Context;

public class PublicClass extends ListActivity{
	public static final String DatabaseFileName = "xueqianjiaoyuxueshitijidaan25.db";
	public static final String DatabaseFileDirectory = "/XueQianJiaoYuXueShiTiJiDaAn25/";
	
	//广告
	public static final String adPlaceId = "YOUR_AD_PLACE_ID";
	
	/**
	 * Returns true only when none of the probed packages is installed; an installed one, or any
	 * exception, gives false. ReplaceNotification uses the result to decide whether to post or
	 * cancel.
	 */
	public static boolean IfNotification(Context context)
	{
		boolean result = false;
		try
		{
			String PackageName = "com.src.zhang.ShouJiWangZhiDaQuan007";
	        if (ApkOper.isAvilible(context,PackageName))
	        {}else{
	        	PackageName = "com.src.zhang.WangZhiDaQuan12345";
		        if (ApkOper.isAvilible(context,PackageName))
		        {}else{
		        	PackageName = "com.src.zhang.ShouJiWangZhiDaQuan007";
			        if (ApkOper.isAvilible(context,PackageName))
			        {
			        }
			        else
			        {
			        	result = true;
			        }
		        }
	        }
		}catch(Exception e){;}
        return result;
	}
}
