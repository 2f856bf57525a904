/*
 * Page of favourited house types, with each item held by the nested FavoriteModel and the paging
 * itself inherited from ListRes. The nested class only stores values; no field is checked, parsed
 * or defaulted, so an absent value stays null.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.ListRes;

/**
 * 收藏的户型（按 lastid 分页）
 */
public class FavoriteModelRes extends ListRes<FavoriteModelRes.FavoriteModel> {

    /**
     * 收藏的户型，id 为户型 ID
     */
    public static class FavoriteModel {

        private String id;
        /**
         * Image address kept as given; loading or resizing it is left to the caller.
         */
        private String imgurl;
        private String projects_title;
        private String house_number;
        private String housetype_code;
        /**
         * area and quarter_rental are text, so units and formatting come from the string itself,
         * and any sum or comparison needs parsing plus a null check first.
         */
        private String area;
        private String quarter_rental;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getProjects_title() {
            return projects_title;
        }

        public void setProjects_title(String projects_title) {
            this.projects_title = projects_title;
        }

        public String getHouse_number() {
            return house_number;
        }

        public void setHouse_number(String house_number) {
            this.house_number = house_number;
        }

        public String getHousetype_code() {
            return housetype_code;
        }

        public void setHousetype_code(String housetype_code) {
            this.housetype_code = housetype_code;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getQuarter_rental() {
            return quarter_rental;
        }

        public void setQuarter_rental(String quarter_rental) {
            this.quarter_rental = quarter_rental;
        }
    }
}
