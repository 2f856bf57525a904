/*
 * Response for the feedback home screen, where data holds a read flag and the stores to choose
 * from as ProjectsBean items. Values are only stored; nothing here works out the unread state,
 * which callers test against the string flag.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 留言首页：可选门店，is_read 为 "1" 时有未读回复
 */
public class FeedBackHomeInfo extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as a string, so a check compares text, e.g. "1".equals(is_read), which also copes
         * with a null.
         */
        private String is_read;
        /**
         * ProjectsBean is Parcelable, so items from this list can be handed to another screen
         * directly.
         */
        private List<ProjectsBean> projects;

        public String getIs_read() {
            return is_read;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

        public List<ProjectsBean> getProjects() {
            return projects;
        }

        public void setProjects(List<ProjectsBean> projects) {
            this.projects = projects;
        }
    }
}
