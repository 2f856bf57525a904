/*
 * Holds one user's profile as 28 String fields and lets it move between Android components as a
 * Parcelable. Values come in through the all-arguments constructor, through the setters, or
 * through CREATOR, which rebuilds an instance from a Parcel filled by writeToParcel. Those two
 * methods must handle the fields in exactly the same order, because a Parcel stores the strings by
 * position with no names attached. isOccu is the one method that tests a value instead of passing
 * it through.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {

    /**
     * Every field is a String, including counts and flags such as message_num and is_occu, so
     * callers must compare or parse the text themselves, as isOccu does with "1".
     */
    private String token;
    private String nickname;
    private String realname;
    private String avatar;
    private String qc_coin;
    private String mobile;
    private String manager_phone;
    private String is_occu;
    private String is_bind_wechat;
    private String is_bind_qq;
    private String is_bind_cert;
    private String industry_id;
    private String industry_desc;
    private String cert_type;
    private String cert_type_desc;
    private String number;
    private String message_num;
    private String room_switch;
    private String allow_clean;
    private String allow_maintain;
    private String allow_express;
    private String is_bind_bank;
    private String bank_type;
    private String bank_type_desc;
    private String bank_number;
    private String bank_open_address;
    private String isupidpic;

    /**
     * credit_score is declared below these accessors, but it is the 28th field. It comes last in
     * the constructor, in CREATOR and in writeToParcel.
     */
    public String getCredit_score() {
        return credit_score;
    }

    public void setCredit_score(String credit_score) {
        this.credit_score = credit_score;
    }

    private String credit_score;

    /**
     * All 28 parameters are Strings, in the same order as the parcel layout. Swapping two
     * arguments still compiles and silently stores each value in the other's field.
     */
    public UserInfo(String token, String nickname, String realname, String avatar, String qc_coin, String mobile
            , String manager_phone, String is_occu, String is_bind_wechat, String is_bind_qq, String is_bind_cert
            , String industry_id, String industry_desc, String cert_type, String cert_type_desc, String number
            , String message_num, String room_switch, String allow_clean, String allow_maintain, String allow_express
            , String is_bind_bank, String bank_type, String bank_type_desc, String bank_number
            , String bank_open_address, String isupidpic,String credit_score) {
        this.token = token;
        this.nickname = nickname;
        this.realname = realname;
        this.avatar = avatar;
        this.qc_coin = qc_coin;
        this.mobile = mobile;
        this.manager_phone = manager_phone;
        this.is_occu = is_occu;
        this.is_bind_wechat = is_bind_wechat;
        this.is_bind_qq = is_bind_qq;
        this.is_bind_cert = is_bind_cert;
        this.industry_id = industry_id;
        this.industry_desc = industry_desc;
        this.cert_type = cert_type;
        this.cert_type_desc = cert_type_desc;
        this.number = number;
        this.message_num = message_num;
        this.room_switch = room_switch;
        this.allow_clean = allow_clean;
        this.allow_maintain = allow_maintain;
        this.allow_express = allow_express;
        this.is_bind_bank = is_bind_bank;
        this.bank_type = bank_type;
        this.bank_type_desc = bank_type_desc;
        this.bank_number = bank_number;
        this.bank_open_address = bank_open_address;
        this.isupidpic = isupidpic;
        this.credit_score=credit_score;
    }

    /**
     * Leaves every field null. CREATOR uses this constructor and then assigns the fields directly,
     * one per string read.
     */
    public UserInfo() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIsupidpic() {
        return isupidpic;
    }

    public void setIsupidpic(String isupidpic) {
        this.isupidpic = isupidpic;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getQc_coin() {
        return qc_coin;
    }

    public void setQc_coin(String qc_coin) {
        this.qc_coin = qc_coin;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getManager_phone() {
        return manager_phone;
    }

    public void setManager_phone(String manager_phone) {
        this.manager_phone = manager_phone;
    }

    public String getIs_occu() {
        return is_occu;
    }

    /**
     * Returns true only when is_occu is exactly "1". A null field, "0", " 1" or "true" all give
     * false, and calling equals on the literal keeps a null field from throwing.
     */
    public boolean isOccu() {
        return "1".equals(is_occu);
    }

    public void setIs_occu(String is_occu) {
        this.is_occu = is_occu;
    }

    public String getIs_bind_wechat() {
        return is_bind_wechat;
    }

    public void setIs_bind_wechat(String is_bind_wechat) {
        this.is_bind_wechat = is_bind_wechat;
    }

    public String getIs_bind_qq() {
        return is_bind_qq;
    }

    public void setIs_bind_qq(String is_bind_qq) {
        this.is_bind_qq = is_bind_qq;
    }

    public String getIs_bind_cert() {
        return is_bind_cert;
    }

    public void setIs_bind_cert(String is_bind_cert) {
        this.is_bind_cert = is_bind_cert;
    }

    public String getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(String industry_id) {
        this.industry_id = industry_id;
    }

    public String getIndustry_desc() {
        return industry_desc;
    }

    public void setIndustry_desc(String industry_desc) {
        this.industry_desc = industry_desc;
    }

    public String getCert_type() {
        return cert_type;
    }

    public void setCert_type(String cert_type) {
        this.cert_type = cert_type;
    }

    public String getCert_type_desc() {
        return cert_type_desc;
    }

    public void setCert_type_desc(String cert_type_desc) {
        this.cert_type_desc = cert_type_desc;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getMessage_num() {
        return message_num;
    }

    public void setMessage_num(String message_num) {
        this.message_num = message_num;
    }

    public String getRoom_switch() {
        return room_switch;
    }

    public void setRoom_switch(String room_switch) {
        this.room_switch = room_switch;
    }

    public String getAllow_clean() {
        return allow_clean;
    }

    public void setAllow_clean(String allow_clean) {
        this.allow_clean = allow_clean;
    }

    public String getAllow_maintain() {
        return allow_maintain;
    }

    public void setAllow_maintain(String allow_maintain) {
        this.allow_maintain = allow_maintain;
    }

    public String getAllow_express() {
        return allow_express;
    }

    public void setAllow_express(String allow_express) {
        this.allow_express = allow_express;
    }

    public String getIs_bind_bank() {
        return is_bind_bank;
    }

    public void setIs_bind_bank(String is_bind_bank) {
        this.is_bind_bank = is_bind_bank;
    }

    public String getBank_type_desc() {
        return bank_type_desc;
    }

    public void setBank_type_desc(String bank_type_desc) {
        this.bank_type_desc = bank_type_desc;
    }

    public String getBank_type() {
        return bank_type;
    }

    public void setBank_type(String bank_type) {
        this.bank_type = bank_type;
    }

    public String getBank_number() {
        return bank_number;
    }

    public void setBank_number(String bank_number) {
        this.bank_number = bank_number;
    }

    public String getBank_open_address() {
        return bank_open_address;
    }

    public void setBank_open_address(String bank_open_address) {
        this.bank_open_address = bank_open_address;
    }
    /**
     * The Parcelable contract finds this field by its name, so it must stay a public static final
     * field named CREATOR for the platform to rebuild instances.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            // Reads the strings in the order writeToParcel wrote them, and readString gives back
            // null wherever null was written. If a read is added, moved or dropped here without
            // the same change in writeToParcel, each later field gets its neighbour's value. For
            // example, dropping the nickname read puts the realname text into nickname, and
            // credit_score then reads past the written data.
            UserInfo userInfo = new UserInfo();
            userInfo.token = source.readString();
            userInfo.nickname = source.readString();
            userInfo.realname = source.readString();
            userInfo.avatar = source.readString();
            userInfo.qc_coin = source.readString();
            userInfo.mobile = source.readString();
            userInfo.manager_phone = source.readString();
            userInfo.is_occu = source.readString();
            userInfo.is_bind_wechat = source.readString();
            userInfo.is_bind_qq = source.readString();
            userInfo.is_bind_cert = source.readString();
            userInfo.industry_id = source.readString();
            userInfo.industry_desc = source.readString();
            userInfo.cert_type = source.readString();
            userInfo.cert_type_desc = source.readString();
            userInfo.number = source.readString();
            userInfo.message_num = source.readString();
            userInfo.room_switch = source.readString();
            userInfo.allow_clean = source.readString();
            userInfo.allow_maintain = source.readString();
            userInfo.allow_express = source.readString();
            userInfo.is_bind_bank = source.readString();
            userInfo.bank_type = source.readString();
            userInfo.bank_type_desc = source.readString();
            userInfo.bank_number = source.readString();
            userInfo.bank_open_address = source.readString();
            userInfo.isupidpic = source.readString();
            // Last read, matching the last write of credit_score in writeToParcel.
            userInfo.credit_score = source.readString();
            return userInfo;
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero says the written content holds no file descriptors, which matches writeToParcel
        // writing plain strings only.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the parcel's layout. Any field added to the class must be
        // written and read at the same position in both this method and CREATOR.
        dest.writeString(token);
        dest.writeString(nickname);
        dest.writeString(realname);
        dest.writeString(avatar);
        dest.writeString(qc_coin);
        dest.writeString(mobile);
        dest.writeString(manager_phone);
        dest.writeString(is_occu);
        dest.writeString(is_bind_wechat);
        dest.writeString(is_bind_qq);
        dest.writeString(is_bind_cert);
        dest.writeString(industry_id);
        dest.writeString(industry_desc);
        dest.writeString(cert_type);
        dest.writeString(cert_type_desc);
        dest.writeString(number);
        dest.writeString(message_num);
        dest.writeString(room_switch);
        dest.writeString(allow_clean);
        dest.writeString(allow_maintain);
        dest.writeString(allow_express);
        dest.writeString(is_bind_bank);
        dest.writeString(bank_type);
        dest.writeString(bank_type_desc);
        dest.writeString(bank_number);
        dest.writeString(bank_open_address);
        dest.writeString(isupidpic);
        dest.writeString(credit_score);
    }
}
