/*
 * Shows the house models of one project as horizontal cards. Each card holds a picture, the
 * quarterly rental and the area, and a tap opens ModelDetailsActivity for that model.
 * ProjectListAdapter creates one of these adapters for each project row and hands it that
 * project's model list. The only layout change made on each bind is the card's left margin, which
 * is widened for the first card and reset to the layout's own value for every other card.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.project.ProjectListRes;
import com.lannovia.hippocommune_android.ui.imp.ModelDetailsActivity;
import com.lannovia.hippocommune_android.util.DisplayUtils;

import java.util.List;

/**
 * 项目列表展开项具体Item的适配器
 */

public class ProjectListModelListAdapter extends RecyclerView.Adapter<ProjectListModelListAdapter.ViewHolder> {
    //定义上下文对象
    private Context context;
    //数据源
    private List<ProjectListRes.ProjectBean.ProjectListModelBean> modelDataList;

    public ProjectListModelListAdapter(Context context, List<ProjectListRes.ProjectBean.ProjectListModelBean> modelDataList) {
        this.context = context;
        this.modelDataList = modelDataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_project_list_content_model_item,
                parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bean is final so that the click listener below can read its id.
        final ProjectListRes.ProjectBean.ProjectListModelBean projectListModelBean = modelDataList.get(position);
        //首项设置左边距
        if (position == 0) {
            // The first card gets a left margin of 30 passed through DisplayUtils.convertPixel.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.rlRoot.getLayoutParams();
            layoutParams.leftMargin = (int) DisplayUtils.convertPixel(context, 30);
            holder.rlRoot.setLayoutParams(layoutParams);
        } else {
            // Other positions get back the left margin the layout gave the card.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.rlRoot.getLayoutParams();
            // The reset is needed because holders are recycled: a holder first bound at position 0
            // and later reused at position 5 would otherwise keep the wide margin.
            layoutParams.leftMargin = holder.defaultLeftMargin;
            holder.rlRoot.setLayoutParams(layoutParams);
        }
        //设置展示图,这里是Bitmap
        Glide.with(context).load(projectListModelBean.getPic()).asBitmap().into(holder.ivDisplay);
        //价格
        holder.tvPrice.setText(String.valueOf(projectListModelBean.getQuarter_rental()));
        //面积
        holder.tvArea.setText(context.getString(R.string.symbol_area, projectListModelBean.getArea()));
        //点击事件，进入户型详情页面
        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read when the card is tapped and is sent as the Intent extra under the
                // key "modelID".
                String modelID = projectListModelBean.getId();
                Intent intent = new Intent(context, ModelDetailsActivity.class);
                intent.putExtra("modelID", modelID);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelDataList.size();
    }

    //创建自己的ViewHolder去继承RecyclerView.ViewHolder,这个holder中有每一个Item的控件
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.relative_root_item_project_list_content_model_item)
        RelativeLayout rlRoot;
        @BindView(R.id.linear_simple_message_item_project_list_content_model_item)
        LinearLayout llMessage;
        @BindView(R.id.image_display_item_project_list_content_model_item)
        ImageView ivDisplay;
        @BindView(R.id.text_price_item_project_list_content_model_item)
        TextView tvPrice;
        @BindView(R.id.text_area_item_project_list_content_model_item)
        TextView tvArea;
        /**
         * The card's left margin from the inflated layout. It is saved before any bind changes it,
         * so the margin set at position 0 can be undone.
         */
        int defaultLeftMargin;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The margin is read right after binding, while the params still hold the layout's
            // value. The cast expects the card's parent to supply MarginLayoutParams.
            defaultLeftMargin = ((ViewGroup.MarginLayoutParams) rlRoot.getLayoutParams()).leftMargin;
        }
    }
}
