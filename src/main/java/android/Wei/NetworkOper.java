/*
 * Reports connectivity as 1 when an active network exists and is connected, and 0 when there is
 * none or it is down.
 */
package android.Wei;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkOper {
	//有网络连接返回1，否则返回0
	public static int NetworkTest(Context context)
	{
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected() ? 1 : 0;
	}
}
