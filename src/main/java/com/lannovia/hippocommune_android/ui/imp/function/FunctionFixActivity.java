/*
 * Collects a repair request: the user picks a service address and a facility type from list
 * screens, picks a time from a dialog, adds photos and a message, then submits through
 * FunctionFixPresenter. onCreate binds views, sets up the photo list, choice lists and dialogs,
 * then asks the presenter for form data when logged in; the presenter answers through the
 * IFunctionFixView callbacks initFixForm, getSeliceTime, commitSuccess and loadError. The address
 * pick sets projectID, which the time card needs before it can ask for times. The type pick sets
 * isNeedPay, which decides whether a successful submit opens payment or shows a tip that closes
 * the activity.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.AddFixPictureAdapter;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.ResponseCode;
import com.lannovia.hippocommune_android.model.api.bean.function.FixInitRes;
import com.lannovia.hippocommune_android.model.api.bean.function.FixOrderRes;
import com.lannovia.hippocommune_android.model.api.bean.function.SimpleRoom;
import com.lannovia.hippocommune_android.model.api.bean.function.TimeInfo;
import com.lannovia.hippocommune_android.model.bean.SimpleTextBean;
import com.lannovia.hippocommune_android.presenter.imp.FunctionFixPresenter;
import com.lannovia.hippocommune_android.ui.IFunctionFixView;
import com.lannovia.hippocommune_android.ui.imp.ModifyImageActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.PhotoActivity;
import com.lannovia.hippocommune_android.ui.imp.SimpleTextListActivity;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.PreferenceHelper;
import com.lannovia.hippocommune_android.view.ItemDivider;
import com.lannovia.hippocommune_android.view.PFRegularEditText;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.dialog.SelectTimeDialogV2;
import com.lannovia.hippocommune_android.view.pop.CallManagerDialog;
import com.lannovia.hippocommune_android.view.pop.TipDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FunctionFixActivity extends PhotoActivity implements IFunctionFixView, CallManagerDialog.CallPhone {
    private static final String TAG = FunctionFixActivity.class.getSimpleName();

    /**
     * Request codes for the list screens; onActivityResult tells their results apart by these
     * values.
     */
    private static final int REQUEST_CHOOSE_ADDRESS = 32;
    private static final int REQUEST_CHOOSE_TYPE = 33;

    public static final int TIME_STATUS_FIX = 1;

    /**
     * Request code for the image modify screen, not for picking new photos.
     */
    private static final int ADD_PICTURE = 0;

    @BindView(R.id.top_layout_activity_function_fix)
    TopLayout topLayout;
    @BindView(R.id.card_time_activity_function_fix)
    SimpleTextCard cardTime;
    @BindView(R.id.card_address_activity_function_fix)
    SimpleTextCard cardAddress;
    @BindView(R.id.card_type_activity_function_fix)
    SimpleTextCard cardType;
    @BindView(R.id.edit_leave_message)
    PFRegularEditText editMessage;
    @BindView(R.id.recycler_upload_picture)
    RecyclerView rcUpLoadPicture;
    @BindView(R.id.linear_price)
    LinearLayout linearPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_subscribe)
    ImageView ivSubscribe;
    @BindView(R.id.tv_go_pay)
    TextView tvGoPay;

    private List<String> dateList;
    /**
     * The same list instance is handed to the adapter and later to commitFixForm, so adding to it
     * and notifying the adapter is enough to refresh the strip.
     */
    private ArrayList<String> bitmapSrcList;
    private AddFixPictureAdapter adapter;
    /**
     * Index of the image opened on the modify screen, or -1 when none is open.
     */
    private int modifyPosition = -1;
    /**
     * Both choice lists are filled by initFixForm and passed whole as the "list" extra each time a
     * chooser opens; before the form data arrives they are empty.
     */
    private ArrayList<SimpleTextBean> roomList;
    private ArrayList<SimpleTextBean> facilitiesList;
    private static final String CLASS_NAME = FunctionFixActivity.class.getSimpleName();
    private FunctionFixPresenter presenter;
    private TipDialog successDialog;

    /**
     * Starts empty, which makes the time card refuse to query; it becomes the picked room's
     * project id.
     */
    private String projectID = "";
    private String project_id;
    /**
     * roomID and facilitiesID stay null until a pick; onCommitClick checks the cards' text, not
     * these ids.
     */
    private String roomID;       //房间id
    private String facilitiesID;//设施id
    private PreferenceHelper preferenceHelper;

    private SelectTimeDialogV2 selectTimeDialogV2;
    private boolean isNeedPay;
    private CallManagerDialog callManagerDialog;
    /**
     * Kept by call() so the dial can happen later, after the permission callback.
     */
    private String mPhoneNumber;

    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_fix);
        // Binding has to come before initView, which sets listeners on the bound cards and
        // recycler.
        ButterKnife.bind(this);
        presenter = new FunctionFixPresenter(this);
        initView();

        // The form is loaded only for a logged-in user; otherwise the base class's login prompt
        // runs and the lists stay empty.
        if (PandaApp.isLogin()) {
            presenter.initForm();
        } else {
            needLogin();
        }
    }

    private void initView() {
        initTopLayout();
        initUploadPicture();
        initTimePicker();
        initRoomAddress();
        initFacilities();
        initDialog();
        cardTime.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No address picked yet means no project to ask times for, so the user is told to
                // choose an address first.
                if (TextUtils.isEmpty(projectID)) {
                    showToast("请选择服务地址");
                } else {
                    presenter.getTimeSelect(projectID);
                }

            }
        });
    }

    private void initTopLayout() {
        topLayout.init(this);
    }

    //图片上传控件初始化
    private void initUploadPicture() {
        setSaveEnable(false);
        bitmapSrcList = new ArrayList<>();

        RecyclerView.LayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcUpLoadPicture.setLayoutManager(manager);
        // The adapter gets bitmapSrcList itself, so later edits to that list show after
        // notifyDataSetChanged.
        adapter = new AddFixPictureAdapter(this, bitmapSrcList);
        rcUpLoadPicture.setAdapter(adapter);

        ItemDivider divider = new ItemDivider();
        divider.setDividerColor(getResources().getColor(R.color.white));
        // The gap between pictures is 22 passed through DisplayUtils.convertPixel, drawn in white.
        divider.setDividerWidth((int) DisplayUtils.convertPixel(this, 22));
        rcUpLoadPicture.addItemDecoration(divider);

        adapter.setOnItemClickListener(new AddFixPictureAdapter.OnItemClickListener() {
            @Override
            public void onAddClickListener() {
                needPhotoPermission();
            }

            @Override
            public void onImageClickListener(int position) {
                Intent intent = new Intent(FunctionFixActivity.this, ModifyImageActivity.class);
                intent.putExtra("skipFrom", ModifyImageActivity.class.getSimpleName());
                intent.putExtra("title", getString(R.string.text_title_fix_activity_modify_image));
                intent.putExtra("imageUrl", bitmapSrcList.get(position));
                // The tapped index is saved before launching so the result with code ADD_PICTURE
                // can replace that same entry.
                modifyPosition = position;
                startActivityForResult(intent, ADD_PICTURE);
            }
        });
    }

    // 时间选择器初始化
    private void initTimePicker() {
        dateList = new ArrayList<>();
    }

    private void initRoomAddress() {
        roomList = new ArrayList<>();

        cardAddress.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FunctionFixActivity.this, SimpleTextListActivity.class);
                intent.putExtra("title", getString(R.string.text_address_card_activity_function_fix));
                // Sends the list as it stands at tap time; the chooser returns the chosen bean
                // under "select".
                intent.putExtra("list", roomList);
                startActivityForResult(intent, REQUEST_CHOOSE_ADDRESS);
            }
        });
    }

    private void initFacilities() {
        facilitiesList = new ArrayList<>();
        cardType.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FunctionFixActivity.this, SimpleTextListActivity.class);
                intent.putExtra("title", getString(R.string.text_type_card_activity_function_fix));
                intent.putExtra("list", facilitiesList);
                startActivityForResult(intent, REQUEST_CHOOSE_TYPE);
            }
        });
    }

    //提示框初始化
    private void initDialog() {
        successDialog = new TipDialog(this);
        // Any dismissal of the tip dialog, whether by the timer in commitSuccess or by the user,
        // closes this screen.
        successDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        // Passing this as the CallPhone callback makes the dialog's call requests land in call()
        // below.
        callManagerDialog = new CallManagerDialog(this, this);
    }

    @OnClick(R.id.make_appointment_activity_function_fix)
    public void onCommitClick() {
        String address = cardAddress.getText();
        if (address == null || address.trim().length() <= 0 || address.equals(getString(R.string.text_choose_activity_function_fix))) {
            MakeToast.create(this, R.string.toast_choose_address_activity_function_fix);
            return;
        }
        String appointTime = cardTime.getText();
        if (appointTime == null || appointTime.trim().length() <= 0 || appointTime.equals(getString(R.string.text_choose_activity_function_fix))) {
            MakeToast.create(this, R.string.toast_choose_time_activity_function_fix);
            return;
        }
        String type = cardType.getText();
        if (type == null || type.trim().length() <= 0 || type.equals(getString(R.string.text_choose_activity_function_fix))) {
            MakeToast.create(this, R.string.toast_choose_type_activity_function_fix);
            return;
        }
        String message = editMessage.getText().toString();
        // Login is checked again because the session may have ended after onCreate.
        if (PandaApp.isLogin()) {
            presenter.commitFixForm(appointTime, projectID, roomID, address, facilitiesID, message, bitmapSrcList);
        } else {
            needLogin();
        }
    }

    @Override
    public void updateImage(@NonNull ArrayList<String> bitmapSrcList) {
        if (bitmapSrcList.size() == 0) {
            Log.e(CLASS_NAME, "something is wrong, do you ever seen such bull shit log?");
        } else {
            this.bitmapSrcList.add(bitmapSrcList.get(0));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected boolean isNeedCompress() {
        return true;
    }

    @Override
    protected boolean isNeedCrop() {
        return true;
    }

    @Override
    protected boolean isNeedSquare() {
        return true;
    }

    @Override
    protected int getMaxSelectCount() {
        return 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees every result first. Successful address, type and upload-screen
        // picks are handled here.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CHOOSE_ADDRESS:
                    if (data != null) {
                        // The chooser's bean carries the room id as its id and the project id as
                        // its extra, as set by initFixForm.
                        SimpleTextBean textBean = data.getParcelableExtra("select");
                        this.roomID = textBean.getId();
                        this.projectID = textBean.getExtra();
                        cardAddress.setContent(textBean.getText());
                    }
                    break;
                case ADD_PICTURE:
                    // The photo picked on the modify screen takes the tapped photo's place.
                    if (modifyPosition >= 0 && modifyPosition < bitmapSrcList.size()) {
                        bitmapSrcList.set(modifyPosition, data.getStringArrayListExtra("bitmapSrcList").get(0));
                        adapter.notifyDataSetChanged();
                    }
                    modifyPosition = -1;
                    break;
                case REQUEST_CHOOSE_TYPE:
                    if (data != null) {
                        SimpleTextBean textBean = data.getParcelableExtra("select");
                        this.facilitiesID = textBean.getId();
                        cardType.setContent(textBean.getText());
                        // A chargeable type shows its price and relabels the button to pay;
                        // otherwise the price row is hidden and the subscribe icon and booking
                        // label return. isNeedPay follows each new pick.
                        if (textBean.isNeed_can_buy()) {
                            isNeedPay = true;
                            linearPrice.setVisibility(View.VISIBLE);
                            tvPrice.setText(textBean.getPrice());
                            ivSubscribe.setVisibility(View.GONE);
                            tvGoPay.setText("去支付");
                        } else {
                            isNeedPay = false;
                            linearPrice.setVisibility(View.GONE);

                            ivSubscribe.setVisibility(View.VISIBLE);
                            tvGoPay.setText("立即预约");
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void initFixForm(@NonNull FixInitRes.FixInit initData) {
        // project_id is taken from the first room only.
        if (initData.getRoom_data() != null && initData.getRoom_data().size() > 0) {
            this.project_id = initData.getRoom_data().get(0).getProjects_id();
        }
        // The date list is replaced, not merged, on each load.
        dateList.clear();
        dateList.addAll(initData.getDate_arr());

        List<SimpleRoom> list = initData.getRoom_data();
        // The lists are rebuilt only when the server sent entries; an empty or null list keeps
        // whatever was loaded before.
        if (list != null && list.size() > 0) {
            roomList.clear();
            for (SimpleRoom simpleRoom : list) {
                SimpleTextBean bean = new SimpleTextBean();
                bean.setId(simpleRoom.getId());
                bean.setText(simpleRoom.getRoom_num());
                bean.setType("room");
                // Storing the project id in extra is what lets the address result set projectID
                // later.
                bean.setExtra(simpleRoom.getProjects_id());
                roomList.add(bean);
            }
        }

        List<FixInitRes.FixInit.SimpleText> typeList = initData.getFacilities();
        if (typeList != null && typeList.size() > 0) {
            facilitiesList.clear();
            for (FixInitRes.FixInit.SimpleText simpleText : typeList) {
                SimpleTextBean bean = new SimpleTextBean();
                bean.setId(simpleText.getId());
                bean.setText(simpleText.getName());
                // Price and need_can_buy are copied so the type result can toggle the pay row
                // without another request.
                bean.setPrice(simpleText.getPrice());
                bean.setNeed_can_buy(simpleText.isNeed_can_buy());
                bean.setType("facilities");
                facilitiesList.add(bean);
            }
        }
    }

    @Override
    public void getSeliceTime(List<TimeInfo.DataBean> dataBeen) {
        // A new dialog is built for every answer; the chosen time is written to the time card,
        // which onCommitClick reads as the appointment time.
        selectTimeDialogV2 = new SelectTimeDialogV2(this, dataBeen);
        selectTimeDialogV2.setOnSelectTimeClickListener(new SelectTimeDialogV2.SelectTimeClick() {
            @Override
            public void onSelectTime(TimeInfo.DataBean timeInfo) {
                cardTime.setContent(timeInfo.getTime());
            }
        });
        selectTimeDialogV2.show();
    }

    @Override
    public void call(String phoneNumber) {
        mPhoneNumber = phoneNumber;
        // Requests CALL_PHONE under code 161; the answer arrives through
        // onRequestPermissionsResult and is routed to the 161 handlers. When a rationale is due,
        // AndPermission's own dialog is shown.
        AndPermission.with(FunctionFixActivity.this)
                .requestCode(161)
                .permission("android.permission.CALL_PHONE")
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int i, final Rationale rationale) {
                        AndPermission.rationaleDialog(FunctionFixActivity.this, rationale).show();
                    }
                })
                .send();
    }

    private void callWhenPermissionSuccess() {
        callManagerDialog.dismiss();
        // The stored number is dialed directly with ACTION_CALL, e.g. "tel:" followed by the
        // number.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhoneNumber));
        startActivity(intent);
    }

    @PermissionYes(161)
    public void requestCallPermissionSuccess(List<String> grantedPermissions) {
        callWhenPermissionSuccess();
    }

    @PermissionNo(161)
    public void requestCallPermissionFail(List<String> deniedPermissions) {
        // The settings dialog, with code 176, appears only when the permission is denied
        // permanently; a plain denial does nothing.
        if (AndPermission.hasAlwaysDeniedPermission(FunctionFixActivity.this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(FunctionFixActivity.this, 176)
                    .setTitle(R.string.title_dialog)
                    .setMessage(R.string.dialog_permission_denied_need_call)
                    .setPositiveButton(R.string.confirm)
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }

    @PermissionYes(160)
    public void requestPhotoPermissionSuccess(List<String> grantedPermissions) {
        super.requestPermissionSuccess(grantedPermissions);
    }

    @PermissionNo(160)
    public void requestPhotoPermissionFail(List<String> deniedPermissions) {
        super.requestPermissionFail(deniedPermissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The base class handles the result first; AndPermission then dispatches it to the methods
        // annotated with the matching code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void commitSuccess(FixOrderRes fixOrderRes) {
        // isNeedPay reflects the last type picked. A paid order goes to PayActivity with order
        // number, type, count as total and the money list, cast to Serializable for the extra.
        if (isNeedPay) {
            FixOrderRes.DataBean dataBean = fixOrderRes.getData();
            Intent intent = new Intent(FunctionFixActivity.this, PayActivity.class);
            intent.putExtra("orderNumber", dataBean.getO_sn());
            intent.putExtra("orderType", dataBean.getType());
            intent.putExtra("total", dataBean.getCount());
            intent.putExtra("priceList", (Serializable) dataBean.getMoney());
            startActivity(intent);
        } else {
            successDialog.show();
            // The tip stays up for 1000 ms; its dismissal then finishes the activity through the
            // listener set in initDialog.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    successDialog.dismiss();
                }
            }, 1000);
        }
    }

    @Override
    public void loadError(String responseCode, String errorMsg) {
        // Only the arrears code is handled here: a dialog that cannot be dismissed by an outside
        // touch, whose button closes the screen. Other codes get no reaction from this method.
        if (ResponseCode.REQUEST_ARREARS.getCode().equals(responseCode)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(errorMsg);
            builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into a destroyed activity.
        presenter.detachView(this);
    }
}
