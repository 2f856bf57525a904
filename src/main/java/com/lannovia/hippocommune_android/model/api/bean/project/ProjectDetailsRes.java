/*
 * Wraps one project's detail page: the outer class holds a single ProjectDetails under data, which
 * in turn holds a picture list and a Share object. All values are strings or nested objects and
 * stay null until set, so each level needs a null check before the next is read.
 */
package com.lannovia.hippocommune_android.model.api.bean.project;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.Share;

import java.util.List;

/**
 * 项目详情
 */
public class ProjectDetailsRes extends BaseResponse {

    private ProjectDetails data;

    public ProjectDetails getData() {
        return data;
    }

    public void setData(ProjectDetails data) {
        this.data = data;
    }

    /**
     * cansee 为 "0" 时不可预约
     */
    public static class ProjectDetails {

        private String id;
        private String projects_title;
        private String address;
        private String manager_phone;
        /**
         * cansee is compared as text, not parsed as a number; "0".equals(getCansee()) yields false
         * for a missing value, which differs from the explicit "0" case.
         */
        private String cansee;
        /**
         * Each PictureUrl holds one image address in big_pic; getPics hands back this list itself,
         * so changes made through it change the bean.
         */
        private List<PictureUrl> pics;
        private Share share;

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getManager_phone() {
            return manager_phone;
        }

        public void setManager_phone(String manager_phone) {
            this.manager_phone = manager_phone;
        }

        public String getCansee() {
            return cansee;
        }

        public void setCansee(String cansee) {
            this.cansee = cansee;
        }

        public List<PictureUrl> getPics() {
            return pics;
        }

        public void setPics(List<PictureUrl> pics) {
            this.pics = pics;
        }

        public Share getShare() {
            return share;
        }

        public void setShare(Share share) {
            this.share = share;
        }

        /**
         * 轮播图
         */
        public static class PictureUrl {

            private String big_pic;

            public String getBig_pic() {
                return big_pic;
            }

            public void setBig_pic(String big_pic) {
                this.big_pic = big_pic;
            }
        }
    }
}
