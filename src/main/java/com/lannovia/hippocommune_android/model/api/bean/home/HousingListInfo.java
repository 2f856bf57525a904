/*
 * Response wrapper listing house entries, each a DataBean with an id, title, picture value and
 * price, all Strings with plain accessors. The entry's fields match ApartmentListInfo's HousesBean
 * one for one. Even so, the types are distinct and cannot stand in for each other.
 */
package com.lannovia.hippocommune_android.model.api.bean.home;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 优选房源列表
 */
public class HousingListInfo extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * id 为户型 ID
     */
    public static class DataBean {

        private String id;
        private String title;
        private String pic;
        /**
         * price is text and must be parsed before any numeric comparison.
         */
        private String price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
