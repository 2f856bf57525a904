/*
 * Lists the lines of an update description, one TextView row per string, inflated from
 * item_update_content. getItemCount treats a null list as empty, so the RecyclerView asks for no
 * rows and onBindViewHolder is never called against a missing list.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;

import java.util.List;

/**
 * Describe: 版本更新说明列表适配器, one row per line of the update description.
 */
public class UpDateAdapter extends RecyclerView.Adapter<UpDateAdapter.ViewHolder> {

    /**
     * Kept by reference. A null list shows no rows.
     */
    private List<String> dataList;

    public UpDateAdapter(List<String> dataList) {
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, so the adapter needs no Context of its own. With
        // attachToRoot set to false, RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_update_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvContent.setText(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_content_item_update)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tvContent from this item view through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
