/*
 * A room id and room number passed between Android components as a Parcelable. CREATOR reads id
 * then room_num, matching the order writeToParcel writes them; reordering either side swaps the
 * two values.
 */
package com.lannovia.hippocommune_android.model.api.bean.function;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 房间地址
 */

public class RoomAddress implements Parcelable {
    private String id;
    private String room_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoom_num() {
        return room_num;
    }

    public void setRoom_num(String room_num) {
        this.room_num = room_num;
    }

    public static final Creator<RoomAddress> CREATOR = new Creator<RoomAddress>() {
        @Override
        public RoomAddress createFromParcel(Parcel source) {
            // Uses the implicit no-argument constructor, which exists because the class declares
            // no other.
            RoomAddress roomAddress=new RoomAddress();
            roomAddress.id=source.readString();
            roomAddress.room_num=source.readString();
            return roomAddress;
        }

        @Override
        public RoomAddress[] newArray(int size) {
            return new RoomAddress[size];
        }
    };

    @Override
    public int describeContents() {
        // Nothing but strings is written, so no special-content flag is set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(room_num);
    }

}
