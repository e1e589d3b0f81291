/*
 * Shows the page named by the Url extra in a WebView that fills the activity, with JavaScript
 * enabled.
 */
package com.example.XueQianJiaoYuXueShiTiJiDaAn25;

import android.Wei.StringOper;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class UrlShow extends PublicClass2 {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());//链接在本页面内打开
		setContentView(webView);
		webView.loadUrl(StringOper.getActivityString(this,"Url",""));
	}
}
