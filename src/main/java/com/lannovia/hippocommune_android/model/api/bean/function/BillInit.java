/*
 * Six string fields describing a room, its project, a meter and a type, passed between Android
 * components as a Parcelable through a matched pair of write and read sequences.
 */
package com.lannovia.hippocommune_android.model.api.bean.function;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 账单初始化
 */

public class BillInit implements Parcelable{

    /**
     * room_num and rooms_num are separate fields with separate accessors and separate parcel
     * slots; setting one never changes the other.
     */
    private String room_num;
    private String projects_title;
    private String meter_number;
    private String type;
    private String rooms_num;
    private String projects_id;

    public String getProjects_id() {
        return projects_id;
    }

    public void setProjects_id(String projects_id) {
        this.projects_id = projects_id;
    }

    public String getRooms_num() {
        return rooms_num;
    }

    public void setRooms_num(String rooms_num) {
        this.rooms_num = rooms_num;
    }

    public String getRoom_num() {
        return room_num;
    }

    public void setRoom_num(String room_num) {
        this.room_num = room_num;
    }

    public String getProjects_title() {
        return projects_title;
    }

    public void setProjects_title(String projects_title) {
        this.projects_title = projects_title;
    }

    public String getMeter_number() {
        return meter_number;
    }

    public void setMeter_number(String meter_number) {
        this.meter_number = meter_number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static final Creator<BillInit> CREATOR = new Creator<BillInit>() {
        @Override
        public BillInit createFromParcel(Parcel source) {
            // Uses the implicit no-argument constructor and fills fields in the order room_num,
            // projects_title, meter_number, type, rooms_num, projects_id. That is the order
            // writeToParcel uses, not the order of the accessors, so check changes against
            // writeToParcel.
            BillInit billInit = new BillInit();
            billInit.room_num = source.readString();
            billInit.projects_title = source.readString();
            billInit.meter_number = source.readString();
            billInit.type = source.readString();
            billInit.rooms_num = source.readString();
            billInit.projects_id = source.readString();
            return billInit;
        }

        @Override
        public BillInit[] newArray(int size) {
            return new BillInit[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the six strings with no field markers, so the reader depends entirely on
        // position; keep this sequence identical to createFromParcel.
        dest.writeString(room_num);
        dest.writeString(projects_title);
        dest.writeString(meter_number);
        dest.writeString(type);
        dest.writeString(rooms_num);
        dest.writeString(projects_id);
    }
}
