/*
 * Robolectric test of the detail screen against ContentServer. It checks the loaded address, and
 * that the button first stores a favourite row carrying the extras and then removes it. It checks
 * that saving the picture first asks for storage permission and writes nothing, and that once
 * permission is granted it writes the file, shows 保存成功 and closes the popup. Last, it checks that
 * a picture address answering with a page shows 保存失败.
 */
package com.elvatix.shougongzhezhi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;

import com.elvatix.shougongzhezhi.R;
import com.elvatix.shougongzhezhi.Wait;
import com.elvatix.shougongzhezhi.server.ContentServer;
import com.elvatix.shougongzhezhi.tools.DatabaseHelper;
import com.elvatix.shougongzhezhi.tools.ScbStore;
import com.elvatix.shougongzhezhi.tools.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScbDetailsWebActivityTest {

    @Test
    public void showsThePageKeepsTheFavouriteAndSavesThePicture() throws Exception {
        ContentServer server = ContentServer.start();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScbDetailsWebActivity.class)
                    .putExtra("id", "3").putExtra("name", "小兔子").putExtra("menu", "折纸").putExtra("submenu", "动物折纸")
                    .putExtra("time", "2026-12-01").putExtra("img_url", "http://api.example/img/3.png");
            ScbDetailsWebActivity activity = Robolectric.buildActivity(ScbDetailsWebActivity.class, intent).setup().get();
            WebView web = activity.findViewById(R.id.details_web);
            // For id "3" the WebView must have loaded scbdetail_url followed by "?id=3".
            assertEquals(Utils.scbdetail_url + "?id=3", shadowOf(web).getLastLoadedUrl());

            // A second store on the same database reads what the button wrote.
            ScbStore store = new ScbStore(new DatabaseHelper(activity));
            Button keep = activity.findViewById(R.id.details_keep);
            keep.performClick();
            Map<?, ?> row = store.Select("3");
            assertEquals("小兔子", row.get("name"));
            assertEquals("http://api.example/img/3.png", row.get("img_url"));
            keep.performClick();
            assertTrue(store.Select("3").isEmpty());

            pressSave(web);
            // Without the permission the save asks for it with request code 1, and after a second
            // of looper time no file has been written.
            assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
            File saved = new File(Utils.DEFAULT_SAVE_IMAGE_PATH + "3.png");
            Wait.runFor(1000);
            assertFalse(saved.exists());

            // Once the permission is granted, the same press downloads and writes the file, which
            // is waited for because it arrives off the click.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            pressSave(web);
            Wait.until(saved::exists);
            assertTrue(saved.length() > 0);
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
            // A successful save leaves the popup closed.
            assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

            // A picture address that answers with a page saves nothing.
            intent.putExtra("img_url", Utils.scbdetail_url + "?id=3");
            // The same intent is reused, so only img_url differs from the first activity.
            WebView other = Robolectric.buildActivity(ScbDetailsWebActivity.class, intent).setup().get().findViewById(R.id.details_web);
            pressSave(other);
            // The failure toast arrives after the download answers, so it is waited for rather
            // than read at once.
            Wait.until(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.stop();
        }
    }

    /** WebView hands a real long press to its engine, which calls the listener back. */
    private static void pressSave(WebView web) {
        // Calls the registered long-press listener directly, then clicks the popup's content view,
        // which is the save button.
        shadowOf(web).getOnLongClickListener().onLongClick(web);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
    }
}
