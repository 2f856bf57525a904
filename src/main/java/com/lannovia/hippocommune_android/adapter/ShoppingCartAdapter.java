/*
 * Shows a shopping cart as one flat RecyclerView list built from goods grouped by category: each
 * GoodsBean can yield a title row followed by one row per Goods. updatePosition flattens the
 * groups into mRealData, and getItemCount, getItemViewType and onBindViewHolder all read that map.
 * Each content row gets an amount listener that reports adds and removals to the attached
 * IShoppingView and writes the new amount back into the Goods. When an amount reaches zero, the
 * goods is removed, the map is rebuilt and the popup closes once no rows remain.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.bean.GoodsBean;
import com.lannovia.hippocommune_android.ui.IShoppingView;
import com.lannovia.hippocommune_android.util.NumberUtils;
import com.lannovia.hippocommune_android.view.shopping.AddAmountView;
import com.lannovia.hippocommune_android.view.shopping.ShoppingCartPop;
import com.lannovia.hippocommune_android.view.shopping.ShoppingItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Data Source:ArrayList<GoodsBean>
 * getCategory() !=null
 * getDataList()!=null
 */
public class ShoppingCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ShoppingCartAdapter";
    private Context mContext;
    private ShoppingCartPop mParentPop;
    private String mType;
    private IShoppingView mAttachedView;
    private ArrayList<GoodsBean> mDataList;
    /**
     * Keyed by adapter position from 0 with no gaps; first holds {category index, goods index},
     * with goods index -1 for a title row, and second holds the view type.
     */
    private SparseArray<Pair<Integer[], Integer>> mRealData;

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;
    /**
     * Marks the last goods of each category, whose divider is hidden; it uses the same layout and
     * holder class as TYPE_CONTENT.
     */
    private static final int TYPE_CONTENT_WITHOUT_DIVIDER = 2;

    public ShoppingCartAdapter(Context context, ShoppingCartPop popupWindow, String type, IShoppingView view, ArrayList<GoodsBean> data) {
        mContext = context;
        mParentPop = popupWindow;
        mType = type;
        mAttachedView = view;
        mDataList = data;
        // The map must exist before the RecyclerView asks for getItemCount, which reads it.
        updatePosition();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case TYPE_TITLE:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_title_shopping_pop, parent, false);
                holder = new TitleViewHolder(view);
                break;
            case TYPE_CONTENT_WITHOUT_DIVIDER:
            case TYPE_CONTENT:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_content_shopping_pop, parent, false);
                holder = new ContentViewHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            // A title row uses only the category index; its goods index is -1.
            int realPosition = mRealData.get(position).first[0];
            final GoodsBean data = mDataList.get(realPosition);
            String desc = data.getCategory().getDesc();
            // Example: title "Fruit" with desc "Fresh" gives "Fruit Fresh"; an empty or null desc
            // gives just "Fruit".
            String title = data.getCategory().getTitle() +
                    (TextUtils.isEmpty(desc) ? "" : " " + desc);
            ((TitleViewHolder) holder).titleText.setText(title);
        } else if (holder instanceof ContentViewHolder) {
            final Integer[] realPosition = mRealData.get(position).first;
            final Goods data = mDataList.get(realPosition[0]).getDataList().get(realPosition[1]);
            ((ContentViewHolder) holder).itemCard.setTitle(data.getGood_name());
            // Row price is the promotional unit price combined with the amount through
            // NumberUtils.doubleMultiply; Double.valueOf throws NumberFormatException if the price
            // string is not numeric.
            double price = NumberUtils.doubleMultiply(Double.valueOf(data.getPromote_price()), data.getAmount());
            ((ContentViewHolder) holder).itemCard.setPrice(String.valueOf(price));
            ((ContentViewHolder) holder).itemCard.setAmount(data.getAmount());
            ((ContentViewHolder) holder).itemCard.setGoods(data);
            ((ContentViewHolder) holder).itemCard.setAttachedView(mAttachedView);
            // Both content types share one holder class, so a recycled holder must have its
            // divider visibility reset on every bind.
            int type = getItemViewType(holder.getAdapterPosition());
            switch (type) {
                case TYPE_CONTENT_WITHOUT_DIVIDER:
                    ((ContentViewHolder) holder).divider.setVisibility(View.GONE);
                    break;
                case TYPE_CONTENT:
                    ((ContentViewHolder) holder).divider.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            //view callback
            ((ContentViewHolder) holder).itemCard.setOnAmountChangeListener(new AddAmountView.OnAmountChangedListener() {
                @Override
                public void onAmountChanged(int status, int amount, View child, int[] offset, final int radius) {
                    // Callbacks reporting the amount already stored are ignored, so the attached
                    // view's totals are not changed twice.
                    if (data.getAmount() == amount) {
                        return;
                    }
                    // status 1 means the add button was pressed
                    if (status == 1) {
                        mAttachedView.addAmount(data.getGood_price(), data.getPromote_price());
                    } else {
                        mAttachedView.minusAmount(data.getGood_price(), data.getPromote_price());
                    }
                    // Integer.valueOf throws NumberFormatException on a non-numeric category id;
                    // ids of zero or below are passed on as an empty string.
                    int cateID = Integer.valueOf(data.getCateid());
                    mAttachedView.updateView((cateID <= 0) ? "" : data.getCateid());
                    // Negative amounts are stored as zero, and any amount of zero or below removes
                    // the row.
                    data.setAmount((amount < 0) ? 0 : amount);
                    if (amount <= 0) {//remove
                        removeAtPosition(holder.getAdapterPosition(), realPosition);
                        // Title rows count toward this size, so the popup closes only after the
                        // last goods row is removed.
                        if (mRealData.size() == 0) {
                            mParentPop.dismiss();
                        }
                    } else {
                        // Only this row's price is refreshed here; other rows are left as they
                        // are.
                        double price = NumberUtils.doubleMultiply(Double.valueOf(data.getPromote_price()), data.getAmount());
                        ((ContentViewHolder) holder).itemCard.setPrice(String.valueOf(price));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mRealData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mRealData.get(position).second;
    }

    /**
     * remove data
     */
    private void removeAtPosition(int adapterPosition, Integer[] realPosition) {
        // The int cast selects List.remove(int), which removes by index, instead of
        // remove(Object), which would look for an equal Integer.
        mDataList.get(realPosition[0]).getDataList().remove((int) realPosition[1]);
        mRealData.remove(adapterPosition);
        // The rebuild shifts later positions down and can drop a title row whose category became
        // empty, which is why the whole list is notified instead of a single removal.
        updatePosition();
        notifyDataSetChanged();
    }

    /**
     * update current display data and position
     */
    private void updatePosition() {
        // The first call comes from the constructor; later calls reuse and empty the same map.
        if (mRealData == null) {
            mRealData = new SparseArray<>();
        } else {
            mRealData.clear();
        }
        int sum = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            Integer[] realPositionTitle = new Integer[]{i, -1};
            // Title rows appear only when there is more than one category and this one has goods.
            // Example: two categories with 2 and 1 goods give 0 title, 1 content, 2 content
            // without divider, 3 title, 4 content without divider.
            if (mDataList.size() > 1 && mDataList.get(i).getDataList().size() > 0) {//title row only when there are several categories
                Pair<Integer[], Integer> pairTitle = new Pair<>(realPositionTitle, TYPE_TITLE);
                mRealData.put(sum, pairTitle);
                sum++;
            }
            List<Goods> list = mDataList.get(i).getDataList();
            for (int j = 0; j < list.size(); j++) {
                Integer[] realPositionContent = new Integer[]{i, j};
                Pair<Integer[], Integer> pairContent;
                if (j == list.size() - 1) {
                    pairContent = new Pair<>(realPositionContent, TYPE_CONTENT_WITHOUT_DIVIDER);
                } else {
                    pairContent = new Pair<>(realPositionContent, TYPE_CONTENT);
                }
                mRealData.put(sum, pairContent);
                sum++;
            }
        }
    }

    /**
     * Data changes,update current display data
     */
    public void updateView() {
        updatePosition();
        notifyDataSetChanged();
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_title)
        TextView titleText;

        TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_card)
        ShoppingItemView itemCard;
        @BindView(R.id.divider)
        View divider;

        ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
