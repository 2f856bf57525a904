/*
 * Turns a list of strings into one-text rows, one row per string. It has no click handling and no
 * state other than the list.
 */
package com.lannovia.hippocommune_android.ui.imp.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;

import java.util.List;

/**
 * The style tags of an apartment row, one small label each.
 */
public class StyleAdapter extends RecyclerView.Adapter<StyleAdapter.ViewHolder> {

    /**
     * The caller's list itself. Both the row count and the texts follow it once the adapter is
     * notified.
     */
    private List<String> mList;

    public StyleAdapter(List<String> list) {
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout params of adapter_style are not applied.
        View view = View.inflate(parent.getContext(), R.layout.adapter_style, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null string here shows as empty text.
        holder.tv_style.setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_style)
        TextView tv_style;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
