/*
 * Shows a vertical list of laboratory entries on top of `SimpleListActivity`, which holds the
 * shared `mDataList` and `mLastID` and calls the two fetch hooks. `LaboratoryPresenter` loads each
 * page: a refresh passes no id, and a load-more passes `mLastID`. `LaboratoryAdapter` renders each
 * `Laboratory` in `mDataList` as a card and opens `LaboratoryDetailsActivity` when the card is
 * tapped. The presenter is built in `initPresenter` and handed the activity back through
 * `detachView` in `onDestroy`.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.laboratory.Laboratory;
import com.lannovia.hippocommune_android.presenter.imp.LaboratoryPresenter;
import com.lannovia.hippocommune_android.ui.imp.base.SimpleListActivity;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * @Object 功能--实验室
 */
public class FunctionLaboratoryActivity extends SimpleListActivity<Laboratory> {

    /**
     * Set only in `initPresenter`; both fetch hooks and `onDestroy` call it without a null check,
     * so they rely on `initPresenter` having run first.
     */
    private LaboratoryPresenter presenter;

    @Override
    protected void initPresenter() {
        presenter = new LaboratoryPresenter(this);
    }

    /**
     * Refresh asks for the first page (no lastID); load-more for the page after mLastID.
     */
    @Override
    protected void getRefreshData() {
        presenter.getLaboratoryList(null);
    }

    @Override
    protected void getLoadMoreData() {
        presenter.getLaboratoryList(mLastID);
    }

    @Override
    protected int getTopLayoutTitleRes() {
        return R.string.function_text_laboratory;
    }

    @Override
    protected int getLinearOrientation() {
        return LinearLayoutManager.VERTICAL;
    }

    @Override
    protected <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter() {
        // The unchecked cast yields whatever adapter type the caller asks for; if a caller expects
        // something other than `LaboratoryAdapter`, the failure shows up as a `ClassCastException`
        // at that call site.
        return (A) new LaboratoryAdapter();
    }

    @Override
    protected int getEmptyDescription() {
        return R.string.text_list_is_empty_activity_function_laboratory;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes this same activity back to the presenter that received it in `initPresenter`.
        presenter.detachView(this);
    }

    /**
     * Reads its rows straight from the inherited `mDataList`, so its contents and count follow
     * whatever the base class stored.
     */
    class LaboratoryAdapter extends RecyclerView.Adapter<LaboratoryAdapter.ViewHolder> {

        @Override
        public LaboratoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(FunctionLaboratoryActivity.this)
                    .inflate(R.layout.item_laboratory_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(LaboratoryAdapter.ViewHolder holder, int position) {
            // Declared `final` so that the click listener below can capture this row's entry.
            final Laboratory bean = mDataList.get(position);
            Glide.with(FunctionLaboratoryActivity.this).load(bean.getImg_url()).asBitmap().into(holder.displayImage);
            holder.titleText.setText(bean.getTitle());
            holder.subTitleText.setText(bean.getSub_title());
            holder.priceText.setText(bean.getGood_price());
            // 布局间距
            int marginHorizontal = (int) DisplayUtils.dip2px(FunctionLaboratoryActivity.this, 15f);
            int marginBottom = (int) DisplayUtils.dip2px(FunctionLaboratoryActivity.this, 11f);
            int marginTop = (int) DisplayUtils.dip2px(FunctionLaboratoryActivity.this, 15f);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.rootRelative.getLayoutParams();
            // The top margin is set to 0 explicitly for other positions, because a recycled holder
            // that was last bound at position 0 would otherwise keep its 15dp.
            params.setMargins(marginHorizontal, position == 0 ? marginTop : 0, marginHorizontal, marginBottom);
            holder.rootRelative.setLayoutParams(params);

            holder.rootRelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(FunctionLaboratoryActivity.this, LaboratoryDetailsActivity.class);
                    // The detail screen receives both the id and the whole entry; putting `bean`
                    // as an extra requires `Laboratory` to be Serializable or Parcelable.
                    intent.putExtra("id", bean.getId());
                    intent.putExtra("data", bean);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count comes from the base class, so it stays in step with `mDataList`.
            return getDataListSize();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.relative_root_item_laboratory_list)
            PercentRelativeLayout rootRelative;

            @BindView(R.id.image_display_item_laboratory_list)
            ImageView displayImage;

            @BindView(R.id.text_title_item_laboratory_list)
            TextView titleText;

            @BindView(R.id.text_sub_title_item_laboratory_list)
            TextView subTitleText;

            @BindView(R.id.text_price_item_laboratory_list)
            TextView priceText;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the `@BindView` fields from `itemView`; `onBindViewHolder` reads them
                // without null checks, so this must succeed for every inflated row.
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
