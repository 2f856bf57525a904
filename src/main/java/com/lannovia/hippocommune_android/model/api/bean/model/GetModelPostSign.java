/*
 * Response for signing on a chosen room. data wraps the two IDs that come back, both as strings.
 */
package com.lannovia.hippocommune_android.model.api.bean.model;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * 选房签约：返回生成的订单 ID 和房间 ID
 */
public class GetModelPostSign extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Two separate IDs; code continuing with the new order must use order_id, not room_id.
         */
        private String order_id;
        private String room_id;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }
    }
}
