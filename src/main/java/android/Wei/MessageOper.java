/*
 * Shows a Toast placed by gravity, shifted vertically by yOffset pixels and not at all
 * horizontally.
 */
package android.Wei;

import android.content.Context;
import android.widget.Toast;

public class MessageOper {
	//在指定位置显示提示
	public static void LocatableMessage(Context context, String text, int gravity, int yOffset, int duration)
	{
		Toast toast = Toast.makeText(context, text, duration);
		toast.setGravity(gravity, 0, yOffset);
		toast.show();
	}
}
