/*
 * Empty Activity subclass that MainActivity and PoemsShow extend; it adds no behavior.
 */
package com.example.XueQianJiaoYuXueShiTiJiDaAn25;

import android.app.Activity;

public class PublicClass2 extends Activity{
}
