/*
 * Shows the user's messages in a RecyclerView with a single row layout. Each bind takes the
 * UserMessage at the same index of the caller's list. Every row uses the same fixed title string
 * resource; only the time and message text come from the data.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserMessage;

import java.util.ArrayList;

public class UserMessageAdapter extends RecyclerView.Adapter<UserMessageAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list, kept by reference and read on each bind and count. Changes to it appear
     * once the adapter is notified.
     */
    private ArrayList<UserMessage> dataList;

    public UserMessageAdapter(Context context, ArrayList<UserMessage> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_manager_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserMessage userMessage = dataList.get(position);
        // The title is a string resource id, not a value from the message, so every row shows the
        // same title.
        holder.tvTitle.setText(R.string.text_title_activity_user_message);
        holder.tvTime.setText(userMessage.getAddtime());
        holder.tvContent.setText(userMessage.getMessage());
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so an empty list gives an empty view.
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_title_item_manager_message)
        TextView tvTitle;
        @BindView(R.id.text_time_item_manager_message)
        TextView tvTime;
        @BindView(R.id.text_content_item_manager_message)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            // The views are bound in the constructor, so the three fields are set before the first
            // onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
