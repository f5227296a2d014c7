/*
 * Robolectric test of MainActivity's tab switching: each tab is clicked from last to first, and
 * after each click only that tab's fragment is visible and only that tab name has the selected
 * colour.
 */
package com.elvatix.shougongzhezhi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.elvatix.shougongzhezhi.fragment.HomeFragment;
import com.elvatix.shougongzhezhi.fragment.KeepFragment;
import com.elvatix.shougongzhezhi.fragment.MiyyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachTabShowsItsFragmentInTheSelectedColour() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = activity.findViewById(R.id.main_tabs);
        Class<?>[] shown = {HomeFragment.class, KeepFragment.class, MiyyFragment.class};
        // Starting at 2 makes the first click move away from tab 0, which is selected at start, so
        // a click that switched nothing would fail.
        for (int i = 2; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            // The show and hide transaction is committed, not executed at once, so the main looper
            // is run before visibility is read.
            shadowOf(Looper.getMainLooper()).idle();
            for (Class<?> type : shown) {
                Fragment fragment = find(activity, type);
                assertEquals(type == shown[i], fragment.isVisible());
            }
            for (int t = 0; t < 3; t++) {
                int colour = ContextCompat.getColor(activity, t == i ? R.color.tab_selected : R.color.tab_normal);
                assertEquals(colour, ((TextView) tabs.getChildAt(t)).getCurrentTextColor());
            }
        }
    }

    /**
     * Finds the added fragment by class rather than by position, and fails the test when no
     * fragment of that class was added.
     */
    private static Fragment find(MainActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment;
        }
        throw new AssertionError(type + " not added");
    }
}
