/*
 * Three string identifiers for a room within a project, passed between Android components as a
 * Parcelable. The only declared constructor takes a Parcel, so Java generates no no-argument
 * constructor. Every instance is therefore built by reading rooms_id, projects_id and room_num in
 * that order, which is the order writeToParcel writes them.
 */
package com.lannovia.hippocommune_android.model.api.bean.function;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 所在房屋信息
 */

public class Address implements Parcelable{
    private String rooms_id;
    private String projects_id;
    private String room_num;
    public Address(Parcel in){
        this.rooms_id=in.readString();
        this.projects_id=in.readString();
        this.room_num=in.readString();
    }

    public String getRooms_id() {
        return rooms_id;
    }

    public void setRooms_id(String rooms_id) {
        this.rooms_id = rooms_id;
    }

    public String getProjects_id() {
        return projects_id;
    }

    public void setProjects_id(String projects_id) {
        this.projects_id = projects_id;
    }

    public String getRoom_num() {
        return room_num;
    }

    public void setRoom_num(String room_num) {
        this.room_num = room_num;
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so the read sequence is kept in one place.
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the constructor's reads; swapping two lines here swaps those
        // values on the receiving side.
        dest.writeString(rooms_id);
        dest.writeString(projects_id);
        dest.writeString(room_num);
    }

    @Override
    public String toString() {
        return "Address{" +
                "rooms_id='" + rooms_id + '\'' +
                ", projects_id='" + projects_id + '\'' +
                ", room_num='" + room_num + '\'' +
                '}';
    }
}
