/*
 * One product with ids, names, two prices, images, tags, sales, stock and package fields, plus an
 * int amount. It implements Parcelable. The Parcel constructor and writeToParcel walk the fields
 * in one fixed order, nested images go through GoodsImage's own CREATOR, and CREATOR rebuilds
 * instances on the other side. Prices, sales and stock stay strings, so any arithmetic needs
 * parsing first.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 商品
 *
 * amount 为本地记录的选购数量
 */
public class Goods implements Parcelable {

    /**
     * id and goods_id are stored as separate strings, and neither is derived from the other.
     */
    private String id;
    private String goods_id;
    private String cateid;
    private String good_name;
    private String good_brief;
    /**
     * Both prices are kept side by side. This class never chooses between good_price and
     * promote_price, so display code decides which applies.
     */
    private String good_price;
    private String promote_price;
    private String img_url;
    private List<GoodsImage> imgs;
    private List<String> tags;
    private String sales;
    private String goods_number;
    private String is_package;
    /**
     * Primitive int, so it starts at 0 and never reads as null; it is parceled with writeInt and
     * read back with readInt.
     */
    private int amount;

    public Goods() {
    }

    /**
     * The read order must mirror writeToParcel exactly. A new field has to go at the same position
     * in both places, or every later field shifts.
     */
    protected Goods(Parcel in) {
        id = in.readString();
        goods_id = in.readString();
        cateid = in.readString();
        good_name = in.readString();
        good_brief = in.readString();
        good_price = in.readString();
        promote_price = in.readString();
        img_url = in.readString();
        // Uses GoodsImage.CREATOR to rebuild each image; a null list written by writeTypedList
        // comes back as null.
        imgs = in.createTypedArrayList(GoodsImage.CREATOR);
        // Tags come back as a new ArrayList of strings.
        tags = in.createStringArrayList();
        sales = in.readString();
        goods_number = in.readString();
        is_package = in.readString();
        amount = in.readInt();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getCateid() {
        return cateid;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public String getGood_name() {
        return good_name;
    }

    public void setGood_name(String good_name) {
        this.good_name = good_name;
    }

    public String getGood_brief() {
        return good_brief;
    }

    public void setGood_brief(String good_brief) {
        this.good_brief = good_brief;
    }

    public String getGood_price() {
        return good_price;
    }

    public void setGood_price(String good_price) {
        this.good_price = good_price;
    }

    public String getPromote_price() {
        return promote_price;
    }

    public void setPromote_price(String promote_price) {
        this.promote_price = promote_price;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public List<GoodsImage> getImgs() {
        return imgs;
    }

    public void setImgs(List<GoodsImage> imgs) {
        this.imgs = imgs;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    public String getIs_package() {
        return is_package;
    }

    public void setIs_package(String is_package) {
        this.is_package = is_package;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public static final Creator<Goods> CREATOR = new Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel source) {
            return new Goods(source);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are contained, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(goods_id);
        dest.writeString(cateid);
        dest.writeString(good_name);
        dest.writeString(good_brief);
        dest.writeString(good_price);
        dest.writeString(promote_price);
        dest.writeString(img_url);
        dest.writeTypedList(imgs);
        dest.writeStringList(tags);
        dest.writeString(sales);
        dest.writeString(goods_number);
        dest.writeString(is_package);
        // amount is written last, matching the constructor, which reads it last.
        dest.writeInt(amount);
    }
}
