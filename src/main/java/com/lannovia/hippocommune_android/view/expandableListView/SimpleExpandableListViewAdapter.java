/*
 * Outer expandable-list adapter whose groups are YearInfo entries, each with exactly one child: a
 * nested expandable list of that year's months backed by ClassesExpandableListViewAdapter. The
 * nested lists are cached per year position and rebuilt only when the year's month list is a
 * different object. When a collapsed month is clicked, OnGroupClick is told before the nested list
 * expands it.
 */
package com.lannovia.hippocommune_android.view.expandableListView;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;

import java.util.List;

/**
 * 一级列表：年份为分组，每个年份下只有一个子项，即该年月份的二级列表（ClassesExpandableListViewAdapter）。
 * 点击展开某个月份时通过 OnGroupClick 通知，由外部加载该月的数据。
 */
public class SimpleExpandableListViewAdapter extends BaseExpandableListAdapter {

    private List<YearInfo> colleges;
    private Context context;
    // 每个年份对应的二级列表，复用以保留月份的展开状态
    private SparseArray<ExpandableListView> childListViews = new SparseArray<>();

    private OnGroupClick onGroupClickListener;

    public SimpleExpandableListViewAdapter(List<YearInfo> colleges, Context context) {
        this.colleges = colleges;
        this.context = context;
    }

    public void setOnGroupClickListener(OnGroupClick onGroupClickListener) {
        this.onGroupClickListener = onGroupClickListener;
    }

    @Override
    public int getGroupCount() {
        return colleges.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // 每个年份只有一个子项：月份列表
        return 1;
    }

    @Override
    public YearInfo getGroup(int groupPosition) {
        return colleges.get(groupPosition);
    }

    @Override
    public List<MonthInfo> getChild(int groupPosition, int childPosition) {
        // The single child is the year's whole month list, whatever childPosition is.
        return colleges.get(groupPosition).getClassList();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expandable_year, parent, false);
            holder = new GroupViewHolder();
            holder.yearText = (TextView) convertView.findViewById(R.id.text_year_item_expandable_year);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.yearText.setText(colleges.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final List<MonthInfo> classList = colleges.get(groupPosition).getClassList();
        // convertView is ignored and the cached nested list for this year is returned; the check
        // below compares list objects with !=, so a new list set on the YearInfo forces a rebuild,
        // while changes inside the same list reuse the old view.
        ExpandableListView childListView = childListViews.get(groupPosition);
        // 该位置的年份数据变化时重新创建
        if (childListView == null
                || ((ClassesExpandableListViewAdapter) childListView.getExpandableListAdapter()).getClassList() != classList) {
            childListView = new ChildExpandableListView(context);
            // AbsListView.LayoutParams because the nested list becomes a row of the outer list.
            childListView.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            final ClassesExpandableListViewAdapter childAdapter = new ClassesExpandableListViewAdapter(classList, context);
            childListView.setAdapter(childAdapter);
            childListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int monthPosition, long id) {
                    // 只在展开时通知加载该月数据，收起时不通知
                    if (!parent.isGroupExpanded(monthPosition) && onGroupClickListener != null) {
                        // The listener gets the month list, the nested adapter and both positions,
                        // e.g. groupPosition 0 and monthPosition 2 when the third month of the
                        // first year is clicked.
                        onGroupClickListener.onGroupClick(classList, childAdapter, groupPosition, monthPosition);
                    }
                    // 返回 false，由列表自己完成展开/收起
                    return false;
                }
            });
            // Stored by year position; a position whose year gets a new month list is rebuilt on
            // its next getChildView.
            childListViews.put(groupPosition, childListView);
        }
        return childListView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    private class GroupViewHolder {
        TextView yearText;
    }

    /**
     * 嵌套在一级列表中的二级列表，高度展开到显示全部内容
     */
    private static class ChildExpandableListView extends ExpandableListView {

        ChildExpandableListView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // AT_MOST with a very large size makes the nested list measure all of its rows instead
            // of scrolling inside the outer list; shifting right by 2 keeps the value within the
            // size bits MeasureSpec leaves beside its two mode bits.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        }
    }

    public interface OnGroupClick {
        /**
         * childPosition here is the clicked month's index in childTitleList.
         */
        void onGroupClick(List<MonthInfo> childTitleList, ClassesExpandableListViewAdapter childAdapter,
                          int groupPosition, int childPosition);
    }
}
