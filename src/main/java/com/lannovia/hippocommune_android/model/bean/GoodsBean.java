/*
 * Pairs a goods category with its chosen goods and makes the pair Parcelable so it can be passed
 * between Android components. writeToParcel writes the category first and then the list. The
 * Parcel constructor reads them back in that same order, and CREATOR is what Android uses to
 * rebuild instances.
 */
package com.lannovia.hippocommune_android.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsCategory;

import java.util.List;

/**
 * 购物车中按分类分组的已选商品
 */
public class GoodsBean implements Parcelable {

    private GoodsCategory category;
    private List<Goods> dataList;

    public GoodsBean() {
    }

    /**
     * Reads must mirror writeToParcel field for field; swapping these two lines would misread the
     * parcel.
     */
    protected GoodsBean(Parcel in) {
        category = in.readParcelable(GoodsCategory.class.getClassLoader());
        // A list written as null comes back as null, and any other list comes back as a new
        // ArrayList.
        dataList = in.createTypedArrayList(Goods.CREATOR);
    }

    public GoodsBean(GoodsCategory category, List<Goods> dataList) {
        this.category = category;
        this.dataList = dataList;
    }

    public GoodsCategory getCategory() {
        return category;
    }

    public void setCategory(GoodsCategory category) {
        this.category = category;
    }

    public List<Goods> getDataList() {
        return dataList;
    }

    public void setDataList(List<Goods> dataList) {
        this.dataList = dataList;
    }

    public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel source) {
            return new GoodsBean(source);
        }

        @Override
        public GoodsBean[] newArray(int size) {
            return new GoodsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records the class name, so a null category round-trips as null.
        // GoodsCategory must be Parcelable.
        dest.writeParcelable(category, flags);
        dest.writeTypedList(dataList);
    }
}
