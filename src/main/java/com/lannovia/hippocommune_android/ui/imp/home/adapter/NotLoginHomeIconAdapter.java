/*
 * Renders the home page navigation entries, each as an icon loaded from its URL with a name under
 * it, and passes the tapped entry to the OnIconClick listener. As in the other home adapters, the
 * list is held by reference and the listener is read only at click time.
 */
package com.lannovia.hippocommune_android.ui.imp.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.home.HomeInfo;

import java.util.List;

/**
 * The navigation icons of the home page for visitors: the server's image and name of each entry.
 * A tap reports the entry.
 */
public class NotLoginHomeIconAdapter extends RecyclerView.Adapter<NotLoginHomeIconAdapter.ViewHolder> {

    private Context mContext;
    private List<HomeInfo.DataBean.NavigationBean> mList;
    private OnIconClick onIconClick;

    public NotLoginHomeIconAdapter(Context context, List<HomeInfo.DataBean.NavigationBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so RecyclerView gives the row default layout params rather
        // than those of the XML root.
        View view = View.inflate(parent.getContext(), R.layout.adapter_not_login_home_icon, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HomeInfo.DataBean.NavigationBean navigationBean = mList.get(position);
        // Glide ties the request to the adapter's context, and loading into a reused ImageView
        // replaces any earlier request for it.
        Glide.with(mContext).load(navigationBean.getNavigation_img()).into(holder.iv_icon);
        holder.tv_icon_name.setText(navigationBean.getNavigation_name());
        // The listener captured on each bind reports the entry this row now shows. With no
        // listener set, the tap is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onIconClick != null) {
                    onIconClick.onIconClick(navigationBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_icon_name)
        TextView tv_icon_name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnIconClick {
        void onIconClick(HomeInfo.DataBean.NavigationBean navigationBean);
    }

    public void setOnItemClickListener(OnIconClick onIconClick) {
        this.onIconClick = onIconClick;
    }
}
