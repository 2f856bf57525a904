/*
 * Parcelable holder for a store's ID and title. writeToParcel writes the two strings in a fixed
 * order, and CREATOR reads them back in the same order, so adding a field means changing both
 * sides together.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 门店（项目），以 Parcelable 在留言页与门店选择页之间传递
 */
public class ProjectsBean implements Parcelable {

    private String projects_id;
    private String projects_title;

    public ProjectsBean() {
    }

    public String getProjects_id() {
        return projects_id;
    }

    public void setProjects_id(String projects_id) {
        this.projects_id = projects_id;
    }

    public String getProjects_title() {
        return projects_title;
    }

    public void setProjects_title(String projects_title) {
        this.projects_title = projects_title;
    }

    public static final Creator<ProjectsBean> CREATOR = new Creator<ProjectsBean>() {
        @Override
        public ProjectsBean createFromParcel(Parcel source) {
            // Fields are set directly on a new instance, since the no-argument constructor is the
            // only one.
            ProjectsBean bean = new ProjectsBean();
            // The read order must match writeToParcel: ID first, then title. Swapping either side
            // would swap the two values.
            bean.projects_id = source.readString();
            bean.projects_title = source.readString();
            return bean;
        }

        @Override
        public ProjectsBean[] newArray(int size) {
            return new ProjectsBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(projects_id);
        dest.writeString(projects_title);
    }
}
