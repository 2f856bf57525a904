/*
 * Form for paying an electricity bill for a room in a chosen project. The result of initPayBill
 * arrives in initForm and sets whether submitting is allowed, the message to show when it is not,
 * and the project list. The user picks a project in LiveOtherBillRoomListActivity, whose result
 * sets projcet_id and the room card, then enters a room number and an amount and confirms.
 * presenter.commitBill answers through commitSuccess, which opens PayActivity, and a successful
 * payment closes this screen. The activity also places phone calls for CallManagerDialog once the
 * CALL_PHONE permission is granted through AndPermission.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.Manifest;
import android.app.Activity;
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
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.mine.BillCommitRes;
import com.lannovia.hippocommune_android.model.bean.OtherPayBillProjectBean2;
import com.lannovia.hippocommune_android.presenter.imp.PayOtherBillPresenter;
import com.lannovia.hippocommune_android.ui.IPayOtherBillView;
import com.lannovia.hippocommune_android.ui.imp.LoginActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.PermissionActivity;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.SimpleEditCard;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.CallManagerDialog;
import com.lannovia.hippocommune_android.view.pop.NormalDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CallManagerDialog.CallPhone so it receives the number to dial in call().
 */
public class FunctionOtherLiveBillActivity extends PermissionActivity implements IPayOtherBillView, CallManagerDialog.CallPhone {

    @BindView(R.id.top_layout_activity_function_live_bill)
    TopLayout topLayout;
    @BindView(R.id.card_text_room_name_activity_function_live_bill)
    SimpleTextCard cardRoomName;
    @BindView(R.id.card_edit_number_activity_function_live_bill)
    SimpleEditCard cardNumber;
    @BindView(R.id.card_edit_amount_activity_function_live_bill)
    SimpleEditCard cardAmount;
    @BindView(R.id.image_electric_icon_activity_function_live_bill)
    ImageView ivElectricity;
    @BindView(R.id.image_water_icon_activity_function_live_bill)
    ImageView ivWater;
    @BindView(R.id.text_electric_activity_function_live_bill)
    TextView tvElectricity;
    @BindView(R.id.text_water_activity_function_live_bill)
    TextView tvWater;
    @BindView(R.id.other_commit_activity_function_live_bill)
    TextView tvCommit;

    /**
     * Request codes for the two child screens; onActivityResult uses them to tell the two results
     * apart.
     */
    private final static int REQUEST_CODE_PAY = 0;
    private final static int REQUEST_CODE_ROOM_LIST = 1;

    private PayOtherBillPresenter presenter;
    /**
     * Id of the project picked in the room list; it stays null until a pick returns, and is sent
     * with the bill.
     */
    private String projcet_id;
    /**
     * Both come from initForm; status 0 blocks submitting, and message is shown instead.
     */
    private String message;
    private int status;
    /**
     * Set just before the watcher's own setText, so the re-entrant afterTextChanged only moves the
     * cursor instead of parsing again.
     */
    private boolean notWatch = false;
    private String payType = "5"; // 支付类型，默认电费
    private NormalDialog normalDialog;
    /**
     * Stays null when the server sends no projects; tapping the room card then does nothing.
     */
    private ArrayList<OtherPayBillProjectBean2.DataBean.ListBean> mRoomList;
    private String mPhoneNumber; // 待拨打电话
    private CallManagerDialog callManagerDialog; // 联系管家dialog


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_live_bill);
        ButterKnife.bind(this);
        presenter = new PayOtherBillPresenter(this);
        // Form data arrives later through initForm; until then status keeps its default 0, so
        // submitting is blocked.
        presenter.initPayBill();
        initView();
    }

    private void initView() {
        initTopLayout();
        cardAmount.getEditTextView().setInputType(InputType.TYPE_CLASS_NUMBER);
        // Built once and reused; callWhenPermissionSuccess dismisses it before dialing.
        callManagerDialog = new CallManagerDialog(this, this);
        cardRoomName.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole project list; the pick comes back under REQUEST_CODE_ROOM_LIST
                // as a "room" extra.
                if (mRoomList != null) {
                    Intent intent = new Intent(FunctionOtherLiveBillActivity.this, LiveOtherBillRoomListActivity.class);
                    intent.putParcelableArrayListExtra("roomList", mRoomList);
                    startActivityForResult(intent, REQUEST_CODE_ROOM_LIST);
                }
            }
        });
        // The amount accepts digits and a decimal point.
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
                // Second pass caused by the setText below: the flag is reset and the cursor is
                // moved to the end, because setText leaves it at the start.
                if (notWatch) {
                    notWatch = false;
                    Selection.setSelection(s, s.length());
                } else {
                    String text = s.toString();
                    if (!TextUtils.isEmpty(text)) {
                        // With a point, zeros are stripped only while the point is past index 1,
                        // so one zero stays before it: "007.5" becomes "7.5", and "00.5" becomes
                        // "0.5".
                        if (text.contains(".")) {
                            while (text.indexOf(".") > 1 && text.startsWith("0")) {
                                text = text.substring(1);
                            }
                        } else {
                            // Without a point, leading zeros are removed until one character is
                            // left: "0012" becomes "12", and "000" becomes "0".
                            while (text.length() > 1 && text.startsWith("0")) {
                                text = text.substring(1);
                            }
                        }
                        // setText runs only when leading zeros were dropped, and then the edit
                        // passes through the watcher twice.
                        if (!text.equals(s.toString())) {
                            // Raised before setText because setText calls this watcher again
                            // immediately.
                            notWatch = true;
                            editText.setText(text);
                        }
                    }
                }
            }
        });
    }

    private void initTopLayout() {
        topLayout.init(this);
    }

    @OnClick(R.id.linear_pay_water_bill_activity_function_live_bill)
    public void onPayWater() {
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

    @OnClick(R.id.linear_pay_electric_bill_activity_function_live_bill)
    public void onPayElectricity() {
        // Moves the highlight to electricity: the water icon and label turn grey, and the
        // electricity icon and label take the primary color.
        payType = "5";
        ivWater.setImageResource(R.mipmap.water_gray);
        tvWater.setTextColor(getResources().getColor(R.color.textDark));
        ivElectricity.setImageResource(R.mipmap.electric_green);
        tvElectricity.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    @OnClick(R.id.other_commit_activity_function_live_bill)
    public void onCommitClick() {
        // Checks run in order: login, then the server status, then project, room number and
        // amount. The first failing check shows its toast and stops.
        if (PandaApp.isLogin()) {
            if (status == 0) {
                MakeToast.create(this, message);
            } else {
                String roomName = cardRoomName.getContentText();
                final String number = cardNumber.getContent();
                final String amount = cardAmount.getContent();
                if (TextUtils.isEmpty(roomName)) {
                    MakeToast.create(this, "请选择所在项目");
                } else if (TextUtils.isEmpty(number)) {
                    MakeToast.create(this, "请填写房间号");
                } else if (amount == null || amount.trim().length() <= 0) {
                    MakeToast.create(this, R.string.hint_input_amount_activity_function_live_bill);
                } else {
                    // The confirm dialog is created on first use and reused for later submits.
                    if (normalDialog == null) {
                        normalDialog = new NormalDialog(this);
                        normalDialog.setButton(R.string.cancel, R.string.confirm);
                    }
                    // Only the confirm button sends the bill. Number and amount are captured now,
                    // but projcet_id is read when the button is pressed.
                    normalDialog.show("充值提醒", "您确定要为" + roomName + "房间充值吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.commitBill(number, projcet_id, amount);
                        }
                    });
                }
            }
        } else {
            // A user who is not logged in is sent to the login screen and the form input is kept.
            MakeToast.create(this, R.string.toast_not_login_yet);
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void initForm(OtherPayBillProjectBean2.DataBean initData) {
        status = initData.getStatus();
        message = initData.getMessage();
        // An empty or missing list leaves mRoomList as it was, so on first load the room card
        // stays inert.
        if (initData.getList() != null && initData.getList().size() > 0) {
            // Held as an ArrayList because putParcelableArrayListExtra needs one.
            mRoomList = (ArrayList<OtherPayBillProjectBean2.DataBean.ListBean>) initData.getList();
        }
        // Status 0 greys the submit text, but taps still reach onCommitClick, which then shows the
        // message.
        tvCommit.setTextColor(getResources().getColor(initData.getStatus() == 0 ? R.color.textLight : R.color.colorPrimary));
    }

    @Override
    public void commitSuccess(@NonNull BillCommitRes.BillCommit commitData) {
        Intent intent = new Intent(this, PayActivity.class);
        // orderType is fixed to "5", the same code payType holds for electricity; the other extras
        // come from the server's commit reply.
        intent.putExtra("orderType", "5");
        intent.putExtra("subType", commitData.getO_type());
        intent.putExtra("total", commitData.getTotal_amount());
        intent.putExtra("orderNumber", commitData.getO_sn());
        startActivityForResult(intent, REQUEST_CODE_PAY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both requests.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PAY:
                    // A completed payment closes the form.
                    finish();
                    break;
                case REQUEST_CODE_ROOM_LIST:
                    if (data != null) {
                        // If no room comes back, the previous project and name stay in place.
                        OtherPayBillProjectBean2.DataBean.ListBean returnData = data.getParcelableExtra("room");
                        if (returnData != null) {
                            projcet_id = returnData.getId();
                            cardRoomName.setContent(returnData.getProjects_title());
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void call(String phoneNumber) {
        // Kept because the number is needed only after the asynchronous permission result.
        this.mPhoneNumber = phoneNumber;
        // Request code 161 links this request to the @PermissionYes(161) and @PermissionNo(161)
        // handlers below; changing it means changing both.
        AndPermission.with(this).requestCode(161).permission(Manifest.permission.CALL_PHONE).rationale(new RationaleListener() {
            @Override
            public void showRequestPermissionRationale(final int i, final Rationale rationale) {
                AndPermission.rationaleDialog(FunctionOtherLiveBillActivity.this, rationale).show();
            }
        }).send();
    }

    private void callWhenPermissionSuccess() {
        callManagerDialog.dismiss();
        // ACTION_CALL dials at once with no dialer confirmation, which is why the CALL_PHONE grant
        // must come first.
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + mPhoneNumber));
        startActivity(intent);
    }


    @PermissionYes(161)
    public void requestPermissionSuccess(@NonNull List<String> grantedPermissions) {
        callWhenPermissionSuccess();
    }

    @PermissionNo(161)
    public void requestPermissionFail(@NonNull List<String> deniedPermissions) {
        // The settings dialog appears only when the permission is always denied; a plain denial
        // does nothing.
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
        // Forwards the result so AndPermission can route it to the handlers for code 161.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view so presenter callbacks that arrive after destruction do not touch this
        // activity.
        presenter.detachView(this);
    }
}
