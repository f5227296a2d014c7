/*
 * Checks the page behind MainActivity's third tab under Robolectric. It covers the version label,
 * the two text dialogs the page opens and closes, and the rating entry that starts a market intent
 * for the app's package.
 */
package com.elvatix.shougongzhezhi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatix.shougongzhezhi.MainActivity;
import com.elvatix.shougongzhezhi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MiyyFragmentTest {

    @Test
    public void showsVersionDialogsAndStorePage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.main_tabs)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Compares the whole label, double space included, so a change to its format or to the
        // version shown breaks this.
        assertEquals("当前版本  1.0", ((TextView) activity.findViewById(R.id.version)).getText().toString());

        // Each pair is a clickable view id and the string resource expected as the dialog's title,
        // so another dialog needs only another pair.
        int[][] dialogs = {{R.id.useragreement, R.string.title_useragreement}, {R.id.privacy, R.string.title_privacy}};
        for (int[] dialog : dialogs) {
            activity.findViewById(dialog[0]).performClick();
            // Idling lets the dialog shown by the click become the latest one before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog shown = ShadowDialog.getLatestDialog();
            assertTrue(shown.isShowing());
            assertEquals(activity.getString(dialog[1]), ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
            shown.findViewById(R.id.tv_ok).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(shown.isShowing());
        }

        activity.findViewById(R.id.tab_score).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.elvatix.shougongzhezhi", intent.getDataString());
    }
}
