/*
 * Data access for the scb_store table through a shared DatabaseHelper. It can insert a record
 * unless its _id exists, look one up or delete it by _id, count the rows, and read a page ordered
 * newest first. Rows come back as maps from column name to string, and each method closes its
 * cursor before returning.
 */
package com.elvatix.shougongzhezhi.tools;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScbStore {
    private DatabaseHelper Dbopenhelper;

    public ScbStore(DatabaseHelper Dbopenhelper){
        this.Dbopenhelper=Dbopenhelper;
    }

    public void Insert(String _id,String name,String menu,String submenu,String time,String img_url){
        SQLiteDatabase db = Dbopenhelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from scb_store where _id=?",new String[]{ _id });
        // If a row with this _id already exists, the insert is skipped, so a repeated save keeps
        // the first addtime.
        if (!cursor.moveToFirst()){
            // addtime is stored as yyyy-MM-dd HH:mm:ss text, which sorts in time order as a
            // string, so getCursorTolist's order by lists the newest first.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            String str = simpleDateFormat.format(curDate);
            db.execSQL("insert into scb_store(_id,name,menu,submenu,time,img_url,addtime) values(?,?,?,?,?,?,?)", new Object[]{_id,name,menu,submenu,time,img_url,str});
        }
        cursor.close();
    }

    public Map Select(String _id){
        SQLiteDatabase db = Dbopenhelper.getReadableDatabase();
        // Requires a non-null _id, since toString is called on it.
        Cursor cursor = db.rawQuery("select * from scb_store where _id=?",new String[]{ _id.toString() });
        Map<String,String> map = new HashMap<String,String>();
        // Only the first match is read; with no match the map is empty, never null.
        if (cursor.moveToFirst()){
            String[] column = cursor.getColumnNames();
            for (int i=0;i<column.length;i++){
                map.put(column[i],cursor.getString(i));
            }
        }
        cursor.close();
        return map;
    }

    public int Delete(String _id){
        SQLiteDatabase db = Dbopenhelper.getReadableDatabase();
        // Returns the number of rows removed, which is 0 when the id is absent.
        return db.delete("scb_store","_id=?",new String[]{ _id });
    }

    public List<Map<String,Object>> getCursorTolist(int pageSize,int currentPage){
        SQLiteDatabase db = Dbopenhelper.getReadableDatabase();
        // currentPage counts from 1. With pageSize 10, page 3 gives limit 10 offset 20, which is
        // rows 21 to 30 in newest-first order.
        Cursor cursor =  db.rawQuery("select * from scb_store order by addtime desc  limit ? offset ?",
                new String[]{ String.valueOf(pageSize),String.valueOf(pageSize*(currentPage-1)) });
        List<Map<String,Object>> list = new ArrayList<Map<String,Object>>();
        String[] column = cursor.getColumnNames();
        while(cursor.moveToNext()){
            Map<String,Object> map = new HashMap<String,Object>();
            for (int i=0;i<column.length;i++){
                // Every value is read with getString, whatever the column's type.
                map.put(column[i],cursor.getString(i));
            }
            list.add(map);
        }
        cursor.close();
        return list;
    }

    public int getAllcounts(){
        SQLiteDatabase db = Dbopenhelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select count(*) from scb_store",null);
        int allcounts = 0;
        if (cursor.moveToFirst()){
            allcounts = cursor.getInt(0);
        }
        cursor.close();
        return allcounts;
    }


}
