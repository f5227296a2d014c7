/*
 * Robolectric test of SeachActivity. Each keyword search opens ScbListActivity as a keyword search
 * and records the keyword, and an empty search opens nothing. The saved keywords appear as chips,
 * newest first, and a tap on a chip searches again. The clear button empties the list, and the
 * title bar's first child finishes the screen.
 */
package com.elvatix.shougongzhezhi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.elvatix.shougongzhezhi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SeachActivityTest {

    /**
     * JUnit makes a new test instance for each method, so each test gets its own activity.
     */
    private final SeachActivity activity = Robolectric.buildActivity(SeachActivity.class).setup().get();

    @Test
    public void keywordsAreSavedListedAsChipsAndSearched() {
        EditText field = activity.titleBar.getCenterSearchEditText();
        for (String keyword : new String[]{"千纸鹤", "玫瑰"}) {
            field.setText(keyword);
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertListStarted(keyword);
        }
        field.setText("");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty keyword starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Lets the list's pending layout run before its children are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.rv.getChildCount());
        // 玫瑰 was searched last, so it is the first chip.
        assertEquals("玫瑰", ((TextView) activity.rv.getChildAt(0).findViewById(R.id.seach_text)).getText().toString());
        assertEquals("千纸鹤", ((TextView) activity.rv.getChildAt(1).findViewById(R.id.seach_text)).getText().toString());

        activity.rv.getChildAt(1).performClick();
        assertListStarted("千纸鹤");

        activity.clear_seach.performClick();
        assertEquals(0, activity.rv.getAdapter().getItemCount());

        activity.titleBar.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    private void assertListStarted(String keyword) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next start
        // in order; type "1" marks a keyword search.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScbListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(keyword, intent.getStringExtra("name"));
        assertEquals("1", intent.getStringExtra("type"));
    }
}
