/*
 * Exercises the two SQLite-backed stores directly: ScbStore's handling of a repeated id, its
 * newest-first paging, counting and deleting, and SeachStore's keyword history.
 */
package com.elvatix.shougongzhezhi.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void scbStoreKeepsOneRowPerIdNewestFirstInPages() {
        DatabaseHelper helper = new DatabaseHelper(context);
        ScbStore store = new ScbStore(helper);
        store.Insert("1", "first", "m", "s", "t", "u");
        // A second Insert with the same id adds no row and leaves the first name in place.
        store.Insert("1", "second", "m", "s", "t", "u");
        assertEquals(1, store.getAllcounts());
        assertEquals("first", store.Select("1").get("name"));

        SQLiteDatabase db = helper.getWritableDatabase();
        for (int i = 2; i <= 5; i++) {
            // Rows are written straight into scb_store with addtime strings that rise with i, so
            // id 5 is the newest.
            db.execSQL("insert into scb_store(_id,addtime) values(?,?)", new Object[]{String.valueOf(i), "2027-01-0" + i + " 00:00:00"});
        }
        // Pages of two, page 1 first: 5,4 then 3,2, then only 1. The row added by Insert must
        // therefore sort as the oldest.
        assertEquals(Arrays.asList("5", "4"), ids(store.getCursorTolist(2, 1)));
        assertEquals(Arrays.asList("3", "2"), ids(store.getCursorTolist(2, 2)));
        assertEquals(Arrays.asList("1"), ids(store.getCursorTolist(2, 3)));
        assertEquals(5, store.getAllcounts());

        // Delete returns the number of rows removed, which is 0 for an id already gone, and Select
        // then gives an empty map.
        assertEquals(1, store.Delete("1"));
        assertEquals(0, store.Delete("1"));
        assertTrue(store.Select("1").isEmpty());
    }

    @Test
    public void seachStoreListsEachKeywordOnceNewestFirst() {
        SeachStore store = new SeachStore(new SeachDBOpenHelper(context));
        store.Insert("纸鹤");
        store.Insert("剪纸");
        // The repeated keyword is not moved up, so the keyword inserted second comes first.
        store.Insert("纸鹤");
        assertEquals(Arrays.asList("剪纸", "纸鹤"), store.getCursorTolist());
    }

    private static List<Object> ids(List<Map<String, Object>> rows) {
        return Arrays.asList(rows.stream().map(row -> row.get("_id")).toArray());
    }
}
