/*
 * Shows a full-width drop-down list of order types under an anchor view and tracks one selected
 * entry. The constructor binds the item container, builds one TextView per title and colours the
 * selection. A tap updates selectPosition, recolours every entry and reports the index and title
 * to the listener. Showing and dismissing dim or restore the activity's background and notify the
 * same listener.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.util.DisplayUtils;

/**
 * 生活订单类型选择
 *
 * Drops down under the anchor with one entry per order list. The entry order is the order of
 * LiveOrderActivity's fragments: breakfast, market, fruit, late-night goods, laundry, cleaning,
 * repair. The activity must be a BaseActivity, since showing and dismissing toggle its background.
 */
public class LiveOrderPop extends PopupWindow {

    /**
     * The index in this array is the position passed to onSelectItemChanged and the index that
     * getSelectTitle reads.
     */
    private static final int[] ITEM_TITLES = {
            R.string.function_text_breakfast,
            R.string.function_text_market,
            R.string.function_text_fruit,
            R.string.function_text_midnight,
            R.string.function_text_wash,
            R.string.function_text_clean,
            R.string.function_text_fix
    };

    @BindView(R.id.linear_item_pop_live_order)
    LinearLayout itemLinear;

    private Activity mAttachActivity;
    private View mAnchor;
    private TextView[] itemTexts;
    /**
     * Starts at 0, so the first entry is highlighted before any tap.
     */
    private int selectPosition = 0;
    private OnOperationChangedListener onOperationChangedListener;

    public LiveOrderPop(@NonNull final Activity activity, @NonNull View anchor) {
        super(activity);
        mAttachActivity = activity;
        mAnchor = anchor;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.pop_live_order, null, false);
        // Binding must come before initItems, which adds rows to itemLinear.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null transparent background lets outside touches and the back key dismiss it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // This runs on every dismissal: outside touch, back key or a dismiss() call. Choosing an
        // entry does not close the popup.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                ((BaseActivity) activity).hideBackground();
                if (onOperationChangedListener != null) {
                    onOperationChangedListener.onDismissPickerListener();
                }
            }
        });
        initItems();
    }

    private void initItems() {
        itemTexts = new TextView[ITEM_TITLES.length];
        // Uses 15 dp, converted to pixels by DisplayUtils, on every side of each entry.
        int padding = (int) DisplayUtils.dip2px(mAttachActivity, 15);
        for (int i = 0; i < ITEM_TITLES.length; i++) {
            // A final copy of i gives each click listener its own index.
            final int position = i;
            TextView itemText = new TextView(mAttachActivity);
            itemText.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            itemText.setGravity(Gravity.CENTER);
            itemText.setPadding(padding, padding, padding, padding);
            itemText.setText(ITEM_TITLES[i]);
            itemText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPosition = position;
                    // Every entry is recoloured, so the old selection returns to textPrimary.
                    updateItems();
                    if (onOperationChangedListener != null) {
                        onOperationChangedListener.onSelectItemChanged(position, getSelectTitle());
                    }
                }
            });
            itemTexts[i] = itemText;
            itemLinear.addView(itemText);
        }
        // Colours the default selection before the first tap.
        updateItems();
    }

    /**
     * The selected entry is drawn in the primary colour.
     */
    private void updateItems() {
        int colorPrimary = mAttachActivity.getResources().getColor(R.color.colorPrimary);
        int textPrimary = mAttachActivity.getResources().getColor(R.color.textPrimary);
        for (int i = 0; i < itemTexts.length; i++) {
            itemTexts[i].setTextColor(i == selectPosition ? colorPrimary : textPrimary);
        }
    }

    /**
     * 在标题栏下方展示
     */
    public void showPicker() {
        // Shows the popup just below the anchor's bottom edge.
        showAsDropDown(mAnchor);
        ((BaseActivity) mAttachActivity).showBackground();
        if (onOperationChangedListener != null) {
            onOperationChangedListener.onShowPickerListener();
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public String getSelectTitle() {
        // For example, after the third entry is tapped, selectPosition is 2 and this returns the
        // text of function_text_fruit.
        return mAttachActivity.getString(ITEM_TITLES[selectPosition]);
    }

    public void setOnOperationChangedListener(OnOperationChangedListener listener) {
        this.onOperationChangedListener = listener;
    }

    public interface OnOperationChangedListener {

        /**
         * 选择了一种订单
         */
        void onSelectItemChanged(int position, String item);

        void onShowPickerListener();

        void onDismissPickerListener();
    }
}
