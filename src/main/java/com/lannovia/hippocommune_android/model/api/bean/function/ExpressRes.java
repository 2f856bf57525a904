/*
 * Response wrapper whose data is a list of entries, each pairing a title string with a url string;
 * beyond extending BaseResponse it holds only plain getters and setters.
 */
package com.lannovia.hippocommune_android.model.api.bean.function;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 快递信息列表
 */
public class ExpressRes extends BaseResponse {

    /**
     * Has no initializer, so it stays null until set; check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
