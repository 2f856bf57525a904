/*
 * Shows the list of service groups and opens the screen for a tapped service. onCreate binds the
 * views and builds the adapter over mList before it asks FunctionListPresenter for the navigation
 * data. The presenter answers through onDataList, which refills mList and refreshes the adapter. A
 * tapped FunctionMessage passes a login check, then a placeholder check, then a lease check, in
 * that order, before an Intent with per-service extras is started. updateSuccess hands a string
 * back to the calling activity as its result.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.FunctionAdapter;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.function.FunctionListRes;
import com.lannovia.hippocommune_android.presenter.imp.FunctionListPresenter;
import com.lannovia.hippocommune_android.ui.IFunctionListView;
import com.lannovia.hippocommune_android.ui.imp.ammeter.AmmeterActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionBreakfastActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionCleanActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionEmptyActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionFixActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionLeaveMessageActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyRentActivity;
import com.lannovia.hippocommune_android.value.Constant;
import com.lannovia.hippocommune_android.value.FunctionMessage;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 改版应用列表
 */
public class FunctionListActivityV2 extends LoadingActivity implements IFunctionListView {

    /**
     * Both views are assigned by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.top_layout_activity_function_list)
    TopLayout topLayout;
    @BindView(R.id.recycler_function)
    RecyclerView recyclerFunction;

    /**
     * Backing list shared by reference with the adapter. onDataList changes it in place, so the
     * adapter sees the new content after notifyDataSetChanged.
     */
    private List<FunctionListRes.DataBean.NavListBean> mList;
    private FunctionListPresenter presenter;
    private FunctionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_list_v2);
        // Must follow setContentView, because binding looks the views up in the window's decor
        // view, which holds none of them until the layout is set.
        ButterKnife.bind(this);
        // initView runs before the presenter is created so that mList and adapter already exist
        // whenever onDataList is called back.
        initView();

        presenter = new FunctionListPresenter(this);
        presenter.getAllNav();
    }

    private void initView() {
        initTopLayout();

        mList = new ArrayList<>();
        recyclerFunction.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FunctionAdapter(mList);
        recyclerFunction.setAdapter(adapter);
        adapter.setOnItemClickListener(new FunctionAdapter.OnItemClick() {
            @Override
            public void onItemClick(FunctionMessage functionMessage) {
                Class<?> className = functionMessage.getFunctionActivity();
                // The login check comes first. When the user is logged out, any of these nine
                // target classes leads to needLogin() and nothing is started.
                // FunctionMarketActivity and FunctionEmptyActivity are not in the list, so they
                // behave the same whether or not the user is logged in.
                if (!PandaApp.isLogin() && (className.equals(WebActivity.class) ||
                        className.equals(FunctionCleanActivity.class) ||
                        className.equals(FunctionFixActivity.class) ||
                        className.equals(MyRentActivity.class) ||
                        className.equals(AmmeterActivity.class) ||
                        className.equals(CurrencyActivity.class) ||
                        className.equals(FunctionLeaveMessageActivity.class) ||
                        className.equals(FunctionBreakfastActivity.class) ||
                        className.equals(FunctionWashActivity.class))) {
                    needLogin();
                } else if (className.equals(FunctionMarketActivity.class)) {
                    //跳转到常用超市
                    HtmlActivity.Start(FunctionListActivityV2.this, Constant.URL_JD);
                } else if (className.equals(FunctionEmptyActivity.class)) {
                    // Placeholder entries only show a dialog whose single confirm button dismisses
                    // it; no screen is opened.
                    AlertDialog.Builder builder = new AlertDialog.Builder(FunctionListActivityV2.this);
                    builder.setTitle("敬请期待");
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                } else {
                    Boolean isLiveIn = PandaApp.isLiveIn();
                    // Ammeter, clean and fix are also in the login list above, so only a logged-in
                    // user reaches this lease dialog. Example: a logged-in user with isLiveIn
                    // false who taps the fix entry sees this dialog. A logged-out user making the
                    // same tap gets needLogin() instead.
                    if (!isLiveIn &&
                            (className.equals(AmmeterActivity.class) ||
                                    className.equals(FunctionCleanActivity.class) ||
                                    className.equals(FunctionFixActivity.class))) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(FunctionListActivityV2.this);
                        builder.setTitle("您没有正在租期中的租约");
                        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    } else {
                        // The extras below are added to this one intent by separate checks. The
                        // "type" values "1", "2" and "3" are the same tab types that
                        // FunctionMarketActivity reads from its own "type" extra.
                        Intent intent = new Intent(FunctionListActivityV2.this, className);
                        //早中晚餐区别处理
                        if (functionMessage.equals(FunctionMessage.BREAKFAST)) {
                            intent.putExtra("type", "4");
                        }
                        if (functionMessage.equals(FunctionMessage.DINNER)) {
                            intent.putExtra("type", "5");
                        }
                        // 商城跳转区分
                        if (functionMessage.equals(FunctionMessage.MARKET)) {
                            intent.putExtra("type", "1");
                        }
                        if (functionMessage.equals(FunctionMessage.FRUIT)) {
                            intent.putExtra("type", "2");
                        }
                        if (functionMessage.equals(FunctionMessage.MIDNIGHT)) {
                            intent.putExtra("type", "3");
                        }
                        // 租金
                        if (className.equals(MyRentActivity.class)) {
                            intent.putExtra("chooseRoom", true);
                        }
                        if (className.equals(WebActivity.class)) {
                            // The web screen gets the entry's display name as its title, resolved
                            // from the entry's string resource.
                            intent.putExtra("title", getString(functionMessage.getNameRes()));
                        }
                        startActivity(intent);
                    }
                }
            }
        });

    }

    private void initTopLayout() {
        topLayout.init(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top bar's back control acts the same as the system back key.
                FunctionListActivityV2.this.onBackPressed();
            }
        });
        topLayout.setTitle(R.string.text_top_title_activity_function_list);
    }

    /**
     * Passes data back to the starting activity under "myServices" with RESULT_OK and then closes.
     * setResult comes before onBackPressed, because a result set after the activity finishes is
     * not delivered.
     */
    @Override
    public void updateSuccess(String data) {
        Intent intent = new Intent();
        intent.putExtra("myServices", data);
        setResult(Activity.RESULT_OK, intent);
        onBackPressed();
    }

    /**
     * Rebuilds the list as one synthetic "我的服务" group, followed by every group from nav_list. The
     * synthetic group's children are the strings copied from my_nav. Clearing first makes a
     * repeated callback replace the list instead of adding to it. Example: three my_nav entries
     * and two nav_list groups give mList three groups, and the first group holds those three
     * strings.
     */
    @Override
    public void onDataList(FunctionListRes bean) {
        List<String> list = new ArrayList<>();
        FunctionListRes.DataBean.NavListBean navListBean = new FunctionListRes.DataBean.NavListBean();
        for (String item : bean.getData().getMy_nav()) {
            list.add(item);
        }
        navListBean.setCate_name("我的服务");
        navListBean.setChildren(list);
        mList.clear();
        mList.add(navListBean);

        mList.addAll(bean.getData().getNav_list());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this view from the presenter created in onCreate once the activity is gone.
        presenter.detachView(this);
    }
}
