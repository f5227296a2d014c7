package com.elvatix.shougongzhezhi.tools;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the seach table through the given helper.
 */
public class SeachStore {
    private SeachDBOpenHelper Dbopenhelper;

    public SeachStore(SeachDBOpenHelper Dbopenhelper){
        this.Dbopenhelper=Dbopenhelper;
    }

    /**
     * Inserts only if no row has this name, so a keyword searched again is listed once.
     */
    public void Insert(String name){
        SQLiteDatabase db = Dbopenhelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from seach where name=?",new String[]{ name });
        if (!cursor.moveToFirst()){
            db.execSQL("insert into seach(name) values(?)", new Object[]{ name });
        }
        cursor.close();
    }

    /**
     * All saved keywords, newest first.
     */
    public List<String> getCursorTolist(){
        SQLiteDatabase db = Dbopenhelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select name from seach order by seachid desc",null);
        List<String> list = new ArrayList<String>();
        while(cursor.moveToNext()){
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }
}
