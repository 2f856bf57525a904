/*
 * Response wrapper listing pending payments grouped by room. Each DataBean carries the project,
 * house and room titles once, with its orders in a nested list of OrdersBean. Both nested types
 * implement Serializable, so an entry can be written out whole, orders included. Fields are plain
 * with accessors, and Strings stay null until set.
 */
package com.lannovia.hippocommune_android.model.api.bean.home;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 待缴费订单，按房间分组
 */
public class PendPaymentListInfo extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Java serialization writes every non-transient field, so each OrdersBean in orders must be
     * serializable too, which OrdersBean provides by implementing Serializable. Adding a field of
     * a non-serializable type to either class makes writing throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String project_title;
        private String house_title;
        private String room_num;
        private List<OrdersBean> orders;

        public String getProject_title() {
            return project_title;
        }

        public void setProject_title(String project_title) {
            this.project_title = project_title;
        }

        public String getHouse_title() {
            return house_title;
        }

        public void setHouse_title(String house_title) {
            this.house_title = house_title;
        }

        public String getRoom_num() {
            return room_num;
        }

        public void setRoom_num(String room_num) {
            this.room_num = room_num;
        }

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
        }

        /**
         * 待缴费订单：type 为 "3" 时是续租
         */
        public static class OrdersBean implements Serializable {

            private String oid;
            /**
             * A String: "3".equals(getType()) tests for the renewal case without throwing when
             * type is null.
             */
            private String type;
            private String type_name;
            private String rooms_id;
            private String desc;
            /**
             * count is text, so parse it before adding several orders' counts together.
             */
            private String count;

            public String getOid() {
                return oid;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public String getRooms_id() {
                return rooms_id;
            }

            public void setRooms_id(String rooms_id) {
                this.rooms_id = rooms_id;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }
    }
}
