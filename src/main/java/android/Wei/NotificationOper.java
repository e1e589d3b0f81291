/*
 * Posts and clears status-bar notifications. A tap opens cls, with the five values carried as
 * extras NotificationValue1 to NotificationValue5, and each notification is posted under the
 * numeric form of id.
 */
package android.Wei;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class NotificationOper {
	//发送通知，点击后打开cls并带上NotificationValue1~5
	public static void addNotification(Context context, int icon, String ticker, boolean ongoing, String id, String title, String text, Class<?> cls,
			String value1, String value2, String value3, String value4, String value5, boolean sound)
	{
		Intent intent = new Intent(context, cls);
		String[] values = {value1, value2, value3, value4, value5};
		for (int i = 0; i < values.length; i++)
		{
			intent.putExtra("NotificationValue" + (i + 1), values[i]);
		}
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent per target class, so
		// each call replaces its extras, and older notifications also open with the newest values.
		Notification.Builder builder = new Notification.Builder(context).setSmallIcon(icon).setTicker(ticker).setOngoing(ongoing)
				.setContentTitle(title).setContentText(text).setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
		if (sound)
		{
			builder.setDefaults(Notification.DEFAULT_SOUND);
		}
		// ToInt maps a non-numeric id to 0, so all such notifications share id 0 and replace one
		// another.
		Manager(context).notify(StringOper.ToInt(id), builder.build());
	}

	public static void CancelNotification(Context context)
	{
		Manager(context).cancelAll();
	}

	private static NotificationManager Manager(Context context)
	{
		return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}
}
