/*
 * Previews a lease renewal's rent and drives its payment, starting from the "order_id" and
 * "room_id" extras. RentPayInfoPresenter's reply reaches getHomeData, which fills the screen,
 * stores the total and the other-fee ids, and then requests coupons; onUpdateData may pre-select
 * one and lower the shown total. Submitting sends the order, the fee ids, the payment type and the
 * coupon to PayRentPresenter. commitSuccess then either starts the contract identity check, shows
 * the offline payment dialog, or opens PayActivity. reqSuccess and reqError finish the
 * identity-check branch, and onActivityResult applies a coupon picked in UseCouponsActivity.
 */
package com.lannovia.hippocommune_android.ui.imp.lease;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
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
import com.lannovia.hippocommune_android.ui.imp.UseCouponsActivity;
import com.lannovia.hippocommune_android.ui.imp.lease.adapter.OtherPriceAdapter;
import com.lannovia.hippocommune_android.util.NumberUtils;
import com.lannovia.hippocommune_android.view.ScrollRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.dialog.NoticeDialog;
import com.lannovia.hippocommune_android.view.pop.OfflineDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 续租预览页(租金支付页)
 */
public class RenewalActivity extends LoadingActivity implements IDetailsView<RentPayInfoRes>,
        IPayRentView, ISimpleViewTwo {
    /**
     * 使用优惠券
     */
    private static final int REQUEST_USE_COUPONS = 0x0070;
    @BindView(R.id.top_layout_activity_renewal)
    TopLayout topLayoutActivityRenewal;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_decimal)
    TextView tvDecimal;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_lease)
    TextView tvLease;
    @BindView(R.id.tv_rent)
    TextView tvRent;
    @BindView(R.id.recycler_price_details)
    ScrollRecyclerView recyclerPriceDetails;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.lineBg)
    View lineBg;
    private String order_id;
    private String room_id;
    /**
     * Fixed at "1" and sent with every createPayment call.
     */
    private String order_type = "1";
    /**
     * Empty until commitSuccess stores the response's o_type, so the first submit sends "" and any
     * later submit sends the previous response's value.
     */
    private String payType = "";
    private String orderNumber;
    /**
     * Ids of the other fees, filled in getHomeData and joined with "-" on submit.
     */
    private List<String> stringList = new ArrayList<>();
    private List<RentPayInfoRes.DataBean.OtherPriceBean> otherPriceList = new ArrayList<>();
    private RentPayInfoRes.DataBean dataBean;
    private RentPayInfoPresenter presenter;
    private OtherPriceAdapter otherPriceAdapter;
    private PayRentPresenter payRentPresenter;
    /**
     * The coupon whose money is currently subtracted from mTotalPrice, or null when none is
     * applied.
     */
    private Coupons mSelectCoupons;
    /**
     * Payable amount as a decimal string: the server's count minus the selected coupon's money, as
     * shown by setPrice.
     */
    private String mTotalPrice;
    private List<PriceType> priceList;
    /**
     * Number of coupons whose min_goods_amount does not exceed the total. The discount row opens
     * the picker only while this is positive.
     */
    private int canUseCount;
    private String bonus_id = "";
    private ArrayList<Coupons> canUseCoupons = new ArrayList<>();
    private OfflineDialog offlineDialog;
    private CredentialsInfo credentialsInfo;

    private SubmitIDCardPresenter submitIDCardPresenter;
    /**
     * Contract-signing page address built in commitSuccess and handed on by reqSuccess.
     */
    private String url;
    /**
     * Contract flag read in commitSuccess. "1" makes reqSuccess show a confirmation dialog before
     * IndefyActivity; any other value goes straight to HtmlActivity2.
     */
    private String upidcard;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renewal);
        ButterKnife.bind(this);
        // initView reads order_id and room_id, which initPresenter sends in the first request, so
        // the order of these two calls matters.
        initView();
        initPresenter();
    }

    private void initPresenter() {
        presenter = new RentPayInfoPresenter(this);
        payRentPresenter = new PayRentPresenter(this);
        submitIDCardPresenter = new SubmitIDCardPresenter(this);
        showLoading();
        presenter.rentPayment(order_id, room_id);
    }

    private void initView() {
        Intent intent = getIntent();
        order_id = intent.getStringExtra("order_id");
        room_id = intent.getStringExtra("room_id");
        topLayoutActivityRenewal.init(this);
        recyclerPriceDetails.setLayoutManager(new LinearLayoutManager(this));
        otherPriceAdapter = new OtherPriceAdapter(otherPriceList);
        recyclerPriceDetails.setAdapter(otherPriceAdapter);

        otherPriceAdapter.setOnBtnClickListener(new OtherPriceAdapter.OnBtnClick() {
            @Override
            public void onBtnClickListener(int position, boolean check) {


            }
        });
    }

    @OnClick({R.id.tv_submission, R.id.tv_discount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_discount: {

                // With no usable coupon the tap does nothing.
                if (canUseCount > 0) {
                    Intent intent = new Intent(this, UseCouponsActivity.class);
                    intent.putExtra("coupons", canUseCoupons);
                    intent.putExtra("payAmount", mTotalPrice);
                    // The current opt-in flag goes to the picker, and the picker returns it under
                    // the same key in onActivityResult.
                    intent.putExtra("useCoupons", mUseCoupons);
                    intent.putExtra("canUseCount", canUseCount);
                    if (mSelectCoupons != null) {
                        // Only the id of the current choice is sent, so the picker can mark it as
                        // selected.
                        intent.putExtra("couponsID", mSelectCoupons.getId());
                    }
                    startActivityForResult(intent, REQUEST_USE_COUPONS);
                }
            }
            break;
            case R.id.tv_submission:
                // Stays empty when there are no other fees. For example, ids "3" and "7" build
                // "3-7-", and the substring below trims it to "3-7".
                String other_str = "";
                if (stringList.size() > 0) {
                    StringBuffer sb = new StringBuffer();
                    for (String sid : stringList) {
                        Log.d("StringBuffer", sid);
                        sb.append(sid).append("-");
                    }
                    other_str = sb.substring(0, sb.length() - 1);
                    Log.d("StringBuffer", other_str);
                }
                showLoading();
                payRentPresenter.createPayment(order_id,room_id, order_type, other_str, payType,
                        mSelectCoupons != null ? mSelectCoupons.getId() : null);
                break;
            default:
        }
    }

    /**
     * Splits the amount at the dot into whole and decimal parts: "1200.50" shows "1200" and ".50".
     * Totals produced by String.valueOf(double) always contain a dot, such as "1150.0". Without a
     * dot, only tvCount is changed.
     */
    private void setPrice(String price) {
        if (price.contains(".")) {
            String[] split = price.split("\\.");
            tvCount.setText(split[0]);
            tvDecimal.setText("." + split[1]);
        } else {
            tvCount.setText(price);
        }
    }

    @Override
    public void getHomeData(RentPayInfoRes data) {
        dataBean = data.getData();

        tvProject.setText(dataBean.getProject_title() + " " + dataBean.getHouse_title() + " " + dataBean.getRoom_num());
        tvLease.setText("租期 " + dataBean.getNew_expire());
        tvStartTime.setText(dataBean.getExpire_start());
        tvRent.setText(dataBean.getRent());
        // A create_way of "2" shows the actual start and end dates; any other value shows the
        // fixed one-year text.
        if ("2".equals(dataBean.getCreate_way())) {
            tvDuration.setText(dataBean.getExpire_start() + "~" + dataBean.getExpire_endtime());
        } else {
            tvDuration.setText("一年(12个月)");
        }
        //其他费用
        if (dataBean.getOther_price().size() == 0) {
            // With no other fees, the divider and the fee list are hidden and stringList stays
            // empty.
            lineBg.setVisibility(View.GONE);
            recyclerPriceDetails.setVisibility(View.GONE);

        } else {
            for (RentPayInfoRes.DataBean.OtherPriceBean otherPriceBean : dataBean.getOther_price()) {
                stringList.add(otherPriceBean.getId());
            }
            otherPriceList.clear();
            otherPriceList.addAll(dataBean.getOther_price());
            otherPriceAdapter.notifyDataSetChanged();
        }

        // The total must be set before the coupon request, because onUpdateData compares each
        // coupon's threshold with mTotalPrice.
        mTotalPrice = dataBean.getCount();
        setPrice(dataBean.getCount());

        payRentPresenter.getCanBeUseCouponsList(AppCacheModel.getValue("token"), "0", "1");


    }

    @Override
    public void onError() {
        closeLoading();
        // If the payment info fails to load, the screen closes.
        finish();
    }

    /**
     * True by default, so the first usable coupon is applied automatically. A picker result can
     * set it to false.
     */
    private boolean mUseCoupons = true;

    /**
     * Adds the old coupon back before subtracting the new one, so switching coupons never stacks
     * discounts. For example, total 1000 with a 50 coupon shows 950; switching to 80 adds back to
     * 1000.0, then subtracts to 920.0. Passing null restores the full price and shows the
     * no-coupon text.
     */
    private void setCoupons(Coupons newCoupons) {
        if (mSelectCoupons != null) {
            // 当前有选中的优惠券先去除差价
            double totalPrice = Double.valueOf(mTotalPrice);
            double couponsPrice = Double.valueOf(mSelectCoupons.getMoney());
            mTotalPrice = String.valueOf(NumberUtils.doubleAdd(totalPrice, couponsPrice));
            setPrice(mTotalPrice);
        }
        // 重新计算优惠券减价
        mSelectCoupons = newCoupons;
        if (mSelectCoupons != null) {
            tvDiscount.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvDiscount.setText(getString(R.string.text_cut_off_activity_use_coupons, mSelectCoupons.getMoney()));
            double newCouponsPrice = Double.valueOf(newCoupons.getMoney());
            mTotalPrice =
                    String.valueOf(NumberUtils.doubleMinus(Double.valueOf(mTotalPrice).doubleValue(), newCouponsPrice));
            setPrice(mTotalPrice);
        } else {
            tvDiscount.setTextColor(getResources().getColor(R.color.textLight));
            tvDiscount.setText("暂无优惠券");
        }
    }

    @Override
    public void onUpdateData(@NonNull List<Coupons> data) {
        canUseCoupons.clear();
        canUseCoupons.addAll(data);
        Coupons newCoupons = null;
        // The first usable coupon is pre-selected only while mUseCoupons is true.
//        界面提示是否有可用的优惠券
        canUseCount = 0;
        for (Coupons coupons : data) {
            // A coupon counts as usable when the total is at least its min_goods_amount. With a
            // total of 1000, a coupon needing 1200 is skipped and one needing 800 is counted.
            if (Double.valueOf(mTotalPrice) < Double.valueOf(coupons.getMin_goods_amount())){
            }else {
                canUseCount+=1;
                if (mUseCoupons && newCoupons == null) {
                    newCoupons = coupons;
                }
            }

        }
        // Runs even when newCoupons is null, which removes any earlier selection and restores the
        // full total.
        setCoupons(newCoupons);
    }

    @Override
    public void initForm(@NonNull PayRentInitRes.PayRentInit payRentInit) {

    }

    @Override
    public void commitSuccess(@NonNull PayRentRes.PayRent data) {
        closeLoading();
        credentialsInfo = new CredentialsInfo();
        credentialsInfo.setO_sn(data.getO_sn());
        // The deposit is the value of the last entry in the money list, so an empty list would
        // throw here.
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
        payType = data.getO_type();
        priceList = data.getMoney();
        //合同签署
        PayRentRes.Contractdata contractdata =data.getContractdata();
        String osn=contractdata.getOsn();
        String qian=contractdata.getQian();
        upidcard=contractdata.getUpidcard();
        String token = AppCacheModel.getValue("token");
        String Base_url = "https://www.lease-server.example/";
        // Built from the contract's osn and the cached token, and only stored at this point;
        // reqSuccess opens it later.
        url=Base_url+"/xmapi.php?s=/Contract/created_zqhetong&order_sn="+osn+"&access_token="+token+"&fromsystem=2";
        // A qian of "1" routes through SubmitIDCardPresenter, whose reply arrives at reqSuccess or
        // reqError. Any other value skips signing and goes straight to payment.
        if (qian.equals("1")) {
            submitIDCardPresenter.limitAreaNationality("2");

        } else {
            //线下缴费
            if ("1".equals(credentialsInfo.getOfflinepay())) {
                // The dialog is created once and reused. Its confirm button reads the
                // credentialsInfo field at click time, so it always uploads against the latest
                // order.
                if (offlineDialog == null) {
                    offlineDialog = new OfflineDialog(this);
                    offlineDialog.setOnConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(RenewalActivity.this, UploadCredentialsActivity.class)
                                    .putExtra("Reserve", credentialsInfo));
                        }
                    });
                }
                offlineDialog.show(credentialsInfo);
            } else {
                //跳转到缴费页面
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("orderNumber", orderNumber);
                intent.putExtra("orderType", payType);
                intent.putExtra("priceList", (Serializable) priceList);
                startActivity(intent);
                // Finishing here keeps Back from returning to an already submitted preview.
                finish();
            }
        }
    }



    @Override
    public void reqSuccess() {
        // A "1" asks the user to confirm before opening IndefyActivity. Cancel closes only the
        // dialog and leaves this screen open.
        if(upidcard.equals("1")){
            final AlertDialog dialog=new AlertDialog.Builder(this)
                    .setView(R.layout.wanshan)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(RenewalActivity.this, IndefyActivity.class);
                            intent.putExtra("url",url);
                            intent.putExtra("orderNumber",orderNumber);
                            intent.putExtra("orderType", payType);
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
            // The dialog's buttons exist only after show(), so they are recoloured afterwards.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        }else {
            HtmlActivity2.StartV2(this, url, orderNumber, payType, credentialsInfo, priceList);
            finish();
        }
    }

    @Override
    public void reqError(String code, String errorMsg) {
        // Code "405" opens IndefyActivity with IntentType "1" and keeps this screen open. Any
        // other code only shows the message.
        if ("405".equals(code)) {
            Intent intent = new Intent(this, IndefyActivity.class);
            intent.putExtra("IntentType", "1");
            startActivity(intent);
        } else {
            NoticeDialog.showOneBtnDialog(this, errorMsg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_USE_COUPONS:
                    if (data != null) {
                        // Defaults to true when the picker does not return the flag.
                        mUseCoupons = data.getBooleanExtra("useCoupons", true);
                        Coupons coupons = data.getParcelableExtra("selectCoupons");
                        // A null selection clears the applied coupon and restores the full total.
                        setCoupons(coupons);
                    }
                    break;
                default:
            }
        }
    }
}
