/*
 * Shows one tb_SMS row picked by the "id" string extra: its name, its category name from tb_Class,
 * and its decoded Options1 text. The row's ClassId drives ToPreviousPage and ToNextPage, which
 * find the neighbouring id in that category and restart this activity with it. button2 opens
 * UrlShow with a search for the row's keyword. Each query opens its own SqliteOper on the bundled
 * database and closes it afterward.
 */
package com.example.XueQianJiaoYuXueShiTiJiDaAn25;

import android.Wei.Base;
import android.Wei.MessageOper;
import android.Wei.SqliteOper;
import android.Wei.StringOper;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;

public class PoemsShow extends PublicClass2 {
	private Button button1;
	private Button button2;
	private Button button3;
	private TextView NameTV;
	private TextView ClassTV;
	private TextView ContentTV;
	/**
	 * The defaults below remain when no row matches or when decoding a column throws.
	 */
	private int id = 0;
	private String ClassId = "0";
	private String Options1 = "";
	private String keyword = "左传";
	private String name = "";
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);//百度手机统计数据
	}
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);//百度手机统计数据
	}
	@Override
	public void onBackPressed()
	{
		this.finish();
		System.exit(0);
	}
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		super.onCreate(savedInstanceState);  
		setContentView(R.layout.poems_show);
		BindingLayout();//绑定控件
		Bundle bundle = getIntent().getExtras();
		id = StringOper.ToInt(bundle.getString("id"));
		SqliteOper SO = new SqliteOper(this,PublicClass.DatabaseFileDirectory,PublicClass.DatabaseFileName,R.raw.xueqianjiaoyuxueshitijidaan25);
		// The loop keeps the values of the last row returned; the where clause is built by string
		// concatenation from the parsed id.
		Cursor cursor = SO.PublicSelect("name,ClassId,Options1,keyword", "tb_SMS", "where id="+id, "");
    	while(cursor.moveToNext())
	    {
	    	// Columns are read in order, so an exception keeps the values assigned so far and
	    	// defaults for the rest.
	    	try
	    	{
	    		ClassId = cursor.getString(cursor.getColumnIndex("ClassId"));
	    		name = cursor.getString(cursor.getColumnIndex("name"));
	    		Options1 = Base.decode(cursor.getString(cursor.getColumnIndex("Options1")));
	    		keyword = Base.decode(cursor.getString(cursor.getColumnIndex("keyword")));
	    	}
	    	catch (Exception e) {}
	    }
	    cursor.close();
	    SO.closeButDoNotDelete();
		NameTV.setText(name);
		SqliteOper SO1 = new SqliteOper(this,PublicClass.DatabaseFileDirectory,PublicClass.DatabaseFileName,R.raw.xueqianjiaoyuxueshitijidaan25);
		// With no matching row, ClassId stays "0" and ClassTV keeps its layout text.
		cursor = SO1.PublicSelect("Name", "tb_Class", "where id="+ClassId, "order by id desc");
	    if(cursor.moveToNext())
	    {
	    	ClassTV.setText("所属分类："+Base.decode(cursor.getString(cursor.getColumnIndex("Name"))));
	    }
	    cursor.close();
	    SO1.closeButDoNotDelete();
	    ContentTV.setText(Options1+"\n");
	    button1.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) 
			{
				ToPreviousPage(PoemsShow.class,String.valueOf(id));
			}	
		});
	    
	    button2.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) 
			{
				ToUrlShow(UrlShow.class,keyword);
			}	
		});
	    
	    button3.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) 
			{
				ToNextPage(PoemsShow.class,String.valueOf(id));
			}	
		});
    }
    
    /**
     * Finds the largest id below the current one in the same ClassId, ignoring ids of 6 or below.
     * Example: the category holds 5, 9, 14 and 20 and the current id is 20; 5 is excluded and 14
     * is chosen. If nothing is found, it shows a toast pointing to the next-page button.
     */
    public void ToPreviousPage(Class<?> cls,String id)
    {
    	Intent intent = new Intent();
		intent.setClass(this,cls);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		String next = "0";
		SqliteOper SO = new SqliteOper(this,PublicClass.DatabaseFileDirectory,PublicClass.DatabaseFileName,R.raw.xueqianjiaoyuxueshitijidaan25);
		Cursor cursor = SO.PublicSelect("id", "tb_SMS", "where id>6 and ClassId="+ClassId+" and id<"+id, "order by id desc");
		if(cursor.moveToNext())
		{
			next = cursor.getString(cursor.getColumnIndex("id"));
		}
		cursor.close();
		SO.closeButDoNotDelete();
		// "0" is the sentinel for no neighbour; the new instance is started before this one
		// finishes and the process exits.
		if (!next.equals("0"))
		{
			intent.putExtra("id", next);
			startActivity(intent);
			this.finish();
	    	System.exit(0);
		}
		else
		{
			MessageOper.LocatableMessage(this, "请点击下一篇！", Gravity.NO_GRAVITY, 200, Toast.LENGTH_LONG);
		}
    }
    
    /**
     * Mirror of ToPreviousPage: takes the smallest id above the current one in the same category,
     * also ignoring ids of 6 or below, and falls back to a toast pointing to the previous-page
     * button.
     */
    public void ToNextPage(Class<?> cls,String id)
    {
    	Intent intent = new Intent();
		intent.setClass(this,cls);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		String next = "0";
		SqliteOper SO = new SqliteOper(this,PublicClass.DatabaseFileDirectory,PublicClass.DatabaseFileName,R.raw.xueqianjiaoyuxueshitijidaan25);
		Cursor cursor = SO.PublicSelect("id", "tb_SMS", "where id>6 and ClassId="+ClassId+" and id>"+id, "order by id asc");
		if(cursor.moveToNext())
		{
			next = cursor.getString(cursor.getColumnIndex("id"));
		}
		cursor.close();
		SO.closeButDoNotDelete();
    	if (!next.equals("0"))
		{
			intent.putExtra("id", next);
			startActivity(intent);
			this.finish();
	    	System.exit(0);
		}
		else
		{
			MessageOper.LocatableMessage(this, "请点击上一篇！", Gravity.NO_GRAVITY, 200, Toast.LENGTH_LONG);
		}
    }
    
    /**
     * The keyword is appended to the search URL as is, with no encoding.
     */
    public void ToUrlShow(Class<?> cls,String keyword)
    {
    	Intent intent = new Intent();  
        intent.setClass(this,cls);  
        intent.putExtra("Url","http://www.baidu.com/s?word="+keyword);
        startActivity(intent);
    }
    
    public void BindingLayout()
	{
		NameTV = (TextView) findViewById(R.id.NameTV);
		ClassTV = (TextView) findViewById(R.id.ClassTV);
		ContentTV = (TextView) findViewById(R.id.ContentTV);
		button1 = (Button) findViewById(R.id.button1);
		button2 = (Button) findViewById(R.id.button2);
		button3 = (Button) findViewById(R.id.button3);
	}
    
    public void OpenUrl(String Url)
	{
		Intent intent = new Intent();  
        intent.setClass(this,UrlShow.class);  
        intent.putExtra("Url",Url);
        startActivity(intent);
	}
}
