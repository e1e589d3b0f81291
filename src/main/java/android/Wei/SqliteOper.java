/*
 * Opens a read-write SQLite file on external storage, seeded from a raw resource on first use, and
 * runs select queries against it.
 */
package android.Wei;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SqliteOper {
	private SQLiteDatabase db;

	//数据库不在外部存储时从raw复制过去，再打开
	public SqliteOper(Context context, String dir, String fileName, int rawId)
	{
		db = SQLiteDatabase.openDatabase(FileOper.MemoryFileToSD(context, dir, fileName, rawId), null, SQLiteDatabase.OPEN_READWRITE);
	}

	//select columns from table where order，args为where中?的值
	public Cursor PublicSelect(String columns, String table, String where, String order, String... args)
	{
		// Parts are joined with spaces: ("id","tb_SMS","where id>6","order by id asc") gives
		// select id from tb_SMS where id>6 order by id asc.
		return db.rawQuery("select " + columns + " from " + table + " " + where + " " + order, args);
	}

	public void closeButDoNotDelete()
	{
		db.close();
	}
}
