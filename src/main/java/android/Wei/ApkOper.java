/*
 * Package helpers: one asks the PackageManager whether a package is installed, and the other hands
 * an APK file to the system installer.
 */
package android.Wei;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

public class ApkOper {
	//是否已安装该程序
	public static boolean isAvilible(Context context, String packageName)
	{
		try
		{
			// getPackageInfo throws NameNotFoundException for an unknown package, so reaching the
			// return means it is installed.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return false;
		}
	}

	//打开安装程序安装dir下的fileName
	public static void installApk(Context context, String dir, String fileName)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(dir, fileName)), "application/vnd.android.package-archive");
		// A Context that is not an activity can start an activity only with NEW_TASK.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
