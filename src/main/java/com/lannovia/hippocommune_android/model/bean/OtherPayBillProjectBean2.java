/*
 * Models the reply that sets up other bill payments: the common BaseResponse fields plus a nested
 * data object holding a status, a message and a list of selectable projects. Only the project
 * entries are Parcelable. A chosen ListBean can therefore be passed between screens, while
 * DataBean and the outer bean cannot.
 */
package com.lannovia.hippocommune_android.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 其他生活缴费初始化
 */
public class OtherPayBillProjectBean2 extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * status 为 0 时不可提交，message 为相应的提示；list 为可选的项目
     */
    public static class DataBean {

        /**
         * A primitive int, so a DataBean whose status is never set also holds 0, the
         * not-submittable case.
         */
        private int status;
        private String message;
        /**
         * Stays null if never set, so iterating it without a check can throw NullPointerException.
         */
        private List<ListBean> list;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One selectable project: its id plus a display title, made Parcelable so a single choice
         * can be passed on.
         */
        public static class ListBean implements Parcelable {

            private String id;
            private String projects_title;

            public ListBean() {
            }

            /**
             * Reads id and then title, the same order writeToParcel writes them; a change on
             * either side must be made on the other.
             */
            protected ListBean(Parcel in) {
                id = in.readString();
                projects_title = in.readString();
            }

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

            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    return new ListBean(source);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(projects_title);
            }
        }
    }
}
