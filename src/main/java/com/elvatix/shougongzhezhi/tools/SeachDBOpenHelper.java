/*
 * Opens seach.db and creates its seach table of auto-numbered rows, each with a name.
 */
package com.elvatix.shougongzhezhi.tools;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SeachDBOpenHelper extends SQLiteOpenHelper {
    public SeachDBOpenHelper(Context context) {
        super(context, "seach.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE seach(seachid INTEGER PRIMARY KEY AUTOINCREMENT," +
                "name VARCHAR(20))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs when the version passed to the constructor rises above the stored one, and adds a
        // nullable phone column to the table.
        db.execSQL("ALTER TABLE seach" + " ADD phone VARCHAR(12) NULL");
    }
}
