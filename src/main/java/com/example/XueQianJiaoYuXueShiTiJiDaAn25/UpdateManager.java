/*
 * Fetches update files from UpdateServerUrl into a folder on external storage, each on its own
 * worker thread. downloadTxt only saves versionCode.txt. checkUpdateInfo asks the user first and,
 * on confirmation, downloads the APK and then passes it to the installer on the main thread.
 */
package com.example.XueQianJiaoYuXueShiTiJiDaAn25;

import android.Wei.ApkOper;
import android.Wei.FileOper;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

public class UpdateManager {
	public static final int versionCode = 1;//本程序的版本号，与AndroidManifest.xml相同
	/**
	 * Non-final; file names are appended directly, so the value must end in a slash.
	 */
	public static String UpdateServerUrl = "http://www.apps.example/XueQianJiaoYuXueShiTiJiDaAn25/";//更新服务器
	private static final String Directory = "/XueQianJiaoYuXueShiTiJiDaAn25/";
	private static final String ApkName = "XueQianJiaoYuXueShiTiJiDaAn25.apk";
	private Context mContext;

	public UpdateManager(Context context)
	{
		mContext = context;
	}

	//在后台下载最新版本号
	public void downloadTxt()
	{
		Download("versionCode.txt", null);
	}

	//提示更新，确定后下载并安装新版本
	public void checkUpdateInfo()
	{
		new AlertDialog.Builder(mContext).setTitle("软件版本更新").setMessage("有最新的软件包，是否下载？")
			.setPositiveButton("下载", new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					Download(ApkName, new Runnable(){
						@Override
						public void run()
						{
							// CreateDirectory resolves the same folder that Download wrote into,
							// because both use Directory.
							ApkOper.installApk(mContext, FileOper.CreateDirectory(Directory), ApkName);
						}
					});
				}
			})
			.setNegativeButton("以后再说", null).show();
	}

	//在后台从更新服务器下载fileName到外部存储，完成后在主线程执行done
	private void Download(final String fileName, final Runnable done)
	{
		// Bound to the main looper, so done runs on the UI thread while the transfer stays on the
		// worker thread.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(){
			@Override
			public void run()
			{
				try
				{
					File file = new File(FileOper.CreateDirectory(Directory), fileName);
					// Any exception, including a failed connection, is dropped and done is
					// skipped, so a failed APK download never reaches the installer.
					FileOper.Copy(new URL(UpdateServerUrl + fileName).openStream(), new FileOutputStream(file));
					if (done != null)
					{
						handler.post(done);
					}
				}
				catch (Exception e) {}
			}
		}.start();
	}
}
