/*
 * Decodes standard Base64 text to bytes and reads them as UTF-8.
 */
package android.Wei;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base {
	//Base64解码为UTF-8文本
	public static String decode(String s)
	{
		return new String(Base64.decode(s, Base64.DEFAULT), StandardCharsets.UTF_8);
	}
}
