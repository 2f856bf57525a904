/*
 * Shows the rent bill for one order and room, lets the tenant pick a monthly, three-, six- or
 * twelve-month plan and untick optional extra charges, then creates the payment order. onCreate
 * reads the ids from the intent and asks RentPayInfoPresenter for prices. getHomeData stores the
 * four plan price beans and checks a radio button, which drives onCheckedChanged and setRent to
 * fill the labels and the total. The submit view sends the chosen plan and the ticked extra ids to
 * PayRentPresenter, and commitSuccess then routes to contract signing, the offline-payment dialog
 * or PayActivity. The fields payType, unSelectPrice and stringList are shared state that the price
 * refreshes and the submission read.
 */
package com.lannovia.hippocommune_android.ui.imp.lease;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.IndefyActivity;
import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;
import com.lannovia.hippocommune_android.model.api.bean.function.CredentialsInfo;
import com.lannovia.hippocommune_android.model.api.bean.function.PayRentInitRes;
import com.lannovia.hippocommune_android.model.api.bean.function.PayRentRes;
import com.lannovia.hippocommune_android.model.api.bean.function.PriceType;
import com.lannovia.hippocommune_android.model.api.bean.lease.RentPayInfoRes;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.imp.PayRentPresenter;
import com.lannovia.hippocommune_android.presenter.imp.SubmitIDCardPresenter;
import com.lannovia.hippocommune_android.presenter.imp.lease.RentPayInfoPresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;
import com.lannovia.hippocommune_android.ui.IPayRentView;
import com.lannovia.hippocommune_android.ui.ISimpleViewTwo;
import com.lannovia.hippocommune_android.ui.imp.HtmlActivity2;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.UploadCredentialsActivity;
import com.lannovia.hippocommune_android.ui.imp.lease.adapter.OtherPriceAdapter;
import com.lannovia.hippocommune_android.util.NumberUtils;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.dialog.NoticeDialog;
import com.lannovia.hippocommune_android.view.pop.OfflineDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 根据有无购买其他套餐
 * 支付租金
 * 相隔3个月 6个月 单独1个月支付
 *
 */
public class PayRentActivityV2 extends LoadingActivity implements IDetailsView<RentPayInfoRes>, RadioGroup.OnCheckedChangeListener
                                                                    ,IPayRentView, ISimpleViewTwo {

    @BindView(R.id.tv_rent)
    TextView tv_rent;  //月租金

    @BindView(R.id.tv_deposit)
    TextView tv_deposit; //押金

    @BindView(R.id.tv_service)
    TextView tv_service; //服务费

    @BindView(R.id.tv_earnest_money)
    TextView tv_earnest_money;  //定金

    @BindView(R.id.tv_count)
    TextView tv_count; //总价

    @BindView(R.id.tv_decimal)
    TextView tv_decimal; //总价的小数点

    @BindView(R.id.group_payType)
    RadioGroup group_payType;

    @BindView(R.id.top_layout_activity_pay_rent)
    TopLayout topLayoutActivityPayRent;

    @BindView(R.id.radio_payMonth)
    RadioButton radioPayMonth;  //一个月

    @BindView(R.id.radio_payQuarter)
    RadioButton radioPayQuarter; //三个月

    @BindView(R.id.radio_payHalfYear)
    RadioButton radioPayHalfYear; //六个月

    @BindView(R.id.radio_payYear)
    RadioButton radioPayYear; //十二个月


    @BindView(R.id.recycler_rent_details)
    RecyclerView rentRecycler;

    private RentPayInfoPresenter presenter;

    private OtherPriceAdapter otherPriceAdapter;

    private List<RentPayInfoRes.DataBean.OtherPriceBean> otherPriceList = new ArrayList<>();

    private String order_id;

    private String room_id;

    /**
     * Sent unchanged as the order type in createPayment; the server's own type is stored
     * separately in orderType.
     */
    private String order_type = "1";

    /**
     * Only the extra-charge toggle writes this; setRent shows its total without storing it here.
     */
    private String totalPrice; //总价

    /**
     * Plan code sent to createPayment: "1" three-month, "2" monthly, "3" six-month, "4"
     * twelve-month, matching the pay_type1..4 beans and the server's pay_type. It stays null until
     * a radio button is checked.
     */
    private String payType;

    private String orderType;

    private PayRentPresenter payRentPresenter;

    private SubmitIDCardPresenter submitIDCardPresenter;


    /**
     * Sent as an empty string in every createPayment call; nothing here assigns another value.
     */
    private String bonus_id = "";

    private String orderNumber;
    private String url;
    /**
     * Request code for PayActivity, matched in onActivityResult.
     */
    private static final int REQUEST_PAY = 0;

    /**
     * Money lines of the created order; the last entry's value becomes the credentials' deposit
     * and the whole list is passed on to the payment screens.
     */
    private List<PriceType> priceList;
    private OfflineDialog offlineDialog;//线下支付弹框
    private CredentialsInfo credentialsInfo;


    private RentPayInfoRes.DataBean.PriceBean.PayType1Bean quarterlyPayment; //季付(三个月付款)
    private RentPayInfoRes.DataBean.PriceBean.PayType2Bean monthlyPayment; //月付
    private RentPayInfoRes.DataBean.PriceBean.PayType3Bean halfYearPayment;  //半年支付
    private RentPayInfoRes.DataBean.PriceBean.PayType4Bean yearPayment; //一年付款

    /**
     * Sum of the prices of unticked extras, subtracted from the plan total. It starts at 0 because
     * every extra starts ticked; e.g. unticking a 200 item on a 3000 plan makes it 200 and the
     * total 2800, and ticking it again returns it to 0. It is not reset when the plan changes, so
     * unticked items stay deducted.
     */
    private double unSelectPrice = 0.0;

    /**
     * 选中状态的集合
     */
    private List<String> stringList = new ArrayList<>();

    /**
     * 合同数据
     */
    private String upidcard; //是否需要上传身份证信息

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_payment);
        // Views must be bound before initView touches them, and initView must run before
        // initPresenter so order_id and room_id are read from the intent before the request uses
        // them.
        ButterKnife.bind(this);
        initView();
        initPresenter();
    }

    private void initPresenter() {
        presenter = new RentPayInfoPresenter(this);
        payRentPresenter = new PayRentPresenter(this);
        submitIDCardPresenter = new SubmitIDCardPresenter(this);
        // The loading state is closed again in getHomeData or onError.
        showLoading();
        presenter.rentPayment(order_id, room_id);
    }

    private void initView() {
        Intent intent = getIntent();
        order_id = intent.getStringExtra("order_id");
        room_id = intent.getStringExtra("room_id");

        topLayoutActivityPayRent.init(this);

        group_payType.setOnCheckedChangeListener(this);
        rentRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds this same list instance, so getHomeData refills it in place and
        // notifies instead of creating a new adapter.
        otherPriceAdapter = new OtherPriceAdapter(otherPriceList);
        rentRecycler.setAdapter(otherPriceAdapter);

        otherPriceAdapter.setOnBtnClickListener(new OtherPriceAdapter.OnBtnClick() {
            @Override
            public void onBtnClickListener(int position, boolean check) {
                // Ticking removes the item's price from the deducted sum and adds its id to the
                // submitted ids; unticking does the reverse. The price string goes through
                // Double.parseDouble, which throws on a non-numeric value.
                String price = otherPriceList.get(position).getPrice();
                if (check) {
                    stringList.add(otherPriceList.get(position).getId());
                    unSelectPrice = unSelectPrice - Double.parseDouble(price);
                }else {
                    stringList.remove(otherPriceList.get(position).getId());
                    unSelectPrice = unSelectPrice + Double.parseDouble(price);
                }
                double otherPrice = NumberUtils.retainTwoPlaceDouble(unSelectPrice);


                // Recomputes the total from the current plan's count minus the deducted sum, e.g.
                // count 3000 with 200 deducted gives 2800.
                switch (payType) {
                    case "1":
                        totalPrice = NumberUtils.retainTwoPlaceStr(Double.parseDouble(quarterlyPayment.getCount()) - otherPrice);
                        break;

                    case "2":
                        totalPrice = NumberUtils.retainTwoPlaceStr(Double.parseDouble(monthlyPayment.getCount()) - otherPrice);
                        break;

                    case "3":
                        totalPrice = NumberUtils.retainTwoPlaceStr(Double.parseDouble(halfYearPayment.getCount()) - otherPrice);
                        break;

                    case "4":
                        totalPrice = NumberUtils.retainTwoPlaceStr(Double.parseDouble(yearPayment.getCount()) - otherPrice);
                        break;
                }
                setPrice(totalPrice);
            }

        });
    }

    private void setPrice(String price) {
        // Splits the formatted total at the decimal point, e.g. "2800.50" shows "2800" in tv_count
        // and ".50" in tv_decimal; without a dot only tv_count is set.
        if (price.contains(".")) {
            String[] split = price.split("\\.");
            tv_count.setText(split[0]);
            tv_decimal.setText("." + split[1]);
        } else {
            tv_count.setText(price);
        }
    }

    private void setRent(String rent, String deposit,String service_price, String count) {
        tv_rent.setText(rent);
        tv_deposit.setText(deposit);
        tv_service.setText(service_price);
        // The shown total is the plan count minus extras already unticked, so switching plans
        // keeps earlier deductions.
        String placeStr = NumberUtils.retainTwoPlaceStr(Double.parseDouble(count) - unSelectPrice);
        setPrice(placeStr);
    }

    @Override
    public void getHomeData(RentPayInfoRes data) {
        closeLoading();
        RentPayInfoRes.DataBean dataBean = data.getData();

        // The four plan beans must be stored before any radio button is checked below, because
        // setChecked fires onCheckedChanged, which reads them through setRent.
        quarterlyPayment = dataBean.getPrice().getPay_type1();
        monthlyPayment = dataBean.getPrice().getPay_type2();
        halfYearPayment = dataBean.getPrice().getPay_type3();
        yearPayment = dataBean.getPrice().getPay_type4();

        // A canupdate of "0" locks the plan: the server's pay_type is preselected and all four
        // buttons are disabled. Any other value defaults to monthly and leaves the choice open.
        if ("0".equals(dataBean.getCanupdate())) {
            switch (dataBean.getPay_type()) {
                case "1":
                    radioPayQuarter.setChecked(true);
                    break;
                case "2":
                    radioPayMonth.setChecked(true);
                    break;
                case "3":
                    radioPayHalfYear.setChecked(true);
                    break;
                case "4":
                    radioPayYear.setChecked(true);
                    break;
            }
            radioPayMonth.setEnabled(false);
            radioPayQuarter.setEnabled(false);
            radioPayHalfYear.setEnabled(false);
            radioPayYear.setEnabled(false);

        } else {
            radioPayMonth.setChecked(true);
        }
        // With no extras the list is hidden; otherwise every extra starts ticked, so all their ids
        // go into stringList, matching unSelectPrice at 0.
        if (dataBean.getOther_price().size() == 0) {
            rentRecycler.setVisibility(View.GONE);
        } else {
            for (RentPayInfoRes.DataBean.OtherPriceBean otherPriceBean : dataBean.getOther_price()) {
                stringList.add(otherPriceBean.getId());
            }
            otherPriceList.clear();
            otherPriceList.addAll(dataBean.getOther_price());
            otherPriceAdapter.notifyDataSetChanged();
        }
        tv_earnest_money.setText(dataBean.getDeposit());
    }

    @Override
    public void onError() {
        closeLoading();
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkID) {
        // Stores the plan code and refreshes rent, deposit, service fee and total from that plan's
        // bean.
        switch (checkID) {
            case R.id.radio_payMonth:
                payType = "2";
                setRent(monthlyPayment.getRent(), monthlyPayment.getDeposit(),monthlyPayment.getService_price(), monthlyPayment.getCount());
                break;

            case R.id.radio_payQuarter:
                payType = "1";
                setRent(quarterlyPayment.getRent(), quarterlyPayment.getDeposit(),quarterlyPayment.getService_price(), quarterlyPayment.getCount());
                break;

            case R.id.radio_payHalfYear:
                payType = "3";
                setRent(halfYearPayment.getRent(), halfYearPayment.getDeposit(),halfYearPayment.getService_price(), halfYearPayment.getCount());
                break;

            case R.id.radio_payYear:
                payType = "4";
                setRent(yearPayment.getRent(), yearPayment.getDeposit(),yearPayment.getService_price(), yearPayment.getCount());
                break;
        }
    }

    @OnClick(R.id.tv_submission)
    public void onViewClicked() {
        // Joins the ticked extra ids with "-" and drops the trailing separator, e.g. ids 7 and 9
        // give "7-9"; with none ticked an empty string is sent.
        String order_other_id = "";
        if (stringList.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (String s : stringList) {
                Log.d("StringBuffer", s);
                stringBuffer.append(s).append("-");
            }
            order_other_id = stringBuffer.substring(0, stringBuffer.length() - 1);

            Log.d("StringBuffer", order_other_id);
        }
        payRentPresenter.createPayment(order_id, room_id, order_type, order_other_id, payType, bonus_id);
    }

    /**
     * 以下是支付页面的方法
     */


    @Override
    public void onUpdateData(@NonNull List<Coupons> couponsList) {

    }

    /**
     * Required by IPayRentView; this screen takes no action on it.
     */
    @Override
    public void initForm(@NonNull PayRentInitRes.PayRentInit result) {

    }

    /**
     * 生成订单成功
     */

    @Override
    public void commitSuccess(@NonNull PayRentRes.PayRent data) {
        // Gathers the order number, deposit and offline-payment details that the later screens
        // receive as one object.
        credentialsInfo = new CredentialsInfo();
        credentialsInfo.setO_sn(data.getO_sn());
        // The deposit is the value of the last money entry; an empty money list gives index -1,
        // which throws.
        credentialsInfo.setDeposit(data.getMoney().get(data.getMoney().size() - 1).getVal());


        credentialsInfo.setOfflinepay(data.getOfflinepay());
        credentialsInfo.setBankname(data.getBankname());
        credentialsInfo.setOpenbank(data.getOpenbank());
        credentialsInfo.setZfbpic(data.getZfbpic());
        credentialsInfo.setWxpic(data.getWxpic());
        credentialsInfo.setYhpic(data.getYhpic());
        credentialsInfo.setBankcode(data.getBankcode());
        credentialsInfo.setNote(data.getNote());


        orderNumber = data.getO_sn();
        // The server's order type is kept in orderType, and that is what the following
        // screens receive.
        orderType = data.getO_type();
        priceList = data.getMoney();

        // The contract data decides the route: osn goes into the contract URL, qian selects
        // signing, and upidcard is kept for reqSuccess.
        PayRentRes.Contractdata contractdata = data.getContractdata();
        String osn = contractdata.getOsn();
        String qian = contractdata.getQian();
        upidcard = contractdata.getUpidcard();

        String token = AppCacheModel.getValue("token");
        String Base_url = "https://www.app.example/";
        // The URL carries the contract order number, the cached token and a fixed fromsystem
        // value; reqSuccess hands it to the next screen.
        url = Base_url+"/xmapi.php?s=/Contract/created_zqhetong&order_sn=" + osn + "&access_token=" + token + "&fromsystem=2";
        Log.i("TAG", "osn：" + osn);

        // A qian of "1" goes through the ID-card presenter first. reqSuccess reads upidcard, url,
        // orderNumber, orderType, credentialsInfo and priceList, all assigned above.
        if (qian.equals("1")) {

            submitIDCardPresenter.limitAreaNationality("2");


        } else if ("1".equals(credentialsInfo.getOfflinepay())) {
            //线下支付
            if (offlineDialog == null) {
                // Created once and reused. The confirm listener reads the credentialsInfo field at
                // click time, so it opens the upload screen with the most recently created order's
                // details.
                offlineDialog = new OfflineDialog(this);
                offlineDialog.setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(PayRentActivityV2.this, UploadCredentialsActivity.class)
                                .putExtra("Reserve", credentialsInfo));
                    }
                });
            }
            offlineDialog.show(credentialsInfo);
        } else {
            //线上支付

            Intent intent = new Intent(this, PayActivity.class);
            intent.putExtra("orderNumber", orderNumber);
            intent.putExtra("orderType", orderType);
            intent.putExtra("priceList", (Serializable) priceList);
            // PayActivity receives the order number, the server's order type and the money lines.
            startActivityForResult(intent, REQUEST_PAY);
            finish();
        }


    }

    /**
     * 提交资料
     */


    @Override
    public void reqSuccess() {


        // An upidcard of "1" first shows a prompt: confirming opens IndefyActivity with the
        // contract URL and order data and closes this screen, while cancelling leaves the user
        // here. Otherwise the contract URL opens in HtmlActivity2 directly.
        if (upidcard.equals("1")) {
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setView(R.layout.wanshan)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            Intent intent = new Intent(PayRentActivityV2.this, IndefyActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("orderNumber", orderNumber);
                            intent.putExtra("orderType", orderType);
                            intent.putExtra("credentialsInfo", credentialsInfo);
                            intent.putExtra("priceList", (Serializable) priceList);
                            startActivity(intent);
                            finish();

                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    })
                    .show();
            // An AlertDialog's buttons exist only after show(), so their colors are set
            // afterwards.
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        } else {

            HtmlActivity2.StartV2(this, url, orderNumber, orderType, credentialsInfo ,priceList);
            finish();
        }


    }


    /**
     * 提交身份证失败回调
     */
    @Override
    public void reqError(String errNo, String errMsg) {
        // Error code "405" opens IndefyActivity with IntentType "1"; any other code shows errMsg
        // in a one-button notice.
        if ("405".equals(errNo)) {
            //跳转实名认证
            Intent intent = new Intent(this, IndefyActivity.class);
            intent.putExtra("IntentType", "1");
            startActivity(intent);
        } else {
            //其他错误提示
            NoticeDialog.showOneBtnDialog(this, errMsg);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return from PayActivity leaves this screen through onBackPressed; other
        // results and request codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PAY:
                    //支付成功后
                    onBackPressed();
                    break;
            }
        }
    }

}
