/*
 * Fills a RecyclerView with the house models of one project. Each row shows the model's picture,
 * number, type code, area and price range, and every row except the last has a divider under it.
 * Rows are inflated in onCreateViewHolder, their views are bound by ButterKnife in ViewHolder, and
 * they are filled in onBindViewHolder from the list passed to the constructor. A click on a row's
 * root layout is passed to an OnItemClickListener together with that row's model.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.lannovia.hippocommune_android.model.api.bean.project.ProjectModelRes;

import java.util.ArrayList;

/**
 * 项目详情页的户型列表适配器
 */

public class ProjectDetailModelListAdapter extends RecyclerView.Adapter<ProjectDetailModelListAdapter.ViewHolder> {

    //定义上下文对象
    private Context context;
    //数据源
    private ArrayList<ProjectModelRes.ProjectModel> modelDataList;

    /**
     * This is read at bind time, not at click time, so setOnItemClickListener must be called
     * before rows are bound. Rows bound while it is null get no click handler.
     */
    private OnItemClickListener onItemClickListener;


    public ProjectDetailModelListAdapter(Context context, ArrayList<ProjectModelRes.ProjectModel> modelDataList) {
        this.context = context;
        this.modelDataList = modelDataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_project_model_list,
                parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ProjectModelRes.ProjectModel projectModel = modelDataList.get(position);
        //设置展示图,这里是Bitmap
        Glide.with(context).load(projectModel.getPic()).asBitmap().into(holder.ivDisplay);
        //户型名
        holder.tvModelName.setText(projectModel.getHouse_number());
        //户型分类名
        holder.tvModelType.setText(projectModel.getHousetype_code());
        //面积
        holder.tvModelArea.setText(context.getString(R.string.symbol_area, projectModel.getArea()));
        //价格
        holder.tvPrice.setText(projectModel.getPrice_range());
        // The long-rent label shows the same price range text as tvPrice.
        holder.tv_long_rent.setText(projectModel.getPrice_range());
        //分割线，除最后一个其他都要显示
        holder.divider.setVisibility(position == modelDataList.size() - 1 ? View.GONE : View.VISIBLE);
        //设置RelativeLayout的点击监听
        if (onItemClickListener != null) {
            // A new listener is set on each bind so that it captures the model of the row
            // currently shown by this recycled holder.
            holder.rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so it reflects moves made since
                    // binding. It can be RecyclerView.NO_POSITION (-1) while the row is being
                    // removed.
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), projectModel);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, so an empty list shows no rows.
        return modelDataList.size();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    //创建自己的ViewHolder去继承RecyclerView.ViewHolder,这个holder中有每一个Item的控件
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.relative_root_item_project_model_list)
        RelativeLayout rlRoot;
        @BindView(R.id.image_display_item_project_model_list)
        ImageView ivDisplay;
        @BindView(R.id.text_model_name_item_project_model_list)
        TextView tvModelName;
        @BindView(R.id.text_model_type_item_project_model_list)
        TextView tvModelType;
        @BindView(R.id.text_model_area_item_project_model_list)
        TextView tvModelArea;
        @BindView(R.id.text_price_item_project_model_list)
        TextView tvPrice;
        @BindView(R.id.tv_long_rent)
        TextView tv_long_rent;
        @BindView(R.id.divider_item_project_model_list)
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the matching _ViewBinding class,
            // and throws here if an id is missing.
            ButterKnife.bind(this, itemView);
        }
    }

    //定义接口回调类，用来处理RecyclerView中子控件的点击监听
    public interface OnItemClickListener {
        /**
         * position is the adapter position at click time, and projectModel is the model captured
         * when the row was bound.
         */
        void onItemClick(int position, ProjectModelRes.ProjectModel projectModel);
    }
}
