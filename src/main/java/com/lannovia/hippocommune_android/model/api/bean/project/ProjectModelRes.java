/*
 * Returns the house types of a project as a list of ProjectModel items under data, added to
 * BaseResponse. Each item is a flat set of strings with getters and setters, and all stay null
 * until set.
 */
package com.lannovia.hippocommune_android.model.api.bean.project;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 项目下的户型列表
 */
public class ProjectModelRes extends BaseResponse {

    private List<ProjectModel> data;

    public List<ProjectModel> getData() {
        return data;
    }

    public void setData(List<ProjectModel> data) {
        this.data = data;
    }

    public static class ProjectModel {

        private String id;
        private String pic;
        /**
         * house_number and housetype_code are separate strings, and either can be null on its own.
         */
        private String house_number;
        private String housetype_code;
        private String area;
        /**
         * price_range is one string, not a pair of numbers, so it is shown as given unless a
         * caller splits and parses it.
         */
        private String price_range;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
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

        public String getPrice_range() {
            return price_range;
        }

        public void setPrice_range(String price_range) {
            this.price_range = price_range;
        }
    }
}
