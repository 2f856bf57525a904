/*
 * Inner expandable-list adapter whose groups are MonthInfo entries and whose children are the
 * ElectricityInfo.DataBean items in each entry's getStudents list. Group rows show the month name;
 * child rows show each item's date and electricity text. Rows reuse recycled views through holders
 * stored in the view tags, and ids are plain positions with hasStableIds returning false.
 */
package com.lannovia.hippocommune_android.view.expandableListView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.ammeter.ElectricityInfo;

import java.util.List;

/**
 * 二级列表：月份为分组，展开后显示该月每日的用电量
 */
public class ClassesExpandableListViewAdapter extends BaseExpandableListAdapter {

    private List<MonthInfo> classList;
    private Context context;

    public ClassesExpandableListViewAdapter(List<MonthInfo> classList, Context context) {
        this.classList = classList;
        this.context = context;
    }

    /**
     * Package-private so the outer year adapter can compare list identity and tell whether a
     * cached nested list still shows the current month list.
     */
    List<MonthInfo> getClassList() {
        return classList;
    }

    @Override
    public int getGroupCount() {
        return classList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A month whose list is still null counts as having no days, so it can be expanded and
        // show no rows.
        List<ElectricityInfo.DataBean> students = classList.get(groupPosition).getStudents();
        return students == null ? 0 : students.size();
    }

    @Override
    public MonthInfo getGroup(int groupPosition) {
        return classList.get(groupPosition);
    }

    @Override
    public ElectricityInfo.DataBean getChild(int groupPosition, int childPosition) {
        return classList.get(groupPosition).getStudents().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // convertView is null only when no recycled row is offered; a recycled row already carries
        // the holder created in this branch.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expandable_month, parent, false);
            holder = new GroupViewHolder();
            holder.monthText = (TextView) convertView.findViewById(R.id.text_month_item_expandable_month);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.monthText.setText(classList.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expandable_day, parent, false);
            holder = new ChildViewHolder();
            holder.dateText = (TextView) convertView.findViewById(R.id.text_date_item_expandable_day);
            holder.electricityText = (TextView) convertView.findViewById(R.id.text_electricity_item_expandable_day);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Text is set on every call, since a recycled row still shows the item it was last bound
        // to.
        ElectricityInfo.DataBean dataBean = getChild(groupPosition, childPosition);
        holder.dateText.setText(dataBean.getDate());
        holder.electricityText.setText(dataBean.getElectricity());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    private class GroupViewHolder {
        TextView monthText;
    }

    private class ChildViewHolder {
        TextView dateText;
        TextView electricityText;
    }
}
