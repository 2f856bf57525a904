/*
 * Wraps a project's introduction under data. ProjectIntroduce gathers the project text, a radius,
 * a list of Info pairs and a nested Location. Objects and strings stay null and map_range stays 0
 * until set.
 */
package com.lannovia.hippocommune_android.model.api.bean.project;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 项目介绍
 */
public class ProjectIntroduceRes extends BaseResponse {

    private ProjectIntroduce data;

    public ProjectIntroduce getData() {
        return data;
    }

    public void setData(ProjectIntroduce data) {
        this.data = data;
    }

    /**
     * per_support 为周边配套，map_range 为地图展示半径（米）
     */
    public static class ProjectIntroduce {

        private String projects_title;
        private String projects_intro;
        private String project_address;
        private String house_type;
        /**
         * map_range is a plain int, so a missing value reads as 0 rather than null; a value of 500
         * gives 500 metres, but 0 cannot be told apart from an unset field.
         */
        private int map_range;
        /**
         * per_support may be null or empty; each entry is an Info with its own title and info
         * text.
         */
        private List<Info> per_support;
        /**
         * Location keeps both coordinates as strings: Double.parseDouble turns "121.5" into 121.5
         * but throws NumberFormatException on other text and NullPointerException on null, so
         * parse with care.
         */
        private Location longitude_and_latitude;

        public String getProjects_title() {
            return projects_title;
        }

        public void setProjects_title(String projects_title) {
            this.projects_title = projects_title;
        }

        public String getProjects_intro() {
            return projects_intro;
        }

        public void setProjects_intro(String projects_intro) {
            this.projects_intro = projects_intro;
        }

        public String getProject_address() {
            return project_address;
        }

        public void setProject_address(String project_address) {
            this.project_address = project_address;
        }

        public String getHouse_type() {
            return house_type;
        }

        public void setHouse_type(String house_type) {
            this.house_type = house_type;
        }

        public int getMap_range() {
            return map_range;
        }

        public void setMap_range(int map_range) {
            this.map_range = map_range;
        }

        public List<Info> getPer_support() {
            return per_support;
        }

        public void setPer_support(List<Info> per_support) {
            this.per_support = per_support;
        }

        public Location getLongitude_and_latitude() {
            return longitude_and_latitude;
        }

        public void setLongitude_and_latitude(Location longitude_and_latitude) {
            this.longitude_and_latitude = longitude_and_latitude;
        }

        /**
         * 经纬度（字符串形式）
         */
        public static class Location {

            private String longitude;
            private String latitude;

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }
        }
    }
}
