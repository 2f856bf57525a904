/*
 * Shows four cards of service shortcuts: "my services", built from codes in the launching intent,
 * plus fixed rent, live and other lists. Each card holds a reference to its own list, so the code
 * mutates the lists in place and then calls `updateView`. Tapping an item goes through login and
 * tenancy checks before starting its activity. The top menu toggles edit mode, in which items can
 * be added to or removed from `myServiceList` up to nine. Leaving edit mode joins the chosen codes
 * and either sends them through the presenter (logged in) or returns them directly via
 * `updateSuccess`, which sets the result and goes back.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.function.FunctionListRes;
import com.lannovia.hippocommune_android.presenter.imp.FunctionListPresenter;
import com.lannovia.hippocommune_android.ui.IFunctionListView;
import com.lannovia.hippocommune_android.ui.imp.ammeter.AmmeterActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionBreakfastActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionCleanActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionFixActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionLeaveMessageActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyRentActivity;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.value.Constant;
import com.lannovia.hippocommune_android.value.FunctionMessage;
import com.lannovia.hippocommune_android.view.FunctionCardView;
import com.lannovia.hippocommune_android.view.FunctionItemView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Object 功能列表
 */
public class FunctionListActivity extends LoadingActivity implements IFunctionListView {

    @BindView(R.id.top_layout_activity_function_list)
    TopLayout topLayout;

    @BindView(R.id.function_card_my_service_card_activity_function_list)
    FunctionCardView functionCardMyService;

    @BindView(R.id.function_card_rent_service_card_activity_function_list)
    FunctionCardView functionCardRentService;

    @BindView(R.id.function_card_live_service_card_activity_function_list)
    FunctionCardView functionCardLiveService;

    @BindView(R.id.function_card_other_service_card_activity_function_list)
    FunctionCardView functionCardOtherService;

    /**
     * The same instance is given to the my-service card, to its listener and to every listener's
     * edit path. It is changed only in place, because replacing it would detach it from the card.
     */
    private ArrayList<FunctionMessage> myServiceList;

    private ArrayList<FunctionMessage> rentServiceList;

    private ArrayList<FunctionMessage> liveServiceList;

    private ArrayList<FunctionMessage> otherServiceList;

    private FunctionListPresenter presenter;

    /**
     * True while the cards are in edit mode; it flips on each menu tap.
     */
    private boolean editEnable = false;

    /**
     * Checked only before an add in `onItemEditClick`; the codes loaded from the intent are not
     * capped.
     */
    private static final int MAX_SELECT_COUNT = 9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_list);
        // Must run before `initView`, which uses every bound field.
        ButterKnife.bind(this);
        presenter = new FunctionListPresenter(this);
        initView();
    }

    private void initView() {
        initTopLayout();
        initFunctionCard();
    }

    private void initTopLayout() {
        topLayout.init(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        topLayout.setTitle(R.string.text_top_title_activity_function_list);
        topLayout.setMenuText(R.string.text_top_menu_edit_activity_function_list, getResources().getColor(R.color.textDark), 32, 30);
        // Only the my-service card is marked as allowing removal.
        functionCardMyService.setItemRemovable(true);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editEnable = !editEnable;
                functionCardMyService.setEditEnabled(editEnable);
                functionCardRentService.setEditEnabled(editEnable);
                functionCardLiveService.setEditEnabled(editEnable);
                functionCardOtherService.setEditEnabled(editEnable);
                topLayout.setMenuText(editEnable ? R.string.text_top_menu_finish_activity_function_list
                                : R.string.text_top_menu_edit_activity_function_list,
                        getResources().getColor(R.color.textDark), 32, 30);
                // Saving happens on the tap that ends edit mode; `saveFunctionList` can end the
                // screen through `updateSuccess`.
                if (!editEnable) saveFunctionList();
            }
        });
        // Logged-out users never see the edit menu, so they cannot enter edit mode from here.
        if (!PandaApp.isLogin()) {
            topLayout.getTopMenu().setVisibility(View.GONE);
        }
    }

    private void initFunctionCard() {
        // The lists are created before `setDataList` and the listeners, so the cards and the
        // listeners share these exact instances.
        myServiceList = new ArrayList<>();
        rentServiceList = new ArrayList<>();
        liveServiceList = new ArrayList<>();
        otherServiceList = new ArrayList<>();
        // 我的服务
        functionCardMyService.setTitle(R.string.text_function_group_title_my_service);
        functionCardMyService.setDataList(myServiceList);
        // 租赁服务
        functionCardRentService.setTitle(R.string.text_function_group_title_rent_service);
        functionCardRentService.setDataList(rentServiceList);
        // 租客服务
        functionCardLiveService.setTitle(R.string.text_function_group_title_live_service);
        functionCardLiveService.setDataList(liveServiceList);
        // 其他服务
        functionCardOtherService.setTitle(R.string.text_function_group_title_other_service);
        functionCardOtherService.setDataList(otherServiceList);

        functionCardMyService.setOnItemClickListener(new FunctionItemListener(myServiceList));
        functionCardRentService.setOnItemClickListener(new FunctionItemListener(rentServiceList));
        functionCardLiveService.setOnItemClickListener(new FunctionItemListener(liveServiceList));
        functionCardOtherService.setOnItemClickListener(new FunctionItemListener(otherServiceList));

        // Filling happens after the wiring; each init method refreshes its own card when it is
        // done.
        initMyServiceData();
        initRentServiceData();
        initLiveServiceData();
        initOtherServiceData();
    }

    private void initMyServiceData() {
        // A missing or empty `MyService` extra leaves the card empty. Otherwise each code is
        // resolved through `PandaApp.getFunctionMap` in the order given.
        List<String> serviceArray = getIntent().getStringArrayListExtra("MyService");
        if (serviceArray != null && serviceArray.size() > 0) {
            Map<String, FunctionMessage> functionMap = PandaApp.getFunctionMap();
            for (String code : serviceArray) {
                myServiceList.add(functionMap.get(code));
            }
        }
        functionCardMyService.updateView();
    }

    private void initRentServiceData() {
        // These fixed orders decide which `FunctionMessage` each click position resolves to.
        rentServiceList.add(FunctionMessage.RENT);
        rentServiceList.add(FunctionMessage.PAY_RENT);
        functionCardRentService.updateView();
    }

    private void initLiveServiceData() {
        liveServiceList.add(FunctionMessage.MARKET);
        liveServiceList.add(FunctionMessage.MOVE);
        liveServiceList.add(FunctionMessage.OPEN_DOOR);
        liveServiceList.add(FunctionMessage.FIX);
        liveServiceList.add(FunctionMessage.EXPRESS);
        liveServiceList.add(FunctionMessage.CLEAN);
        liveServiceList.add(FunctionMessage.LIVE_BILL);
        liveServiceList.add(FunctionMessage.WASH);
        liveServiceList.add(FunctionMessage.OFFICE);
        liveServiceList.add(FunctionMessage.PARK);

        functionCardLiveService.updateView();
    }

    private void initOtherServiceData() {
        otherServiceList.add(FunctionMessage.LEAVE_MESSAGE);
        otherServiceList.add(FunctionMessage.CIRCLE);
        functionCardOtherService.updateView();
    }

    /**
     * 我的服务列表保持与服务器端
     */
    private void saveFunctionList() {
        // Joins the codes with commas and no trailing comma: codes A and B give "A,B", and an
        // empty list gives an empty string.
        String myService = "";
        for (int i = 0; i < myServiceList.size(); i++) {
            myService += myServiceList.get(i).getCode();
            if (i != myServiceList.size() - 1) myService += ",";
        }
        // Logged in, the string goes to the server through the presenter. Logged out, the screen
        // finishes at once with the same string.
        if (PandaApp.isLogin()) {
            presenter.updateFunctionList(myService);
        } else {
            updateSuccess(myService);
        }
    }

    @Override
    public void updateSuccess(String data) {
        // The caller gets the joined codes under `myServices` with `RESULT_OK`; `onBackPressed`
        // then leaves the screen.
        Intent intent = new Intent();
        intent.putExtra("myServices", data);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    @Override
    public void onDataList(FunctionListRes bean) {
        // do nothing at this moment
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }

    /**
     * One instance per card, each holding that card's list, so a click position is resolved
     * against the list that card shows.
     */
    private class FunctionItemListener implements FunctionCardView.OnItemClickListener {

        private ArrayList<FunctionMessage> dataList;

        FunctionItemListener(ArrayList<FunctionMessage> dataList) {
            this.dataList = dataList;
        }

        @Override
        public void onItemClick(int position) {
            // `position` indexes this listener's own list, not `myServiceList`, unless this is the
            // my-service card's listener.
            FunctionMessage functionMessage = dataList.get(position);
            Class<?> className = functionMessage.getFunctionActivity();
            //判断是否已登录
            if (!PandaApp.isLogin() && (className.equals(WebActivity.class)
                    || className.equals(FunctionCleanActivity.class)
                    || className.equals(FunctionFixActivity.class)
                    || className.equals(MyRentActivity.class)
                    || className.equals(AmmeterActivity.class)
                    || className.equals(CurrencyActivity.class)
                    || className.equals(FunctionLeaveMessageActivity.class)
                    || className.equals(FunctionBreakfastActivity.class)
                    || className.equals(FunctionWashActivity.class))) {
                needLogin();
            } else if (className.equals(FunctionMarketActivity.class)) {
                // Market items never start their own activity; they open the `Constant.URL_JD`
                // page in `HtmlActivity` instead.
                HtmlActivity.Start(FunctionListActivity.this, Constant.URL_JD);
            } else {
                Boolean isLiveIn = PandaApp.isLiveIn();
                //如果未租房不用服务
                if (!isLiveIn && (className.equals(AmmeterActivity.class) || className.equals(FunctionCleanActivity.class) || className.equals(FunctionFixActivity.class))) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(FunctionListActivity.this);
                    builder.setTitle("您没有正在租期中的租约");
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                } else {
                    Intent intent = new Intent(FunctionListActivity.this, className);
                    // Each type check runs on its own and sets a string code on the intent; an
                    // item matching none of them gets no `type` extra.
                    if (functionMessage.equals(FunctionMessage.BREAKFAST)) {
                        intent.putExtra("type", "4");
                    }
                    //判断晚餐
                    if (functionMessage.equals(FunctionMessage.DINNER)) {
                        intent.putExtra("type", "5");
                    }
                    if (functionMessage.equals(FunctionMessage.MARKET)) {
                        intent.putExtra("type", "1");
                    }
                    if (functionMessage.equals(FunctionMessage.FRUIT)) {
                        intent.putExtra("type", "2");
                    }
                    //判断夜宵
                    if (functionMessage.equals(FunctionMessage.MIDNIGHT)) {
                        intent.putExtra("type", "3");
                    }
                    if (className.equals(MyRentActivity.class)) {
                        intent.putExtra("chooseRoom", true);
                    }
                    if (className.equals(WebActivity.class)) {
                        // Web items take their page title from the item's own name resource.
                        intent.putExtra("title", getString(functionMessage.getNameRes()));
                    }
                    startActivity(intent);
                }
            }
        }

        @Override
        public void onItemEditClick(int position, FunctionItemView itemView) {
            // Status 0 adds the tapped item to `myServiceList` and sets status 1; status 2 removes
            // it; any other status changes nothing but still refreshes the cards.
            switch (itemView.getStatus()) {
                case 0:
                    // With nine items already chosen, a tenth add only shows a toast and leaves
                    // the status at 0; the `break` skips the add but still reaches the refresh
                    // below.
                    if (myServiceList.size() >= MAX_SELECT_COUNT) {
                        MakeToast.create(FunctionListActivity.this, "已达到最大数量");
                        break;
                    }
                    itemView.setStatus(1);
                    // The entry added is the one `PandaApp.getFunctionMap` returns for the code,
                    // and the choose map records the code as selected.
                    String code = dataList.get(position).getCode();
                    PandaApp.getFunctionChooseMap().put(code, true);
                    myServiceList.add(PandaApp.getFunctionMap().get(code));
                    break;
                case 2:
                    PandaApp.getFunctionChooseMap().put(dataList.get(position).getCode(), false);
                    // `position` is used as an index into both `dataList` and `myServiceList`.
                    // This matches the item only when the two are the same list, as they are for
                    // the my-service card's listener.
                    myServiceList.remove(position);
                    break;
            }
            // Every card is redrawn after any edit, since `myServiceList` and the shared choose
            // map can affect more than the card that was tapped.
            functionCardMyService.updateView();
            functionCardRentService.updateView();
            functionCardLiveService.updateView();
            functionCardOtherService.updateView();
        }
    }

}
