package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

/**
 * Stand-in for the titlebar library's CommonTitleBar, which no registry here serves, written from
 * its callers: a back button on the left reports action 2, and the search key of the search field
 * in the centre reports action 6 with the typed text.
 */
public class CommonTitleBar extends RelativeLayout {

    private final EditText centerSearchEditText;
    private final RelativeLayout centerSearchView;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        // attrs is only passed on: the library's own attributes, such as the bar's type, are never
        // read here, so this bar always has a back button and a search field.
        super(context, attrs);
        Button back = new Button(context);
        back.setId(View.generateViewId());
        back.setText("返回");
        back.setOnClickListener(v -> {
            if (listener != null) listener.onClicked(v, 2, null);
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        centerSearchEditText = new EditText(context);
        centerSearchEditText.setSingleLine();
        centerSearchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        centerSearchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH || listener == null) return false;
            listener.onClicked(v, 6, v.getText().toString());
            return true;
        });
        centerSearchView = new RelativeLayout(context);
        centerSearchView.addView(centerSearchEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(END_OF, back.getId());
        lp.addRule(CENTER_VERTICAL);
        addView(centerSearchView, lp);
    }

    public EditText getCenterSearchEditText() {
        return centerSearchEditText;
    }

    public RelativeLayout getCenterSearchView() {
        return centerSearchView;
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }
}
