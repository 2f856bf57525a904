/*
 * Shows one appointment's details. On creation it reads orderID and modelID from the launching
 * intent. If logged in, it asks AppointmentDetailsPresenter for the details; otherwise it calls
 * needLogin. The presenter answers through updateDetails, which fills every card and then requests
 * the room list for the appointment's house; that list comes back through updateRoomList into the
 * list behind RoomListPop. The reserve button opens that picker and prepares an intent to
 * ReserveActivity, which the picker's confirm callback completes with the chosen room id, and the
 * content root stays invisible until the first closeLoading call.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.mine.AppointmentDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelMessageRes;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.AppointmentDetailsPresenter;
import com.lannovia.hippocommune_android.ui.IAppointmentDetailsView;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.NormalDialog;
import com.lannovia.hippocommune_android.view.pop.RoomListPop;

import java.util.ArrayList;
import java.util.List;

public class AppointmentDetailsActivity extends LoadingActivity implements IAppointmentDetailsView {

    @BindView(R.id.top_layout_activity_appointment_details)
    TopLayout topLayout;

    @BindView(R.id.card_appointment_time_activity_appointment_details)
    SimpleTextCard cardAppointmentTime;
    @BindView(R.id.card_live_time_activity_appointment_details)
    SimpleTextCard cardLiveTime;

    @BindView(R.id.text_content_message_activity_appointment_details)
    TextView messageText;

    @BindView(R.id.card_create_time_activity_appointment_details)
    SimpleTextCard cardCreateTime;

    @BindView(R.id.card_user_name_activity_appointment_details)
    SimpleTextCard cardUserName;
    @BindView(R.id.card_user_phone_activity_appointment_details)
    SimpleTextCard cardUserPhone;
    @BindView(R.id.card_user_industry_activity_appointment_details)
    SimpleTextCard cardUserIndustry;

    @BindView(R.id.card_manager_name_activity_appointment_details)
    SimpleTextCard cardManagerName;
    @BindView(R.id.card_manager_phone_activity_appointment_details)
    SimpleTextCard cardManagePhone;

    @BindView(R.id.text_project_and_model_type_activity_appointment_details)
    TextView projectText;
    @BindView(R.id.text_direction_activity_appointment_details)
    TextView directionText;
    @BindView(R.id.text_area_activity_appointment_details)
    TextView areaText;
    @BindView(R.id.text_price_activity_appointment_details)
    TextView priceText;

    @BindView(R.id.image_room_picture_activity_appointment_details)
    ImageView modelImage;
    @BindView(R.id.activity_appointment_details)
    RelativeLayout rootRelative;
    private AppointmentDetailsPresenter presenter;

    private RoomListPop roomListPop;
    /**
     * The single list instance handed to RoomListPop in initRoomList; updateRoomList refills it in
     * place so the picker keeps reading the same object.
     */
    private ArrayList<GetModelMessageRes.RoomMessage> roomList;
    /**
     * 打开下个页面的意图
     */
    private Intent skipIntent;
    /**
     * Taken from the intent in onCreate and forwarded unchanged to ModelDetailsActivity when the
     * room block is tapped.
     */
    private String modelID;
    private NormalDialog normalDialog;
    /**
     * True until the first closeLoading; while true the root layout is kept invisible so empty
     * cards are not shown before data arrives.
     */
    private boolean isFirstIn = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_details);
        ButterKnife.bind(this);

        presenter = new AppointmentDetailsPresenter(this);

        if (isFirstIn) {
            rootRelative.setVisibility(View.INVISIBLE);
        }

        initView();
        String orderID = getIntent().getStringExtra("orderID");
        modelID = getIntent().getStringExtra("modelID");
        // In dev builds a missing orderID or modelID fails fast with AssertionError; in other
        // builds execution continues and a null orderID is passed to the presenter.
        if (PandaApp.isDev() && (TextUtils.isEmpty(orderID) || TextUtils.isEmpty(modelID))) {
            throw new AssertionError("no intent with orderID or modelID");
        }
        if (PandaApp.isLogin()) {
            presenter.getAppointmentDetails(orderID);
        } else {
            needLogin();
        }
    }

    /**
     * 初始化主页面
     */
    private void initView() {
        initTopLayout();
        initRoomList();
    }

    /**
     * 初始化顶部标题栏
     */
    private void initTopLayout() {
        topLayout.init(this);
    }

    /**
     * 初始化房源展示窗口
     */
    private void initRoomList() {
        roomList = new ArrayList<>();
        roomListPop = new RoomListPop(this, roomList);
        roomListPop.setOnConfirmClickListener(new RoomListPop.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(@Nullable GetModelMessageRes.RoomMessage roomMessage) {
                // A null selection starts nothing. Otherwise the chosen id is added as the houseId
                // extra to the intent prepared in onReserve; showPicker is called only from
                // onReserve, so that intent is assigned by the time the user confirms.
                if (roomMessage != null) {
                    String roomID = roomMessage.getId();
                    skipIntent.putExtra("houseId", roomID);
                    startActivity(skipIntent);
                }
            }
        });
    }

    /**
     * 预约
     */
    @OnClick(R.id.text_reserve_button_activity_appointment_details)
    public void onReserve() {
        if (PandaApp.isLogin()) {
            "1".equals(UserInfoModel.getUserInfo().getIs_bind_cert());
            roomListPop.showPicker();
            skipIntent = new Intent(this, ReserveActivity.class);
        } else {
            needLogin();
        }

    }

    @OnClick(R.id.relative_room_message_activity_appointment_details)
    public void onRoomClick() {
        Intent roomIntent = new Intent(this, ModelDetailsActivity.class);
        roomIntent.putExtra("modelID", modelID);
        startActivity(roomIntent);
    }

    @Override
    public void updateDetails(@NonNull AppointmentDetailsRes.AppointmentDetails details) {
        // The reserve, house_data and pro_manager sections are each dereferenced without a null
        // check, so the response must carry all three.
        AppointmentDetailsRes.AppointmentDetails.AppointmentData data = details.getReserve();
        AppointmentDetailsRes.AppointmentDetails.ModelData modelData = details.getHouse_data();
        AppointmentDetailsRes.AppointmentDetails.ManagerData managerData = details.getPro_manager();
        cardAppointmentTime.setContent(data.getReserve_date());
        cardLiveTime.setContent(data.getIn_date());
        cardCreateTime.setContent(data.getInputtime());
        messageText.setText(data.getMessage());
        cardUserName.setContent(data.getUname());
        cardUserPhone.setContent(data.getPhone());
        cardUserIndustry.setContent(data.getIndusty());
        cardManagerName.setContent(managerData.getManager_name());
        cardManagePhone.setContent(managerData.getManager_phone());
        // Joins the project title and house number with one space, e.g. title "A" and number "101"
        // give "A 101".
        projectText.setText(String.format("%s %s", modelData.getProjects_title(), modelData.getHouse_number()));
        directionText.setText(modelData.getHousetype_code());
        // The area value is formatted into the symbol_area string resource rather than shown raw.
        areaText.setText(getString(R.string.symbol_area, modelData.getArea()));
        priceText.setText(modelData.getQuarter_rental());
        Glide.with(this)
                .load(modelData.getPic_img())
                .asBitmap()
                .into(modelImage);
        // 加载成功后获取房源列表
        presenter.getRoomList(data.getHouse_id());
    }

    @Override
    public void updateRoomList(@NonNull List<GetModelMessageRes.RoomMessage> roomList) {
        // Clears and refills rather than reassigning, which keeps the reference shared with
        // roomListPop; updateView then redraws the picker from the new contents.
        this.roomList.clear();
        this.roomList.addAll(roomList);
        roomListPop.updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this activity from the presenter once the activity is destroyed.
        presenter.detachView(this);
    }

    @Override
    public void closeLoading() {
        super.closeLoading();
        // Only the first close reveals the root; later loading cycles leave its visibility alone.
        if (isFirstIn) {
            rootRelative.setVisibility(View.VISIBLE);
            isFirstIn = false;
        }
    }
}
