/*
 * Maps a flat list position to a section and an index inside it. Each section takes one header
 * position followed by its items. getCount, isSectionHeader, getSectionForPosition and
 * getPositionInSectionForPosition each walk the sections from the first, so each call costs time
 * linear in the section count. getItem, getItemId and getView route through these walks to the
 * subclass's per-section methods.
 */
package com.lannovia.hippocommune_android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lannovia.hippocommune_android.view.PinnedHeaderListView;

/**
 * 分组列表适配器基类：每个分组由一个标题和 getCountForSection 个 Item 组成，依次排列。
 * 子类按 (section, position) 提供数据和View，列表位置的换算在这里完成。
 */
public abstract class SectionedBaseAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedSectionedHeaderAdapter {

    /**
     * ListView recycles views per type, so headers and items never receive each other's
     * convertView; getViewTypeCount returns 2 to match these two values.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;

    public abstract Object getItem(int section, int position);

    public abstract long getItemId(int section, int position);

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        int count = 0;
        // For example, sections of 2 and 3 items give (2 + 1) + (3 + 1) = 7 positions.
        for (int i = 0; i < getSectionCount(); i++) {
            // 分组标题占一个位置
            count += getCountForSection(i) + 1;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        if (isSectionHeader(position)) {
            // Header positions carry no data item, so they report null here and id -1 below.
            return null;
        }
        return getItem(getSectionForPosition(position), getPositionInSectionForPosition(position));
    }

    @Override
    public long getItemId(int position) {
        if (isSectionHeader(position)) {
            return -1;
        }
        return getItemId(getSectionForPosition(position), getPositionInSectionForPosition(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With sections of 2 and 3 items, position 3 is the header of section 1, and position 5 is
        // section 1, index 1.
        int section = getSectionForPosition(position);
        if (isSectionHeader(position)) {
            return getSectionHeaderView(section, convertView, parent);
        }
        return getItemView(section, getPositionInSectionForPosition(position), convertView, parent);
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public boolean isSectionHeader(int position) {
        int sectionStart = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            // Returns true when position equals a section's start, and false once position falls
            // before a start. Positions past the last section also give false.
            if (position == sectionStart) {
                return true;
            } else if (position < sectionStart) {
                return false;
            }
            sectionStart += getCountForSection(i) + 1;
        }
        return false;
    }

    @Override
    public int getSectionForPosition(int position) {
        int sectionStart = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            int sectionEnd = sectionStart + getCountForSection(i) + 1;
            if (position >= sectionStart && position < sectionEnd) {
                return i;
            }
            sectionStart = sectionEnd;
        }
        // Positions beyond the last section fall back to section 0.
        return 0;
    }

    @Override
    public int getPositionInSectionForPosition(int position) {
        int sectionStart = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            int sectionEnd = sectionStart + getCountForSection(i) + 1;
            if (position >= sectionStart && position < sectionEnd) {
                // 减去分组标题所占的位置
                return position - sectionStart - 1;
            }
            sectionStart = sectionEnd;
        }
        return 0;
    }
}
