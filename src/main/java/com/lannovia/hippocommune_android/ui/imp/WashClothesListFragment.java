/*
 * Shows the goods of one project category as a three-column grid in which each cell can be tapped
 * or counted up and down. Arguments from newInstance choose the project, the category and whether
 * prices are shown. A refresh asks the presenter for the whole list at once, and updateView
 * redraws the grid from mDataList. Each amount change is written into the Goods bean, redrawn
 * through updateAmount, and reported to the parent fragment or, failing that, the activity. The
 * cell's selected look is driven by the bean's amount, so the bean is the one source of truth for
 * a cell.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.presenter.imp.WashClothesListPresenter;
import com.lannovia.hippocommune_android.ui.IShoppingAnimView;
import com.lannovia.hippocommune_android.ui.IUpdateGoodsListView;
import com.lannovia.hippocommune_android.ui.imp.base.SimpleListFragment;
import com.lannovia.hippocommune_android.view.shopping.AddAmountView;

import java.util.ArrayList;
import java.util.List;

/**
 * 以宫格形式显示衣物列表。
 */

public class WashClothesListFragment extends SimpleListFragment<Goods>
        implements IUpdateGoodsListView{

    /**
     * Only CHARGE is compared. When mType equals it, each cell shows the promote price, and with
     * any other type the price text is left as the layout set it.
     */
    private final static int CHARGE = 0;
    private final static int FREE = 1;

    private WashClothesListPresenter presenter;

    /**
     * These three are read from the arguments on every onCreateView, so they survive recreation
     * even though the presenter and list set in newInstance do not.
     */
    private int mType;
    private String mProjectID;
    private String mCategoryID;

    /**
     * presenter and mDataList are set here. When the system recreates the fragment, onCreateView
     * creates the presenter again and initSwipeRecycler the list.
     */
    public static WashClothesListFragment newInstance(@NonNull String projectID,
                                                    @NonNull String categoryID,
                                                    int type) {
        WashClothesListFragment fragment = new WashClothesListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("projectID", projectID);
        bundle.putString("categoryID", categoryID);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);

        fragment.presenter = new WashClothesListPresenter(fragment);

        fragment.mDataList = new ArrayList<>();

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mProjectID = getArguments().getString("projectID");
        mCategoryID = getArguments().getString("categoryID");
        mType = getArguments().getInt("type");
        // A system-recreated fragment skips newInstance, so this is where it gets a presenter.
        if (presenter == null)
            presenter = new WashClothesListPresenter(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLinearOrientation() {
        return LinearLayoutManager.VERTICAL;
    }

    @Override
    protected <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter() {
        return (A) new ClothesAdapter();
    }

    @Override
    public RecyclerView.LayoutManager getRecyclerManager() {
        // Three columns, so positions 0 to 2 form the first row, which the top-divider rule in
        // onBindViewHolder depends on.
        return new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected int getEmptyDescription() {
        return R.string.text_message_no_more_data;
    }

    @Override
    protected int getNoMoreDataDescription() {
        return R.string.text_message_no_more_data;
    }

    @Override
    protected void getRefreshData() {
        // Asks for the full list with the fixed second argument "6" and no fourth argument; paging
        // is not used.
        presenter.getGoodsList(mProjectID, "6", mCategoryID, null);
    }

    @Override
    protected void getLoadMoreData() {
        // Load-more reports no more data at once, because a refresh already fetches everything.
        onNoMoreData();
    }

    /**
     * Returns the live list rather than a copy, so changes made through it show in the grid after
     * updateView.
     */
    public List<Goods> getDataList() {
        return mDataList;
    }

    private class ClothesAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_clothes, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // Keeping the holder out of the recycle pool stops it from being handed to another
            // position while it still holds listeners tied to this bean.
            holder.setIsRecyclable(false);

            final Goods bean = getObjectAtPosition(position);
            if (bean == null)
                return;

            // 数量改变的回调
            holder.addAmountView.addOnAmountChangedListener(new AddAmountView.OnAmountChangedListener() {
                @Override
                public void onAmountChanged(int status, int amount, View image, int[] location, int guide) {
                    // The amount is stored on the bean before redrawing, because updateAmount
                    // reads it from there.
                    bean.setAmount(amount);
                    updateAmount(bean, holder, false);

                    // 通知父界面数量变化
                    IShoppingAnimView parent = (IShoppingAnimView) getParentFragment();
                    // When the fragment is not nested it falls back to the activity. Whichever
                    // host is used must implement IShoppingAnimView or the cast throws.
                    if (parent == null)
                        parent = (IShoppingAnimView) getActivity();
                    parent.onItemAmountChanged(bean, status, amount, image, location, guide);
                }
            });

            // 衣物图片
            Glide.with(getContext())
                    .load(bean.getImg_url())
                    .asBitmap()
                    .into(holder.clothesImage);
            // 衣物价格
            if (mType == CHARGE)  // 计费衣物
                holder.priceText.setText(getString(R.string.symbol_RMB_string, bean.getPromote_price()));
            // 衣物描述
            holder.nameText.setText(bean.getGood_name());

            // 设置分割线
            holder.topDivider.setVisibility(position < 3 ? View.GONE : View.VISIBLE);

            // 点击条目添加衣物
            holder.containerRelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap only acts on an unselected cell: amount 0 becomes 1 and the click
                    // animation state is reset. A cell with amount 2 ignores the tap and changes
                    // only through its AddAmountView.
                    if (bean.getAmount() <= 0) {
                        bean.setAmount(1);
                        updateAmount(bean, holder, true);
                    }
                }
            });

            // 更新可能的数量
            updateAmount(bean, holder, false);
        }

        @Override
        public int getItemCount() {
            return getDataListSize();
        }

    }

    /**
     * Cells with an amount above zero show the add control and the selected background, and those
     * at zero or below hide it and turn white. For example, amount 1 gives VISIBLE and
     * clothesSelectColor.
     */
    private void updateAmount(Goods bean, ViewHolder holder, boolean isResetClickAnimState) {
        int selectedBackgroundColor = getResources().getColor(R.color.clothesSelectColor);
        int unSelectedBackgroundColor = getResources().getColor(R.color.white);
        if (bean.getAmount() > 0) {
            holder.addFrame.setVisibility(View.VISIBLE);
            holder.messageLinear.setBackgroundColor(selectedBackgroundColor);
        } else {
            holder.addFrame.setVisibility(View.GONE);
            holder.messageLinear.setBackgroundColor(unSelectedBackgroundColor);
        }

        // Only the item-tap path passes true; both the listener and the bind path pass false.
        if (isResetClickAnimState)
            holder.addAmountView.setAmount(bean.getAmount());
        else
            holder.addAmountView.setAmountWithoutClick(bean.getAmount());
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor through the generated binding
     * class, and are accessed directly by the adapter and updateAmount.
     */
    final class ViewHolder extends RecyclerView.ViewHolder {

        // 整个条目的容器，为了实现点击条目添加衣物
        @BindView(R.id.relative_container_item_clothes)
        RelativeLayout containerRelative;
        // 添加按钮的父布局
        @BindView(R.id.frame_add_amount_item_clothes)
        FrameLayout addFrame;
        // 名称和价格的父布局，选中时改变背景色
        @BindView(R.id.linear_name_and_price_item_clothes)
        LinearLayout messageLinear;

        // 动态显示数量的自定义类
        @BindView(R.id.amount_item_clothes)
        AddAmountView addAmountView;
        // 衣物图片
        @BindView(R.id.image_picture_item_clothes)
        ImageView clothesImage;
        // 单件衣物价格
        @BindView(R.id.text_price_item_clothes)
        TextView priceText;
        // 衣物描述
        @BindView(R.id.text_name_item_clothes)
        TextView nameText;

        // 分割线
        @BindView(R.id.left_margin)
        View leftDivider;
        @BindView(R.id.right_margin)
        View rightDivider;
        /**
         * Hidden for positions 0 to 2, the first grid row, and shown from position 3 on, where row
         * two begins.
         */
        @BindView(R.id.top_margin)
        View topDivider;
        @BindView(R.id.bottom_margin)
        View bottomDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void updateView() {
        // Rebinds every cell from mDataList, so each cell's amount and selection come back from
        // its bean.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is normally set in newInstance or onCreateView. The check covers a
        // fragment destroyed before either ran.
        if (presenter != null)
            presenter.detachView(this);
    }
}
