/*
 * Plain holder for one month group: a display name and the list of that month's per-day
 * electricity items, which stays null until set.
 */
package com.lannovia.hippocommune_android.view.expandableListView;

import com.lannovia.hippocommune_android.model.api.bean.ammeter.ElectricityInfo;

import java.util.List;

/**
 * 历史电量的月份分组，包含该月每日的用电量
 */
public class MonthInfo {

    private String name;
    /**
     * Read by ClassesExpandableListViewAdapter as this month's child rows.
     */
    private List<ElectricityInfo.DataBean> students;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ElectricityInfo.DataBean> getStudents() {
        return students;
    }

    public void setStudents(List<ElectricityInfo.DataBean> students) {
        this.students = students;
    }
}
