/*
 * Feeds a sectioned list of breakfast categories: each inner list of mDataList is a section.
 * Section 0 gets the THIS_WEEK header and every later section gets NEXT_WEEK. One item is selected
 * at a time, held as the pair currentSection and currentPosition. setCateID can move the selection
 * to a category id without redrawing. A tap on a row moves the selection, redraws the list and
 * sends the listener the row's flat index across all sections together with its GoodsCategory.
 * Rows and headers reuse recycled views through holders stored as view tags.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsCategory;

import java.util.List;

/**
 * 早餐分类列表适配器
 */
public class BreakfastCategoryAdapter extends SectionedBaseAdapter {

    private static final String THIS_WEEK = "本周";
    private static final String NEXT_WEEK = "下周";

    private Context mContext;

    /**
     * Selection starts at the first row of the first section, so a non-empty list shows one row
     * highlighted before any tap.
     */
    private int currentSection = 0;
    private int currentPosition = 0;

    private List<List<GoodsCategory>> mDataList;

    private OnSelectPositionChangedListener mListener;

    public BreakfastCategoryAdapter(Context context, List<List<GoodsCategory>> dataList, OnSelectPositionChangedListener listener) {
        mContext = context;
        mDataList = dataList;
        mListener = listener;
    }

    @Override
    public GoodsCategory getItem(int section, int position) {
        return mDataList.get(section).get(position);
    }

    /**
     * Ids are flat indexes: the sizes of all earlier sections plus position. With section sizes 3
     * and 4, section 1 position 2 gives 3 + 2 = 5.
     */
    @Override
    public long getItemId(int section, int position) {
        int id = 0;
        for (int i = 0; i < section; i++) {
            id += mDataList.get(i).size();
        }
        return id + position;
    }

    /**
     * Selects the category whose id equals cateID; a null or empty id, or one not found, leaves
     * the selection as it was. The loops don't stop at a match, so with duplicate ids the last one
     * wins. Nothing is redrawn here, so the caller must refresh the list for the change to show.
     */
    public void setCateID(String cateID) {
        if (!TextUtils.isEmpty(cateID)) {
            for (int i = 0; i < mDataList.size(); i++) {
                List<GoodsCategory> category = mDataList.get(i);
                for (int j = 0; j < category.size(); j++) {
                    if (cateID.equals(category.get(j).getId())) {
                        currentSection = i;
                        currentPosition = j;
                    }
                }
            }
        }
    }

    @Override
    public int getSectionCount() {
        return mDataList.size();
    }

    @Override
    public int getCountForSection(int section) {
        return mDataList.get(section).size();
    }

    @Override
    public View getItemView(final int section, final int position, View convertView, ViewGroup parent) {

        ItemViewHolder viewHolder;
        // A null convertView means there is nothing to recycle: inflate the row and cache its
        // views in a holder tag. Otherwise the tag from an earlier inflation is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_category_list, parent, false);
            viewHolder = new ItemViewHolder();
            viewHolder.categoryText = (TextView) convertView.findViewById(R.id.text_week);
            viewHolder.dateText = (TextView) convertView.findViewById(R.id.text_date);
            viewHolder.selectIndicatorView = convertView.findViewById(R.id.view_select_indicator);
            viewHolder.dateRootLinear = (LinearLayout) convertView.findViewById(R.id.linear_date_root);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }

        // Both branches set every styled property, since a recycled row may still carry the look
        // of the previously selected one.
        if (section == currentSection && position == currentPosition) {
            viewHolder.selectIndicatorView.setVisibility(View.VISIBLE);
            viewHolder.dateRootLinear.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            viewHolder.dateText.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            viewHolder.categoryText.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            viewHolder.selectIndicatorView.setVisibility(View.GONE);
            viewHolder.dateRootLinear.setBackgroundColor(mContext.getResources().getColor(R.color.GoodsCategoryItem));
            viewHolder.categoryText.setTextColor(mContext.getResources().getColor(R.color.textDark));
            viewHolder.dateText.setTextColor(mContext.getResources().getColor(R.color.textPrimary));
        }

        viewHolder.dateRootLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row that is already selected does nothing, so the listener fires
                // only on a real change.
                if (currentSection != section || currentPosition != position) {
                    currentSection = section;
                    currentPosition = position;
                    notifyDataSetChanged();
                    if (mListener != null) {
                        // Same flat index as getItemId; with sections of 3 and 4 items, tapping
                        // section 1 position 0 reports 3.
                        int sum = 0;
                        for (int i = 0; i < section; i++) {
                            sum += mDataList.get(i).size();
                        }
                        sum += position;
                        mListener.onSelectPositionChanged(sum, mDataList.get(section).get(position));
                    }
                }
            }
        });

        GoodsCategory category = mDataList.get(section).get(position);
        String date = category.getDesc();
        viewHolder.dateText.setText(date);
        // Rows with no description collapse the date line.
        viewHolder.dateText.setVisibility(TextUtils.isEmpty(date) ? View.GONE : View.VISIBLE);
        viewHolder.categoryText.setText(category.getTitle());
        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        // Only section 0 is labelled THIS_WEEK; every other index, including a third or later
        // section, gets NEXT_WEEK.
        String title = section == 0 ? THIS_WEEK : NEXT_WEEK;
        SectionViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_category_list_section, parent, false);
            viewHolder = new SectionViewHolder();
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.text_breakfast_list_section);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SectionViewHolder) convertView.getTag();
        }
        viewHolder.titleText.setText(title);
        viewHolder.titleText.setBackgroundColor(TextUtils.isEmpty(title) ?
                mContext.getResources().getColor(R.color.GoodsListSection) :
                mContext.getResources().getColor(R.color.GoodsCategorySection));
        return convertView;
    }


    private class SectionViewHolder {
        TextView titleText;
    }

    private class ItemViewHolder {
        TextView categoryText;
        TextView dateText;
        View selectIndicatorView;
        LinearLayout dateRootLinear;
    }

    /**
     * position is the flat index across all sections, not the index within the tapped section.
     */
    public interface OnSelectPositionChangedListener {
        void onSelectPositionChanged(int position, GoodsCategory category);
    }
}
