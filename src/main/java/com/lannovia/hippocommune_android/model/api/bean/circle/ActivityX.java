/*
 * Describes one activity as nine string fields and lets it cross Android component boundaries
 * through Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The two sequences must
 * stay aligned, or values land in the wrong fields. The public no-argument constructor gives an
 * instance whose fields stay null until set.
 */
package com.lannovia.hippocommune_android.model.api.bean.circle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 活动列表中的一项
 */
public class ActivityX implements Parcelable {

    private String id;
    private String title;
    private String imgurl;
    private String starttime;
    private String endtime;
    private String address;
    private String price;
    private String status;
    private String status_desc;

    /**
     * Leaves every field null, so setters or reflection can fill it afterwards.
     */
    public ActivityX() {
    }

    /**
     * Reads the nine strings in the exact order writeToParcel wrote them, from id through
     * status_desc. A new field must be added at the same position in both methods.
     */
    protected ActivityX(Parcel in) {
        id = in.readString();
        title = in.readString();
        imgurl = in.readString();
        starttime = in.readString();
        endtime = in.readString();
        address = in.readString();
        price = in.readString();
        status = in.readString();
        status_desc = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    /**
     * Android looks up this static field to rebuild instances. createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<ActivityX> CREATOR = new Creator<ActivityX>() {
        @Override
        public ActivityX createFromParcel(Parcel source) {
            return new ActivityX(source);
        }

        @Override
        public ActivityX[] newArray(int size) {
            return new ActivityX[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel writes a null string as a null marker and readString returns it as null, so unset
        // fields survive the round trip.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(imgurl);
        dest.writeString(starttime);
        dest.writeString(endtime);
        dest.writeString(address);
        dest.writeString(price);
        dest.writeString(status);
        dest.writeString(status_desc);
    }
}
