/*
 * Plain holder for one year group: a display name and its list of MonthInfo entries, shown as a
 * single nested list.
 */
package com.lannovia.hippocommune_android.view.expandableListView;

import java.util.List;

/**
 * 历史电量的年份分组，包含该年的各个月份
 */
public class YearInfo {

    private String name;
    /**
     * Its object identity decides whether the outer adapter rebuilds the nested list for this
     * year.
     */
    private List<MonthInfo> classList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MonthInfo> getClassList() {
        return classList;
    }

    public void setClassList(List<MonthInfo> classList) {
        this.classList = classList;
    }
}
