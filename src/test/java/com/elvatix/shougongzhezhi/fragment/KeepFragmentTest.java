/*
 * Drives MainActivity's favourites tab under Robolectric on rows seeded through ScbStore. The list
 * must load more when its progress footer is drawn, drop a row when its delete button is clicked,
 * and start ScbDetailsWebActivity with a clicked row's stored fields. The test's store and the
 * page share the app database, so the delete is checked on both sides.
 */
package com.elvatix.shougongzhezhi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvatix.shougongzhezhi.MainActivity;
import com.elvatix.shougongzhezhi.R;
import com.elvatix.shougongzhezhi.activity.ScbDetailsWebActivity;
import com.elvatix.shougongzhezhi.tools.DatabaseHelper;
import com.elvatix.shougongzhezhi.tools.ScbStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KeepFragmentTest {

    @Test
    public void favouritesPageInDeleteAndOpenTheirDetail() {
        // Rows are written before the activity is built so the page finds them on its first load.
        ScbStore store = new ScbStore(new DatabaseHelper(RuntimeEnvironment.getApplication()));
        for (int i = 1; i <= 12; i++) {
            store.Insert("id" + i, "name" + i, "menu" + i, "submenu" + i, "time" + i, "http://api.example/img/" + i + ".png");
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.main_tabs)).getChildAt(1).performClick();
        // Runs the work posted by the tab click so that the page and its list exist before the
        // lookups.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.storelist);
        ListAdapter adapter = list.getAdapter();
        // Eleven entries with a ProgressBar at position 10 mean the first load holds fewer than
        // the 12 stored rows.
        assertEquals(11, adapter.getCount());
        View footer = adapter.getView(10, null, list);
        assertEquals(ProgressBar.class, footer.getClass());
        // Asking for the footer's view triggers the next load, after which all 12 rows are listed.
        assertEquals(12, adapter.getCount());
        // The list hands the footer back for a row once it scrolls out of sight.
        assertTrue(((TextView) adapter.getView(0, footer, list).findViewById(R.id.s_name)).getText().toString().startsWith("name"));

        // Deleting the first row must show the success toast and remove the row from both the
        // adapter and the database, taking each from 12 to 11.
        adapter.getView(0, null, list).findViewById(R.id.btn_delete).performClick();
        assertEquals("删除收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(11, adapter.getCount());
        assertEquals(11, store.getAllcounts());

        View row = adapter.getView(4, null, list);
        String name = ((TextView) row.findViewById(R.id.s_name)).getText().toString();
        row.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The id is derived from the shown name, so name7 gives id7, and the checks hold whichever
        // row lands at position 4.
        String id = name.replace("name", "id");
        assertEquals(ScbDetailsWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(store.Select(id).get("_id"), intent.getStringExtra("id"));
        assertEquals(name, intent.getStringExtra("name"));
        assertEquals(name.replace("name", "menu"), intent.getStringExtra("menu"));
        assertEquals(name.replace("name", "submenu"), intent.getStringExtra("submenu"));
        assertEquals(name.replace("name", "time"), intent.getStringExtra("time"));
        assertEquals(store.Select(id).get("img_url"), intent.getStringExtra("img_url"));
    }
}
