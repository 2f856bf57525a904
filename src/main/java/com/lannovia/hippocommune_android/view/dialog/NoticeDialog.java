/*
 * Static builders for two modal notice dialogs, each made fresh on every call. Neither runs if the
 * context is a finishing Activity. Each one inflates its own layout into a title-less, transparent
 * TipDialog, wires its buttons to dismiss, sets a width from DisplayUtils and shows at once. A tap
 * outside never closes either dialog.
 */
package com.lannovia.hippocommune_android.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.UpDateAdapter;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

/**
 * 通知类
 */
public class NoticeDialog {
    /**
     * 确定
     */
    public static void showOneBtnDialog(Context context, String content) {
        // Attaching a dialog window to an activity that is being torn down can fail, so the call
        // does nothing in that case. A non-Activity context skips this check.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        final Dialog mDialog = new Dialog(context, R.style.TipDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A transparent window background lets the layout's own shape and corners show.
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = inflater.inflate(R.layout.dialog_unable_reserve, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_content.setText(content);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Three quarters of screen width. For example, 1080 px gives 810 px.
        lp.width = DisplayUtils.getScreenWidth(context) * 3 / 4;
        // Outside taps are ignored, so only the confirm button or the back key closes it.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(view, lp);
        mDialog.show();
    }

    /**
     * title fills the version text, and contentList goes to UpDateAdapter shown as a vertical
     * list. iv_close and tv_upgrade both close the dialog.
     */
    public static void showUpdateAPKDialog(Context context, String title, List<String> contentList) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        final Dialog mDialog = new Dialog(context, R.style.TipDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = inflater.inflate(R.layout.dialog_update_apk, null);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        TextView tv_version = (TextView) view.findViewById(R.id.tv_version);
        RecyclerView recycler_content = (RecyclerView) view.findViewById(R.id.recycler_content);
        TextView tv_upgrade = (TextView) view.findViewById(R.id.tv_upgrade);
        tv_version.setText(title);
        recycler_content.setLayoutManager(new LinearLayoutManager(context));
        UpDateAdapter upDataAdapter = new UpDateAdapter(contentList);
        recycler_content.setAdapter(upDataAdapter);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        tv_upgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upgrade tap only shows this toast and then closes the dialog.
                MakeToast.show("升级成功");
                mDialog.dismiss();
            }
        });
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Full screen width, unlike the three-quarter width of the one-button dialog.
        lp.width = DisplayUtils.getScreenWidth(context);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(view, lp);
        mDialog.show();
    }

}
