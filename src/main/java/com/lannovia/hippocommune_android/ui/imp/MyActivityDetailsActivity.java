/*
 * Shows the details of one activity the user has signed up for. The activity arrives as the
 * Parcelable "activity" extra. onCreate checks that extra, sets up the top bar, the share popup
 * and pull-to-refresh, loads the cover image from the extra, and then asks the presenter for the
 * details. The presenter answers through onRequestActivityDetailsView, which fills the price and
 * contact block, the sign-up summary, the rich-text content and the tip, and stores the Share data
 * that the popup's buttons read later. showLoading and closeLoading hide the scroll content while
 * a request runs, and they use either the base loading indicator or the swipe spinner, whichever
 * the request started with.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.KeyValue;
import com.lannovia.hippocommune_android.model.api.bean.Share;
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityX;
import com.lannovia.hippocommune_android.model.api.bean.circle.MyActivityDetails;
import com.lannovia.hippocommune_android.presenter.imp.MyActivityDetailsPresenter;
import com.lannovia.hippocommune_android.ui.IMyActivityDetailsView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.DisplayTextView;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.SharePopupWindow;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyActivityDetailsActivity extends LoadingActivity implements IMyActivityDetailsView, SwipeRefreshLayout.OnRefreshListener {
    private String TAG = "MyActivityDetailsActivity";
    @BindView(R.id.top_layout_activity_activity_details)
    TopLayout topLayout;
    @BindView(R.id.swipe_activity_activity_details)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.scroll_activity_activity_details)
    ScrollView rootScroll;

    @BindView(R.id.text_details_title_activity_activity_details)
    TextView titleText;
    @BindView(R.id.image_details_picture_activity_activity_details)
    ImageView displayPicture;
    @BindView(R.id.signUpCount)
    TextView signUpCount;
    @BindView(R.id.contactPerson)
    TextView contactPerson;
    @BindView(R.id.contactPhone)
    TextView contactPhone;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.text_price_rmb_label)
    TextView rmbLabelText;
    @BindView(R.id.text_price_activity_activity_details)
    TextView singlePriceText;
    @BindView(R.id.display_sign_up_message_my_activity_details_activity)
    DisplayTextView signUpDisplay;
    @BindView(R.id.text_content_activity_details_activity)
    TextView contentText;
    @BindView(R.id.linear_tip)
    LinearLayout tipLinear;
    @BindView(R.id.text_tip_activity_details_activity)
    TextView tipText;

    /**
     * The activity passed in by the list screen. Its id keys every details request, and its image
     * URL feeds the header picture before any details arrive.
     */
    private ActivityX mActivity;

    private MyActivityDetailsPresenter presenter;
    private UMShareListener shareListener;
    private SharePopupWindow sharePopupWindow;
    /**
     * Share data from the last details response. It stays null until a response arrives, so share
     * buttons pressed earlier only log and close the popup.
     */
    private Share share;

    /**
     * Gives LoadingActivity the view with id view_background from this screen's layout.
     */
    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_activity_details);
        ButterKnife.bind(this);

        // Without an activity or its id there is nothing to request, so the screen shows an error
        // toast and closes. Returning here means the presenter is never created and initView never
        // runs.
        mActivity = getIntent().getParcelableExtra("activity");
        if (mActivity == null || TextUtils.isEmpty(mActivity.getId())) {
            MakeToast.create(this, R.string.toast_intent_error);
            finish();
            return;
        }

        // The presenter must exist before onRefresh, which is called right away for the first
        // load.
        presenter = new MyActivityDetailsPresenter(this);
        initView();
        onRefresh();
    }

    /**
     * Called both for the first load and by the swipe gesture. Every call requests details for the
     * same id again, and the result comes back through onRequestActivityDetailsView.
     */
    @Override
    public void onRefresh() {
        presenter.getActivityDetails(mActivity.getId());
    }

    /**
     * 初始化组件
     */
    private void initView() {
        initTopLayout();
        initPopup();
        initSwipe();
        // The cover comes from the intent's ActivityX, not from the details response. It shows the
        // placeholder while loading and is not reloaded on refresh.
        Glide.with(this)
                .load(mActivity.getImgurl())
                .asBitmap()
                .placeholder(R.mipmap.place_holder)
                .into(displayPicture);
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setMenuImage(R.mipmap.share_activity, 38, 38, 30);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the share popup. What it can share depends on a finished details request
                // having set share.
                sharePopupWindow.showPop();
            }
        });
    }

    private void initPopup() {
        initShare();
    }

    private void initSwipe() {
        mSwipe.setColorSchemeResources(R.color.colorPrimary);
        mSwipe.setOnRefreshListener(this);
    }

    /**
     * 请求活动详情数据成功
     */
    @Override
    public void onRequestActivityDetailsView(MyActivityDetails details) {
        //标题
        titleText.setText(details.getTitle());
        //基本信息
        initBasicMessage(details);
        //报名人列表
        initSignUpMessage(details);
        //内容
        String content = details.getContent();
        if (!TextUtils.isEmpty(content)) {
            // Content is rendered as rich text. When the content is empty, the view keeps whatever
            // it showed before.
            RichText.from(content).bind(this).into(contentText);
        }
        //小贴士
        String tip = details.getContent_info();
        // With no tip, the whole tip block is hidden, label included, rather than only emptying
        // its text.
        if (TextUtils.isEmpty(tip)) {
            tipLinear.setVisibility(View.GONE);
        } else {
            tipLinear.setVisibility(View.VISIBLE);
            tipText.setText(tip);
        }
        // Kept for the share popup. It takes whatever the response carries, which may be null.
        share = details.getShare();
    }

    //活动基本信息
    private void initBasicMessage(MyActivityDetails details) {
        String price = details.getPrice();
        // The price arrives as a string and is parsed only to choose the display. A price of "0"
        // shows R.string.free and hides the currency label, while "25.5" shows 25.5 with the label
        // visible.
        if (Double.valueOf(price) <= 0) {
            singlePriceText.setText(R.string.free);
            rmbLabelText.setVisibility(View.GONE);
        } else {
            singlePriceText.setText(price);
            rmbLabelText.setVisibility(View.VISIBLE);
        }
        // R.string.fraction takes joined people first and capacity second, so join_people 3 and
        // people 20 fill its two arguments in that order.
        signUpCount.setText(getString(R.string.fraction, details.getJoin_people(), details.getPeople()));
        contactPerson.setText(details.getLinkman());
        contactPhone.setText(details.getPhone());
        startTime.setText(details.getStarttime());
        endTime.setText(details.getEndtime());
        address.setText(details.getAddrss());
    }

    //初始化报名列表
    private void initSignUpMessage(MyActivityDetails details) {
        // Cleared before each fill so that a refresh replaces the rows instead of adding more
        // below them.
        signUpDisplay.removeAllViews();
        List<KeyValue> signUpMessageList = new ArrayList<>();
        // The labels are fixed strings in display order: name, contact, number signed up, fee and
        // sign-up time. Each value comes from the user's own sign-up record in the response.
        signUpMessageList.add(new KeyValue("姓名：", details.getRealname()));
        signUpMessageList.add(new KeyValue("联系方式：", details.getJoin_phone()));
        signUpMessageList.add(new KeyValue("报名人数：", details.getJoin_num()));
        signUpMessageList.add(new KeyValue("报名费用：", details.getTotal_money()));
        signUpMessageList.add(new KeyValue("报名时间：", details.getBaoming_time()));

        signUpDisplay.setData(signUpMessageList);
    }

    /**
     * 开始显示加载圈
     */
    @Override
    public void showLoading() {
        // The content is hidden while loading. The base indicator is shown only when a swipe did
        // not start the request, so a pull-to-refresh shows just the swipe spinner.
        if (rootScroll.getVisibility() != View.GONE) {
            rootScroll.setVisibility(View.GONE);
        }
        if (!mSwipe.isRefreshing()) {
            super.showLoading();
        }
    }

    @Override
    public void closeLoading() {
        // Undoes showLoading whichever way it ran: the base indicator closes, the content becomes
        // visible again and any swipe spinner stops.
        super.closeLoading();
        if (rootScroll.getVisibility() == View.GONE) {
            rootScroll.setVisibility(View.VISIBLE);
        }
        if (mSwipe.isRefreshing()) {
            mSwipe.setRefreshing(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView(this);
        }
        RichText.clear(this);
    }

    private void initShare() {
        sharePopupWindow = new SharePopupWindow(this);
        // Handles share results. Success shows a toast and then removes the stored authorization
        // for that platform; errors and cancels are only logged.
        shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                MakeToast.create(MyActivityDetailsActivity.this, R.string.toast_share_success);
                // Removes the authorization kept for the platform just shared to. Its callbacks
                // are empty, so the outcome is ignored.
                UMShareAPI.get(MyActivityDetailsActivity.this).deleteOauth(MyActivityDetailsActivity.this, share_media, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {

                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                MakeLog.createError(TAG, "UMShareListener onError", "share fail", throwable.getMessage(), throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                MakeLog.create(Log.VERBOSE, TAG, "UMShareListener onCancel", "share fail", "user cancel");
            }
        };
        sharePopupWindow = new SharePopupWindow(this);
        // Each button shares the stored Share to its SHARE_MEDIA platform when it exists, logs
        // when it doesn't, and dismisses the popup in both cases.
        sharePopupWindow.setOnShareClickListener(new SharePopupWindow.OnShareClickListener() {
            @Override
            public void shareToWeChat() {
                if (share != null) {
                    doShare(SHARE_MEDIA.WEIXIN, share);
                } else {
                    MakeLog.create(Log.VERBOSE, TAG, "shareToWeChat", "null exception", "share is empty");
                }
                sharePopupWindow.dismiss();
            }

            @Override
            public void shareToWeChatCircle() {
                if (share != null) {
                    doShare(SHARE_MEDIA.WEIXIN_CIRCLE, share);
                } else {
                    MakeLog.create(Log.VERBOSE, TAG, "shareToWeChatCircle", "null exception", "share is empty");
                }
                sharePopupWindow.dismiss();
            }

            @Override
            public void shareToSina() {
                if (share != null) {
                    doShare(SHARE_MEDIA.SINA, share);
                } else {
                    MakeLog.create(Log.VERBOSE, TAG, "shareToSina", "null exception", "share is empty");
                }
                sharePopupWindow.dismiss();
            }
        });
    }

    /**
     * Builds a web-link share from the Share data. A null title or description becomes an empty
     * string, the thumbnail is always the launcher icon, and shareListener receives the result.
     */
    private void doShare(SHARE_MEDIA share_media, Share share) {
        String title = share.getShare_title(), content = share.getShare_desc();
        Config.DEBUG = true;
        UMWeb web = new UMWeb(share.getShare_url());
        web.setTitle(title == null ? "" : title);
        web.setThumb(new UMImage(this, R.mipmap.icon_launcher));
        web.setDescription(content == null ? "" : content);
        new ShareAction(this).setPlatform(share_media).withMedia(web).setCallback(shareListener).share();
    }
}
