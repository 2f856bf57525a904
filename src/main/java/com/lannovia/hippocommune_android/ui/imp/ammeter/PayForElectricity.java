/*
 * Lets the user top up electricity for the room chosen in the meter list. initView reads the room
 * bean from the "info" extra. initPresenter then shows loading and asks ElectricityPresenter for
 * that room's data by room and project id. getHomeData fills the project, room and balance labels
 * and keeps the ammeter value that paying needs. Confirm commits a bill through PayBillPresenter,
 * and commitSuccess opens PayActivity for a result; RESULT_OK closes this screen.
 */
package com.lannovia.hippocommune_android.ui.imp.ammeter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.ammeter.AmmeterListInfo;
import com.lannovia.hippocommune_android.model.api.bean.ammeter.AmmeterPayInfo;
import com.lannovia.hippocommune_android.model.api.bean.function.BillInit;
import com.lannovia.hippocommune_android.model.api.bean.mine.BillCommitRes;
import com.lannovia.hippocommune_android.presenter.imp.PayBillPresenter;
import com.lannovia.hippocommune_android.presenter.imp.ammeter.ElectricityPresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;
import com.lannovia.hippocommune_android.ui.IPayBillView;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.LoginActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;

/**
 * 函数说明：电费缴纳
 */

public class PayForElectricity extends LoadingActivity implements IDetailsView<AmmeterPayInfo.DataBean>, IPayBillView {

    @BindView(R.id.top_layout_activity_pay_for_electricity)
    TopLayout topLayout;
    @BindView(R.id.tv_room)
    TextView tv_room;
    @BindView(R.id.tv_project)
    TextView tv_project;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.edit_price)
    EditText edit_price;

    /**
     * Request code passed with PayActivity to startActivityForResult and matched in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_PAY = 0;  // 去缴费

    private AmmeterListInfo.DataBean dataBean;
    private ElectricityPresenter electricityPresenter;
    private PayBillPresenter presenter;
    /**
     * Bill type sent with commitBill. commitSuccess also passes "5" to PayActivity as "orderType".
     */
    private String payType = "5";
    /**
     * Empty until getHomeData stores the value from the response. While it is empty, confirm does
     * nothing.
     */
    private String ammeter = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_for_electricity);
        ButterKnife.bind(this);
        // initView must run first, because it sets dataBean, which initPresenter reads for the
        // room and project ids. Without an "info" extra, dataBean is null and initPresenter fails.
        initView();
        initPresenter();
    }

    /**
     * 初始化Presenter
     */
    private void initPresenter() {
        electricityPresenter = new ElectricityPresenter(this);
        presenter = new PayBillPresenter(this);
        showLoading();
        electricityPresenter.electricityFee(dataBean.getRooms_id(), dataBean.getProject_id());
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Casts the Serializable that AmmeterActivity's row button put under "info".
        dataBean = (AmmeterListInfo.DataBean) getIntent().getSerializableExtra("info");

        topLayout.init(this);
        topLayout.setMenuText(R.string.record, getResources().getColor(R.color.colorPrimary), 30, 30);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu opens RecordActivity for the same room id.
                startActivity(new Intent(PayForElectricity.this, RecordActivity.class)
                        .putExtra("room_id", dataBean.getRooms_id()));
            }
        });
    }

    /**
     * 确定充值
     */
    @OnClick(R.id.tv_confirm)
    public void onConfirmClick() {
        if (PandaApp.isLogin()) {
            // If the room's data has not loaded, or came back with an empty ammeter value, the tap
            // is ignored with no toast.
            if (!TextUtils.isEmpty(ammeter)) {
                // The text is trimmed, so input made only of whitespace counts as empty. The
                // amount is not parsed or range-checked here; it is sent as a string.
                String price = edit_price.getText().toString().trim();
                if (TextUtils.isEmpty(price))
                    MakeToast.create(this, R.string.hint_input_amount_activity_function_live_bill);
                else {
                    presenter.commitBill(payType, price, ammeter);
                }
            }
        } else {
            MakeToast.create(this, R.string.toast_not_login_yet);
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void getHomeData(AmmeterPayInfo.DataBean data) {
        closeLoading();
        // Stored for onConfirmClick, which will not commit a bill until this is non-empty.
        ammeter = data.getAmmeter();
        tv_project.setText(dataBean.getProjects_title());
        tv_room.setText(dataBean.getHouse_number() + " " + dataBean.getRoom_num());
        // The balance is shown with the unit suffix "度" appended.
        tv_balance.setText(data.getBalance() + "度");
    }

    @Override
    public void onError() {
        closeLoading();
    }

    /**
     * 账单封装
     *
     * @param data
     */
    @Override
    public void initForm(@NonNull ArrayList<BillInit> data) {

    }

    /**
     * 加载出错
     *
     * @param info
     * @param responseMessage
     */
    @Override
    public void loadError(String info, String responseMessage) {

    }

    /**
     * 提交账单成功
     *
     * @param data
     */
    @Override
    public void commitSuccess(@NonNull BillCommitRes.BillCommit data) {
        Intent intent = new Intent(this, PayActivity.class);
        // Same value as payType, so the bill type and the order type agree.
        intent.putExtra("orderType", "5");
        intent.putExtra("subType", data.getO_type());
        intent.putExtra("total", data.getTotal_amount());
        intent.putExtra("orderNumber", data.getO_sn());
        // The outcome comes back in onActivityResult under REQUEST_CODE_PAY.
        startActivityForResult(intent, REQUEST_CODE_PAY);
    }

    @Override
    public void HeZhaSuccess(String str) {

    }

    @Override
    public void HeZhaError(String str) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves this screen open, so the user can try the payment again.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PAY:
                    finish();
                    break;
            }
        }
    }

}
