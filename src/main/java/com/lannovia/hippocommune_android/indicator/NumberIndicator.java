/*
 * Shows the pager position as two TextViews inflated from view_number_indicator: the current
 * number and "/total". In notifyDataSetChanged the base class calls onCountChanged before
 * onSelectPositionChanged, so mCount is current when the position text is built. For example, five
 * items on page index 2 show "3" and "/5".
 */
package com.lannovia.hippocommune_android.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;

/**
 * 数字ViewPagerIndicator，显示为 “当前页/总页数”
 */
public class NumberIndicator extends ViewPagerIndicator {

    @BindView(R.id.text_current_position)
    TextView currentPositionText;
    @BindView(R.id.text_total_count)
    TextView totalCountText;

    /**
     * The last count given by the base class. It is read only to show 0 for an empty list.
     */
    private int mCount;

    public NumberIndicator(Context context) {
        super(context);
        init(context);
    }

    public NumberIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With attachToRoot set to true, the layout's views become children of this LinearLayout,
        // so ButterKnife.bind(this) finds the two text views by id.
        LayoutInflater.from(context).inflate(R.layout.view_number_indicator, this, true);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCountChanged(int count) {
        mCount = count;
        // A count of 0 shows "/0".
        totalCountText.setText("/" + count);
    }

    @Override
    protected void onSelectPositionChanged(int position) {
        // 没有数据时显示 0/0
        currentPositionText.setText(String.valueOf(mCount == 0 ? 0 : position + 1));
    }
}
