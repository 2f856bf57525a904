/*
 * Lets a logged-in user book a cleaning visit. The presenter loads form data into initForm, which
 * fills the contact cards, the address list and the time picker. The user picks a time, then an
 * address, and the room ID plus the first word of the time select a visit count and price from the
 * cached JSON. onCommitClick checks each field in turn and hands them to the presenter, whose
 * commitSuccess either opens PayActivity or shows a tip dialog that closes the screen when
 * dismissed. The top bar's call button opens a dialog, and dialing goes through a CALL_PHONE
 * permission request answered by callbacks annotated with the same request code.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.ResponseCode;
import com.lannovia.hippocommune_android.model.api.bean.function.Address;
import com.lannovia.hippocommune_android.model.api.bean.function.CleanInitRes;
import com.lannovia.hippocommune_android.model.api.bean.order.CleanReserveOrder;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.imp.FunctionCleanPresenter;
import com.lannovia.hippocommune_android.ui.IFunctionCleanView;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.PermissionActivity;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.TextVerification;
import com.lannovia.hippocommune_android.view.SimpleEditCard;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.AppointmentTimePicker;
import com.lannovia.hippocommune_android.view.pop.CallManagerDialog;
import com.lannovia.hippocommune_android.view.pop.TipDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 保洁界面。
 */

public class FunctionCleanActivity extends PermissionActivity
    implements IFunctionCleanView, CallManagerDialog.CallPhone {

    private static final String TAG = "FunctionCleanActivity";
    /**
     * Request codes for startActivityForResult that onActivityResult switches on, so they must
     * stay distinct from each other and from the settings-dialog code 176 used below.
     */
    private static final int REQUEST_ADDRESS_LIST = 0;
    private static final int REQUEST_PAY = 1;

    /**
     * Passed to AppointmentTimePicker when initForm builds it.
     */
    public static final int TIME_STATUS_CLEAN = 3;
    /**
     * Shown when a booking needs no payment or when payment returns OK; dismissing it finishes the
     * activity.
     */
    private TipDialog successDialog;
    private CallManagerDialog callManagerDialog;
    /**
     * Created empty in initCard, refilled by initForm from the room data, and sent whole to
     * AddressListActivity.
     */
    private ArrayList<Address> addressList;
    /**
     * These lists are handed to the time picker by reference, so initForm clears and refills them
     * rather than replacing them.
     */
    private List<String> dateList;
    private List<String> timeList;
    /**
     * Null until initForm runs, so clicks on the time card do nothing before the form data
     * arrives.
     */
    private AppointmentTimePicker timePicker;
    /**
     * Sent with the booking: "1" when the yes radio button is chosen, which is the default, and
     * "0" for the contact option.
     */
    private String goroom = "1";
    /**
     * Price table from the form data, keyed first by room ID and then by the first word of the
     * chosen time; each entry holds cleannum and cleanprice.
     */
    private JsonObject datanum;

    @BindView(R.id.top_layout_activity_function_clean)
    TopLayout topLayout;
    @BindView(R.id.make_appointment_activity_function_clean)
    LinearLayout makeAppointment;
    @BindView(R.id.card_time_activity_function_clean)
    SimpleTextCard cardTime;
    @BindView(R.id.card_address_activity_function_clean)
    SimpleTextCard cardAddress;
    @BindView(R.id.card_contact_person_activity_function_clean)
    SimpleEditCard cardContactPerson;
    @BindView(R.id.card_contact_phone_activity_function_clean)
    SimpleEditCard cardContactPhone;
    @BindView(R.id.edit_leave_message)
    EditText messageEdit;
    @BindView(R.id.card_radiobtn_yes_activity_function_clean)
    RadioButton cardRadiobtnYes;
    @BindView(R.id.card_radiobtn_contact_activity_function_clean)
    RadioButton cardRadiobtnContact;
    @BindView(R.id.card_cleannum_activity_function_clean)
    TextView cardCleannum;
    @BindView(R.id.card_cleanprize_activity_function_clean)
    TextView cardCleanprize;

    private FunctionCleanPresenter presenter;

    /**
     * Set from the address returned by AddressListActivity; selectRoomID also decides whether a
     * newly picked time refreshes the price.
     */
    private String selectRoomID;
    private String selectProjectID;

    /**
     * Kept from call until the permission callback, which dials it.
     */
    private String mPhoneNumber;

    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.view_background);
    }

    /**
     * The presenter and views are set up before initCleanForm because its result arrives in
     * initForm, which writes into the cards and the lists that initView creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_clean);
        ButterKnife.bind(this);

        presenter = new FunctionCleanPresenter(this);
        initView();

        if (PandaApp.isLogin()) {
            presenter.initCleanForm();
        } else {
            needLogin();
        }
    }

    private void initView() {
        initDialog();   //  初始化弹窗
        initTopLayout();    //  初始化顶部工具栏
        initCard();     //  初始化地址卡片
        initTimePicker();
    }

    /**
     * 提交成功后，显示 提交成功弹窗。
     */
    private void initDialog() {
        successDialog = new TipDialog(this);
        successDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                //  弹窗取消时，结束界面。
                finish();
            }
        });

        callManagerDialog = new CallManagerDialog(this, this);
    }

    /**
     * 顶部工具栏。
     */
    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setMenuImage(R.mipmap.call_gray, 38, 36, 30);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //  初始化管家电话。
                String phoneNumber = AppCacheModel.getValue("manager_phone");
                // A missing or blank cached number leaves the button doing nothing.
                if (phoneNumber != null && phoneNumber.trim().length() > 0) {
                    callManagerDialog.setPhoneNumber(phoneNumber);
                    callManagerDialog.show();
                }
            }
        });
    }

    /**
     * 初始化地址，渲染对应的界面。
     */
    private void initCard() {
        addressList = new ArrayList<>();
        cardAddress.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //  如果未选择时间，提示应该先选择时间。
                String appointmentTime = cardTime.getText();
                // A card still showing its placeholder text counts as no time chosen, so an
                // address can only be picked after a time.
                if (appointmentTime != null && appointmentTime.trim().length() > 0
                        && !appointmentTime.trim()
                        .equals(getString(R.string.text_choose_activity_function_clean))) {
                    //  跳转到地址选择界面。
                    Intent intent = new Intent(FunctionCleanActivity.this,
                            AddressListActivity.class);
                    intent.putParcelableArrayListExtra("addressList", addressList);
                    startActivityForResult(intent, REQUEST_ADDRESS_LIST);
                } else {
                    MakeToast.create(FunctionCleanActivity.this, R.string.text_title_date_pop_activity_function_clean);
                }
            }
        });
    }

    /**
     * 初始化时间
     */
    private void initTimePicker() {
        dateList = new ArrayList<>();
        timeList = new ArrayList<>();
        cardTime.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 显示时间选择器。
                if (timePicker != null) {
                    timePicker.showPicker();
                }
            }
        });
    }

    /**
     * Bound by the view binding to the whole time card, alongside the card's own choose listener
     * from initTimePicker; both only open the picker once initForm has built it.
     */
    @OnClick(R.id.card_time_activity_function_clean)
    public void onChooseDate() {
        // 显示时间选择器。
        if (timePicker != null) {
            timePicker.showPicker();
        }
    }

    /**
     * 提交保洁预约。
     */
    @OnClick(R.id.make_appointment_activity_function_clean)
    public void onCommitClick() {
        // Checks time, address, contact name, phone presence and phone format in that order, and
        // shows a toast for the first one that fails. Only when all pass are the fields, the
        // selected project and room IDs, the message and goroom sent to the presenter.
        if (PandaApp.isLogin()) {
            //  时间
            String appointmentTime = cardTime.getText();
            if (appointmentTime != null && appointmentTime.trim().length() > 0
                    && !appointmentTime.trim()
                    .equals(getString(R.string.text_choose_activity_function_clean))) {
                //  地址
                String address = cardAddress.getText();
                // An address equal to the text of that string resource is treated as empty.
                if (address != null && address.trim().length() > 0
                        && !address.trim().equals(getString(R.string.toast_address_is_empty_activity_function_clean))) {
                    //  联系人
                    String contactName = cardContactPerson.getContent();
                    if (contactName != null && contactName.trim().length() > 0) {
                        //  联系电话
                        String contactPhone = cardContactPhone.getContent();
                        // The phone is checked for emptiness without trimming, unlike the name,
                        // and TextVerification then decides whether it is a valid number.
                        if (TextUtils.isEmpty(contactPhone)) {
                            MakeToast.create(this, R.string
                                    .toast_contact_phone_is_empty_activity_function_clean);
                        } else {
                            if (!TextVerification.isPhoneNumber(contactPhone)) {
                                MakeToast.create(this, R.string.toast_phone_illegal);
                            } else {
                                //  留言
                                String message = messageEdit.getText().toString();

                                presenter.commitCleanForm(appointmentTime,
                                        selectProjectID,
                                        selectRoomID,
                                        address,
                                        contactName,
                                        contactPhone,
                                        message,
                                        goroom);
                            }
                        }
                    } else {
                        MakeToast.create(this, R.string.toast_contact_person_is_empty_activity_function_clean);
                    }
                } else {
                    MakeToast.create(this, R.string.toast_address_is_empty_activity_function_clean);
                }
            } else {
                MakeToast.create(this, R.string.text_title_date_pop_activity_function_clean);
            }
        } else {
            needLogin();
        }
    }

    /**
     * The two radio buttons are unchecked by hand, each from the other's click handler, and goroom
     * follows the last one clicked.
     */
    @OnClick(R.id.card_radiobtn_yes_activity_function_clean)
    public void onRadiobtnYesClick() {
        cardRadiobtnContact.setChecked(false);
        goroom = "1";
    }

    @OnClick(R.id.card_radiobtn_contact_activity_function_clean)
    public void onRadiobtnYesContact() {
        cardRadiobtnYes.setChecked(false);
        goroom = "0";
    }

    /**
     * Called by the presenter with the form data; a null data_num keeps any earlier price table.
     * The user's real name and mobile prefill the contact cards, and the picker is rebuilt on
     * every call over the refilled lists.
     */
    @Override
    public void initForm(CleanInitRes.CleanInit initData) {
        //各个房间价格信息
        if (initData.getData_num() != null){
            datanum = initData.getData_num();
        }
        //  姓名
        String userName = initData.getUinfo().getRealname();
        //  电话号码
        String phone = initData.getUinfo().getMobile();
        //  最近可预约日期
        List<String> dateList = initData.getDate_arr();
        //  最近可预约时间
        List<String> timeList = initData.getTime_arr();
        //  地点
        addressList.clear();
        addressList.addAll(initData.getRoom_data());

        cardContactPerson.setContent(userName);
        cardContactPhone.setContent(phone);
        this.dateList.clear();
        this.dateList.addAll(dateList);
        this.timeList.clear();
        this.timeList.addAll(timeList);

        //  初始化时间。
        timePicker = new AppointmentTimePicker(this, this.dateList, this.timeList,
                TIME_STATUS_CLEAN);
        timePicker.setTitle(R.string.text_title_date_pop_activity_function_clean);
        // On confirm the card shows the picked time, but the price refreshes only if an address
        // was already chosen; otherwise onActivityResult refreshes it once an address comes back.
        timePicker.setOnConfirmClickListener(new AppointmentTimePicker.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String appointmentTime, String date, String time) {
                cardTime.setContent(appointmentTime);
                if (selectRoomID != null) {
                    updateCleanPrice();
                }
            }
        });
        timePicker.updateView();
    }

    /**
     * Looks up datanum[selectRoomID][first word of the time card]; for example, a time reading "A
     * 9:00" uses key "A". A missing table, room or date clears both labels; otherwise they show
     * the visit count as 本月第N次 and the price followed by 元.
     */
    private void updateCleanPrice() {
        JsonObject roomPrices = datanum == null ? null : datanum.getAsJsonObject(selectRoomID);
        String[] parts = cardTime.getContentText().split(" ");
        JsonObject pay = roomPrices == null ? null : roomPrices.getAsJsonObject(parts[0]);
        if (pay == null) {
            cardCleannum.setText("");
            cardCleanprize.setText("");
            return;
        }
        cardCleannum.setText("本月第" + pay.get("cleannum").getAsString() + "次");
        cardCleanprize.setText(pay.get("cleanprice").getAsString() + "元");
    }

    /**
     * Only the arrears code is handled here; other codes are ignored. Its dialog cannot be closed
     * by an outside touch or a plain back press, so the user can leave only through the button,
     * which finishes the activity.
     */
    @Override
    public void loadError(String code, String message) {
        //  根据返回码，跳转到对应的界面。
        if (ResponseCode.REQUEST_ARREARS.getCode().equals(code)) {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(this);
            builder.setMessage(message);
            builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int whichButton) {
                    finish();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    // Returning true for a back key with no repeat consumes it, which keeps the
                    // dialog open.
                    return keyCode == KeyEvent.KEYCODE_BACK && keyEvent
                            .getRepeatCount() == 0;
                }
            });
            alertDialog.show();
        }
    }

    @Override
    public void commitSuccess(CleanReserveOrder reserveOrder) {
        // A sussmsg of "1" means payment is due: the order number, type and total go to
        // PayActivity, and its OK result later shows the success dialog. Any other value shows
        // that dialog at once.
        if ("1".equals(reserveOrder.getSussmsg())) {
            //  跳转到支付界面。
            Intent intent = new Intent(this, PayActivity.class);
            intent.putExtra("orderNumber", reserveOrder.getO_sn());
            intent.putExtra("orderType",reserveOrder.getO_type());
            intent.putExtra("total",reserveOrder.getTotal_amount());
            startActivityForResult(intent, REQUEST_PAY);
        }else {
            successDialog.show();
        }
    }

    /**
     * 拨打电话。
     */
    @Override
    public void call(String phoneNumber) {
        // Called by CallManagerDialog. It stores the number and requests CALL_PHONE with code 161,
        // which routes the outcome to requestPermissionSuccess or requestPermissionFail, and it
        // shows the library's rationale dialog when one is needed.
        this.mPhoneNumber = phoneNumber;
        AndPermission.with(this).requestCode(161)
                .permission(Manifest.permission.CALL_PHONE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode,
                                                               Rationale rationale) {
                        AndPermission.rationaleDialog(FunctionCleanActivity.this, rationale).show();
                    }
                }).send();
    }

    /**
     * Closes the call dialog and dials with ACTION_CALL, which needs CALL_PHONE to have been
     * granted.
     */
    private void callWhenPermissionSuccess() {
        callManagerDialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhoneNumber));
        startActivity(intent);
    }

    @PermissionYes(161)
    public void requestPermissionSuccess(List<String> grantPermissions) {
        callWhenPermissionSuccess();
    }

    /**
     * Only a permanently denied permission opens the settings dialog; an ordinary denial does
     * nothing. Its request code 176 is not one that onActivityResult handles.
     */
    @PermissionNo(161)
    public void requestPermissionFail(List<String> deniedPermissions) {
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 176)
                    .setTitle(R.string.title_dialog)
                    .setMessage(R.string.dialog_permission_denied_need_call)
                    .setPositiveButton(R.string.confirm)
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to AndPermission is what triggers the methods annotated with 161.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled address pick or payment leaves the form
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADDRESS_LIST:
                    //  获取所选中的地址。
                    Address address = data.getParcelableExtra("address");
                    cardAddress.setContent(address.getRoom_num());
                    selectRoomID = address.getRooms_id();
                    selectProjectID = address.getProjects_id();

                    updateCleanPrice();
                    break;
                case REQUEST_PAY:   //  支付成功。
                    successDialog.show();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }
}
