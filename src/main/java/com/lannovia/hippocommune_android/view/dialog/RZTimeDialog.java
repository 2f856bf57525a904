/*
 * Full-screen popup offering three term choices. Each choice reports a display label and a code
 * ("1", "2" or "3") through MyTypeListener.onType and then dismisses. tv_bt and view_bt only
 * dismiss. Set the listener before showing, because every click is ignored while it is null.
 */
package com.lannovia.hippocommune_android.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;

public class RZTimeDialog extends PopupWindow implements View.OnClickListener {
    private TextView tv_1, tv_2, tv_3;
    private TextView tv_bt;
    private View view_bt;
    private MyTypeListener myTypeListener;
    private Activity mContext;

    public RZTimeDialog(Activity context) {
        super(context);
        this.mContext = context;
        init();
    }


    private void init() {
        View view = View.inflate(mContext, R.layout.dialog_rz_time, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        //去除黑色背景
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(view);
        initView(view);
    }


    private void initView(View view) {
        tv_1 = (TextView) view.findViewById(R.id.tv_1);
        tv_2 = (TextView) view.findViewById(R.id.tv_2);
        tv_3 = (TextView) view.findViewById(R.id.tv_3);
        tv_bt = (TextView) view.findViewById(R.id.tv_bt);
        view_bt = view.findViewById(R.id.view_bt);
        initListener();


    }

    private void initListener() {
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_3.setOnClickListener(this);
        tv_bt.setOnClickListener(this);
        view_bt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener, no branch runs, so even tv_bt and view_bt fail to close the popup.
        if (myTypeListener != null)
            switch (v.getId()) {
                case R.id.tv_1:
                    // The label is for display and the code string is what identifies the choice.
                    // The codes are fixed here as "1", "2" and "3".
                    myTypeListener.onType("一年(12个月)", "1");
                    this.dismiss();
                    break;
                case R.id.tv_2:
                    myTypeListener.onType("半年(6个月)", "2");
                    this.dismiss();
                    break;
                case R.id.tv_3:
                    myTypeListener.onType("其他(3个月)", "3");
                    this.dismiss();
                    break;
                // tv_bt and view_bt both close the popup without reporting a choice.
                case R.id.tv_bt:
                    this.dismiss();
                    break;
                case R.id.view_bt:
                    this.dismiss();
                    break;
            }
    }


    public interface MyTypeListener {
        void onType(String labels, String ids);
    }

    public void setMyTypeListener(MyTypeListener myTypeListener) {
        this.myTypeListener = myTypeListener;
    }

    public void showPop(View view) {
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

}
