/*
 * Screen for writing a topic with a title, a body and a cover picture, and publishing it through
 * PublishTopicPresenter. Pictures come through the photo flow inherited from PhotoActivity: a
 * click sets pictureType and calls needPhotoPermission, and updateImage later gets the chosen file
 * paths. pictureType must be set before that flow starts, because it picks both the crop aspect
 * and whether the picture becomes the cover or is put into the body. The top menu sends the title,
 * the body wrapped as HTML and the cover bitmap to the presenter, which answers through the
 * IPublishTopicView callbacks.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.presenter.imp.PublishTopicPresenter;
import com.lannovia.hippocommune_android.ui.IPublishTopicView;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.PFRegularEditText;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PublishTopicActivity extends PhotoActivity implements IPublishTopicView {

    private static final String TAG = "PublishTopicActivity";
    @BindView(R.id.relative_root_activity_publish_topic)
    RelativeLayout rootRelative;
    @BindView(R.id.top_layout_activity_publish_topic)
    TopLayout topLayout;
    @BindView(R.id.edit_topic_title_activity_publish_topic)
    PFRegularEditText topicTitleEdit;
    @BindView(R.id.edit_topic_content_activity_publish_topic)
    PFRegularEditText topicContentEdit;
    @BindView(R.id.linear_hint_topic_cover_activity_publish_topic)
    LinearLayout topicCoverHintLinear;
    @BindView(R.id.image_topic_cover_activity_publish_topic)
    ImageView topicCoverImage;
    /**
     * Values for pictureType: ADD_TYPE_COVER makes the next picture the cover, and
     * ADD_TYPE_CONTENT puts it into the body text as an image span.
     */
    private static final int ADD_TYPE_COVER = 0;
    private static final int ADD_TYPE_CONTENT = 1;
    private PublishTopicPresenter presenter;
    /**
     * Decoded cover picture passed to every publishTopic call; it stays null until a cover has
     * been picked.
     */
    private Bitmap coverImageBitmap;
    private int pictureType;
    /**
     * Scaled body bitmaps keyed by their local file path, the same path written into the img
     * placeholder text.
     */
    private Map<String, Bitmap> bitmapMap;
    private int insertCount;
    private int startPosition;
    private boolean needConvert = true;

    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_topic);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        presenter = new PublishTopicPresenter(this);
        initView();
    }

    private void initView() {
        initTopLayout();
        initRichEdit();
        bitmapMap = new HashMap<>();
        // Both fields share one filter, so title and body accept the same characters.
        topicTitleEdit.setFilters(new InputFilter[]{inputFilter});
        topicContentEdit.setFilters(new InputFilter[]{inputFilter});
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setMenuText(R.string.text_publication, getResources().getColor(R.color.textPrimary), 30, 30);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = topicTitleEdit.getText().toString();
                String text = topicContentEdit.getText().toString();
                // The body goes out as HTML: the raw text, including any img placeholders, sits
                // inside one 14px paragraph.
                text = "<p style=\"font-size: 14px\">" + text + "</p>";

                presenter.publishTopic(title, text, coverImageBitmap);
            }
        });
    }

    @Override
    public void onUpdateContentImageSuccess(@NonNull String title, @NonNull String text, @NonNull Map<String, String> resultMap) {
        // Each key is matched in the same placeholder form updateImage writes, so a key "p1"
        // mapped to "u1" turns <img src="p1"/> into <img src="u1" .../> with size limits added;
        // the rewritten text is then published again.
        for (Map.Entry<String, String> entry : resultMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            String orignitext = "<img src=\"" + key + "\"/>";
            text = text.replace(orignitext, "<img src=\"" + value + "\" style=\"max-width:100%;max-height:300\"/>");
        }
        presenter.publishTopic(title, text, coverImageBitmap);
    }

    private List<Integer> specialList;

    private void initRichEdit() {
        specialList = new ArrayList<>();
    }

    @OnClick(R.id.image_topic_cover_activity_publish_topic)
    public void onAddCoverClick() {
        // Set before the permission request so that getAspectX, getAspectY and updateImage,
        // reached later through the photo flow, treat the picture as the cover.
        pictureType = ADD_TYPE_COVER;
        needPhotoPermission();
    }

    @Override
    public void onPublishTopicSuccess() {
        MakeToast.create(this, R.string.text_toast_publish_topic_success);
        finishWithOK();
    }

    @Override
    public void updateImage(@NonNull ArrayList<String> bitmapSrcList) {
        // Only the first path is used; getMaxSelectCount limits selection to one picture.
        if (bitmapSrcList.size() > 0) {
            Bitmap resource = BitmapFactory.decodeFile(bitmapSrcList.get(0));
            switch (pictureType) {
                case ADD_TYPE_COVER:
                    coverImageBitmap = resource;
                    topicCoverImage.setImageBitmap(resource);
                    // The hint is hidden once a cover is shown and is not brought back.
                    if (topicCoverHintLinear.getVisibility() == View.VISIBLE) {
                        topicCoverHintLinear.setVisibility(View.GONE);
                    }
                    break;
                case ADD_TYPE_CONTENT:
                    // The picture is scaled to the screen width but never enlarged: on a 1080 px
                    // screen a 2160 px wide image gets 0.5 and becomes 1080 px, while a 540 px
                    // image gives 2, which is held at 1.
                    float scaleWidth = (DisplayUtils.getScreenWidth(this) / (float) resource.getWidth());
                    Matrix matrix = new Matrix();
                    matrix.postScale((scaleWidth > 1 ? 1 : scaleWidth), (scaleWidth > 1 ? 1 : scaleWidth));
                    resource = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, true);
                    ImageSpan imageSpan = new ImageSpan(this, resource);
                    // The body stores the picture as an img tag with the local path, which
                    // onUpdateContentImageSuccess later swaps for the uploaded address.
                    String tempUrl = "<img src=\"" + bitmapSrcList.get(0) + "\"/>";
                    bitmapMap.put(bitmapSrcList.get(0), resource);
                    SpannableString spannableString = new SpannableString(tempUrl);
                    // The span covers the whole tag, so the editor draws the bitmap in its place
                    // while getText().toString() still returns the tag text.
                    spannableString.setSpan(imageSpan, 0, tempUrl.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    int index = topicContentEdit.getSelectionStart();
                    Editable edit_text = topicContentEdit.getEditableText();
                    needConvert = false;
                    // A cursor outside the text, or at its end, appends the picture instead of
                    // inserting it.
                    if (index < 0 || index >= edit_text.length()) {
                        edit_text.append(spannableString);
                    } else {
                        edit_text.insert(index, spannableString);
                    }
                    edit_text.insert(index + spannableString.length(), "\n");
            }
        } else {
            MakeLog.create(Log.VERBOSE, TAG,
                    "updateImage",
                    "size empty", "bitmap src list size is 0");
        }
    }

    /**
     * Photo flow options for this screen: pictures are compressed and cropped, and the crop is not
     * forced to a square.
     */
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
        return false;
    }

    @Override
    public int getAspectX() {
        // Cover crops use a 690:413 ratio; other pictures keep whatever aspect the superclass
        // gives.
        return pictureType == ADD_TYPE_COVER ? 690 : super.getAspectX();
    }

    @Override
    public int getAspectY() {
        return pictureType == ADD_TYPE_COVER ? 413 : super.getAspectY();
    }

    @Override
    protected int getMaxSelectCount() {
        return 1;
    }

    /**
     * Permission results for request code 160 are routed here by annotation and handed straight to
     * PhotoActivity.
     */
    @PermissionYes(160)
    @Override
    public void requestPermissionSuccess(List<String> grantedPermissions) {
        super.requestPermissionSuccess(grantedPermissions);
    }

    @PermissionNo(160)
    @Override
    public void requestPermissionFail(List<String> deniedPermissions) {
        super.requestPermissionFail(deniedPermissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded so the superclass can pass the system result on to its permission handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Rejects any typed or pasted chunk as a whole if it holds a character other than ASCII
     * letters, digits, underscore or CJK ideographs in U+4E00 to U+9FA5; returning null keeps the
     * input unchanged.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = pattern.matcher(source);
            if (matcher.find()) {
                return "";
            }
            return null;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter so it gets no callbacks after the screen is gone.
        presenter.detachView(this);
    }
}
