/*
 * Response whose data is a list of SimpleProject entries, each holding an id and a projects_title
 * string, both null until set.
 */
package com.lannovia.hippocommune_android.model.api.bean.function;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 项目列表
 */
public class SimpleProjectListRes extends BaseResponse {

    private List<SimpleProject> data;

    public List<SimpleProject> getData() {
        return data;
    }

    public void setData(List<SimpleProject> data) {
        this.data = data;
    }

    public static class SimpleProject {

        /**
         * String id; compare with equals, since two equal ids can be different String objects.
         */
        private String id;
        private String projects_title;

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
    }
}
