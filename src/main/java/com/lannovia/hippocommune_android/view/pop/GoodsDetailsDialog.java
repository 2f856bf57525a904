/*
 * A dialog shows one goods item: an auto-scrolling image banner with a point indicator, the name,
 * tag chips, a brief, the current price, the struck-through original price, and either a sold-out
 * label or an amount picker. Every constructor reaches init(), which inflates and binds the
 * layout, positions the window and connects the banner adapter and indicator to one shared image
 * list. show(goods, cateID) refills that list and the other views, then shows the dialog. Amount
 * changes are written back into the goods object and passed, with the category id, to the listener
 * given at construction. setCanBuy only takes effect on the next show().
 */
package com.lannovia.hippocommune_android.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.GoodDetailsDisplayViewPagerAdapter;
import com.lannovia.hippocommune_android.indicator.PointIndicator;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsImage;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.view.AutoScrollHorizontalViewPager;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.shopping.AddAmountView;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsDialog extends Dialog {
    private static final float FEATURE_PADDING_DIP = 2f;
    private static final float FEATURE_MARGIN_START = 20f;
    private static final float FEATURE_TEXT_SIZE = 9f;
    /**
     * Content height in dp that init() uses only to work out the window's vertical offset.
     */
    private static final int HEIGHT_DP = 355;

    @BindView(R.id.view_pager_display_banner)
    AutoScrollHorizontalViewPager banner;
    @BindView(R.id.indicator_banner)
    PointIndicator indicator;
    @BindView(R.id.text_goods_name)
    TextView nameText;
    @BindView(R.id.linear_goods_feature)
    LinearLayout featureLinear;
    @BindView(R.id.text_simple_introduction)
    TextView introductionText;
    @BindView(R.id.text_current_price)
    TextView currentPriceText;
    @BindView(R.id.text_origin_price)
    TextView originPriceText;
    @BindView(R.id.view_add_amount)
    AddAmountView addAmountView;
    @BindView(R.id.text_sold_out_dialog_goods_details)
    TextView soldOutText;

    private Context context;
    private GoodDetailsDisplayViewPagerAdapter displayAdapter;
    /**
     * The same list instance is held by the adapter and the indicator, so show() clears and
     * refills it in place rather than replacing it.
     */
    private List<String> displayBannerList;
    /**
     * Goods from the latest show(); the amount callback updates this object, not the goods
     * parameter it was created with.
     */
    private Goods mGoods;
    private OnItemAmountChangedListener mOnItemAmountChangedListener;
    /**
     * Combined with the stock check in show(): the amount picker is shown only when this is true
     * and stock is not "0".
     */
    private boolean canBuy = true;

    public GoodsDetailsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    protected GoodsDetailsDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init();
    }

    /**
     * The only constructor that sets the amount listener; without it show() registers no amount
     * callback.
     */
    public GoodsDetailsDialog(Context context, OnItemAmountChangedListener onItemAmountChangedListener) {
        this(context);
        this.mOnItemAmountChangedListener = onItemAmountChangedListener;
    }

    public GoodsDetailsDialog(Context context) {
        this(context, R.style.TipDialog);
        this.context = context;
        init();
    }

    private void init() {
        // Inflated without a parent, so the layout params come from setContentView below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_goods_details, null);
        // Binding must come before init() touches banner or indicator further down.
        ButterKnife.bind(this, contentView);
        setCancelable(true);
        setContentView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // TOP gravity makes lp.y an offset from the top edge of the screen.
            dialogWindow.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            int navigationHeight = 0;
            if (DisplayUtils.navigationBarExist(context)) {
                navigationHeight = DisplayUtils.getNavigationBarHeight(context);
            }
            // Centres the 355dp content below the status bar, then lifts it by the navigation bar
            // height. Example: a 1920px screen, 355dp = 1065px and a 72px status bar give
            // (1920-1065-72)/2 = 391, minus a 126px navigation bar = 265.
            int topMargin = (int) (DisplayUtils.getScreenHeight(context) - DisplayUtils.dip2px(context, HEIGHT_DP)
                    - DisplayUtils.getStatusBarHeight(context)) / 2 - navigationHeight;
            lp.y = topMargin;
            dialogWindow.setAttributes(lp);
            setCanceledOnTouchOutside(true);
        }
        displayBannerList = new ArrayList<>();
        displayAdapter = new GoodDetailsDisplayViewPagerAdapter(context, displayBannerList);
        banner.setAdapter(displayAdapter);
        indicator.setupWithViewPager(banner, displayBannerList);
        // Stops the auto scroll that show() may start, however the dialog is dismissed.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                banner.stopAutoScroll();
            }
        });
    }

    public void show(@NonNull final Goods goods, final String cateID) {
        if (goods != mGoods) {
            mGoods = goods;
        }
        // Rebuilds the banner from the goods images; notifyDataSetChanged is needed so the adapter
        // sees the refilled list.
        displayBannerList.clear();
        List<GoodsImage> imageList = goods.getImgs();
        for (GoodsImage goodsImage : imageList) {
            displayBannerList.add(goodsImage.getPremises_imgurl());
        }
        displayAdapter.notifyDataSetChanged();
        // Auto scroll and the indicator are used only with two or more images; one image or none
        // hides the indicator.
        if (displayBannerList.size() > 1) {
            banner.startAutoScroll();
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }
        nameText.setText(goods.getGood_name());
        List<String> featureList = goods.getTags();
        featureLinear.removeAllViews();
        // One chip per tag. The loop stops at the first empty tag, so later tags are not shown
        // even if they have text.
        for (int i = 0; i < featureList.size(); i++) {
            String feature = featureList.get(i);
            if (TextUtils.isEmpty(feature)) {
                break;
            }
            PFRegularTextView textView = new PFRegularTextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only chips after the first get a start margin, so the first one lines up with the
            // row start.
            if (i != 0) {
                params.leftMargin = (int) DisplayUtils.convertPixel(context, FEATURE_MARGIN_START);
            }
            textView.setLayoutParams(params);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            textView.setTextSize(FEATURE_TEXT_SIZE);
            textView.setBackgroundResource(R.mipmap.background_breakfast_feature);
            int padding = (int) DisplayUtils.convertPixel(context, FEATURE_PADDING_DIP);
            // Only the horizontal padding changes; the vertical padding from the background is
            // kept.
            textView.setPadding(padding, textView.getPaddingTop(), padding, textView.getPaddingBottom());
            textView.setText(feature);
            featureLinear.addView(textView);
        }
        introductionText.setText(goods.getGood_brief());
        String originPrice = goods.getGood_price();
        String promotePrice = goods.getPromote_price();
        // setFlags replaces all paint flags with anti-aliasing plus strike-through.
        originPriceText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        // The original price is blanked when it equals the promote price. getPromote_price() must
        // not be null here, or equals throws.
        originPriceText.setText(promotePrice.equals(originPrice) ? "" : originPrice);
        currentPriceText.setText(promotePrice);
        currentPriceText.setText(goods.getPromote_price());
        // A stock value of the string "0" means sold out.
        if ("0".equals(goods.getGoods_number())) {
            soldOutText.setVisibility(View.VISIBLE);
            addAmountView.setVisibility(View.GONE);
        } else {
            soldOutText.setVisibility(View.GONE);
            addAmountView.setVisibility(View.VISIBLE);
            addAmountView.setAmountWithoutClick(goods.getAmount());
        }
        // Overrides the visibility set just above, so the picker is also hidden when canBuy is
        // false.
        addAmountView.setVisibility(canBuy && !"0".equals(goods.getGoods_number()) ? View.VISIBLE : View.GONE);
        if (mOnItemAmountChangedListener != null) {
            // Earlier callbacks are removed first, so repeated show() calls do not stack
            // listeners. Each new callback captures this call's cateID.
            addAmountView.removeAllOnAmountChangedListener();
            addAmountView.addOnAmountChangedListener(new AddAmountView.OnAmountChangedListener() {
                @Override
                public void onAmountChanged(int status, int amount, View view, int[] position, int radius) {
                    // The amount is stored in mGoods before the listener runs, so the listener
                    // receives goods that already hold the new amount.
                    mGoods.setAmount(amount);
                    mOnItemAmountChangedListener.onItemAmountChanged(mGoods, cateID, status, view, position, radius);
                }
            });
        }
        // Shows the dialog only after every view has been filled.
        super.show();
    }

    public void setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
    }

    public interface OnItemAmountChangedListener {
        /**
         * status, view, position and radius are passed through unchanged from AddAmountView's
         * callback.
         */
        void onItemAmountChanged(Goods goods, String cateID, int status, View view, int[] position, int radius);
    }
}
