/*
 * A coupon record with eight string fields, kept as received and passed between Android components
 * as a Parcelable. writeToParcel writes the fields in a fixed sequence, and
 * CREATOR.createFromParcel reads them back in that same sequence into a new instance. The two
 * lists must therefore change together: adding, removing or reordering a field on only one side
 * shifts every later value into the wrong field. toString lists all eight fields.
 */
package com.lannovia.hippocommune_android.model.api.bean.coupons;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 优惠券
 */

public class Coupons implements Parcelable{
    private String id;
    /**
     * Amounts such as money and min_goods_amount are kept as text, so a caller that compares or
     * adds them must parse them first and handle null or non-numeric values.
     */
    private String money;
    private String ctime;
    private String type_name;
    private String use_start_end;
    private String min_goods_amount;
    private String remarks;
    private String status_desc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getUse_start_end() {
        return use_start_end;
    }

    public void setUse_start_end(String use_start_end) {
        this.use_start_end = use_start_end;
    }

    public String getMin_goods_amount() {
        return min_goods_amount;
    }

    public void setMin_goods_amount(String min_goods_amount) {
        this.min_goods_amount = min_goods_amount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    @Override
    public String toString() {
        return "Coupons{" +
                "id='" + id + '\'' +
                ", money='" + money + '\'' +
                ", ctime='" + ctime + '\'' +
                ", type_name='" + type_name + '\'' +
                ", use_start_end='" + use_start_end + '\'' +
                ", min_goods_amount='" + min_goods_amount + '\'' +
                ", remarks='" + remarks + '\'' +
                ", status_desc='" + status_desc + '\'' +
                '}';
    }

    /**
     * Builds a coupon with the no-argument constructor and assigns the private fields directly,
     * reading strings in exactly the order writeToParcel writes them: id first, status_desc last.
     */
    public static final Creator<Coupons> CREATOR = new Creator<Coupons>() {
        @Override
        public Coupons createFromParcel(Parcel source) {
            Coupons coupons = new Coupons();
            coupons.id = source.readString();
            coupons.money = source.readString();
            coupons.ctime = source.readString();
            coupons.type_name = source.readString();
            coupons.use_start_end = source.readString();
            coupons.min_goods_amount = source.readString();
            coupons.remarks = source.readString();
            coupons.status_desc = source.readString();
            return coupons;
        }

        // Returns a typed array of the requested length, every slot null, for the platform to fill
        // when unparcelling several coupons.
        @Override
        public Coupons[] newArray(int size) {
            return new Coupons[size];
        }
    };

    /**
     * Zero means the parcel holds no file descriptors or other special objects; only plain strings
     * are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used. A null field goes straight to writeString, and readString
     * returns null for it on the other side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(money);
        dest.writeString(ctime);
        dest.writeString(type_name);
        dest.writeString(use_start_end);
        dest.writeString(min_goods_amount);
        dest.writeString(remarks);
        dest.writeString(status_desc);
    }
}
