/*
 * Holds one goods order's details as plain fields with getters and setters: the items bought,
 * label-value lists for prices, shipping and order info, two single label-value entries, and a
 * status object whose flags decide which order actions apply. Reference fields stay null until a
 * setter runs. Getters hand back the stored objects themselves rather than copies.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.KeyValue;

import java.util.List;

/**
 * 商品订单详情
 */
public class GoodsOrderDetails {

    private String projects_id;
    /**
     * The getter returns this same list instance, so adding to or clearing it through
     * getGoods_list changes this object.
     */
    private List<GoodsOrderItem> goods_list;
    private List<KeyValue> price_list;
    private List<KeyValue> shipping;
    private List<KeyValue> order_info;
    private KeyValue message;
    private KeyValue remark;
    /**
     * Null until set, so callers reading its can_ flags check it first.
     */
    private OrderDetailsStatus order_status;

    public String getProjects_id() {
        return projects_id;
    }

    public void setProjects_id(String projects_id) {
        this.projects_id = projects_id;
    }

    public List<GoodsOrderItem> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsOrderItem> goods_list) {
        this.goods_list = goods_list;
    }

    public List<KeyValue> getPrice_list() {
        return price_list;
    }

    public void setPrice_list(List<KeyValue> price_list) {
        this.price_list = price_list;
    }

    public List<KeyValue> getShipping() {
        return shipping;
    }

    public void setShipping(List<KeyValue> shipping) {
        this.shipping = shipping;
    }

    public List<KeyValue> getOrder_info() {
        return order_info;
    }

    public void setOrder_info(List<KeyValue> order_info) {
        this.order_info = order_info;
    }

    public KeyValue getMessage() {
        return message;
    }

    public void setMessage(KeyValue message) {
        this.message = message;
    }

    public KeyValue getRemark() {
        return remark;
    }

    public void setRemark(KeyValue remark) {
        this.remark = remark;
    }

    public OrderDetailsStatus getOrder_status() {
        return order_status;
    }

    public void setOrder_status(OrderDetailsStatus order_status) {
        this.order_status = order_status;
    }
}
