package com.baidu.mobads;

import org.json.JSONObject;

//百度广告监听器的替身（stand-in）
public interface AdViewListener {
	void onAdSwitch();
	void onAdShow(JSONObject info);
	void onAdReady(AdView adView);
	void onAdFailed(String reason);
	void onAdClose(JSONObject info);
	void onAdClick(JSONObject info);
}
