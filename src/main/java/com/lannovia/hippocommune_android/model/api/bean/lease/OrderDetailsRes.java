/*
 * Holds lease order details as three KeyValue lists grouped in a nested DataBean, which is carried
 * as the data of a BaseResponse. The setters store each list by reference without copying, so a
 * caller that edits a returned list changes what this object holds. Nothing ties the three lists
 * together, and any of them may be null.
 */
package com.lannovia.hippocommune_android.model.api.bean.lease;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.KeyValue;

import java.util.List;

/**
 * 租约详情（V2）：三组 标题 + 内容
 */
public class OrderDetailsRes extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * information 为基本信息，order_message 为订单信息，user_data 为租客信息
     */
    public static class DataBean {

        /**
         * Each list is independent of the other two. One may be null or empty while the others are
         * filled, so check each one separately before showing it.
         */
        private List<KeyValue> information;
        private List<KeyValue> order_message;
        private List<KeyValue> user_data;

        public List<KeyValue> getInformation() {
            return information;
        }

        public void setInformation(List<KeyValue> information) {
            this.information = information;
        }

        public List<KeyValue> getOrder_message() {
            return order_message;
        }

        public void setOrder_message(List<KeyValue> order_message) {
            this.order_message = order_message;
        }

        public List<KeyValue> getUser_data() {
            return user_data;
        }

        public void setUser_data(List<KeyValue> user_data) {
            this.user_data = user_data;
        }
    }
}
