/*
 * Builds a sectioned list of projects in which every project is one section: a header with its
 * picture, title and address, followed by exactly one item row. That item row holds a horizontal
 * RecyclerView whose cards come from the project's getHourses() list through a new
 * ProjectListModelListAdapter. Header and item views are reused through convertView, with small
 * holder objects kept in the view tag, so findViewById runs only on first inflation. The section
 * queries and the view builders all read the list passed to the constructor.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.project.ProjectListRes;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.view.ItemDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目列表页的适配器
 */

public class ProjectListAdapter extends SectionedBaseAdapter {

    //定义上下文对象
    private Context context;
    //数据源
    private List<ProjectListRes.ProjectBean> dataList;

    public ProjectListAdapter(Context context, ArrayList<ProjectListRes.ProjectBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public List<ProjectListRes.ProjectBean.ProjectListModelBean> getItem(int section, int position) {
        // Returns the whole model list of the section. position is not used, because each section
        // has a single row that holds all of its models.
        return dataList.get(section).getHourses();
    }

    @Override
    public long getItemId(int section, int position) {
        // The id is the plain sum, so section 1 position 0 and section 0 position 1 both give 1.
        return section + position;
    }

    @Override
    public int getSectionCount() {
        return dataList.size();
    }

    @Override
    public int getCountForSection(int section) {
        // There is one row per section, and that row scrolls horizontally through all of the
        // project's models.
        return 1;
    }

    @Override
    public View getItemView(final int section, final int position, View convertView, ViewGroup parent) {
        ItemViewHolder itemViewHolder;
        // The layout manager and divider decoration are set up only when the view is first
        // inflated. Adding the decoration again on a reused view would stack another divider each
        // time.
        if (convertView == null) {
            itemViewHolder = new ItemViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_project_list_content,
                    parent, false);
            itemViewHolder.rcModelList = (RecyclerView) convertView.findViewById(R.id.recycler_item_project_list_content);
            //设置RecyclerView的样式，Item的基础样式在ProjectListModelListAdapter中设定
            //底层是一个横向的RecyclerView，为其设置横向的LayoutManager
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            //为RecyclerView设置自定义的分割线
            ItemDivider decoration = new ItemDivider();
            decoration.setDividerColor(context.getResources().getColor(R.color.white));
            // The divider is white, and its width is 28 passed through DisplayUtils.convertPixel.
            decoration.setDividerWidth((int) DisplayUtils.convertPixel(context, 28));
            itemViewHolder.rcModelList.addItemDecoration(decoration);
            itemViewHolder.rcModelList.setLayoutManager(linearLayoutManager);
            // The holder is stored in the tag so the else branch can get it back when the view is
            // reused.
            convertView.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) convertView.getTag();
        }
        //为RecyclerView设置Adapter进行Item信息填充
        ProjectListModelListAdapter contentModelListAdapter = new ProjectListModelListAdapter(context, dataList.get(section).getHourses());
        itemViewHolder.rcModelList.setAdapter(contentModelListAdapter);
        return convertView;
    }

    @Override
    public View getSectionHeaderView(final int section, View convertView, ViewGroup parent) {
        HeaderViewHolder headerViewHolder;
        if (convertView == null) {
            headerViewHolder = new HeaderViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_project_list_header,
                    parent, false);
            // The tag is set before the views are looked up. This works because it stores the same
            // holder object that is filled in just below.
            convertView.setTag(headerViewHolder);
            headerViewHolder.ivDisplay = (ImageView) convertView.findViewById(R.id.image_display_item_project_list_header);
            headerViewHolder.tvName = (TextView) convertView.findViewById(R.id.text_name_item_project_list_header);
            headerViewHolder.tvLocation = (TextView) convertView.findViewById(R.id.text_location_item_project_list_header);
        } else {
            headerViewHolder = (HeaderViewHolder) convertView.getTag();
        }

        //设置展示图,这里是Bitmap
        Glide.with(context).load(dataList.get(section).getPic()).asBitmap().into(headerViewHolder.ivDisplay);
        //项目名
        headerViewHolder.tvName.setText(dataList.get(section).getProjects_title());
        //项目地址
        headerViewHolder.tvLocation.setText(dataList.get(section).getAddress());

        return convertView;
    }

    /**
     * Holds the inner RecyclerView of an item row so that a reused row skips findViewById.
     */
    private class ItemViewHolder {
        RecyclerView rcModelList;
    }

    /**
     * Holds the image and text views of a header row so that a reused header skips findViewById.
     */
    private class HeaderViewHolder {
        ImageView ivDisplay;
        TextView tvName;
        TextView tvLocation;
    }
}
