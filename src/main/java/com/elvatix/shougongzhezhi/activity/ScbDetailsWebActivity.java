/*
 * Detail screen for one item. start packs the six values into extras, and getIntentBundle reads
 * them back under the same keys before initView runs. initView shows the name, loads the detail
 * page for the id into the WebView, and wires the favourites button and the long-press save popup.
 * The favourite state is kept only in ScbStore under the id: a click toggles the row and
 * showKeepState reads it again, so the label follows the stored row. The saved picture is fetched
 * from img_url, not taken from the page.
 */
package com.elvatix.shougongzhezhi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elvatix.shougongzhezhi.R;
import com.elvatix.shougongzhezhi.base.BaseActivity;
import com.elvatix.shougongzhezhi.tools.BitmapManager;
import com.elvatix.shougongzhezhi.tools.DatabaseHelper;
import com.elvatix.shougongzhezhi.tools.ScbStore;
import com.elvatix.shougongzhezhi.tools.Utils;

/**
 * Detail page of one item: its web page, a button that adds it to or removes it from the
 * favourites, and a long press on the page that offers to save the item's picture.
 */
public class ScbDetailsWebActivity extends BaseActivity {

    /**
     * Filled from extras in getIntentBundle; an extra the caller left out stays null.
     */
    private String id;
    private String name;
    private String menu;
    private String submenu;
    private String time;
    private String img_url;
    private ScbStore scbStore;
    private Button keep;

    /**
     * The extra keys written here must match those read in getIntentBundle.
     */
    public static void start(Context context, String id, String name, String menu, String submenu, String time, String img_url) {
        Intent intent = new Intent(context, ScbDetailsWebActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("menu", menu);
        intent.putExtra("submenu", submenu);
        intent.putExtra("time", time);
        intent.putExtra("img_url", img_url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scb_details_web;
    }

    @Override
    protected void getIntentBundle(Intent intent) {
        id = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
        menu = intent.getStringExtra("menu");
        submenu = intent.getStringExtra("submenu");
        time = intent.getStringExtra("time");
        img_url = intent.getStringExtra("img_url");
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        TextView title = findViewById(R.id.details_title);
        title.setText(name);
        scbStore = new ScbStore(new DatabaseHelper(this));
        keep = findViewById(R.id.details_keep);
        showKeepState();
        keep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored row decides the action: with no row for id the item is stored with
                // all six values, otherwise the row is deleted, so two taps return to the starting
                // state.
                if (scbStore.Select(id).isEmpty()) {
                    scbStore.Insert(id, name, menu, submenu, time, img_url);
                } else {
                    scbStore.Delete(id);
                }
                showKeepState();
            }
        });
        final WebView web = findViewById(R.id.details_web);
        // A plain WebViewClient keeps pages that are navigated to inside this WebView instead of
        // handing them to another app.
        web.setWebViewClient(new WebViewClient());
        // For id "3" the address is scbdetail_url followed by "?id=3".
        web.loadUrl(Utils.scbdetail_url + "?id=" + id);
        web.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showSavePopup(web);
                // Returning true consumes the long press, so the WebView does not also handle it.
                return true;
            }
        });
    }

    /**
     * The button names what a tap on it will do.
     */
    private void showKeepState() {
        keep.setText(scbStore.Select(id).isEmpty() ? "收藏" : "取消收藏");
    }

    private void showSavePopup(final View page) {
        Button save = new Button(this);
        save.setText("保存图片");
        // The popup holds only the save button; the last argument makes it focusable. The popup is
        // handed to BitmapManager in the click below.
        final PopupWindow popupWindow = new PopupWindow(save, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page's width and height are passed along with the target folder and the
                // picture address.
                new BitmapManager().downBitmapandsave(ScbDetailsWebActivity.this, Utils.DEFAULT_SAVE_IMAGE_PATH, img_url, page.getWidth(), page.getHeight(), popupWindow);
            }
        });
        popupWindow.showAtLocation(page, Gravity.CENTER, 0, 0);
    }
}
