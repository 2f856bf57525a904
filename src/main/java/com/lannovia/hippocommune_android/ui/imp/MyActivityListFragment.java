/*
 * Lists the user's activities in a vertical RecyclerView on top of SimpleListFragment, which holds
 * the data list, paging and empty state. A refresh asks the presenter for the list with a null id,
 * and load-more passes mLastID so the next page continues after the loaded items. ActivityAdapter
 * reads rows from the base class's data and shows the image, title, time span, address, price and
 * a status coloured by its code. Tapping a row opens MyActivityDetailsActivity with that ActivityX
 * as the "activity" extra.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityX;
import com.lannovia.hippocommune_android.presenter.imp.MyActivityListPresenter;
import com.lannovia.hippocommune_android.ui.imp.base.SimpleListFragment;

public class MyActivityListFragment extends SimpleListFragment<ActivityX> {
    private MyActivityListPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before super.onCreateView returns, so the presenter is ready whenever the base
        // class asks for data.
        presenter = new MyActivityListPresenter(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLinearOrientation() {
        return LinearLayoutManager.VERTICAL;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter() {
        // The unchecked cast lets this adapter satisfy the generic return type, whatever adapter
        // type the base class asks for.
        return (A) new ActivityAdapter();
    }

    @Override
    protected int getEmptyDescription() {
        return R.string.description_empty_activity_list;
    }

    @Override
    protected void getRefreshData() {
        // A null id asks for the list from its start.
        presenter.getActivityList(null);
    }

    @Override
    protected void getLoadMoreData() {
        // mLastID comes from the base class. Passing it asks for the page that follows the items
        // already loaded.
        presenter.getActivityList(mLastID);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }

    class ActivityAdapter extends RecyclerView.Adapter<ActivityAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_activity_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // The item is taken from the base class's data by position and cast to ActivityX. For
            // a null item only the click listener is replaced, and the views keep what the
            // recycled row last showed.
            final ActivityX bean = getObjectAtPosition(position);

            holder.itemRelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), MyActivityDetailsActivity.class);
                    // Uses the same key the details screen reads. That screen closes at once if
                    // this extra or its id is missing.
                    intent.putExtra("activity", bean);
                    startActivity(intent);
                }
            });

            if (bean != null) {
                Glide.with(getContext()).load(bean.getImgurl()).asBitmap().into(holder.displayImage);
                holder.nameText.setText(bean.getTitle());
                holder.timeText.setText(getString(R.string.text_activity_duration_item_activity_list, bean.getStarttime(), bean.getEndtime()));
                holder.addressText.setText(getString(R.string.text_address_item_activity_list, bean.getAddress()));
                String price = bean.getPrice();
                // Zero or negative prices show the free label through its own format string. Other
                // prices go into the price format; for example, "30" fills
                // text_price_item_activity_list with 30.
                if (Double.valueOf(price) <= 0) {
                    holder.priceText.setText(getString(R.string.text_free_price_item_activity_list, getString(R.string.free)));
                } else {
                    holder.priceText.setText(getString(R.string.text_price_item_activity_list, price));
                }

                // 按活动状态设置状态文字颜色
                String status = bean.getStatus();
                // Status "1" gets the primary colour, "3" the light text colour, and "2" or any
                // other code the normal text colour. An empty status keeps the colour the recycled
                // row already had.
                if (!TextUtils.isEmpty(status)) {
                    switch (status) {

                        case "1":
                            holder.statusText.setTextColor(getResources().getColor(R.color.colorPrimary));
                            break;

                        case "2":
                            holder.statusText.setTextColor(getResources().getColor(R.color.textPrimary));
                            break;

                        case "3":
                            holder.statusText.setTextColor(getResources().getColor(R.color.textLight));
                            break;
                        default:
                            holder.statusText.setTextColor(getResources().getColor(R.color.textPrimary));
                            break;
                    }
                }

                // The shown status text comes from status_desc, separately from the code used for
                // the colour.
                holder.statusText.setText(bean.getStatus_desc());
            }
        }

        @Override
        public int getItemCount() {
            // The row count follows the base class's data list, so pages it adds appear once the
            // adapter is notified.
            return getDataListSize();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.relative_item_activity)
            RelativeLayout itemRelative;
            @BindView(R.id.image_item_activity)
            ImageView displayImage;
            @BindView(R.id.text_topic_name_item_activity_list)
            TextView nameText;
            @BindView(R.id.text_time_item_activity)
            TextView timeText;
            @BindView(R.id.text_address_item_activity)
            TextView addressText;
            @BindView(R.id.text_price_item_activity)
            TextView priceText;
            @BindView(R.id.text_activity_status)
            TextView statusText;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
