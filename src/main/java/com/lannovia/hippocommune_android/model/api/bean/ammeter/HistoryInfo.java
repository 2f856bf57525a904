/*
 * Holds the years that have electricity records, each year as an int paired with its months, and
 * each month kept as a string inside its own one-field object. The data list and every months list
 * stay null until set, so check each level for null before iterating.
 */
package com.lannovia.hippocommune_android.model.api.bean.ammeter;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 有用电记录的年份及月份
 */
public class HistoryInfo extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One year entry. year is numeric while the months under it are strings, so comparing a year
     * with a month needs a conversion first.
     */
    public static class DataBean {

        private int year;
        private List<MonthsBean> months;

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public List<MonthsBean> getMonths() {
            return months;
        }

        public void setMonths(List<MonthsBean> months) {
            this.months = months;
        }

        public static class MonthsBean {

            private String month;

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }
        }
    }
}
