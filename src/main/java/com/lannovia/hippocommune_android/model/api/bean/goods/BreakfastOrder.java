/*
 * Flat holder for one listed breakfast order, with identifiers, status text, totals, time bounds
 * and action flags, all stored as strings. Nothing here converts any type, so every check,
 * comparison or calculation is left to the code that reads these fields.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

/**
 * 早餐订单
 *
 * can_xxx 为 "true" 时可进行对应操作；starttime、endtime 为待支付的起止时间（秒）
 */
public class BreakfastOrder {

    /**
     * id and o_sn are separate strings, and nothing here ties one to the other.
     */
    private String id;
    private String o_sn;
    private String status_str;
    private String total_money;
    private String order_desc;
    private String create_time_desc;
    /**
     * Both bounds are strings, so parse them before any arithmetic. For example, starttime "1000"
     * and endtime "1900" parse to 1000 and 1900, which gives a window of 900 seconds.
     */
    private String starttime;
    private String endtime;
    /**
     * The flags are strings, not booleans. Test them with "true".equals(getCan_pay()) so a null
     * flag reads as false instead of throwing.
     */
    private String can_pay;
    private String can_sure;
    private String can_del;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getO_sn() {
        return o_sn;
    }

    public void setO_sn(String o_sn) {
        this.o_sn = o_sn;
    }

    public String getStatus_str() {
        return status_str;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getOrder_desc() {
        return order_desc;
    }

    public void setOrder_desc(String order_desc) {
        this.order_desc = order_desc;
    }

    public String getCreate_time_desc() {
        return create_time_desc;
    }

    public void setCreate_time_desc(String create_time_desc) {
        this.create_time_desc = create_time_desc;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getCan_pay() {
        return can_pay;
    }

    public void setCan_pay(String can_pay) {
        this.can_pay = can_pay;
    }

    public String getCan_sure() {
        return can_sure;
    }

    public void setCan_sure(String can_sure) {
        this.can_sure = can_sure;
    }

    public String getCan_del() {
        return can_del;
    }

    public void setCan_del(String can_del) {
        this.can_del = can_del;
    }
}
