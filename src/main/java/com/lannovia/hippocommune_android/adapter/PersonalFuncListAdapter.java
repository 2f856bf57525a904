/*
 * Shows a fixed list of personal function entries, each row showing an icon and a name from
 * resource ids. A click anywhere on a row's root layout passes that row's entry to an optional
 * OnItemClickListener. The list is held by reference and read on every bind.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.value.PersonalFunctionMessage;

import java.util.ArrayList;

/**
 * Describe: 个人功能列表适配器
 */
public class PersonalFuncListAdapter extends RecyclerView.Adapter<PersonalFuncListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<PersonalFunctionMessage> dataList;
    /**
     * Optional; when null, row clicks do nothing.
     */
    private OnItemClickListener listener;

    /**
     * Constructor
     */
    public PersonalFuncListAdapter(Context context, ArrayList<PersonalFunctionMessage> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_personal_function_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PersonalFunctionMessage message = dataList.get(position);

        // getIconRes and getNameRes are used as resource ids, so they must return a valid drawable
        // id and a valid string id; a bad string id makes setText throw.
        holder.ivIcon.setImageResource(message.getIconRes());
        holder.tvDescription.setText(message.getNameRes());

        // The listener field is read at click time, not at bind time, so calling
        // setOnItemClickListener after the rows are shown still takes effect without a rebind.
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(message);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(PersonalFunctionMessage message);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_root_item_personal_function_list)
        LinearLayout llRoot;
        @BindView(R.id.image_icon_item_personal_function_list)
        ImageView ivIcon;
        @BindView(R.id.text_description_item_personal_function_list)
        TextView tvDescription;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
