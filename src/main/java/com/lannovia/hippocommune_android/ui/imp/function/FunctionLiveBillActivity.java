/*
 * Utility bill screen where the user picks a room, enters an amount and submits an electricity
 * bill, or runs the HeZha action from the top-bar menu. onCreate asks PayBillPresenter for the
 * room list, which comes back through initForm. Choosing a room in LiveBillRoomListActivity fills
 * room_id and projcet_id and the room and meter cards. A successful commit opens PayActivity, and
 * a RESULT_OK from it closes this screen. Calls requested through CallManagerDialog go through an
 * AndPermission CALL_PHONE request with code 161.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.ResponseCode;
import com.lannovia.hippocommune_android.model.api.bean.function.BillInit;
import com.lannovia.hippocommune_android.model.api.bean.mine.BillCommitRes;
import com.lannovia.hippocommune_android.presenter.imp.PayBillPresenter;
import com.lannovia.hippocommune_android.ui.IPayBillView;
import com.lannovia.hippocommune_android.ui.imp.LoginActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.PermissionActivity;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.SimpleEditCard;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.CallManagerDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活——生活账单
 */
public class FunctionLiveBillActivity extends PermissionActivity implements IPayBillView, CallManagerDialog.CallPhone {

    @BindView(R.id.top_layout_activity_function_live_bill)
    TopLayout topLayout;
    @BindView(R.id.card_text_room_name_activity_function_live_bill)
    SimpleTextCard cardRoomName;
    @BindView(R.id.card_edit_number_activity_function_live_bill)
    SimpleTextCard cardNumber;
    @BindView(R.id.card_edit_amount_activity_function_live_bill)
    SimpleEditCard cardAmount;
    @BindView(R.id.image_water_icon_activity_function_live_bill)
    ImageView ivWater;
    @BindView(R.id.text_water_activity_function_live_bill)
    TextView tvWater;
    @BindView(R.id.image_electric_icon_activity_function_live_bill)
    ImageView ivElectricity;
    @BindView(R.id.text_electric_activity_function_live_bill)
    TextView tvElectricity;

    private PayBillPresenter presenter;

    /**
     * Stays null until initForm delivers the rooms; the room card ignores taps until then.
     */
    private ArrayList<BillInit> mRoomList;
    private static final int REQUEST_CODE_ROOM_LIST = 1;
    private CallManagerDialog callManagerDialog;
    private String mPhoneNumber;
    /**
     * Set just before a programmatic setText so the nested afterTextChanged call only moves the
     * cursor instead of stripping zeros again.
     */
    private boolean notWatch = false;
    /**
     * "5" is the only value this class ever assigns; it is sent with initPayBill and commitBill.
     */
    private String payType = "5";
    /**
     * room_id and projcet_id stay null until a room is picked, and the HeZha menu needs both.
     */
    private String room_id;
    private String projcet_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_live_bill);
        ButterKnife.bind(this);
        presenter = new PayBillPresenter(this);
        presenter.initPayBill(payType);
        initView();
    }

    private void initView() {
        initTopLayout();
        cardAmount.getEditTextView().setInputType(InputType.TYPE_CLASS_NUMBER);
        callManagerDialog = new CallManagerDialog(this, this);
        cardRoomName.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRoomList != null) {
                    Intent intent = new Intent(FunctionLiveBillActivity.this, LiveBillRoomListActivity.class);
                    intent.putParcelableArrayListExtra("roomList", mRoomList);
                    startActivityForResult(intent, REQUEST_CODE_ROOM_LIST);
                }
            }
        });
        // This input type, which allows decimals, replaces the number-only type set earlier in
        // initView.
        cardAmount.getEditTextView().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        final EditText editText = cardAmount.getEditTextView();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 去掉多余的前导0；setText 会再次触发回调，此时只移动光标
                if (notWatch) {
                    notWatch = false;
                    Selection.setSelection(s, s.length());
                } else {
                    String tempStr = s.toString();
                    if (!TextUtils.isEmpty(tempStr)) {
                        // With a dot present, zeros are stripped only while the dot sits past
                        // index 1: "000.5" becomes "0.5", while "0.5" and ".5" are left alone.
                        if (tempStr.contains(".")) {
                            while (tempStr.indexOf(".") > 1) {
                                if (tempStr.startsWith("0")) {
                                    tempStr = tempStr.substring(1);
                                } else {
                                    break;
                                }
                            }
                        } else {
                            // Without a dot, leading zeros go while more than one character
                            // remains: "007" becomes "7", and a lone "0" stays.
                            while (tempStr.length() > 1) {
                                if (tempStr.startsWith("0")) {
                                    tempStr = tempStr.substring(1);
                                } else {
                                    break;
                                }
                            }
                        }
                        // setText runs only when zeros were stripped, and only then is the
                        // cursor placed at the end.
                        if (!tempStr.equals(s.toString())) {
                            notWatch = true;
                            editText.setText(tempStr);
                        }
                    }
                }

            }
        });
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setMenuText(R.string.hezha, getResources().getColor(R.color.black), 30, 30);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ids come only from a room picked in onActivityResult, so the menu does
                // nothing but toast "请选择房间" until a room is chosen.
                if (room_id != null && projcet_id != null) {
                    presenter.HeZha(room_id, projcet_id);
                } else {
                    Toast.makeText(FunctionLiveBillActivity.this, "请选择房间", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    /**
     * 水费暂不支持，弹窗提示
     */
    @OnClick(R.id.relative_water)
    public void onPayWater() {
        // Water payment is not offered; this dialog cannot be cancelled by back or by tapping
        // outside, only by its confirm button.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(R.string.toast_not_support_function);
        builder.setPositiveButton(R.string.text_confirm_button_dialog_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 选择支付为电费
     */
    @OnClick(R.id.relative_electric)
    public void onPayElectricity() {
        // Electricity is the only selectable type; this puts payType back to "5", highlights the
        // electricity icon and text, and greys out the water option.
        payType = "5";
        ivWater.setImageResource(R.mipmap.water_gray);
        tvWater.setTextColor(getResources().getColor(R.color.textDark));
        ivElectricity.setImageResource(R.mipmap.electric_green);
        tvElectricity.setTextColor(getResources().getColor(R.color.colorPrimary));

    }

    /**
     * 生活账单——提交
     */
    @OnClick(R.id.btn_commit)
    public void onCommitClick() {
        if (PandaApp.isLogin()) {
            // Checks go in order: login, then room, then a non-blank amount; the meter number read
            // from cardNumber is sent without a check.
            String room = cardRoomName.getContentText();
            String number = cardNumber.getText();
            String amount = cardAmount.getContent();
            if (TextUtils.isEmpty(room)) {
                MakeToast.create(this, R.string.hint_choose_room_number_activity_function_live_bill);
            } else if (amount == null || amount.trim().length() <= 0) {
                MakeToast.create(this, R.string.hint_input_amount_activity_function_live_bill);
            } else {
                presenter.commitBill(payType, amount, number);
            }
        } else {
            MakeToast.create(this, R.string.toast_not_login_yet);
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }

    }

    /**
     * 生活账单——其他提交
     */
    @OnClick(R.id.btn_commit_other)
    public void onOtherCommitClick() {
        if (PandaApp.isLogin()) {
            Intent intent = new Intent(this, FunctionOtherLiveBillActivity.class);
            startActivity(intent);
        } else {
            MakeToast.create(this, R.string.toast_not_login_yet);
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }

    }

    @Override
    public void initForm(@NonNull ArrayList<BillInit> initData) {
        mRoomList = initData;
    }

    @Override
    public void loadError(String responseCode, String errorMsg) {
        // Only the arrears response code produces a dialog, which cannot be dismissed by tapping
        // outside; other error codes get no message from this method.
        if (ResponseCode.REQUEST_ARREARS.getCode().equals(responseCode)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(errorMsg);
            builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        }
    }

    @Override
    public void commitSuccess(@NonNull BillCommitRes.BillCommit commitData) {
        Intent intent = new Intent(this, PayActivity.class);
        // orderType is fixed at "5", while subType, total and order number come from the commit
        // response; request code 0 is what onActivityResult uses to close this screen after
        // payment.
        intent.putExtra("orderType", "5");
        intent.putExtra("subType", commitData.getO_type());
        intent.putExtra("total", commitData.getTotal_amount());
        intent.putExtra("orderNumber", commitData.getO_sn());
        startActivityForResult(intent, 0);
    }

    /**
     * 合闸成功回调
     */
    @Override
    public void HeZhaSuccess(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

    }

    /**
     * 合闸失败回调
     */
    @Override
    public void HeZhaError(String msg) {
        Toast.makeText(this, "合闸失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A RESULT_OK from PayActivity, started with request code 0, finishes the bill
                // screen.
                case 0:
                    finish();
                    break;
                case REQUEST_CODE_ROOM_LIST:
                    if (data != null) {
                        BillInit returnData = data.getParcelableExtra("room");
                        if (returnData != null) {
                            Log.d("TAG", "Rooms_num：" + returnData.getRooms_num());
                            Log.d("TAG", "projcet_id：" + returnData.getProjects_id());
                            Log.d("TAG", "meter_number：" + returnData.getMeter_number());
                            Log.d("TAG", "type：" + returnData.getType());
                            Log.d("TAG", "Room_num：" + returnData.getRoom_num());
                            // room_id takes the rooms_num value and projcet_id the project id,
                            // both used by the HeZha call; the cards show room_num and the meter
                            // number.
                            room_id = returnData.getRooms_num();
                            projcet_id = returnData.getProjects_id();
                            cardRoomName.setContent(returnData.getRoom_num());
                            cardNumber.setContent(returnData.getMeter_number());
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void call(String phoneNumber) {
        // The number is saved because the permission result arrives later, in a separate callback.
        mPhoneNumber = phoneNumber;
        // Code 161 ties this request to the @PermissionYes(161) and @PermissionNo(161) handlers;
        // when a rationale is needed, AndPermission's rationale dialog lets the user continue or
        // cancel the request.
        AndPermission.with(this)
                .requestCode(161)
                .permission(Manifest.permission.CALL_PHONE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        AndPermission.rationaleDialog(FunctionLiveBillActivity.this, rationale).show();
                    }
                }).send();
    }

    private void callWhenPermissionSuccess() {
        // ACTION_CALL dials straight away, so it runs only after the CALL_PHONE grant has been
        // reported.
        callManagerDialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhoneNumber));
        startActivity(intent);
    }

    /**
     * 拨打电话权限,请求成功
     */

    @PermissionYes(161)
    public void requestPermissionSuccess(List<String> grantedPermissions) {
        callWhenPermissionSuccess();
    }

    @PermissionNo(161)
    public void requestPermissionFail(List<String> deniedPermissions) {
        // The settings dialog, under request code 176, appears only when a permission has been
        // permanently denied; an ordinary denial does nothing.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 176)
                    .setTitle(R.string.title_dialog)
                    .setMessage(R.string.dialog_permission_denied_need_camera_and_SDCard)
                    .setPositiveButton(R.string.confirm)
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result on to AndPermission lets it call the annotated handlers for request
        // 161.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter when the screen is destroyed.
        presenter.detachView(this);
    }

}
