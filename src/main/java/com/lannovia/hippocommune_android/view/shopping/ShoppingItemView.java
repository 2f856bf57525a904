/*
 * One row of the cart list, with a name, a price and an AddAmountView stepper that does not
 * animate. Taps on the stepper are passed to the attached IShoppingView as an add or minus with
 * the goods' prices; the new amount is then written into the Goods and the view for its category
 * is refreshed. setGoods and setAttachedView must both be called for taps to be passed on, and a
 * tap with an attached view but no goods throws.
 */
package com.lannovia.hippocommune_android.view.shopping;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.ui.IShoppingView;

public class ShoppingItemView extends RelativeLayout {
    @BindView(R.id.text_price)
    TextView totalPriceText;
    @BindView(R.id.text_food_name)
    TextView foodNameText;
    @BindView(R.id.view_shopping_amount)
    AddAmountView shoppingAmount;

    private Context mContext;
    private Goods mGoods;
    private IShoppingView mAttachedView;

    public ShoppingItemView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ShoppingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public ShoppingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public void setAttachedView(IShoppingView shoppingView) {
        this.mAttachedView = shoppingView;
    }

    private void init() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.view_shopping_item, this, true);
        ButterKnife.bind(this, contentView);
        // Rows switch the stepper's visibility instantly instead of sliding and spinning.
        shoppingAmount.setNeedAnim(false);
        shoppingAmount.addOnAmountChangedListener(new AddAmountView.OnAmountChangedListener() {
            @Override
            public void onAmountChanged(int type, int currentAmount, View touchView, int[] touchRawLocation, int visibleThreshold) {
                // Without an attached view, taps change only the stepper's own count.
                if (mAttachedView != null) {
                    if (mGoods == null) {
                        throw new RuntimeException("ShoppingItemView : you should set Goods Object");
                    }

                    if (type == AddAmountView.ADD) {
                        mAttachedView.addAmount(mGoods.getGood_price(), mGoods.getPromote_price());
                    } else {
                        mAttachedView.minusAmount(mGoods.getGood_price(), mGoods.getPromote_price());
                    }

                    // The totals are adjusted before this check; a negative count then throws
                    // instead of being stored in the Goods.
                    if (currentAmount < 0) {
                        throw new RuntimeException("ShoppingItemView : amount is negative");
                    }
                    mGoods.setAmount(currentAmount);
                    // The refresh is keyed by the goods' category id.
                    mAttachedView.updateView(mGoods.getCateid());
                }
            }
        });
    }

    /**
     * Replaces every listener, including the one installed in init, so the attached view no longer
     * receives adds or minuses from this row.
     */
    public void setOnAmountChangeListener(final AddAmountView.OnAmountChangedListener onAmountChangeListener) {
        shoppingAmount.removeAllOnAmountChangedListener();
        shoppingAmount.addOnAmountChangedListener(onAmountChangeListener);
    }

    public void setTitle(String foodStr) {
        foodNameText.setText(foodStr);
    }

    public void setPrice(double price) {
        totalPriceText.setText(String.valueOf(price));
    }

    public void setPrice(String price) {
        totalPriceText.setText(price);
    }

    /**
     * Uses setAmountWithoutClick, so filling a row from data neither notifies listeners nor
     * changes totals.
     */
    public void setAmount(int amount) {
        shoppingAmount.setAmountWithoutClick(amount);
    }

    public int getAmount() {
        return shoppingAmount.getAmount();
    }

    public void setGoods(Goods goods) {
        mGoods = goods;
    }

    public Goods getGoods() {
        return mGoods;
    }
}
