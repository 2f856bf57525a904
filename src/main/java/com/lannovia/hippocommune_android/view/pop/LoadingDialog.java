package com.lannovia.hippocommune_android.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lannovia.hippocommune_android.R;

/**
 * 加载中提示框: a spinner over the screen while a request runs. A touch outside does not close
 * it; the back key does.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        this(context, R.style.TipDialog);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        setContentView(view);
        setCanceledOnTouchOutside(false);
    }
}
