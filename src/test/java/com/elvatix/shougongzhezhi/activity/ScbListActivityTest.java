/*
 * Robolectric tests of ScbListActivity against ContentServer. A submenu list grows by a page on an
 * upward pull at its end and is reset by a downward pull at its top, and a tap on a row opens the
 * detail screen with that row's values. A keyword search lists only matching items. A failed
 * request reaches GsonCallback2's failure hook with its HTTP status. Each test starts a fresh
 * server before and stops it after.
 */
package com.elvatix.shougongzhezhi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvatix.shougongzhezhi.R;
import com.elvatix.shougongzhezhi.Wait;
import com.elvatix.shougongzhezhi.bean.ZheZhiListBean;
import com.elvatix.shougongzhezhi.http.GsonCallback2;
import com.elvatix.shougongzhezhi.server.ContentServer;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScbListActivityTest {

    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = ContentServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void submenuListPagesRefreshesAndOpensDetail() {
        ScbListActivity activity = open("动物折纸", "0");
        RecyclerView rv = activity.findViewById(R.id.scb_list_rv);
        View refresh = activity.findViewById(R.id.scb_list_refresh);
        // The first load asks for page 1 with page size 10, so ten rows arrive.
        Wait.until(() -> rv.getAdapter().getItemCount() == 10);

        // Scrolling far down leaves the list at its end, so the upward drag below counts as load
        // more rather than refresh.
        rv.scrollBy(0, 100000);
        pull(refresh, -200);
        // The count going from 10 to 12 shows that page 2 was appended to page 1, not put in its
        // place.
        Wait.until(() -> rv.getAdapter().getItemCount() == 12);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        rv.scrollBy(0, -100000);
        // Back at the top, a downward drag refreshes, which asks for page 1 again and brings the
        // list back to its first ten rows.
        pull(refresh, 200);
        Wait.until(() -> rv.getAdapter().getItemCount() == 10);

        shadowOf(Looper.getMainLooper()).idle();
        // Row 1's name is read before the tap, to compare with the name extra passed to the detail
        // screen.
        String name = ((TextView) rv.getChildAt(1).findViewById(R.id.s_name)).getText().toString();
        rv.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScbDetailsWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(name, intent.getStringExtra("name"));
        // submenu comes from the tapped item and matches the submenu the list was opened with.
        assertEquals("动物折纸", intent.getStringExtra("submenu"));
    }

    @Test
    public void keywordSearchListsTheMatchingItems() {
        ScbListActivity activity = open("纸盒", "1");
        RecyclerView rv = activity.findViewById(R.id.scb_list_rv);
        Wait.until(() -> rv.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly two rows are laid out for 纸盒, and each name below must contain the keyword.
        assertEquals(2, rv.getChildCount());
        for (int i = 0; i < 2; i++) {
            assertTrue(((TextView) rv.getChildAt(i).findViewById(R.id.s_name)).getText().toString().contains("纸盒"));
        }
    }

    @Test
    public void failedRequestReachesOnRespFailureWithItsCode() {
        int[] failure = {0};
        // No constructor argument is passed here, and the server answers this path with 404, so
        // only the failure hook should fire.
        OkGo.<ZheZhiListBean>post("http://api.example/missing").execute(new GsonCallback2<ZheZhiListBean>() {
            @Override
            public void onRespSuccess(ZheZhiListBean bean) {
                // A success records 200, so it would fail the 404 assertion too.
                failure[0] = 200;
            }

            @Override
            public void onRespFailure(int code, Throwable throwable) {
                failure[0] = code;
            }
        });
        // 0 means that no answer has come yet.
        Wait.until(() -> failure[0] != 0);
        assertEquals(404, failure[0]);
    }

    private static ScbListActivity open(String name, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScbListActivity.class)
                .putExtra("name", name).putExtra("type", type);
        return Robolectric.buildActivity(ScbListActivity.class, intent).setup().get();
    }

    /** A drag on the list's refresh layout: down, then a move of dy px. */
    private static void pull(View refresh, float dy) {
        // Sends down, move and up events 10 ms apart from the layout's centre; a positive dy drags
        // down, a negative dy drags up.
        long now = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        float y = refresh.getHeight() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
