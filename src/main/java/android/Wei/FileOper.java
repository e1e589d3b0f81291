/*
 * Storage helpers built around Copy, which pumps one stream into another and closes both.
 * MemoryFileToSD uses it to put a raw resource onto external storage once, and dealFile uses it to
 * read a whole file into memory. CreateDirectory joins its argument straight onto the storage
 * root, so "/x/" gives root/x/, but "x" would give rootx.
 */
package android.Wei;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileOper {
	//发送广播，在桌面创建快捷图标
	public static void CreateShortcut(Context context, int nameRes, int iconRes, Class<?> cls)
	{
		Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(nameRes));
		shortcut.putExtra("duplicate", false);//不重复创建
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(context, cls).setAction(Intent.ACTION_MAIN));
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, iconRes));
		context.sendBroadcast(shortcut);
	}

	//把raw资源复制到外部存储/dir/fileName，已有则不复制，返回文件路径
	public static String MemoryFileToSD(Context context, String dir, String fileName, int rawId)
	{
		File file = new File(new File(Environment.getExternalStorageDirectory(), dir), fileName);
		// An existing file is kept as it is, so a changed raw resource never overwrites an earlier
		// copy.
		if (!file.exists())
		{
			file.getParentFile().mkdirs();
			try
			{
				// An IOException here is dropped and the path is returned either way.
				Copy(context.getResources().openRawResource(rawId), new FileOutputStream(file));
			}
			catch (IOException e) {}
		}
		return file.getPath();
	}

	public void deleteFile(File file)
	{
		if (file.exists())
		{
			file.delete();
		}
	}

	//在外部存储下创建目录，返回其路径
	public static String CreateDirectory(String path)
	{
		String dir = Environment.getExternalStorageDirectory().getPath() + path;
		new File(dir).mkdirs();
		return dir;
	}

	//读取文件内容，文件不存在时返回""
	public static String dealFile(String path)
	{
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		try
		{
			Copy(new FileInputStream(path), text);
		}
		catch (IOException e) {}
		// Decodes with the platform default charset; if reading fails part way, whatever bytes
		// were read so far are returned.
		return text.toString();
	}

	//复制流，完成后关闭两者
	public static void Copy(InputStream in, OutputStream out) throws IOException
	{
		try
		{
			byte[] buffer = new byte[8192];
			int count;
			// read returns -1 at end of stream, which ends the loop; each chunk of up to 8192
			// bytes is written as soon as it is read.
			while ((count = in.read(buffer)) > 0)
			{
				out.write(buffer, 0, count);
			}
		}
		finally
		{
			in.close();
			out.close();
		}
	}
}
