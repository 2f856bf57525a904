/*
 * Product category with id, title and desc strings, made Parcelable so it can be handed between
 * Android components. The Parcel constructor and writeToParcel must keep the same field order, and
 * CREATOR rebuilds instances.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品分类
 */
public class GoodsCategory implements Parcelable {

    private String id;
    private String title;
    private String desc;

    public GoodsCategory() {
    }

    /**
     * Reads id, title and desc in that order, matching writeToParcel; a new field must be added at
     * the same position in both.
     */
    protected GoodsCategory(Parcel in) {
        id = in.readString();
        title = in.readString();
        desc = in.readString();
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public static final Creator<GoodsCategory> CREATOR = new Creator<GoodsCategory>() {
        @Override
        public GoodsCategory createFromParcel(Parcel source) {
            return new GoodsCategory(source);
        }

        @Override
        public GoodsCategory[] newArray(int size) {
            return new GoodsCategory[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are contained.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(desc);
    }
}
