/*
 * Plain holder for one coin record row, with four text fields and matching accessors. It does no
 * parsing or checks, so an absent value reads back as null.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

/**
 * 河马币记录
 */
public class CurrencyRecord {

    private String title;
    private String status_info;
    /**
     * count is kept as text, so any arithmetic or sign handling is left to callers, which must
     * parse it first.
     */
    private String count;
    private String paydtime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus_info() {
        return status_info;
    }

    public void setStatus_info(String status_info) {
        this.status_info = status_info;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPaydtime() {
        return paydtime;
    }

    public void setPaydtime(String paydtime) {
        this.paydtime = paydtime;
    }
}
