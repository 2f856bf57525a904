/*
 * Response for one lease's detail page. data wraps an OrderDetails that holds the order number, a
 * small RentData for the pay action, and four lists of KeyValue pairs for the display sections.
 * The lists keep the order they arrive in, so a view can render each section without knowing its
 * keys in advance. Nothing is checked, so any section may be null and needs a guard before
 * iterating.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.KeyValue;

import java.util.List;

/**
 * 租约详情
 */
public class OrderDetailsRes extends BaseResponse {

    private OrderDetails data;

    public OrderDetails getData() {
        return data;
    }

    public void setData(OrderDetails data) {
        this.data = data;
    }

    /**
     * baseinfo 基本信息，userinfo_2 租客信息，pro_manager 管家信息，orderinfo 订单信息
     */
    public static class OrderDetails {

        private String o_sn;
        /**
         * Only the ID and the pay flag live here; everything shown as text goes through the
         * KeyValue lists instead.
         */
        private RentData rentinfo;
        private List<KeyValue> baseinfo;
        private List<KeyValue> userinfo_2;
        private List<KeyValue> pro_manager;
        private List<KeyValue> orderinfo;

        public String getO_sn() {
            return o_sn;
        }

        public void setO_sn(String o_sn) {
            this.o_sn = o_sn;
        }

        public RentData getRentinfo() {
            return rentinfo;
        }

        public void setRentinfo(RentData rentinfo) {
            this.rentinfo = rentinfo;
        }

        public List<KeyValue> getBaseinfo() {
            return baseinfo;
        }

        public void setBaseinfo(List<KeyValue> baseinfo) {
            this.baseinfo = baseinfo;
        }

        public List<KeyValue> getUserinfo_2() {
            return userinfo_2;
        }

        public void setUserinfo_2(List<KeyValue> userinfo_2) {
            this.userinfo_2 = userinfo_2;
        }

        public List<KeyValue> getPro_manager() {
            return pro_manager;
        }

        public void setPro_manager(List<KeyValue> pro_manager) {
            this.pro_manager = pro_manager;
        }

        public List<KeyValue> getOrderinfo() {
            return orderinfo;
        }

        public void setOrderinfo(List<KeyValue> orderinfo) {
            this.orderinfo = orderinfo;
        }

        /**
         * 租约：id 为订单 ID，can_pay 为 "true" 时可缴租
         */
        public static class RentData {

            /**
             * Order ID, distinct from o_sn, which is the order number text.
             */
            private String id;
            /**
             * String flag, so test it with "true".equals(can_pay); a null or any other text does
             * not match.
             */
            private String can_pay;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCan_pay() {
                return can_pay;
            }

            public void setCan_pay(String can_pay) {
                this.can_pay = can_pay;
            }
        }
    }
}
