/*
 * One Parcelable entry for a text list picker, carrying id, display text, list type, extra data, a
 * price string and a can-buy flag. writeToParcel writes the five strings and then the flag as a
 * single byte. The Parcel constructor reads them back in exactly that order, so adding a field
 * means editing both methods together.
 */
package com.lannovia.hippocommune_android.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 文字列表选择页的一项
 *
 * type 标明所属的列表，extra 为附带的数据（如房间所属项目）
 */
public class SimpleTextBean implements Parcelable {

    private String id;
    private String text;
    private String type;
    private String extra;
    /**
     * Stored as text and never parsed or checked by this class.
     */
    private String price;
    private boolean need_can_buy;

    public SimpleTextBean() {
    }

    protected SimpleTextBean(Parcel in) {
        id = in.readString();
        text = in.readString();
        type = in.readString();
        extra = in.readString();
        price = in.readString();
        // The boolean travels as a byte: 1 for true, 0 for false. Any non-zero byte reads back as
        // true.
        need_can_buy = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isNeed_can_buy() {
        return need_can_buy;
    }

    public void setNeed_can_buy(boolean need_can_buy) {
        this.need_can_buy = need_can_buy;
    }

    public static final Creator<SimpleTextBean> CREATOR = new Creator<SimpleTextBean>() {
        @Override
        public SimpleTextBean createFromParcel(Parcel source) {
            return new SimpleTextBean(source);
        }

        @Override
        public SimpleTextBean[] newArray(int size) {
            return new SimpleTextBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(text);
        dest.writeString(type);
        dest.writeString(extra);
        dest.writeString(price);
        // Must stay the last write to match the read order in the Parcel constructor.
        dest.writeByte((byte) (need_can_buy ? 1 : 0));
    }
}
