/*
 * Bundles an order's identifiers and amount with the receiving accounts and payment images needed
 * to pay offline by uploading proof. It implements Serializable so it can be passed whole, for
 * example as an Intent extra, which requires every field value to be serializable.
 */
package com.lannovia.hippocommune_android.model.api.bean.function;

import java.io.Serializable;
import java.util.List;

/**
 * 线下支付（上传付款凭证）所需的订单与收款信息
 *
 * offlinepay 为 "1" 时走线下支付
 */
public class CredentialsInfo implements Serializable {

    private String o_sn;
    /**
     * deposit is text, so an amount such as "1500" needs parsing before any arithmetic.
     */
    private String deposit;
    /**
     * Compared as a string; any value other than exactly "1", including null, selects the normal
     * path.
     */
    private String offlinepay;
    private String bankname;
    private String openbank;
    private String bankcode;
    /**
     * zfbpic, wxpic and yhpic each hold one image reference as a string, and any of them is null
     * if unset.
     */
    private String zfbpic;
    private String wxpic;
    private String yhpic;
    /**
     * note is declared as the List interface, so serialization succeeds only if the actual list is
     * itself serializable, as the ArrayList that Gson creates for a List field is.
     */
    private List<String> note;

    public String getO_sn() {
        return o_sn;
    }

    public void setO_sn(String o_sn) {
        this.o_sn = o_sn;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getOfflinepay() {
        return offlinepay;
    }

    public void setOfflinepay(String offlinepay) {
        this.offlinepay = offlinepay;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getOpenbank() {
        return openbank;
    }

    public void setOpenbank(String openbank) {
        this.openbank = openbank;
    }

    public String getBankcode() {
        return bankcode;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public String getZfbpic() {
        return zfbpic;
    }

    public void setZfbpic(String zfbpic) {
        this.zfbpic = zfbpic;
    }

    public String getWxpic() {
        return wxpic;
    }

    public void setWxpic(String wxpic) {
        this.wxpic = wxpic;
    }

    public String getYhpic() {
        return yhpic;
    }

    public void setYhpic(String yhpic) {
        this.yhpic = yhpic;
    }

    public List<String> getNote() {
        return note;
    }

    public void setNote(List<String> note) {
        this.note = note;
    }
}
