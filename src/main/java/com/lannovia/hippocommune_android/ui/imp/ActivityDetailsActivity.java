/*
 * Shows one activity's details and drives collecting, thumbing, sign-up and sharing for it.
 * onCreate reads the id, builds the presenter and asks for the details; each response lands in
 * onRequestActivityDetailsView, which stores it in mDetails and share and redraws the screen. The
 * click handlers check login and mDetails before calling the presenter, whose success callbacks
 * flip local flags and redraw the icons. Loading is split between the base overlay and the swipe
 * spinner so only one shows, and the sign-up result returns through onActivityResult.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.Share;
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityDetails;
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityX;
import com.lannovia.hippocommune_android.presenter.imp.ActivityDetailsPresenter;
import com.lannovia.hippocommune_android.ui.IActivityDetailsView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.SharePopupWindow;
import com.lannovia.hippocommune_android.view.pop.SignUpPop;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zzhoujay.richtext.RichText;

import java.util.Map;

/**
 * 活动详情
 *
 * The activity id arrives as the "activeID" extra (activity list, home banner, push). The screen
 * loads the details, lets a logged-in user collect, thumb up and sign up, and shares through the
 * popup once a response has arrived. Signing up goes through SignUpPop, then
 * ActivityDetailsPresenter.signUp, then PayActivityOrderActivity, which pays or confirms a free
 * sign-up; an OK result reloads the details.
 */
public class ActivityDetailsActivity extends LoadingActivity implements IActivityDetailsView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Log tag passed to every MakeLog call in the share callbacks.
     */
    private static final String TAG = "ActivityDetailsActivity";

    /**
     * Request code for the order screen opened in onSignUpSuccess; onActivityResult reacts only to
     * this code together with RESULT_OK.
     */
    private static final int REQUEST_SIGN_UP = 1;

    /**
     * ButterKnife fills these fields in onCreate through ButterKnife.bind, so they are null before
     * that call.
     */
    @BindView(R.id.top_layout_activity_activity_details)
    TopLayout topLayout;
    @BindView(R.id.swipe_activity_activity_details)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.scroll_activity_activity_details)
    ScrollView rootScroll;
    @BindView(R.id.relative_collect_activity_activity_details)
    RelativeLayout collectionRelative;
    @BindView(R.id.image_collect_icon_activity_activity_details)
    ImageView collectionIconImage;
    @BindView(R.id.text_favorite_activity_activity_details)
    TextView collectionCountText;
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
    @BindView(R.id.text_sign_up_activity_details_activity)
    TextView signUpText;
    @BindView(R.id.relative_thumb_activity_activity_details)
    RelativeLayout thumbRelative;
    @BindView(R.id.image_thumb_icon_activity_activity_details)
    ImageView thumbIconImage;
    @BindView(R.id.text_thumb_activity_activity_details)
    TextView thumbCountText;
    @BindView(R.id.text_popular_activity_activity_details)
    TextView popularText;
    @BindView(R.id.text_price_rmb_label)
    TextView rmbLabelText;
    @BindView(R.id.text_price_activity_activity_details)
    TextView singlePriceText;
    @BindView(R.id.text_content_activity_details_activity)
    TextView contentText;
    @BindView(R.id.linear_tip)
    LinearLayout tipLinear;
    @BindView(R.id.text_tip_activity_details_activity)
    TextView tipText;

    /**
     * Created in onCreate only after the id check passes, so it stays null when the screen
     * finishes early; onDestroy checks for that.
     */
    private ActivityDetailsPresenter presenter;
    /**
     * Non-empty once onCreate gets past the check; sent with every presenter call on this screen.
     */
    private String mActivityID;
    /**
     * The last details response. Null until the first response arrives, so the collect, thumb and
     * sign-up clicks do nothing before that.
     */
    private ActivityDetails mDetails;

    /**
     * Gets the unit price from initBasicMessage on every response, and reports the confirmed name,
     * phone, count and money through the listener set in initSignUpPop.
     */
    private SignUpPop signUpPop;
    private SharePopupWindow sharePopupWindow;
    private UMShareListener shareListener;
    /**
     * Share data from the latest response; while it is null, each share button only logs and
     * closes the popup.
     */
    private Share share;

    /**
     * Supplies LoadingActivity with this layout's view_background view.
     */
    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_details);
        // Must run after setContentView so the bound views exist before initView uses them.
        ButterKnife.bind(this);

        mActivityID = getIntent().getStringExtra("activeID");
        // A missing or empty "activeID" extra ends the screen with a toast before the presenter
        // exists; the return keeps initView and onRefresh from running.
        if (TextUtils.isEmpty(mActivityID)) {
            MakeToast.create(PandaApp.getAppContext(), R.string.toast_intent_error);
            finish();
            return;
        }

        // The presenter keeps this view until onDestroy detaches it.
        presenter = new ActivityDetailsPresenter(this);
        initView();
        // Starts the first load directly; the swipe spinner is not refreshing then, so showLoading
        // falls through to the base overlay.
        onRefresh();
    }

    /**
     * Also runs on a pull gesture and after a successful sign-up; each run requests the full
     * details again.
     */
    @Override
    public void onRefresh() {
        presenter.getActivityDetails(mActivityID);
    }

    private void initView() {
        initTopLayout();
        initShare();
        initSignUpPop();
        initSwipe();
        // The content stays hidden until the first details response fills it.
        rootScroll.setVisibility(View.INVISIBLE);
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setMenuImage(R.mipmap.share_activity, 38, 38, 30);
        // The click uses sharePopupWindow, which initShare creates right after this method; this
        // works because no click can arrive before initView returns.
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopupWindow.showPop();
            }
        });
    }

    private void initSwipe() {
        mSwipe.setColorSchemeResources(R.color.colorPrimary);
        mSwipe.setOnRefreshListener(this);
    }

    /**
     * The confirm listener reads mDetails without a null check; it can only fire after
     * onSignUpClick has shown the picker, and that happens only once mDetails is set.
     */
    private void initSignUpPop() {
        signUpPop = new SignUpPop(this);
        signUpPop.setOnConfirmClickListener(new SignUpPop.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String name, String phone, int count, String money) {
                // Everything the order screen shows is carried through the request in extra.
                Bundle extra = new Bundle();
                extra.putString("name", name);
                extra.putString("phone", phone);
                extra.putString("count", String.valueOf(count));
                extra.putString("total", money);
                // Uses the same rule as the price label: "0" parses to 0.0 and gives isFree true,
                // "25.5" gives false.
                boolean isFree = Double.valueOf(mDetails.getPrice()) <= 0;
                presenter.signUp(isFree, mActivityID, name, phone, String.valueOf(count), extra);
            }
        });
    }

    /**
     * 请求活动详情数据成功
     */
    @Override
    public void onRequestActivityDetailsView(ActivityDetails details) {
        // Replaces the previous response, so later clicks and shares use the newest data.
        mDetails = details;
        share = details.getShare();

        // Loads the picture as a still bitmap and shows the placeholder until it arrives.
        Glide.with(this)
                .load(details.getImgurl())
                .asBitmap()
                .placeholder(R.mipmap.place_holder)
                .into(displayPicture);
        titleText.setText(details.getTitle());
        initBasicMessage(details);

        String content = details.getContent();
        // An empty content leaves whatever an earlier response put into contentText, since nothing
        // clears it here.
        if (!TextUtils.isEmpty(content)) {
            RichText.from(content).bind(this).into(contentText);
        }
        //小贴士
        String tip = details.getContent_info();
        if (TextUtils.isEmpty(tip)) {
            tipLinear.setVisibility(View.GONE);
        } else {
            tipLinear.setVisibility(View.VISIBLE);
            tipText.setText(tip);
        }

        // Status icons and the sign-up button are set before the content is revealed, so the first
        // visible frame is complete.
        initStatus(details);
        initSignUpStatus(details);
        rootScroll.setVisibility(View.VISIBLE);
    }

    //活动基本信息
    private void initBasicMessage(ActivityDetails details) {
        String price = details.getPrice();
        // The price string is parsed once and drives both the label and the pop: "0.00" gives 0.0,
        // so the free text shows and the RMB label hides; "30" shows "30" next to the visible
        // label.
        double singlePrice = Double.valueOf(price);
        if (singlePrice <= 0) {
            singlePriceText.setText(R.string.free);
            rmbLabelText.setVisibility(View.GONE);
        } else {
            singlePriceText.setText(price);
            rmbLabelText.setVisibility(View.VISIBLE);
        }
        // The pop receives the parsed unit price again on every refresh.
        signUpPop.setSinglePrice(singlePrice);
        // The fraction string takes getJoin_people as its first argument and getPeople as its
        // second.
        signUpCount.setText(getString(R.string.fraction, details.getJoin_people(), details.getPeople()));
        contactPerson.setText(details.getLinkman());
        contactPhone.setText(details.getPhone());
        startTime.setText(details.getStarttime());
        endTime.setText(details.getEndtime());
        address.setText(details.getAddrss());
        popularText.setText(getString(R.string.text_popular_activity_activity_details, details.getPeople_join_people()));
    }

    /**
     * Redraws the collect and thumb counts and icons from the given object.
     */
    private void initStatus(ActivityDetails details) {
        collectionCountText.setText(details.getFavorite_num());
        thumbCountText.setText(details.getPraise_num());
        collectionIconImage.setImageResource(details.isFavorite() ? R.mipmap.collection_primary : R.mipmap.collection_gray);
        thumbIconImage.setImageResource(details.isPraised() ? R.mipmap.thumb_primary : R.mipmap.thumb_gray);
    }

    /**
     * Sign-up is open while the activity's status is "1" and the user has not joined yet. Otherwise
     * the button shows why it is closed and cannot be clicked.
     */
    private void initSignUpStatus(ActivityDetails details) {
        // Joined wins over status: a user who has joined sees the joined text even while status is
        // "1".
        if (details.isJoin()) {
            signUpText.setText(R.string.text_joined_activity_details_activity);
            signUpText.setEnabled(false);
        } else if ("1".equals(details.getStatus())) {
            signUpText.setText(R.string.text_sign_up_activity_details_activity);
            signUpText.setEnabled(true);
        } else {
            signUpText.setText(details.getStatus_desc());
            signUpText.setEnabled(false);
        }
    }

    /**
     * Each of the three click handlers checks login first, then ignores the click until a response
     * has set mDetails.
     */
    @OnClick(R.id.relative_collect_activity_activity_details)
    public void onCollectClick() {
        if (!PandaApp.isLogin()) {
            needLogin();
        } else if (mDetails != null) {
            // The current local flag picks the call: an already collected activity is cancelled,
            // otherwise it is collected.
            if (mDetails.isFavorite()) {
                presenter.cancelCollection(mActivityID);
            } else {
                presenter.collection(mActivityID);
            }
        }
    }

    @OnClick(R.id.relative_thumb_activity_activity_details)
    public void onThumbClick() {
        if (!PandaApp.isLogin()) {
            needLogin();
        } else if (mDetails != null) {
            // Thumbing is one-way, as on the topic screen.
            if (!mDetails.isPraised()) {
                presenter.thumb(mActivityID);
            }
        }
    }

    /**
     * The button is disabled unless sign-up is open, so a disabled button never reaches this
     * handler.
     */
    @OnClick(R.id.text_sign_up_activity_details_activity)
    public void onSignUpClick() {
        if (!PandaApp.isLogin()) {
            needLogin();
        } else if (mDetails != null) {
            signUpPop.showPicker();
        }
    }

    /**
     * These success callbacks flip only the local flag and redraw from mDetails; nothing is
     * reloaded from the server.
     */
    @Override
    public void onCollectionSuccess() {
        mDetails.setFavorite(true);
        initStatus(mDetails);
    }

    @Override
    public void onCancelCollectionSuccess() {
        mDetails.setFavorite(false);
        initStatus(mDetails);
    }

    @Override
    public void onThumbSuccess() {
        mDetails.setPraised(true);
        initStatus(mDetails);
    }

    /**
     * The order screen shows the activity, its contact person and the sign-up; it pays a paid
     * sign-up (PayActivity "7") or confirms a free one.
     */
    @Override
    public void onSignUpSuccess(String orderSN, Bundle extra) {
        // Copies the fields the order screen needs into a new ActivityX; the address comes from
        // getAddrss.
        ActivityX activity = new ActivityX();
        activity.setId(mDetails.getId());
        activity.setTitle(mDetails.getTitle());
        activity.setImgurl(mDetails.getImgurl());
        activity.setStarttime(mDetails.getStarttime());
        activity.setEndtime(mDetails.getEndtime());
        activity.setAddress(mDetails.getAddrss());
        activity.setPrice(mDetails.getPrice());
        activity.setStatus(mDetails.getStatus());
        activity.setStatus_desc(mDetails.getStatus_desc());

        Intent intent = new Intent(this, PayActivityOrderActivity.class);
        intent.putExtra("activity", activity);
        intent.putExtra("owner", mDetails.getLinkman());
        intent.putExtra("ownerPhone", mDetails.getPhone());
        // Name, phone, count and total are read with the same keys that initSignUpPop writes into
        // the Bundle; count and total are strings there.
        intent.putExtra("name", extra.getString("name"));
        intent.putExtra("phone", extra.getString("phone"));
        intent.putExtra("count", extra.getString("count"));
        intent.putExtra("price", mDetails.getPrice());
        intent.putExtra("total", extra.getString("total"));
        intent.putExtra("orderNumber", orderSN);
        // The result comes back in onActivityResult under REQUEST_SIGN_UP.
        startActivityForResult(intent, REQUEST_SIGN_UP);
    }

    /**
     * During a pull refresh the swipe spinner is already showing, so the base overlay is skipped
     * to avoid two indicators.
     */
    @Override
    public void showLoading() {
        if (!mSwipe.isRefreshing()) {
            super.showLoading();
        }
    }

    /**
     * Closes both the overlay and the swipe spinner, whichever one was showing.
     */
    @Override
    public void closeLoading() {
        super.closeLoading();
        if (mSwipe.isRefreshing()) {
            mSwipe.setRefreshing(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished sign-up changes the joined count and the user's status, so both are reloaded.
        if (requestCode == REQUEST_SIGN_UP && resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate finished early on a missing id.
        if (presenter != null) {
            presenter.detachView(this);
        }
        // Releases what RichText.from(...).bind(this) tied to this activity.
        RichText.clear(this);
    }

    /**
     * Builds the share listener and popup; doShare and the menu click both depend on what is
     * created here.
     */
    private void initShare() {
        shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                MakeToast.create(ActivityDetailsActivity.this, R.string.toast_share_success);
                // After each successful share, the platform's authorization is deleted through
                // UMShareAPI.
                UMShareAPI.get(ActivityDetailsActivity.this).deleteOauth(ActivityDetailsActivity.this, share_media, authListener);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                // The throwable's message is passed along with the throwable itself.
                MakeLog.createError(TAG, "UMShareListener onError", "share fail", throwable.getMessage(), throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                MakeLog.create(Log.VERBOSE, TAG, "UMShareListener onCancel", "share fail", "user cancel");
            }
        };
        sharePopupWindow = new SharePopupWindow(this);
        sharePopupWindow.setOnShareClickListener(new SharePopupWindow.OnShareClickListener() {
            @Override
            public void shareToWeChat() {
                if (share != null) {
                    doShare(SHARE_MEDIA.WEIXIN, share);
                } else {
                    MakeLog.create(Log.VERBOSE, TAG, "shareToWeChat", "null exception", "share is empty");
                }
                // The popup is dismissed in every case, whether or not anything was shared.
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

    private void doShare(SHARE_MEDIA shareMedia, Share share) {
        String title = share.getShare_title();
        String content = share.getShare_desc();
        // Sets the library's global DEBUG flag again on every share.
        Config.DEBUG = true;
        UMWeb web = new UMWeb(share.getShare_url());
        // A null title or description becomes an empty string; the url is passed as given.
        web.setTitle(title == null ? "" : title);
        // The thumbnail is always the app launcher icon, not the activity picture.
        web.setThumb(new UMImage(this, R.mipmap.icon_launcher));
        web.setDescription(content == null ? "" : content);
        new ShareAction(this).setPlatform(shareMedia).withMedia(web).setCallback(shareListener).share();
    }

    /**
     * Only passed to deleteOauth; the outcome is ignored.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };
}
