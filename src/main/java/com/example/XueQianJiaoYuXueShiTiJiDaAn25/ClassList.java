/*
 * Lists the question categories from tb_Class, showing each name after Base64 decoding; tapping a
 * category opens PoemsShow on its first question. ClassIds is filled in the same order as the
 * adapter's names, so one list position indexes both.
 */
package com.example.XueQianJiaoYuXueShiTiJiDaAn25;

import android.Wei.ActivityOper;
import android.Wei.Base;
import android.Wei.SqliteOper;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class ClassList extends PublicClass {
	private List<String> ClassIds = new ArrayList<String>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		List<String> Names = new ArrayList<String>();
		// Each handler opens its own connection and closes it before returning, so nothing stays
		// open between events.
		SqliteOper SO = new SqliteOper(this,DatabaseFileDirectory,DatabaseFileName,R.raw.xueqianjiaoyuxueshitijidaan25);
		Cursor cursor = SO.PublicSelect("id,Name", "tb_Class", "", "order by id asc");
		while(cursor.moveToNext())
		{
			ClassIds.add(cursor.getString(cursor.getColumnIndex("id")));
			Names.add(Base.decode(cursor.getString(cursor.getColumnIndex("Name"))));
		}
		cursor.close();
		SO.closeButDoNotDelete();
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, Names));
	}
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		SqliteOper SO = new SqliteOper(this,DatabaseFileDirectory,DatabaseFileName,R.raw.xueqianjiaoyuxueshitijidaan25);
		// Only ids above 6 are taken; ascending order makes the first row the category's lowest
		// such id.
		Cursor cursor = SO.PublicSelect("id", "tb_SMS", "where id>6 and ClassId=?", "order by id asc", ClassIds.get(position));
		// A category with no matching rows leaves the tap doing nothing.
		if(cursor.moveToNext())
		{
			ActivityOper.Skip(this,PoemsShow.class,"id",cursor.getString(cursor.getColumnIndex("id")),"","");//打开该类别的第一题
		}
		cursor.close();
		SO.closeButDoNotDelete();
	}
}
