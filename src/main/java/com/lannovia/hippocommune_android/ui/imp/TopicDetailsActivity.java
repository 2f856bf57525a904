/*
 * Shows one topic, picked by the "topicID" intent extra, and lets a logged-in user open its
 * comments, favorite it, like it and share it as a web link. onCreate checks the ID, creates the
 * presenter and calls onRefresh, which asks the presenter for the details. The presenter replies
 * through onRequestTopicDetailsView, which stores the result in mTopicDetails and share and fills
 * the views. Later clicks read those two fields, and the presenter's success callbacks change
 * mTopicDetails and then redraw the counters through initStatus. showLoading and closeLoading keep
 * the base-class loading overlay from appearing during a pull-to-refresh.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.Share;
import com.lannovia.hippocommune_android.model.api.bean.circle.TopicDetails;
import com.lannovia.hippocommune_android.presenter.imp.TopicDetailsPresenter;
import com.lannovia.hippocommune_android.ui.ITopicDetailsView;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.GlideRoundTransform;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;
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

import java.util.Map;

public class TopicDetailsActivity extends LoadingActivity implements ITopicDetailsView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Tag given to every MakeLog call in this activity.
     */
    private static final String TAG = "TopicDetailsActivity";

    /**
     * Serves both as the request code for the comments screen and as the exit animation argument
     * of overridePendingTransition, where 0 means no animation.
     */
    private static final int NO_ANIMATION = 0;

    private TopicDetailsPresenter presenter;
    /**
     * Non-empty once onCreate gets past its check; it is the key for every presenter request and
     * is sent to the comments screen.
     */
    private String mTopicID;
    /**
     * Count handed to the comments screen, set only when details arrive and set to "0" when the
     * server value is empty; it is null before the first response.
     */
    private String mCommentsCount;
    /**
     * Null until the first details response. The collection and like handlers only send requests
     * while it is set, so the success callbacks that use it without a check only follow requests
     * made after it was loaded.
     */
    private TopicDetails mTopicDetails;

    @BindView(R.id.image_cover_activity_top_details)
    ImageView coverImage;
    @BindView(R.id.text_topic_title_activity_topic_details)
    TextView titleText;
    @BindView(R.id.text_topic_content_activity_topic_details)
    TextView contentText;
    @BindView(R.id.image_head_activity_topic_details)
    ImageView headImage;
    @BindView(R.id.text_name_activity_topic_details)
    TextView nameText;
    @BindView(R.id.text_comments_activity_topic_details)
    TextView commentsCountText;
    @BindView(R.id.text_collect_activity_topic_details)
    TextView collectCountText;
    @BindView(R.id.image_collect_icon_activity_topic_details)
    ImageView collectionImage;
    @BindView(R.id.image_thumb_icon_activity_topic_details)
    ImageView thumbImage;
    @BindView(R.id.text_thumb_activity_topic_details)
    TextView thumbCountText;

    @BindView(R.id.top_layout_activity_topic_details)
    TopLayout topLayout;
    @BindView(R.id.swipe_activity_topic_details)
    SwipeRefreshLayout mSwipe;

    private SharePopupWindow sharePopupWindow;
    /**
     * Share data from the latest details; while it is null the share buttons only log.
     */
    private Share share;

    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_details);
        // Must run after setContentView so the annotated fields are looked up in the inflated
        // layout; every later view access depends on it.
        ButterKnife.bind(this);

        mTopicID = getIntent().getStringExtra("topicID");
        // Without an ID nothing can be loaded, so the user is told and the activity closes; the
        // early return leaves presenter null, which onDestroy allows for.
        if (TextUtils.isEmpty(mTopicID)) {
            MakeToast.create(PandaApp.getAppContext(), R.string.toast_intent_error);
            finish();
            return;
        }

        presenter = new TopicDetailsPresenter(this);

        // Views, the share popup and the swipe listener are set up before the first request so the
        // response has everything ready.
        initView();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Serves both the first load from onCreate and pull-to-refresh, and always reloads the
        // whole topic for the same ID.
        presenter.getTopicDetails(mTopicID);
    }

    private void initView() {
        initTopLayout();
        initShare();
        initSwipeRefreshLayout();
    }

    private void initCoverImageSize() {
        ViewGroup.LayoutParams params = coverImage.getLayoutParams();
        // Height is 59.85% of the measured width, for example a width of 1080 gives (int)(1080 *
        // 59.85 / 100) = 646.
        params.height = (int) (coverImage.getMeasuredWidth() * 59.85f / 100);
        coverImage.setLayoutParams(params);
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setMenuImage(R.mipmap.share_activity, 38, 38, 30);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup opens even before details arrive; its buttons then only log and close.
                sharePopupWindow.showPop();
            }
        });
    }

    private void initShare() {
        sharePopupWindow = new SharePopupWindow(this);
        shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                MakeToast.create(TopicDetailsActivity.this, R.string.toast_share_success);
                // After a successful share a toast appears and the stored authorization for that
                // platform is removed, and authListener receives the outcome.
                UMShareAPI.get(TopicDetailsActivity.this).deleteOauth(TopicDetailsActivity.this, platform, authListener);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // Share failures and cancels are only logged; the user gets no toast for them.
                MakeLog.createError(TAG, "UMShareListener onError", "share fail", t.getMessage(), t);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                MakeLog.create(Log.VERBOSE, TAG, "UMShareListener onCancel", "share fail", "user cancel");
            }
        };
        sharePopupWindow = new SharePopupWindow(this);
        // Each button shares to its own platform when share data is loaded and otherwise logs,
        // then closes the popup either way.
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

    public void initSwipeRefreshLayout() {
        mSwipe.setColorSchemeResources(R.color.colorPrimary);
        mSwipe.setOnRefreshListener(this);
    }

    /**
     * Callback for every ShareAction built in doShare; it is assigned in initShare, which runs
     * before the popup can be opened.
     */
    private UMShareListener shareListener;

    /**
     * Builds a web link card from the share data, using its URL, title and description and the app
     * launcher icon as the thumbnail, and sends it to the chosen platform. A null title or
     * description is replaced with an empty string.
     */
    private void doShare(SHARE_MEDIA shareMedia, Share share) {
        String title = share.getShare_title();
        String content = share.getShare_desc();

        Config.DEBUG = true;
        UMWeb web = new UMWeb(share.getShare_url());
        web.setTitle(title == null ? "" : title);
        web.setThumb(new UMImage(TopicDetailsActivity.this, R.mipmap.icon_launcher));
        web.setDescription(content == null ? "" : content);
        new ShareAction(TopicDetailsActivity.this)
                .setPlatform(shareMedia)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Receives the result of deleteOauth started in shareListener.onResult; all four callbacks
     * ignore it.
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

    /**
     * Called by the presenter with fresh details, on the first load and on each refresh. The new
     * object replaces mTopicDetails, so flags changed locally by earlier clicks are dropped in
     * favor of the server's values.
     */
    @Override
    public void onRequestTopicDetailsView(TopicDetails topicDetails) {
        mTopicDetails = topicDetails;

        share = topicDetails.getShare();

        initCoverImageSize();
        int width = DisplayUtils.getScreenWidth(this);
        // The cover is requested at screen width and the same 59.85% ratio, for example 720 gives
        // (int)(720 * 59.85 / 100) = 430. The resized result is the one cached on disk, and a 10%
        // size thumbnail is shown while it loads.
        int height = (int) (width * 59.85f / 100);
        Glide.with(this)
                .load(topicDetails.getImgurl())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(R.drawable.place_holder)
                .override(width, height)
                .thumbnail(0.1f)
                .into(coverImage);
        titleText.setText(topicDetails.getTitle());
        String content = topicDetails.getContent();
        // Rich text is bound only for non-empty content; empty content leaves whatever text the
        // view already had.
        if (!TextUtils.isEmpty(content)) {
            RichText.from(content)
                    .bind(this)
                    .into(contentText);
        }
        Glide.with(this)
                .load(topicDetails.getAvatar())
                .asBitmap()
                .transform(new GlideRoundTransform(this, headImage.getId()))
                .into(headImage);

        nameText.setText(topicDetails.getNickname());

        String commentsCount = topicDetails.getComment_num();
        // An empty count is stored as "0" for the comments screen, while initStatus still shows
        // the raw server value.
        if (!TextUtils.isEmpty(commentsCount)) {
            mCommentsCount = commentsCount;
        } else {
            mCommentsCount = "0";
            MakeLog.create(Log.VERBOSE, TAG, "onRequestTopicDetailsView", "null", "comments count is zero");
        }

        initStatus(topicDetails);
    }

    /**
     * The only place that writes the counters and icons, so every state change updates the model
     * first and then calls this. The success callbacks flip only the flags, so the favorite and
     * like counts keep the server's values until the next refresh.
     */
    private void initStatus(TopicDetails topicDetails) {
        commentsCountText.setText(topicDetails.getComment_num());
        collectCountText.setText(topicDetails.getFavorite_num());
        thumbCountText.setText(topicDetails.getPraise_num());

        collectionImage.setImageResource(topicDetails.isFavorite() ? R.mipmap.collection_primary : R.mipmap.collection_gray);
        thumbImage.setImageResource(topicDetails.isPraised() ? R.mipmap.thumb_primary : R.mipmap.thumb_gray);
    }

    /**
     * Needs login. Opens the comments screen with the ID and current count, and uses
     * startActivityForResult so that onActivityResult can take an updated count back.
     */
    @OnClick(R.id.relative_comments_activity_topic_details)
    public void onCommentsClick() {
        if (!PandaApp.isLogin()) {
            needLogin();
        } else {
            Intent intent = new Intent(this, TopicCommentsActivity.class);
            intent.putExtra("topicID", mTopicID);
            intent.putExtra("commentsCount", mCommentsCount);
            startActivityForResult(intent, NO_ANIMATION);
            overridePendingTransition(R.anim.open_enter_vertical, NO_ANIMATION);
        }
    }

    /**
     * Needs login and is ignored until details are loaded. It sends cancel or add depending on the
     * current flag, and the flag itself only changes when the presenter reports success.
     */
    @OnClick(R.id.relative_collect_activity_topic_details)
    public void onCollectionClick() {
        if (!PandaApp.isLogin()) {
            needLogin();
        } else if (mTopicDetails != null) {
            if (mTopicDetails.isFavorite()) {
                presenter.cancelCollection(mTopicID);
            } else {
                presenter.collection(mTopicID);
            }
        }
    }

    /**
     * Liking only goes one way: an already liked topic ignores the click, and no unlike request
     * exists.
     */
    @OnClick(R.id.relative_thumb_activity_topic_details)
    public void onThumbClick() {
        if (!PandaApp.isLogin()) {
            needLogin();
        } else {
            if (mTopicDetails != null && !mTopicDetails.isPraised()) {
                presenter.thumb(mTopicID);
            }
        }
    }

    @Override
    public void onCollectionSuccess() {
        mTopicDetails.setFavorite(true);
        initStatus(mTopicDetails);
    }

    @Override
    public void onCancelCollectionSuccess() {
        mTopicDetails.setFavorite(false);
        initStatus(mTopicDetails);
    }

    @Override
    public void onThumbSuccess() {
        mTopicDetails.setPraised(true);
        initStatus(mTopicDetails);
    }

    @Override
    public void showLoading() {
        // During pull-to-refresh the swipe spinner already shows progress, so the base overlay is
        // skipped.
        if (!mSwipe.isRefreshing()) {
            super.showLoading();
        }
    }

    @Override
    public void closeLoading() {
        // Closes both indicators, since either one may have been started.
        super.closeLoading();
        if (mSwipe.isRefreshing()) {
            mSwipe.setRefreshing(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null when onCreate ended early because the ID was missing.
        if (presenter != null) {
            presenter.detachView(this);
        }
        // Releases what RichText.from(...).bind(this) tied to this activity.
        RichText.clear(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The comments screen returns its new count as the "commentsCount" extra. It is applied
        // only on RESULT_OK with a non-empty value after the details have loaded, and then only
        // the shown counter is redrawn.
        if (resultCode == RESULT_OK && data != null) {
            String commentsCount = data.getStringExtra("commentsCount");
            if (!TextUtils.isEmpty(commentsCount) && mTopicDetails != null) {
                mTopicDetails.setComment_num(commentsCount);
                initStatus(mTopicDetails);
            }
        }
    }
}
