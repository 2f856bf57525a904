/*
 * Response wrapper listing apartment projects, each a DataBean that nests its own list of
 * HousesBean entries, so data runs from response to project to house. All members are plain fields
 * with accessors. Reference fields are null until set, and lists come back as the stored
 * instances.
 */
package com.lannovia.hippocommune_android.model.api.bean.home;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 公寓（项目）列表
 */
public class ApartmentListInfo extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * houses_name 为户型风格标签，houses 为项目下的户型
     */
    public static class DataBean {

        /**
         * Project id, kept apart from the per-house ids inside HousesBean.
         */
        private String id;
        private String projects_title;
        private String premises_img;
        /**
         * A String list separate from the houses list; nothing here keeps the two the same length
         * or order.
         */
        private List<String> houses_name;
        /**
         * Both price ranges are ready-made text rather than numbers, so no minimum or maximum can
         * be read from them without parsing.
         */
        private String long_rent_price_range;
        private String short_rent_price_range;
        /**
         * A primitive boolean, so it reads false when never set, unlike the String fields beside
         * it, which read null.
         */
        private boolean short_rent_price_status;
        /**
         * Holds HousesBean entries whose fields match HousingListInfo.DataBean one for one, though
         * the two are separate types and cannot be passed in place of each other.
         */
        private List<HousesBean> houses;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProjects_title() {
            return projects_title;
        }

        public void setProjects_title(String projects_title) {
            this.projects_title = projects_title;
        }

        public String getPremises_img() {
            return premises_img;
        }

        public void setPremises_img(String premises_img) {
            this.premises_img = premises_img;
        }

        public List<String> getHouses_name() {
            return houses_name;
        }

        public void setHouses_name(List<String> houses_name) {
            this.houses_name = houses_name;
        }

        public String getLong_rent_price_range() {
            return long_rent_price_range;
        }

        public void setLong_rent_price_range(String long_rent_price_range) {
            this.long_rent_price_range = long_rent_price_range;
        }

        public String getShort_rent_price_range() {
            return short_rent_price_range;
        }

        public void setShort_rent_price_range(String short_rent_price_range) {
            this.short_rent_price_range = short_rent_price_range;
        }

        public boolean isShort_rent_price_status() {
            return short_rent_price_status;
        }

        public void setShort_rent_price_status(boolean short_rent_price_status) {
            this.short_rent_price_status = short_rent_price_status;
        }

        public List<HousesBean> getHouses() {
            return houses;
        }

        public void setHouses(List<HousesBean> houses) {
            this.houses = houses;
        }

        /**
         * 户型，id 为户型 ID
         */
        public static class HousesBean {

            /**
             * id, title, pic and price are all Strings; price in particular must be parsed before
             * any arithmetic.
             */
            private String id;
            private String title;
            private String pic;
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
}
