/*
 * Robolectric tests of the home tab inside MainActivity against ContentServer. The category grid
 * lists the categories from Utils.getJobType. A category opens a popup of its submenus that dims
 * the window to 0.7, and a submenu closes it, restores the window to 1 and opens ScbListActivity
 * with type "0". The search field opens SeachActivity. The bottom card shows four picks from four
 * different menus, and a tap passes the pick's values to the detail screen. An empty pick answer
 * leaves the card hidden. Each test starts the server before building MainActivity, so the first
 * requests reach it.
 */
package com.elvatix.shougongzhezhi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvatix.shougongzhezhi.MainActivity;
import com.elvatix.shougongzhezhi.R;
import com.elvatix.shougongzhezhi.Wait;
import com.elvatix.shougongzhezhi.activity.ScbDetailsWebActivity;
import com.elvatix.shougongzhezhi.activity.ScbListActivity;
import com.elvatix.shougongzhezhi.activity.SeachActivity;
import com.elvatix.shougongzhezhi.adpter.HomeBottomRvAdapter;
import com.elvatix.shougongzhezhi.bean.BaseData;
import com.elvatix.shougongzhezhi.bean.ZheZhiListBean;
import com.elvatix.shougongzhezhi.server.ContentServer;
import com.elvatix.shougongzhezhi.tools.DateUtil;
import com.elvatix.shougongzhezhi.tools.Utils;
import com.sun.net.httpserver.HttpServer;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private ContentServer server;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        server = ContentServer.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void categoryOpensItsSubmenusAndASubmenuOpensItsList() {
        List<BaseData> categories = Utils.getJobType(activity);
        RecyclerView grid = activity.findViewById(R.id.home_tab_rv);
        // The grid lays out eleven cells, and each name must match getJobType's list at the same
        // index.
        assertEquals(11, grid.getChildCount());
        for (int i = 0; i < 11; i++) {
            assertEquals(categories.get(i).getName(), ((TextView) grid.getChildAt(i).findViewById(R.id.tab_text)).getText().toString());
        }

        // Category 2 is opened, and its submenus are checked against categories.get(2).
        grid.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // While the submenu popup is showing, the activity window is dimmed to alpha 0.7.
        assertEquals(0.7f, activity.getWindow().getAttributes().alpha, 0f);
        RecyclerView submenus = popup.getContentView().findViewById(R.id.item_rv);
        List<BaseData.SubMenu> expected = categories.get(2).getSubMenus();
        assertEquals(expected.size(), submenus.getChildCount());
        assertEquals(expected.get(1).getName(), ((TextView) submenus.getChildAt(1).findViewById(R.id.zw_gradename)).getText().toString());

        submenus.getChildAt(1).performClick();
        // Picking a submenu closes the popup and restores full alpha.
        assertFalse(popup.isShowing());
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0f);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScbListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(expected.get(1).getName(), intent.getStringExtra("name"));
        // Type "0" makes the list show a submenu's items rather than search results.
        assertEquals("0", intent.getStringExtra("type"));
    }

    @Test
    public void searchFieldOpensTheSearchScreen() {
        CommonTitleBar titleBar = activity.findViewById(R.id.homeTitleBar);
        titleBar.getCenterSearchEditText().performClick();
        assertEquals(SeachActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bottomCardShowsFourPicksThatOpenTheirDetail() {
        View card = activity.findViewById(R.id.gone_box);
        RecyclerView picks = activity.findViewById(R.id.home_bottom_rv);
        // The card is shown only after the picks have loaded, so the test waits for both the
        // visible card and four laid-out picks.
        Wait.until(() -> card.getVisibility() == View.VISIBLE && picks.getChildCount() == 4);
        List<ZheZhiListBean.Value.Result> items = ((HomeBottomRvAdapter) picks.getAdapter()).getData();
        Set<String> menus = new HashSet<>();
        for (ZheZhiListBean.Value.Result item : items) menus.add(item.getZ_menuname());
        // The four picks each come from a different menu.
        assertEquals(4, menus.size());

        picks.getChildAt(3).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ZheZhiListBean.Value.Result item = items.get(3);
        assertEquals(ScbDetailsWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(String.valueOf(item.getZ_id()), intent.getStringExtra("id"));
        assertEquals(item.getZ_name(), intent.getStringExtra("name"));
        assertEquals(item.getZ_menuname(), intent.getStringExtra("menu"));
        assertEquals(item.getZ_submenuname(), intent.getStringExtra("submenu"));
        // The time extra is the current date, not a value taken from the item.
        assertEquals(DateUtil.getCurrentDate(), intent.getStringExtra("time"));
        assertEquals(item.getZ_img_url(), intent.getStringExtra("img_url"));
    }

    @Test
    public void anEmptyPickListEndsTheChainQuietly() throws Exception {
        // Stops the shared server, so only the empty server below answers.
        server.stop();
        AtomicInteger asked = new AtomicInteger();
        // Port 0 lets the system pick a free port on the loopback address.
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        empty.createContext("/", exchange -> {
            // Every path gets the same answer: code 200 with an empty result list.
            byte[] body = "{\"code\":200,\"value\":{\"result\":[]}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            // Counts the answers, so the test can wait until the app has asked at least once.
            asked.incrementAndGet();
        });
        empty.start();
        // These JVM proxy properties send the app's plain-HTTP requests through this server, whose
        // handler answers any path.
        System.setProperty("http.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(empty.getAddress().getPort()));
        try {
            // Built after the switch, so its home requests reach the empty server.
            MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
            Wait.until(() -> asked.get() > 0);
            // After the first answer, one more second of looper time lets any further requests and
            // view changes run before the card is checked.
            Wait.runFor(1000);
            assertEquals(View.GONE, second.findViewById(R.id.gone_box).getVisibility());
        } finally {
            empty.stop(0);
        }
    }
}
