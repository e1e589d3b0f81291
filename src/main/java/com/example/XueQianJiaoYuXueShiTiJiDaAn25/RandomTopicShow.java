/*
 * Picks one random id above 6 from tb_SMS and stores it in this activity's Intent, then lets
 * PoemsShow build the screen from that Intent.
 */
package com.example.XueQianJiaoYuXueShiTiJiDaAn25;

import android.Wei.SqliteOper;
import android.database.Cursor;
import android.os.Bundle;

public class RandomTopicShow extends PoemsShow {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		SqliteOper SO = new SqliteOper(this,PublicClass.DatabaseFileDirectory,PublicClass.DatabaseFileName,R.raw.xueqianjiaoyuxueshitijidaan25);
		Cursor cursor = SO.PublicSelect("id", "tb_SMS", "where id>6", "order by random() limit 1");
		if(cursor.moveToNext())
		{
			getIntent().putExtra("id", cursor.getString(cursor.getColumnIndex("id")));//随机选一题，交给PoemsShow显示
		}
		cursor.close();
		SO.closeButDoNotDelete();
		// super.onCreate runs last so that the id is already in the Intent when PoemsShow reads
		// it.
		super.onCreate(savedInstanceState);
	}
}
