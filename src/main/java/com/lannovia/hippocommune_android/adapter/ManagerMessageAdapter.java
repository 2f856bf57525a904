/*
 * Shows a list of manager messages, one row per entry in dataList, each with a fixed title, the
 * message's creation time and its content. The adapter reads dataList directly, so that list must
 * stay in step with the changes the RecyclerView is told about.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.mine.ManagerMessageRes;

import java.util.ArrayList;

public class ManagerMessageAdapter extends RecyclerView.Adapter<ManagerMessageAdapter.ViewHolder> {

    private Context context;
    private ArrayList<ManagerMessageRes.ManagerMessage> dataList;

    public ManagerMessageAdapter(Context context, ArrayList<ManagerMessageRes.ManagerMessage> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_manager_message, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ManagerMessageRes.ManagerMessage managerMessage = dataList.get(position);
        // The title is the same resource string on every row; only time and content come from the
        // message.
        holder.tvTitle.setText(context.getString(R.string.text_title_activity_manager_message));
        holder.tvTime.setText(managerMessage.getCreate_time());
        holder.tvContent.setText(managerMessage.getContent());
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so items added to it appear only after
        // the adapter is notified.
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_title_item_manager_message)
        TextView tvTitle;
        @BindView(R.id.text_time_item_manager_message)
        TextView tvTime;
        @BindView(R.id.text_content_item_manager_message)
        TextView tvContent;

        /**
         * The annotated fields are bound in the constructor, once per holder, so they are set
         * before onBindViewHolder uses them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
