/*
 * Stores one search-history row per distinct search text, which is the primary key, together with
 * a Long time. Because the text is unique, repeating a search maps to the same row instead of
 * adding another.
 */
package com.lannovia.hippocommune_android.model.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 搜索历史：text 为搜索内容（主键），currentTime 为最后一次搜索的时间
 */
@Entity
public class SearchHistoryEO {

    @Id
    @Unique
    private String text;
    private Long currentTime;

    public SearchHistoryEO(String text, Long currentTime) {
        this.text = text;
        this.currentTime = currentTime;
    }

    public SearchHistoryEO() {
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Long getCurrentTime() {
        return this.currentTime;
    }

    public void setCurrentTime(Long currentTime) {
        this.currentTime = currentTime;
    }
}
