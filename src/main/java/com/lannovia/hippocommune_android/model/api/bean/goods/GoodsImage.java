/*
 * Holds one premises_imgurl string for a product image. It implements Parcelable so Goods can
 * write and rebuild its imgs list through writeTypedList and CREATOR.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品图片
 */
public class GoodsImage implements Parcelable {

    private String premises_imgurl;

    public GoodsImage() {
    }

    /**
     * Reads the single string that writeToParcel wrote; a null url stays null.
     */
    protected GoodsImage(Parcel in) {
        premises_imgurl = in.readString();
    }

    public String getPremises_imgurl() {
        return premises_imgurl;
    }

    public void setPremises_imgurl(String premises_imgurl) {
        this.premises_imgurl = premises_imgurl;
    }

    /**
     * Goods passes this CREATOR to createTypedArrayList, so it must stay public and static.
     */
    public static final Creator<GoodsImage> CREATOR = new Creator<GoodsImage>() {
        @Override
        public GoodsImage createFromParcel(Parcel source) {
            return new GoodsImage(source);
        }

        @Override
        public GoodsImage[] newArray(int size) {
            return new GoodsImage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(premises_imgurl);
    }
}
