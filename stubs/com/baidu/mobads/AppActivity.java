package com.baidu.mobads;

//百度广告AppActivity的替身（stand-in）
public class AppActivity {
	public enum ActionBarColorTheme
	{
		ACTION_BAR_RED_THEME
	}

	public static void setActionBarColorTheme(ActionBarColorTheme theme)
	{
	}
}
