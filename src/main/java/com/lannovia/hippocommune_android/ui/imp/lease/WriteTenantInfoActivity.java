/*
 * Loads a rental order's room and tenant details, lets the user fill in or change the lease start
 * date, lease length, housekeeper, emergency contact and deal channel, then submits them and moves
 * on to the rent payment screen. onCreate binds views, reads order_id and room_id from the Intent,
 * builds the date picker and lease-length dialog, and only then asks WriteInfoPresenter to load
 * details, because that request needs the two ids. The response arrives in getHomeData, which
 * keeps it in dataData and fills the views; when canupdate is "1" it also builds the three wheel
 * pickers and applies the server's preselected items. The listeners write start_time, order_type
 * and the three selection beans, and the next button reads them to either submit through
 * AddTenantInfoPresenter, whose reqSuccess opens the payment screen, or open that screen directly.
 */
package com.lannovia.hippocommune_android.ui.imp.lease;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.rent.TenantDetails;
import com.lannovia.hippocommune_android.presenter.imp.lease.AddTenantInfoPresenter;
import com.lannovia.hippocommune_android.presenter.imp.lease.WriteInfoPresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;
import com.lannovia.hippocommune_android.ui.ISimpleView;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.view.TimePickerDialog.TimePickerDialog;
import com.lannovia.hippocommune_android.view.TimePickerDialog.data.Type;
import com.lannovia.hippocommune_android.view.TimePickerDialog.listener.OnDateSetListener;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.dialog.RZTimeDialog;
import com.lannovia.hippocommune_android.view.pop.WheelPop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WriteTenantInfoActivity extends LoadingActivity implements IDetailsView<TenantDetails>, ISimpleView {

    /**
     * Read from the launching Intent in initView and passed unchanged to the detail request, the
     * submit call and the payment screen; either is null if its extra is missing.
     */
    private String order_id, room_id;//订单ID和房源ID
    private WriteInfoPresenter presenter;
    private AddTenantInfoPresenter addTenantInfoPresenter;
    /**
     * Stays null until getHomeData runs; every click branch checks it, so taps made before the
     * detail response arrives do nothing.
     */
    private TenantDetails.DataBean dataData;//回显数据

    @BindView(R.id.iv_pic)
    ImageView ivPic;//图片
    @BindView(R.id.tv_project)
    TextView tvProject;//项目名称
    @BindView(R.id.tv_area)
    TextView tvArea;//户型、朝向、面积
    @BindView(R.id.tv_price)
    TextView tvPrice;//季度租金
    @BindView(R.id.tv_decimal)
    TextView tvDecimal;//价格小数
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;//开始时间
    @BindView(R.id.tv_tenancyTime)
    TextView tvTenancyTime;//租赁时长

    @BindView(R.id.tv_housekeeperName)
    TextView tvHousekeeperName;//管家名字
    @BindView(R.id.tv_housekeeperPhone)
    TextView tvHousekeeperPhone;//管家手机
    @BindView(R.id.edit_name)
    EditText editName;//紧急联系人
    @BindView(R.id.edit_phone)
    EditText editPhone;//紧急联系人电话
    @BindView(R.id.tv_relation)
    TextView tvRelation;//与紧急联系人关系
    @BindView(R.id.tv_channel)
    TextView tvChannel;//成交渠道

    @BindView(R.id.top_layout_activity_write_tenant)
    TopLayout topLayoutActivityWriteTenant;

    private RZTimeDialog rzTimeDialog;//租赁时长dialog
    private WheelPop housekeeperWheelPop;//管家
    private WheelPop relationWheelPop;//关系
    private WheelPop channelWheelPop;//渠道

    /**
     * Current selections, null while nothing is chosen; each is set from the server's preselected
     * item or from a wheel confirm. At submit, housekeeper and channel are required, while a null
     * relationship is sent as an empty string.
     */
    private TenantDetails.DataBean.AgentlistBean agentlistBean;//管家
    private TenantDetails.DataBean.RelationshipBean relationshipBean;//关系
    private TenantDetails.DataBean.DealChannelBean dealChannelBean;//渠道

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_tenant_info);
        ButterKnife.bind(this);
        // initView must run before initPresenter because it sets the ids that orderDetailsInit
        // sends; initDialog must run before any click can show the start-time picker.
        initView();
        initDialog();
        initPresenter();
    }

    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.view_background);
    }

    /**
     * 初始化presenter
     */
    private void initPresenter() {
        presenter = new WriteInfoPresenter(this);
        addTenantInfoPresenter = new AddTenantInfoPresenter(this);
        // Starts the detail load; its result comes back through getHomeData.
        presenter.orderDetailsInit(order_id, room_id);
    }

    /**
     * 初始化view
     */
    private void initView() {
        Intent intent = getIntent();
        order_id = intent.getStringExtra("order_id");
        room_id = intent.getStringExtra("room_id");
        topLayoutActivityWriteTenant.init(this);
    }

    /**
     * 所有dialog
     */
    private void initDialog() {
        //开始日期
        setStartTimePickerDialog();
        //租赁时长
        rzTimeDialog = new RZTimeDialog(this);
        // The dialog reports a display label and a code: the label is shown in tvTenancyTime and
        // the code goes to order_type, which submit requires to be non-empty.
        rzTimeDialog.setMyTypeListener((type, code) -> {
            tvTenancyTime.setText(type);
            order_type = code;
        });
    }

    /**
     * 所有事件监听
     *
     * @param view view
     */
    @OnClick({R.id.tv_startTime, R.id.tv_tenancyTime, R.id.tv_housekeeperName, R.id.tv_relation, R.id.tv_channel, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_startTime://开始时间
                // Each picker opens only once details have loaded and canupdate is not "0"; the
                // wheel pickers are also null-checked because getHomeData creates them only when
                // canupdate is "1" and the matching list is non-empty.
                if (dataData != null && !"0".equals(dataData.getCanupdate()))
                    startTimePickerDialog.show(getSupportFragmentManager(), "all");
                break;
            case R.id.tv_tenancyTime://租赁时长
                if (dataData != null && !"0".equals(dataData.getCanupdate()))
                    rzTimeDialog.showPop(view);
                break;
            case R.id.tv_housekeeperName://管家
                if (dataData != null && !"0".equals(dataData.getCanupdate()))
                    if (housekeeperWheelPop != null) housekeeperWheelPop.showPicker();
                break;
            case R.id.tv_relation://关系
                if (dataData != null && !"0".equals(dataData.getCanupdate()))
                    if (relationWheelPop != null) relationWheelPop.showPicker();
                break;
            case R.id.tv_channel://渠道
                if (dataData != null && !"0".equals(dataData.getCanupdate()))
                    if (channelWheelPop != null) channelWheelPop.showPicker();
                break;
            case R.id.tv_next://下一步
                // With nothing loaded the button does nothing; canupdate "1" validates and
                // submits, and any other value skips submission and goes straight to payment.
                if (dataData != null)
                    if ("1".equals(dataData.getCanupdate())) {
                        // Checks run in order (start time and lease length, then housekeeper, then
                        // channel), and the first failure shows a toast and stops.
                        if (!TextUtils.isEmpty(start_time) && !TextUtils.isEmpty(order_type)) {
                            if (agentlistBean == null) {
                                showToast("请选择管家信息");
                                return;
                            }
                            if (dealChannelBean == null) {
                                showToast("请选择成交渠道");
                                return;
                            }
                            String emergency_contact_name = editName.getText().toString().trim();
                            String emergency_contact_phone = editPhone.getText().toString().trim();
                            String relationship;
                            if (relationshipBean == null)
                                relationship = "";
                            else
                                relationship = relationshipBean.getId();

                            // Sends the housekeeper nickname and uid, the trimmed contact name and
                            // phone (either may be empty), the relationship id or "", and the
                            // channel id; navigation waits for reqSuccess.
                            addTenantInfoPresenter.addOrderInfo(order_id,
                                    start_time,
                                    order_type,
                                    agentlistBean.getInner_nickname(),
                                    agentlistBean.getUid(),
                                    emergency_contact_name,
                                    emergency_contact_phone,
                                    relationship,
                                    dealChannelBean.getId());
                        } else
                            showToast("请选择开始时间和租赁时长");
                    } else {
                        // Non-editable orders skip the submit and open the payment screen with the
                        // same two extras that reqSuccess uses.
                        startActivity(new Intent(this, PayRentActivityV2.class).putExtra("order_id", order_id).putExtra("room_id", room_id));
                    }
                break;
        }
    }

    //******************************************  开始时间 start ******************************************
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    private TimePickerDialog startTimePickerDialog;//开始时间选择
    /**
     * Both start as empty strings, which the submit check treats as missing; they are filled by
     * the pickers or by values from the server.
     */
    private String start_time = "";//开始时间
    private String order_type = "";//租期

    /**
     * 开始日期
     */
    private void setStartTimePickerDialog() {
        // The picker is built once and reused. The range is 2*365*1000*60*60*24*100 ms, i.e.
        // 86,400,000 ms per day times 73,000 days, roughly 200 years on each side of now; the
        // (long) cast on the first factor keeps the product in long arithmetic, since it is far
        // beyond the int range.
        if (startTimePickerDialog == null)
            startTimePickerDialog = new TimePickerDialog.Builder()
                    .setCallBack(onStartDateSetListener)
                    .setCyclic(false)
                    .setMinMillseconds(System.currentTimeMillis() - (long) 2 * 365 * 1000 * 60 * 60 * 24 * 100)
                    .setMaxMillseconds(System.currentTimeMillis() + (long) 2 * 365 * 1000 * 60 * 60 * 24 * 100)
                    .setCurrentMillseconds(System.currentTimeMillis())
                    .setType(Type.ALL)
                    .setTitleStringId("开始时间")
                    .setThemeColor(ContextCompat.getColor(this, R.color.text_color_level_two))
                    .setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.text_color_level_four))
                    .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.text_color_level_two))
                    .setWheelItemTextSize(12)
                    .build();
    }

    /**
     * Field initializers run when the activity is constructed, so this listener is already
     * non-null when setStartTimePickerDialog passes it to the builder during onCreate.
     */
    private OnDateSetListener onStartDateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
            // The same yyyy-MM-dd string is both displayed and sent as start_time.
            start_time = getDateToString(millseconds);
            tvStartTime.setText(start_time);
        }
    };

    /**
     * 将毫秒转换成日期
     *
     * @param timeStamp timeStamp
     * @return yyyy-MM-dd
     */
    public String getDateToString(long timeStamp) {
        // Formats in the device's default time zone, so for example timestamp 0 gives "1970-01-01"
        // on a UTC device.
        Date d = new Date(timeStamp);
        return sf.format(d);
    }
    //******************************************  开始时间 end ******************************************

    @Override
    public void getHomeData(TenantDetails data) {
        // Everything below reads dataData and assumes the response carries a data object.
        dataData = data.getData();
        //回显数据
        Glide.with(this).load(dataData.getImg()).asBitmap().into(ivPic);//图片
        tvProject.setText(dataData.getProject_title() + " " + dataData.getRoom_num());//标题
        tvArea.setText(dataData.getHousetype_code() + " I " + dataData.getTowards() + " I " + dataData.getArea());//户型，朝向、面积；
        // The quarter rental is split into whole and fractional parts shown in separate views, for
        // example "3600.50" becomes "3600" and ".50"; without a dot, tvDecimal keeps its layout
        // text.
        if (dataData.getQuarter_rental().contains(".")) {
            String[] split = dataData.getQuarter_rental().split("\\.");
            tvPrice.setText(split[0]);//价格
            tvDecimal.setText("." + split[1]);//价格小数
        } else {
            tvPrice.setText(dataData.getQuarter_rental());//价格
        }

        // The server's start date fills start_time only when it is non-empty; otherwise the user
        // must pick one before submitting.
        if (!TextUtils.isEmpty(dataData.getExpire_start())) {
            start_time = dataData.getExpire_start();
            tvStartTime.setText(dataData.getExpire_start());//租期开始时间
        }
        // order_type is taken from the server unconditionally, so a server value passes the submit
        // check without reopening the lease dialog.
        order_type = dataData.getOrder_type();

        // create_way "2" shows the real start~end range; any other value shows the fixed one-year
        // label, and neither display changes order_type.
        if ("2".equals(dataData.getCreate_way())) {
            tvTenancyTime.setText(dataData.getExpire_start() + "~" + dataData.getExpire_endtime());//租期起止
        } else
            tvTenancyTime.setText("一年(12个月)");

        // Each field is overwritten only when the server value is non-empty, so empty values leave
        // the layout's default text.
        if (!TextUtils.isEmpty(dataData.getSales_name())) {
            tvHousekeeperName.setText(dataData.getSales_name());//管家姓名
        }
        if (!TextUtils.isEmpty(dataData.getSales_phone())) {
            tvHousekeeperPhone.setText(dataData.getSales_phone());//管家电话
        }
        if (!TextUtils.isEmpty(dataData.getEmergency_contact_name())) {
            editName.setText(dataData.getEmergency_contact_name());//紧急联系人
        }
        if (!TextUtils.isEmpty(dataData.getEmergency_contact_phone())) {
            editPhone.setText(dataData.getEmergency_contact_phone());//紧急联系人电话
        }
        if (!TextUtils.isEmpty(dataData.getRelationship_selected())) {
            tvRelation.setText(dataData.getRelationship_selected());//紧急联系人关系
        }
        if (!TextUtils.isEmpty(dataData.getDeal_channel_selected())) {
            tvChannel.setText(dataData.getDeal_channel_selected());//渠道
        }

        //如果可编辑
        if ("1".equals(dataData.getCanupdate())) {
            //添加管家信息
            final List<TenantDetails.DataBean.AgentlistBean> agentlist = dataData.getAgentlist();
            // Labels are built as "nickname-mobile" in agentlist order so the wheel's current
            // index maps back to the same list element. If several agents have select "1", the
            // last one wins because each match overwrites agentlistBean.
            if (agentlist.size() > 0) {
                List<String> showList = new ArrayList<>();
                for (int i = 0; i < agentlist.size(); i++) {
                    showList.add(agentlist.get(i).getInner_nickname() + "-" + agentlist.get(i).getMobile());
                    //默认选中

                    if ("1".equals(agentlist.get(i).getSelect())) {
                        tvHousekeeperName.setText(agentlist.get(i).getInner_nickname());
                        tvHousekeeperPhone.setText(agentlist.get(i).getMobile());
                        // Only uid and nickname are copied, which are the two fields submit reads.
                        if (agentlistBean == null) {
                            agentlistBean = new TenantDetails.DataBean.AgentlistBean();
                        }
                        agentlistBean.setUid(agentlist.get(i).getUid());
                        agentlistBean.setInner_nickname(agentlist.get(i).getInner_nickname());
                    }
                }
                housekeeperWheelPop = new WheelPop(this, showList);
                housekeeperWheelPop.setTitle("姓名-电话");
                housekeeperWheelPop.setOnConfirmClickListener(new WheelPop.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(@Nullable String selectMessage) {
                        if (agentlistBean == null) {
                            agentlistBean = new TenantDetails.DataBean.AgentlistBean();
                        }

                        // The confirmed choice becomes the list element at the wheel's current
                        // index, which relies on showList and agentlist sharing order.
                        agentlistBean = agentlist.get(housekeeperWheelPop.getCurrentItem());
                        tvHousekeeperName.setText(agentlistBean.getInner_nickname());
                        tvHousekeeperPhone.setText(agentlistBean.getMobile());
                    }
                });
            }
            //关系
            final List<TenantDetails.DataBean.RelationshipBean> relationship = dataData.getRelationship();
            // Same pattern as the housekeeper list, keyed on getSelected; if several entries are
            // marked "1", the last one stays selected.
            if (relationship.size() > 0) {
                List<String> relationList = new ArrayList<>();
                for (int i = 0; i < relationship.size(); i++) {
                    relationList.add(relationship.get(i).getName());
                    if ("1".equals(relationship.get(i).getSelected())) {
                        tvRelation.setText(relationship.get(i).getName());
                        if (relationshipBean == null) {
                            relationshipBean = new TenantDetails.DataBean.RelationshipBean();
                        }

                        relationshipBean.setId(relationship.get(i).getId());
                        relationshipBean.setName(relationship.get(i).getName());
                    }
                }
                relationWheelPop = new WheelPop(this, relationList);
                relationWheelPop.setTitle("关系");
                relationWheelPop.setOnConfirmClickListener(new WheelPop.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(@Nullable String selectMessage) {
                        if (relationshipBean == null) {
                            relationshipBean = new TenantDetails.DataBean.RelationshipBean();
                        }

                        // The index maps into relationship because relationList was built in the
                        // same order.
                        relationshipBean = relationship.get(relationWheelPop.getCurrentItem());
                        tvRelation.setText(relationshipBean.getName());
                    }
                });
            }
            //渠道
            final List<TenantDetails.DataBean.DealChannelBean> channelBeanList = dataData.getDeal_channel();
            // Channel list follows the same preselect and wheel pattern; a preselected channel
            // lets the user submit without opening the picker.
            if (channelBeanList.size() > 0) {
                List<String> channelList = new ArrayList<>();
                for (int i = 0; i < channelBeanList.size(); i++) {
                    channelList.add(channelBeanList.get(i).getName());
                    if ("1".equals(channelBeanList.get(i).getSelected())) {
                        tvChannel.setText(channelBeanList.get(i).getName());

                        if (dealChannelBean == null) {
                            dealChannelBean = new TenantDetails.DataBean.DealChannelBean();
                        }
                        dealChannelBean.setId(channelBeanList.get(i).getId());
                        dealChannelBean.setName(channelBeanList.get(i).getName());
                    }
                }

                channelWheelPop = new WheelPop(this, channelList);
                channelWheelPop.setTitle("成交渠道");
                channelWheelPop.setOnConfirmClickListener(new WheelPop.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(@Nullable String selectMessage) {
                        if (dealChannelBean == null) {
                            dealChannelBean = new TenantDetails.DataBean.DealChannelBean();
                        }

                        // The index maps into channelBeanList because channelList was built in the
                        // same order.
                        dealChannelBean = channelBeanList.get(channelWheelPop.getCurrentItem());
                        tvChannel.setText(dealChannelBean.getName());
                    }
                });
            }

        } else {
            // When not editable only the two text fields are disabled; the other views are blocked
            // by the canupdate checks in onViewClicked.
            editName.setEnabled(false);
            editPhone.setEnabled(false);
        }
    }

    /**
     * A failed detail load leaves dataData null, so every click stays inert.
     */
    @Override
    public void onError() {

    }

    @Override
    public void reqSuccess() {
        // Called after the add-info submit succeeds; it opens the payment screen with the same
        // extras as the direct path.
        startActivity(new Intent(this, PayRentActivityV2.class).putExtra("order_id", order_id).putExtra("room_id", room_id));
    }

    /**
     * Nothing is shown on a failed submit; the user stays on this screen and can press next again.
     */
    @Override
    public void reqError() {

    }
}
