/*
 * Builds the title bar shown at the top of screens by inflating view_top_layout into itself and
 * binding its child views with Butter Knife. The centre shows either a plain title or a
 * TabSelectButton, and setTitle and setTab switch between them. The left side shows an arrow, a
 * close icon or a custom image, and the right side a text or image menu. Clicks on the left frame
 * go to onBackPressedListener if set, otherwise to the Activity given to init, so one init
 * overload must be called before the user can tap back.
 */
package com.lannovia.hippocommune_android.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.util.DisplayUtils;

/**
 * @描述 每个界面顶部的标题栏布局
 */

public class TopLayout extends RelativeLayout {

    /**
     * Values for setCloseStyle; any other value behaves like ARROW.
     */
    public static final int ARROW = 0;
    public static final int CLOSE = 1;
    public static final int NONE = 2;

    @BindView(R.id.relative_root_view_top_layout)
    RelativeLayout rlRoot;
    @BindView(R.id.frame_navigation_view_top_layout)
    FrameLayout flNavigation;
    @BindView(R.id.image_navigation_view_top_layout)
    ImageView ivNavigation;
    @BindView(R.id.arrow_back_navigation_view_top_layout)
    ImageView ivArrowBack;
    @BindView(R.id.close_navigation_view_top_layout)
    ImageView ivClose;
    @BindView(R.id.text_title_view_top_layout)
    TextView tvTitle;
    @BindView(R.id.tab_select_title_view_top_layout)
    TabSelectButton titleTabSelect;
    @BindView(R.id.frame_menu_view_top_layout)
    FrameLayout flMenu;
    @BindView(R.id.image_menu_view_top_layout)
    ImageView ivMenu;
    @BindView(R.id.text_menu_view_top_layout)
    TextView tvMenu;
    @BindView(R.id.text_divider_bottom_view_top_layout)
    TextView tvDivider;

    private Context context;

    private Activity bindActivity;
    private View.OnClickListener onMenuClickListener;

    /**
     * Public, so callers may also assign it directly; when non-null it replaces the Activity's
     * back handling.
     */
    public OnClickListener onBackPressedListener;

    public TopLayout(Context context) {
        super(context);
        this.context = context;
        // This constructor reads no attributes, so no title is taken from XML.
        init();
    }

    public TopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public TopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_top_layout, this, true);
        // Fills the @BindView fields and wires the @OnClick methods; the fields stay null until
        // this runs.
        ButterKnife.bind(this, view);
    }

    private void init(AttributeSet attrs) {
        init();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopLayout);
        // Index 0 of the TopLayout styleable holds the title resource; 0 means none was given, so
        // the layout's own text stays.
        int titleRes = typedArray.getResourceId(0, 0);
        if (titleRes != 0) {
            tvTitle.setText(titleRes);
        }
        typedArray.recycle();
    }

    /**
     * 初始化。
     *
     * @param activity 头部Layout所在的Activity。
     */
    public void init(Activity activity) {
        bindActivity = activity;
    }

    public void init(Activity activity, @NonNull OnClickListener onBackPressedListener) {
        bindActivity = activity;
        this.onBackPressedListener = onBackPressedListener;
    }

    /**
     * 设置标题内容。
     *
     * @param text 标题内容。
     */
    public void setTitle(String text) {
        // Hiding the tab selector makes getTab return null from then on.
        tvTitle.setVisibility(VISIBLE);
        titleTabSelect.setVisibility(GONE);
        tvTitle.setText(text);
    }

    public void setTitle(@StringRes int res) {
        tvTitle.setVisibility(VISIBLE);
        titleTabSelect.setVisibility(GONE);
        tvTitle.setText(res);
    }

    /**
     * 设置成Tab样式。
     *
     * @param count       Tab的数目。
     * @param width       整体宽度
     * @param height      整体高度
     * @param corner      圆角度数
     * @param strokeWidth 框线宽度
     * @param texts       每个Tab的文字
     */
    public void setTab(int count, int width, int height, int corner, int strokeWidth, String[] texts) {
        // Width and height go to the layout params as given, unlike the menu and navigation
        // setters, which pass theirs through DisplayUtils.convertPixel.
        tvTitle.setVisibility(GONE);
        titleTabSelect.setVisibility(VISIBLE);
        titleTabSelect.setTabCount(count);

        // Relies on the selector already having layout params from the inflated layout.
        ViewGroup.LayoutParams params = titleTabSelect.getLayoutParams();
        params.width = width;
        params.height = height;
        titleTabSelect.setLayoutParams(params);
        titleTabSelect.setCorner(corner);
        titleTabSelect.setStrokeWidth(strokeWidth);

        // Called last because it is the only step here that posts a redraw, so the count, corner
        // and stroke set before it are drawn together.
        titleTabSelect.setTexts(texts);
    }

    public TabSelectButton getTab() {
        // Null marks title mode, so callers must check before attaching a listener.
        return titleTabSelect.getVisibility() == View.VISIBLE ? titleTabSelect : null;
    }

    /**
     * 设置头部Layout的分割线是否显示。
     *
     * @param visibility 显示状态。
     */
    public void setDividerLine(int visibility) {
        tvDivider.setVisibility(visibility);
    }

    /**
     * 设置头部Layout关闭样式。
     *
     * @param style 关闭样式。
     */
    public void setCloseStyle(int style) {
        // Only toggles the arrow and close icons; a custom navigation image set earlier stays
        // visible.
        switch (style) {
            case TopLayout.ARROW:
                ivArrowBack.setVisibility(VISIBLE);
                ivClose.setVisibility(GONE);
                break;
            case TopLayout.CLOSE:
                ivClose.setVisibility(VISIBLE);
                ivArrowBack.setVisibility(GONE);
                break;
            case TopLayout.NONE:
                ivClose.setVisibility(GONE);
                ivArrowBack.setVisibility(GONE);
                break;
            default:
                ivArrowBack.setVisibility(VISIBLE);
                ivClose.setVisibility(GONE);
                break;
        }
    }

    /**
     * 设置标题右侧文字菜单。
     *
     * @param res    文字内容。
     * @param color  内容颜色。
     * @param size   内容尺寸。
     * @param margin 距离父布局右边边距尺寸。
     */
    public void setMenuText(int res, int color, int size, int margin) {
        // Text and image menus share the right frame, so showing one hides the other.
        ivMenu.setVisibility(GONE);
        tvMenu.setVisibility(VISIBLE);
        tvMenu.setText(res);
        tvMenu.setTextColor(color);
        // setTextSize(float) takes scaled pixels and size is halved first, so passing 28 gives
        // 14sp.
        tvMenu.setTextSize(size / 2.0F);
        ViewGroup.MarginLayoutParams params = (MarginLayoutParams) tvMenu.getLayoutParams();
        // The cast assumes the menu text's parent gives margin layout params, as RelativeLayout
        // does.
        params.rightMargin = (int) DisplayUtils.convertPixel(context, margin);
        tvMenu.setLayoutParams(params);
    }

    public void setTvMenuVisibility(int visibility) {
        tvMenu.setVisibility(visibility);
    }

    public void setTvMenuTV(String str) {
        tvMenu.setText(str);
    }

    public TextView getTvMenuTV() {
        return tvMenu;
    }

    /**
     * 设置标题右侧图片样式。
     *
     * @param res    图片资源id。
     * @param width  图片宽度。
     * @param height 图片高度。
     * @param margin 距离父布局右边边距尺寸。
     */
    public void setMenuImage(int res, int width, int height, int margin) {
        tvMenu.setVisibility(GONE);
        ivMenu.setVisibility(VISIBLE);
        ivMenu.setImageResource(res);
        ViewGroup.MarginLayoutParams params = (MarginLayoutParams) ivMenu.getLayoutParams();
        params.width = (int) DisplayUtils.convertPixel(context, width);
        params.height = (int) DisplayUtils.convertPixel(context, height);
        params.rightMargin = (int) DisplayUtils.convertPixel(context, margin);
        ivMenu.setLayoutParams(params);
    }

    /**
     * 设置头部Layout的当前样式。
     *
     * @param res    图片资源id。
     * @param width  图片宽度。
     * @param height 图片高度。
     * @param margin 距离父布局左边边距尺寸。
     */
    public void setNavigationImage(int res, int width, int height, int margin) {
        // Hides both built-in icons so only the custom image shows.
        ivArrowBack.setVisibility(GONE);
        ivClose.setVisibility(GONE);
        ivNavigation.setVisibility(VISIBLE);
        ivNavigation.setImageResource(res);
        ViewGroup.MarginLayoutParams params = (MarginLayoutParams) ivNavigation.getLayoutParams();
        params.width = (int) DisplayUtils.convertPixel(context, width);
        params.height = (int) DisplayUtils.convertPixel(context, height);
        params.leftMargin = (int) DisplayUtils.convertPixel(context, margin);
        ivNavigation.setLayoutParams(params);
    }

    /**
     * 设置标题右侧按钮事件
     *
     * @param listener 监听器
     */
    public void setOnMenuClick(View.OnClickListener listener) {
        onMenuClickListener = listener;
    }

    public void setBackgroundAlpha(int value) {
        // Maps 0..255 onto 0..1, so 128 gives about 0.5; alpha on the root also fades every child,
        // including title and menu.
        rlRoot.setAlpha(value / 255F);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Overridden so the color goes to the inner root view rather than to this outer layout.
        rlRoot.setBackgroundColor(color);
    }

    public FrameLayout getTopNavigation() {
        return flNavigation;
    }

    public FrameLayout getTopMenu() {
        return flMenu;
    }

    @OnClick(R.id.frame_navigation_view_top_layout)
    public void onNavigationClick() {
        // The back and close icons sit inside this frame, so a tap on either leads here.
        onArrowBackClick();
    }

    public void setBackHide() {
        // Hides the whole frame, so no navigation icon can be tapped.
        flNavigation.setVisibility(GONE);
    }

    @OnClick(R.id.frame_menu_view_top_layout)
    public void onMenuClick() {
        if (onMenuClickListener != null) {
            // The frame is passed as the clicked view, whichever child was touched.
            onMenuClickListener.onClick(flMenu);
        }
    }

    private void onArrowBackClick() {
        if (onBackPressedListener != null) {
            onBackPressedListener.onClick(flNavigation);
        } else {
            if (bindActivity == null) {
                // Reached when neither a back listener nor an Activity was given through init.
                throw new RuntimeException("you need init TopLayout");
            }
            bindActivity.onBackPressed();
        }
    }
}
