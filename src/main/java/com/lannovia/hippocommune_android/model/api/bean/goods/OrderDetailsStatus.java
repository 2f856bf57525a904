/*
 * Carries an order's status text, an icon value and six permission flags, all as Strings with
 * plain accessors. Because the flags are text, not booleans, a check such as
 * "true".equals(getCan_pay()) yields false for null, empty or any other value. A missing flag
 * therefore does not turn an action on.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

/**
 * 订单详情中的状态，can_xxx 为 "true" 时可进行对应操作
 */
public class OrderDetailsStatus {

    private String status_str;
    private String status_icon;
    /**
     * The six can_ fields are independent, and the code sets no rule about which of them may be
     * "true" together.
     */
    private String can_del;
    private String can_cancel;
    private String can_refund;
    private String can_sure;
    private String can_pay;
    private String can_buy;

    public String getStatus_str() {
        return status_str;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
    }

    public String getStatus_icon() {
        return status_icon;
    }

    public void setStatus_icon(String status_icon) {
        this.status_icon = status_icon;
    }

    public String getCan_del() {
        return can_del;
    }

    public void setCan_del(String can_del) {
        this.can_del = can_del;
    }

    public String getCan_cancel() {
        return can_cancel;
    }

    public void setCan_cancel(String can_cancel) {
        this.can_cancel = can_cancel;
    }

    public String getCan_refund() {
        return can_refund;
    }

    public void setCan_refund(String can_refund) {
        this.can_refund = can_refund;
    }

    public String getCan_sure() {
        return can_sure;
    }

    public void setCan_sure(String can_sure) {
        this.can_sure = can_sure;
    }

    public String getCan_pay() {
        return can_pay;
    }

    public void setCan_pay(String can_pay) {
        this.can_pay = can_pay;
    }

    public String getCan_buy() {
        return can_buy;
    }

    public void setCan_buy(String can_buy) {
        this.can_buy = can_buy;
    }
}
