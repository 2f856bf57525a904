/*
 * One listed goods order, with identifiers, status text, total money and count, payment time
 * bounds, its GoodsOrderItem lines and five action flags; every scalar is kept as a string. It
 * only stores values. Permission checks, time arithmetic and totals are left to the code that
 * reads it, and nothing here recomputes total_money or total_number from goods_list.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import java.util.List;

/**
 * 商品订单
 *
 * can_xxx 为 "true" 时可进行对应操作；starttime、endtime 为待支付的起止时间（秒）
 */
public class GoodsOrder {

    private String id;
    private String o_sn;
    private String status_str;
    private String total_money;
    /**
     * A string count, not the size of goods_list; the two are not kept in sync here.
     */
    private String total_number;
    private String starttime;
    private String endtime;
    /**
     * The list field is goods_list here but good_list in BreakfastOrderDetailsGoodsList, so code
     * shared between the two must use the right getter.
     */
    private List<GoodsOrderItem> goods_list;
    private String can_pay;
    private String can_sure;
    private String can_del;
    /**
     * Like the other flags, test with "true".equals(getCan_cancel()) so a null flag reads as not
     * allowed; can_cancel and can_refund are checked separately.
     */
    private String can_cancel;
    private String can_refund;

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

    public String getTotal_number() {
        return total_number;
    }

    public void setTotal_number(String total_number) {
        this.total_number = total_number;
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

    public List<GoodsOrderItem> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsOrderItem> goods_list) {
        this.goods_list = goods_list;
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
}
