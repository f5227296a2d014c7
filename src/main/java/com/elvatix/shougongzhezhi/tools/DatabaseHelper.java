/*
 * Opens the scb.db SQLite database and creates the scb_store table that ScbStore reads and writes.
 * The shorter constructors fill in that file name and version 1.
 */
package com.elvatix.shougongzhezhi.tools;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {  
	
	private static final int DatabseVersion = 1 ;
	private static final String Databasename="scb.db";
    public DatabaseHelper(Context context,String name,SQLiteDatabase.CursorFactory cursorFactory,int version){
	super(context,name,cursorFactory,version);
    }
    public DatabaseHelper(Context context,int version){
    	this(context,Databasename,null,version);
    }
    public DatabaseHelper(Context context){
    	this(context,DatabseVersion);
    }
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every column is text except addtime. _id has no unique constraint, so ScbStore.Insert
		// checks for an existing row itself.
		db.execSQL("create table if not exists scb_store(_id varchar(100),name varchar(3000),menu varchar(100),submenu varchar(100),time varchar(50),img_url varchar(100),addtime timestamp)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
