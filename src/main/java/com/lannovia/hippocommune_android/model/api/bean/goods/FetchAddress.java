/*
 * Pickup address made of a project id and title plus a room id and number, all strings. It
 * implements Parcelable so it can be passed between Android components. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, and CREATOR rebuilds instances on
 * the receiving side.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 取货地址
 */
public class FetchAddress implements Parcelable {

    private String projects_id;
    private String projects_title;
    private String rooms_id;
    private String room_num;

    public FetchAddress() {
    }

    /**
     * Reads in the exact order writeToParcel writes. Swapping two lines silently swaps their
     * values.
     */
    protected FetchAddress(Parcel in) {
        projects_id = in.readString();
        projects_title = in.readString();
        rooms_id = in.readString();
        room_num = in.readString();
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

    public String getRooms_id() {
        return rooms_id;
    }

    public void setRooms_id(String rooms_id) {
        this.rooms_id = rooms_id;
    }

    public String getRoom_num() {
        return room_num;
    }

    public void setRoom_num(String room_num) {
        this.room_num = room_num;
    }

    public static final Creator<FetchAddress> CREATOR = new Creator<FetchAddress>() {
        @Override
        public FetchAddress createFromParcel(Parcel source) {
            return new FetchAddress(source);
        }

        @Override
        public FetchAddress[] newArray(int size) {
            return new FetchAddress[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel contains no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written and read back as null, so unset fields survive the round trip.
        dest.writeString(projects_id);
        dest.writeString(projects_title);
        dest.writeString(rooms_id);
        dest.writeString(room_num);
    }
}
