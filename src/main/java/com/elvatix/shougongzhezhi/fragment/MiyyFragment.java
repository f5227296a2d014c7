/*
 * Shows an about screen. initView writes the app's version name into a label. One click handler,
 * wired up by MiyyFragment_ViewBinding, routes three tappable views. Two of them open the same
 * dialog layout, filled with either the user agreement or the privacy text, sized to the screen
 * and closed only through OK or back. The third opens this package's page in an app store, and
 * shows a toast when no store can take the request.
 */
package com.elvatix.shougongzhezhi.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.elvatix.shougongzhezhi.R;
import com.elvatix.shougongzhezhi.base.BaseFragment;

public class MiyyFragment extends BaseFragment{

    /**
     * The binding class sets only this field; the two ImageView fields below get no value from it.
     */
    @BindView(R.id.version)
    TextView version;
    ImageView useragreement;
    ImageView privacy;

    @Override
    protected void initView(ViewGroup viewGroup) {
        // The label is a fixed prefix and two spaces, followed by the versionName of the installed
        // package.
        version.setText("当前版本  " + AppUtils.getAppVersionName());
    }


    /**
     * These ids must match the views the binding class gives listeners to; an id with no case in
     * the switch below does nothing.
     */
    @OnClick({R.id.privacy,R.id.tab_score,R.id.useragreement})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.useragreement:
                showUseragreementDialog();

                break;
            case R.id.privacy:
                showPrivacyDialog();
                break;

            case R.id.tab_score:
                Log.e("LOg>>>",AppUtils.getAppPackageName());
                try{
                    Uri uri = Uri.parse("market://details?id=" + AppUtils.getAppPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK starts the store in its own task instead of on this activity's back
                    // stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }catch (Exception e){
                    Toast.makeText(getActivity(), "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT)
                            .show();
                    e.printStackTrace();
                }
        }
    }

    /***
     *  用户协议弹窗
     */
    private void showUseragreementDialog() {
        // The dialog_xieyi_yinsi_style layout is shared with showPrivacyDialog; only the title and
        // content strings differ.
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_xieyi_yinsi_style, null);
        TextView contentView = view.findViewById(R.id.tv_content);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.title_useragreement));
        contentView.setText(getString(R.string.useragreement_content));
        //创建dialog
        final Dialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .show();
        // 调节大小
        DisplayMetrics dm = new DisplayMetrics();
        // The full display size in pixels drives the dialog size set below.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height= dm.heightPixels;

        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // The dialog is 50 px narrower than the screen and two thirds of its height, so a
        // 1080x1920 display gives 1030x1280. It is set after show() so it replaces the size the
        // window took when shown.
        p.width = width-50;
        p.height = height*2/3;
        dialog.getWindow().setAttributes(p);     //设置生效
        // A transparent window background lets the inflated layout's own background decide the
        // visible shape.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//弹框透明
        // Outside taps are ignored and the cancel button is hidden, so OK or the back key are the
        // only ways to close it.
        dialog.setCanceledOnTouchOutside(false);
        Button tvCancle = view.findViewById(R.id.tv_cancle);
        tvCancle.setVisibility(View.GONE);
        Button tvOk = view.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // Also hides the bottom_tx row, leaving the title, the content and the OK button.
        LinearLayout linearLayout = view.findViewById(R.id.bottom_tx);
        linearLayout.setVisibility(View.GONE);

    }

    /***
     *  隐私政策弹窗
     */
    private void showPrivacyDialog() {
        // Same steps as showUseragreementDialog with different strings; any change to sizing or
        // buttons has to be made in both methods.
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_xieyi_yinsi_style, null);
        TextView contentView = view.findViewById(R.id.tv_content);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.title_privacy));
        contentView.setText(getString(R.string.privacy_content));
        //创建dialog
        final Dialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .show();
        // 调节大小
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height= dm.heightPixels;

        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = width-50;
        p.height = height*2/3;
        dialog.getWindow().setAttributes(p);     //设置生效
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//弹框透明
        dialog.setCanceledOnTouchOutside(false);
        Button tvCancle = view.findViewById(R.id.tv_cancle);
        tvCancle.setVisibility(View.GONE);
        Button tvOk = view.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        LinearLayout linearLayout = view.findViewById(R.id.bottom_tx);
        linearLayout.setVisibility(View.GONE);

    }
    /**
     * The layout must contain the version, privacy, useragreement and tab_score ids, because the
     * binding looks each one up as a required view.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_miyy;
    }
}
