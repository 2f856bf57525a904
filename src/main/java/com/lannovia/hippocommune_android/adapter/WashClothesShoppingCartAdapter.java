/*
 * Shows shopping-cart goods, grouped by category, as one flat RecyclerView list. updatePosition
 * flattens mDataList into mRealData, which maps each adapter position to a category index, a goods
 * index and a view type. getItemCount, getItemViewType and onBindViewHolder all read that map.
 * When a row's amount changes, the listener reports it to the attached IShoppingView and updates
 * the goods. A row whose amount reaches zero is removed, the map is rebuilt, and the parent popup
 * is dismissed once no rows remain. Outside changes to mDataList must be followed by updateView so
 * that the map matches the data.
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
import com.lannovia.hippocommune_android.view.shopping.ShoppingItemView;
import com.lannovia.hippocommune_android.view.shopping.WashClothesShoppingCartPop;

import java.util.ArrayList;
import java.util.List;

public class WashClothesShoppingCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "ShoppingCartAdapter";

    private static final int TYPE_TITLE = 0;

    private static final int TYPE_CONTENT = 1;

    private static final int TYPE_CONTENT_WITHOUT_DIVIDER = 2;

    /**
     * Held by reference from the constructor, so removals in removeAtPosition change the caller's
     * category lists as well.
     */
    private ArrayList<GoodsBean> mDataList;

    private Context mContext;

    private IShoppingView mAttachedView;

    private WashClothesShoppingCartPop mParentPop;

    /**
     * Key is the adapter position, and the value pairs {category index, goods index} with a view
     * type. Keys run from 0 to size-1 with no gaps, so size() is the item count.
     */
    private SparseArray<Pair<Integer[], Integer>> mRealData;

    public WashClothesShoppingCartAdapter(Context context, WashClothesShoppingCartPop parentPop, IShoppingView view, ArrayList<GoodsBean> dataList) {
        mContext = context;
        mParentPop = parentPop;
        mAttachedView = view;
        mDataList = dataList;
        // The map is built at once, so dataList must be non-null before any RecyclerView call.
        updatePosition();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Both content types inflate the same layout. They differ only in divider visibility,
        // which onBindViewHolder sets.
        switch (viewType) {
            case TYPE_TITLE:
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_title_shopping_pop, parent, false);
                holder = new TitleViewHolder(view);
                break;
            case TYPE_CONTENT:
            case TYPE_CONTENT_WITHOUT_DIVIDER:
                View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_content_shopping_pop, parent, false);
                holder = new ContentViewHolder(contentView);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            // Title entries store -1 as the goods index, so only the category index is read.
            Integer[] realPosition = mRealData.get(position).first;
            int dataPosition = realPosition[0];
            GoodsBean data = mDataList.get(dataPosition);
            String desc = data.getCategory().getDesc();
            // A null or empty desc leaves just the category title. Otherwise desc is appended
            // after one space.
            String title = data.getCategory().getTitle() + (TextUtils.isEmpty(desc) ? "" : " " + desc);
            ((TitleViewHolder) holder).titleText.setText(title);

        } else if (holder instanceof ContentViewHolder) {
            final Integer[] realPosition = mRealData.get(position).first;
            final Goods data = mDataList.get(realPosition[0]).getDataList().get(realPosition[1]);
            ((ContentViewHolder) holder).itemCard.setTitle(data.getGood_name());
            // The shown price combines the promote price with the current amount through
            // NumberUtils.doubleMultiply, so it is a line total rather than a unit price.
            double price = NumberUtils.doubleMultiply(Double.valueOf(data.getPromote_price()), data.getAmount());
            ((ContentViewHolder) holder).itemCard.setPrice(String.valueOf(price));
            ((ContentViewHolder) holder).itemCard.setAmount(data.getAmount());//设置现有商品数量
            ((ContentViewHolder) holder).itemCard.setGoods(data);
            ((ContentViewHolder) holder).itemCard.setAttachedView(mAttachedView);
            // The type is read again at the holder's current position. The last goods of each
            // category hides its divider.
            final int type = getItemViewType(holder.getAdapterPosition());
            switch (type) {
                case TYPE_CONTENT:
                    ((ContentViewHolder) holder).divider.setVisibility(View.VISIBLE);
                    break;
                case TYPE_CONTENT_WITHOUT_DIVIDER:
                    ((ContentViewHolder) holder).divider.setVisibility(View.GONE);
                    break;
            }
            ((ContentViewHolder) holder).itemCard.setOnAmountChangeListener(new AddAmountView.OnAmountChangedListener() {
                @Override
                public void onAmountChanged(int status, int amount, View view, int[] location, int radius) {
                    // Only a real change is handled. Status 1 counts as an increase and any other
                    // status as a decrease, and each is reported with the goods and promote
                    // prices.
                    if (data.getAmount() != amount) {//数量不变时不处理
                        if (status == 1) {
                            mAttachedView.addAmount(data.getGood_price(), data.getPromote_price());
                        } else {
                            mAttachedView.minusAmount(data.getGood_price(), data.getPromote_price());
                        }
                        //更新商品外面数据的显示
                        int cateID = Integer.valueOf(data.getCateid());
                        // A category id of zero or below is sent as an empty string.
                        mAttachedView.updateView(cateID <= 0 ? "" : data.getCateid());

                        //更新pop弹窗的数据显示
                        data.setAmount(amount < 0 ? 0 : amount);
                        if (amount <= 0) {
                            // The adapter position is looked up when the change happens, while
                            // realPosition was captured when the row was bound.
                            removeAtPosition(holder.getAdapterPosition(), realPosition);
                            //弹窗消失,防止空弹窗无法自动消失
                            if (mRealData.size() == 0) {
                                mParentPop.dismiss();
                            }
                        } else {
                            double price = NumberUtils.doubleMultiply(Double.valueOf(data.getPromote_price()), data.getAmount());
                            ((ContentViewHolder) holder).itemCard.setPrice(String.valueOf(price));
                        }
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // This counts title rows as well as goods rows, because both kinds are entries in the map.
        return mRealData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position's type was fixed by updatePosition, so a stale map returns wrong types
        // until it is rebuilt.
        return mRealData.get(position).second;
    }

    /**
     * Deletes the goods from its category list, then rebuilds the whole map and redraws every row.
     * Removing one goods can shift all later positions by one, or by two if its category empties
     * and so loses its title.
     */
    private void removeAtPosition(int adapterPosition, Integer[] realPosition) {
        // The int cast selects List.remove(int index) rather than remove(Object), which would look
        // for an equal Integer.
        mDataList.get(realPosition[0]).getDataList().remove((int) realPosition[1]);
        mRealData.remove(adapterPosition);
        updatePosition();
        notifyDataSetChanged();
    }

    /**
     * Example: two categories holding 2 and 1 goods give 0 title(0,-1), 1 content(0,0), 2
     * no-divider(0,1), 3 title(1,-1), 4 no-divider(1,0). With only one category there are no
     * titles.
     */
    private void updatePosition() {
        // The map is created on the first call from the constructor and cleared on every later
        // call.
        if (mRealData == null) {
            mRealData = new SparseArray<>();
        } else {
            mRealData.clear();
        }
        // sum is the next free adapter position, and each entry put advances it, which keeps the
        // keys contiguous.
        int sum = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            Integer[] realPositionTitle = new Integer[]{i, -1};

            //有多个分类且该分类下有商品时显示标题
            if (mDataList.size() > 1 && mDataList.get(i).getDataList().size() > 0) {
                Pair<Integer[], Integer> pairTitle = new Pair<>(realPositionTitle, TYPE_TITLE);
                mRealData.put(sum, pairTitle);
                sum += 1;
            }

            List<Goods> list = mDataList.get(i).getDataList();
            for (int j = 0; j < list.size(); j++) {
                Integer[] realPositionContent = new Integer[]{i, j};
                Pair<Integer[], Integer> pairContent;
                // The last goods of a category gets the type without a divider, so a lone goods
                // never shows one.
                if (j == list.size() - 1) {
                    pairContent = new Pair<>(realPositionContent, TYPE_CONTENT_WITHOUT_DIVIDER);
                } else {
                    pairContent = new Pair<>(realPositionContent, TYPE_CONTENT);
                }
                mRealData.put(sum, pairContent);
                sum += 1;
            }
        }
    }

    /**
     * Use this after changing mDataList from outside. It rebuilds the map and refreshes every row.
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
            // ButterKnife.bind fills titleText from itemView, so the layout must contain
            // text_title.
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
            // The layout must contain item_card and divider, or binding fails here.
            ButterKnife.bind(this, itemView);
        }
    }
}
