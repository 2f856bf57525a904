/*
 * Describes a paged list of projects by extending ListRes with ProjectBean as the element type; it
 * declares no fields of its own, so its list comes from ListRes. Each ProjectBean holds a
 * project's id, picture, title and address plus a nested list of ProjectListModelBean entries,
 * giving a two-level list of projects and then their house types.
 */
package com.lannovia.hippocommune_android.model.api.bean.project;

import com.lannovia.hippocommune_android.model.api.bean.ListRes;

import java.util.List;

/**
 * 项目列表（按 lastid 分页），每个项目带其户型
 */
public class ProjectListRes extends ListRes<ProjectListRes.ProjectBean> {

    public static class ProjectBean {

        private String id;
        private String pic;
        private String projects_title;
        private String address;
        /**
         * getHourses returns this list itself; it stays null until set, so check it before
         * iterating the house types.
         */
        private List<ProjectListModelBean> hourses;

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

        public String getProjects_title() {
            return projects_title;
        }

        public void setProjects_title(String projects_title) {
            this.projects_title = projects_title;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public List<ProjectListModelBean> getHourses() {
            return hourses;
        }

        public void setHourses(List<ProjectListModelBean> hourses) {
            this.hourses = hourses;
        }

        /**
         * 户型，id 为户型 ID
         */
        public static class ProjectListModelBean {

            private String id;
            private String pic;
            /**
             * quarter_rental and area are strings, so any sum or sort by rent or size needs
             * parsing first.
             */
            private String quarter_rental;
            private String area;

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

            public String getQuarter_rental() {
                return quarter_rental;
            }

            public void setQuarter_rental(String quarter_rental) {
                this.quarter_rental = quarter_rental;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }
        }
    }
}
