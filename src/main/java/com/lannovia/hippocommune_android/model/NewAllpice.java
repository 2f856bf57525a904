/*
 * Holds rent breakdowns for four payment types. Each type groups three order types, and each order
 * type carries five amount strings. The four PayTypeNBean subclasses add nothing, so every payment
 * type has exactly PayTypeBean's three getters. All fields stay null until set, and nothing here
 * parses or checks the amounts.
 */
package com.lannovia.hippocommune_android.model;

/**
 * 各付款方式的租金明细
 *
 * pay_type1 季付，pay_type2 月付，pay_type3 半年付，pay_type4 年付（见 PayRentActivity）
 */
public class NewAllpice {

    /**
     * Any of the four may be null when not set, and none of the getters supplies a default.
     */
    private PayType1Bean pay_type1;
    private PayType2Bean pay_type2;
    private PayType3Bean pay_type3;
    private PayType4Bean pay_type4;

    public PayType1Bean getPay_type1() {
        return pay_type1;
    }

    public void setPay_type1(PayType1Bean pay_type1) {
        this.pay_type1 = pay_type1;
    }

    public PayType2Bean getPay_type2() {
        return pay_type2;
    }

    public void setPay_type2(PayType2Bean pay_type2) {
        this.pay_type2 = pay_type2;
    }

    public PayType3Bean getPay_type3() {
        return pay_type3;
    }

    public void setPay_type3(PayType3Bean pay_type3) {
        this.pay_type3 = pay_type3;
    }

    public PayType4Bean getPay_type4() {
        return pay_type4;
    }

    public void setPay_type4(PayType4Bean pay_type4) {
        this.pay_type4 = pay_type4;
    }

    /**
     * 一种付款方式下 order_type1..3 三种订单类型的金额
     */
    public static class PayTypeBean {

        /**
         * The three order types share the one OrderTypeBean shape. Which one applies is decided by
         * the caller, not here.
         */
        private OrderTypeBean order_type1;
        private OrderTypeBean order_type2;
        private OrderTypeBean order_type3;

        public OrderTypeBean getOrder_type1() {
            return order_type1;
        }

        public void setOrder_type1(OrderTypeBean order_type1) {
            this.order_type1 = order_type1;
        }

        public OrderTypeBean getOrder_type2() {
            return order_type2;
        }

        public void setOrder_type2(OrderTypeBean order_type2) {
            this.order_type2 = order_type2;
        }

        public OrderTypeBean getOrder_type3() {
            return order_type3;
        }

        public void setOrder_type3(OrderTypeBean order_type3) {
            this.order_type3 = order_type3;
        }
    }

    /**
     * An empty subclass with no added field. It carries the same three order types as the other
     * three payment types.
     */
    public static class PayType1Bean extends PayTypeBean {
    }

    public static class PayType2Bean extends PayTypeBean {
    }

    public static class PayType3Bean extends PayTypeBean {
    }

    public static class PayType4Bean extends PayTypeBean {
    }

    /**
     * 租金、押金、服务费、订金与合计
     */
    public static class OrderTypeBean {

        /**
         * All five amounts are kept as the strings received. Nothing here converts them or checks
         * that zong matches the sum of the other four.
         */
        private String zujin;
        private String yajin;
        private String fuwu;
        private String ding;
        private String zong;

        public String getZujin() {
            return zujin;
        }

        public void setZujin(String zujin) {
            this.zujin = zujin;
        }

        public String getYajin() {
            return yajin;
        }

        public void setYajin(String yajin) {
            this.yajin = yajin;
        }

        public String getFuwu() {
            return fuwu;
        }

        public void setFuwu(String fuwu) {
            this.fuwu = fuwu;
        }

        public String getDing() {
            return ding;
        }

        public void setDing(String ding) {
            this.ding = ding;
        }

        public String getZong() {
            return zong;
        }

        public void setZong(String zong) {
            this.zong = zong;
        }
    }
}
