/*
 * Shows the snacks screen, which here holds only a titled top bar. onCreate sets the layout, binds
 * the top bar through ButterKnife, and then sets the bar's title from FunctionMessage.SNACKS.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.value.FunctionMessage;
import com.lannovia.hippocommune_android.view.TopLayout;

/**
 * 生活功能模块 : 小卖业务
 */
public class FunctionSnacksActivity extends BaseActivity {
    @BindView(R.id.top_layout_activity_function_snacks)
    TopLayout topLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_snacks);
        // Binding must follow setContentView, because it searches the views that call has just
        // inflated.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTopLayout();
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setTitle(FunctionMessage.SNACKS.getNameRes());
    }
}
