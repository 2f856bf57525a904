/*
 * Product record for a lab item that implements Parcelable, so it can be packed into an Android
 * Parcel and rebuilt. writeToParcel writes the seven Strings in one fixed order, and the Parcel
 * constructor reads them back in that same order, with CREATOR linking the two. Any added field
 * must be written and read at the same position in both. Otherwise every later field is read into
 * the wrong slot.
 */
package com.lannovia.hippocommune_android.model.api.bean.laboratory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 实验室商品
 *
 * out_url 为外部购买链接
 */
public class Laboratory implements Parcelable {

    private String id;
    private String title;
    private String sub_title;
    private String img_url;
    private String good_price;
    private String content;
    private String out_url;

    /**
     * No-arg constructor for building an empty instance; every field starts null.
     */
    public Laboratory() {
    }

    protected Laboratory(Parcel in) {
        id = in.readString();
        title = in.readString();
        sub_title = in.readString();
        img_url = in.readString();
        good_price = in.readString();
        content = in.readString();
        out_url = in.readString();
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

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getGood_price() {
        return good_price;
    }

    public void setGood_price(String good_price) {
        this.good_price = good_price;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOut_url() {
        return out_url;
    }

    public void setOut_url(String out_url) {
        this.out_url = out_url;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. createFromParcel calls the
     * Parcel constructor, and newArray returns an array of the given size filled with nulls.
     */
    public static final Creator<Laboratory> CREATOR = new Creator<Laboratory>() {
        @Override
        public Laboratory createFromParcel(Parcel source) {
            return new Laboratory(source);
        }

        @Override
        public Laboratory[] newArray(int size) {
            return new Laboratory[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(sub_title);
        dest.writeString(img_url);
        dest.writeString(good_price);
        dest.writeString(content);
        dest.writeString(out_url);
    }
}
