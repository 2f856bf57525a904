/*
 * Builds a shopping-cart bar that shows a total price, a discount line, an item-count badge and a
 * commit button, by inflating view_total_card into itself and binding the child views through
 * ButterKnife. The total price is stored only as the text of tvTotalPrice: the add and minus
 * methods read that text back through getTotal, do BigDecimal arithmetic and rewrite it with two
 * decimals. The discount and the item count are kept in the fields mCutOff and mAmount, and every
 * method that changes one also refreshes its label. Callers attach their own click listeners for
 * the commit button and the cart area.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.NumberUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 购物车自定义view
 */
public class TotalCardView extends RelativeLayout {

    /**
     * Assigned by the generated TotalCardView_ViewBinding during init(); package-private so that
     * class can write it.
     */
    @BindView(R.id.text_total_price_view_total_card)
    TextView tvTotalPrice;

    @BindView(R.id.text_commit_view_total_card)
    TextView tvCommit;
    @BindView(R.id.text_cut_off)
    TextView cutOffText;

    /**
     * Constructor context, used for inflation, styled attributes, string formatting and dp
     * conversion.
     */
    private Context mContext;

    @BindView(R.id.text_shopping_amount)
    TextView shoppingAmountText;
    @BindView(R.id.text_total_view_total_card)
    TextView totalMessageText;
    @BindView(R.id.relative_shopping_cart)
    RelativeLayout shoppingRelative;
    @BindView(R.id.relative_message)
    LinearLayout messageRelative;

    /**
     * Running discount total; addCutOff and minusCutOff adjust it, and both setCutOffText
     * overloads overwrite it together with the label.
     */
    private double mCutOff;

    /**
     * Item count behind the badge; add, minus, setShoppingAmount and clear update it.
     */
    private int mAmount;

    /**
     * Reads no attributes, so the commit text stays as the layout defines it.
     */
    public TotalCardView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public TotalCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(attrs);

    }

    public TotalCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(attrs);
    }

    /**
     * With attachToRoot true, inflate returns this view itself, so binding searches the whole
     * inflated hierarchy.
     */
    private void init() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.view_total_card, this, true);
        ButterKnife.bind(this, contentView);
    }

    private void init(AttributeSet attrs) {
        // Views must be bound before the attribute is read, because the attribute is applied to
        // tvCommit.
        init();
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.TotalCardView);
        // 第一个自定义属性：提交按钮的文本资源
        int commitTextRes = typedArray.getResourceId(0, 0);
        // Index 0 of the TotalCardView styleable; a result of 0 means the attribute is absent, and
        // the layout's own text is kept.
        if (commitTextRes != 0)
            tvCommit.setText(commitTextRes);
        // Returns the TypedArray to the system after reading; no attribute access may follow this
        // call.
        typedArray.recycle();
    }

    /**
     * 设置提交按钮的文本
     *
     * @param textRes 文本资源
     */
    public void setCommitText(int textRes) {
        // Resolves the resource id and delegates, so both overloads end in the same setText call.
        String text = getResources().getString(textRes);
        setCommitText(text);
    }

    /**
     * 设置提交按钮的文本
     *
     * @param commitText 文本内容
     */
    public void setCommitText(@Nullable String commitText) {
        tvCommit.setText(commitText);
    }


    /**
     * 设置底部总价
     *
     * @param total 总价
     */
    public void setTotal(@Nullable String total) {
        tvTotalPrice.setText(total);
    }


    /**
     * 设置底部总价
     *
     * @param total 总价
     */
    public void setTotal(double total) {
        // US symbols make the decimal separator a dot, which getTotal's BigDecimal parsing relies
        // on; for example 12.5 is shown as "12.50".
        tvTotalPrice.setText(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(total));
    }

    /**
     * 获取total
     *
     * @return total
     */
    public String getTotal() {
        // An empty label is read as "0" so that BigDecimal accepts it; text set through
        // setTotal(String) must be a plain decimal, or the BigDecimal callers throw
        // NumberFormatException.
        String total = tvTotalPrice.getText().toString();
        if (TextUtils.isEmpty(total))
            total = "0";
        return total;
    }

    /**
     * 增加total
     *
     * @param addNumber 增加的数值
     */
    public void addTotal(double addNumber) {
        BigDecimal totalBD = new BigDecimal(getTotal());
        // Double.toString makes 0.1 arrive as the decimal 0.1 and not as its exact binary value;
        // for example "10.20" plus 0.1 gives 10.3, shown as "10.30".
        BigDecimal addBD = new BigDecimal(Double.toString(addNumber));
        setTotal(totalBD.add(addBD).doubleValue());
    }

    /**
     * 增加total
     */
    public void addTotal(String number) {
        BigDecimal totalBD = new BigDecimal(getTotal());
        // number must be a plain decimal string, or the constructor throws NumberFormatException.
        BigDecimal addBD = new BigDecimal(number);
        setTotal(totalBD.add(addBD).doubleValue());
    }

    /**
     * 减少Total
     */
    public void minusTotal(String number) {
        BigDecimal totalBD = new BigDecimal(getTotal());
        BigDecimal delBD = new BigDecimal(number);
        // For example, "10.00" minus "2.5" gives 7.5, which setTotal shows as "7.50".
        setTotal(totalBD.subtract(delBD).doubleValue());
    }

    /**
     * 设置减免
     *
     * @param origin 原价
     * @param price  价格
     */
    public void addCutOff(String origin, String price) {
        BigDecimal originBD = new BigDecimal(origin);
        BigDecimal priceBD = new BigDecimal(price);
        // The discount is origin minus price; for example origin "20" and price "15.5" add 4.5 to
        // mCutOff, and setCutOffText then stores the value again and redraws the label.
        double reduction = originBD.subtract(priceBD).doubleValue();
        mCutOff = NumberUtils.doubleAdd(mCutOff, reduction);
        setCutOffText(mCutOff);
    }

    /**
     * 减少减免
     *
     * @param origin 原价
     * @param price  价格
     */
    public void minusCutOff(String origin, String price) {
        BigDecimal originBD = new BigDecimal(origin);
        BigDecimal priceBD = new BigDecimal(price);
        double reduction = originBD.subtract(priceBD).doubleValue();
        // Removes the same origin-minus-price difference that addCutOff adds, so a matching pair
        // of calls leaves mCutOff unchanged.
        mCutOff = NumberUtils.doubleMinus(mCutOff, reduction);
        setCutOffText(mCutOff);
    }

    /**
     * 获取getCutOff
     */
    public double getCutOff() {
        return mCutOff;
    }

    /**
     * 获取getCutOffText
     */
    public TextView getCutOffText() {
        // Text set directly on the returned label does not update mCutOff.
        return cutOffText;
    }

    /**
     * 设置减免
     */
    public void setCutOffText(@Nullable String cutOffText) {
        // Null puts an empty argument into the format string and resets mCutOff to 0; otherwise
        // the string must parse as a double, and the label is already changed before
        // Double.valueOf runs.
        this.cutOffText.setText(mContext.getString(R.string.text_cut_off, cutOffText == null ? "" : cutOffText));
        mCutOff = cutOffText == null ? 0 : Double.valueOf(cutOffText);
    }

    /**
     * 设置减免
     */
    public void setCutOffText(double cutOffText) {
        // This DecimalFormat uses the default locale's symbols, unlike setTotal(double); 4.5 is
        // shown as "4.50".
        this.cutOffText.setText(mContext.getString(R.string.text_cut_off, new DecimalFormat("0.00").format(cutOffText)));
        mCutOff = cutOffText;
    }

    /**
     * 设置减免显示
     */
    public void setCutOffVisibility(int visibility) {
        cutOffText.setVisibility(visibility);
    }

    /**
     * 设置购物车显示
     */
    public void setShoppingCartVisibility(int visibility) {
        // The cast requires totalMessageText to sit in a LinearLayout parent.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) totalMessageText.getLayoutParams();
        // Only GONE frees the cart's space, so it gets a 15dp left margin; VISIBLE and INVISIBLE
        // get 5dp. On API 17 and above the start margin is set as well, for right-to-left layouts.
        if (visibility == View.GONE) {
            layoutParams.setMargins((int) DisplayUtils.dip2px(mContext, 15), 0, 0, 0);
            if (Build.VERSION.SDK_INT >= 17) {
                layoutParams.setMarginStart((int) DisplayUtils.dip2px(mContext, 15));
            }
        } else {
            layoutParams.setMargins((int) DisplayUtils.dip2px(mContext, 5), 0, 0, 0);
            if (Build.VERSION.SDK_INT >= 17) {
                layoutParams.setMarginStart((int) DisplayUtils.dip2px(mContext, 5));
            }
        }
        // Setting the params again makes the view lay itself out with the new margins.
        totalMessageText.setLayoutParams(layoutParams);
        shoppingRelative.setVisibility(visibility);
    }

    /**
     * 设置购物车商品个数
     */
    public void setShoppingAmount(int amount) {
        // The cart and the badge become visible before the amount is checked, so even a negative
        // amount shows them.
        if (shoppingRelative.getVisibility() == View.INVISIBLE || shoppingRelative.getVisibility() == View.GONE) {
            shoppingRelative.setVisibility(View.VISIBLE);
            shoppingAmountText.setVisibility(View.VISIBLE);
        }
        // A negative amount leaves mAmount and the label unchanged; this method writes the raw
        // number with no 99 cap.
        if (amount < 0) return;
        mAmount = amount;
        shoppingAmountText.setText(String.valueOf(amount));
    }

    /**
     * 设置提交监听事件
     */
    public void setOnCommitClickListener(OnClickListener onClickListener) {
        tvCommit.setOnClickListener(onClickListener);
    }

    /**
     * 设置购物车点击监听
     *
     * @param onClickListener 监听
     */
    public void setOnShoppingCartClickListener(OnClickListener onClickListener) {
        // The listener is placed on messageRelative, not on shoppingRelative.
        messageRelative.setOnClickListener(onClickListener);
    }

    /**
     * 获取当前购物车中商品数量
     *
     * @return amount
     */
    public int getAmount() {
        return mAmount;
    }

    /**
     * 设置数量标签的可见性
     */
    public void setAmountVisibility(int visibility) {
        shoppingAmountText.setVisibility(visibility);
    }


    /**
     * 清空
     */
    public void clear() {
        // INVISIBLE hides the badge but keeps its space. The total becomes "0.00" and the discount
        // becomes 0.
        mAmount = 0;
        shoppingAmountText.setText("0");
        shoppingAmountText.setVisibility(View.INVISIBLE);
        setTotal(0);
        setCutOffText(0);
    }

    /**
     * 增加n件商品
     */
    public void add(int n) {
        // The badge is shown only when the count was 0 before the addition; above 99 it shows the
        // overflow string, for example 98 plus 5 gives 103.
        if (n > 0) {
            if (mAmount == 0)
                shoppingAmountText.setVisibility(View.VISIBLE);
            mAmount += n;

            if (mAmount > 99) {
                shoppingAmountText.setText(R.string.text_amount_overflow);
            } else {
                shoppingAmountText.setText(String.valueOf(mAmount));
            }
        } else {
            // For zero or negative n, the badge is hidden only when the new count is exactly 0.
            mAmount += n;
            if (mAmount == 0)
                shoppingAmountText.setVisibility(View.INVISIBLE);

            if (mAmount > 99) {
                shoppingAmountText.setText(R.string.text_amount_overflow);
            } else {
                shoppingAmountText.setText(String.valueOf(mAmount));
            }
        }
    }


    /**
     * 增加一件商品
     */
    public void add() {
        // Works like add(1).
        if (mAmount == 0)
            shoppingAmountText.setVisibility(View.VISIBLE);
        mAmount++;

        if (mAmount > 99) {
            shoppingAmountText.setText(R.string.text_amount_overflow);
        } else {
            shoppingAmountText.setText(String.valueOf(mAmount));
        }
    }

    /**
     * 减少一件商品
     */
    public void minus() {
        // The badge is hidden only when the count reaches exactly 0.
        mAmount--;
        if (mAmount == 0)
            shoppingAmountText.setVisibility(View.INVISIBLE);


        if (mAmount > 99) {
            shoppingAmountText.setText(R.string.text_amount_overflow);
        } else {
            shoppingAmountText.setText(String.valueOf(mAmount));
        }
    }

    /**
     * 获取购物车数量标签在窗口中的位置
     *
     * @param pointLocation 用于存储位置的数组
     * @return 按标签半径偏移后的（x, y）坐标
     */
    public int[] getAmountPointLocationInWindow(int[] pointLocation) {
        // The array must be non-null and hold at least two ints, since both x and y are written
        // into it.
        if (pointLocation == null || pointLocation.length < 2) {
            throw new IllegalArgumentException("getAmountPointLocationInWindow, has an illegal argument pointLocation");
        }
        // Fills the array with the window coordinates of the badge's top-left corner.
        shoppingAmountText.getLocationInWindow(pointLocation);
        int r = shoppingAmountText.getWidth() / 2;

        // Moves x right by half the badge width and y up by the same amount; a badge at (100, 500)
        // that is 20 wide gives (110, 490). The caller's array is returned.
        pointLocation[0] += r;
        pointLocation[1] -= r;
        return pointLocation;
    }

}
