/*
 * Describes a rent payment or renewal quote. The DataBean combines room location, the lease
 * period, flags that decide which fields apply, a top-level price breakdown, per-payment-type
 * prices in PriceBean and optional extra fees. The caller picks the active option from pay_type
 * and reads the matching PriceBean member, then adds any other_price items the user selects. The
 * flags decide which fields count, but nothing in this class enforces them: canupdate says whether
 * pay_type can change, and create_way says whether expire_start and expire_endtime hold the
 * period. Every amount is a string and has to be parsed before any total is worked out.
 */
package com.lannovia.hippocommune_android.model.api.bean.lease;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 缴租/续租信息
 */
public class RentPayInfoRes extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * canupdate 为 "0" 时付款方式固定为 pay_type（"1" 季付，"2" 月付，"3" 半年付，"4" 年付）；
     * create_way 为 "2" 时租期为 expire_start~expire_endtime
     */
    public static class DataBean {

        private String project_title;
        private String house_title;
        private String room_num;
        /**
         * This is a separate field from the expire_start/expire_endtime pair. Which one a screen
         * uses depends on create_way, so a change to the rule must cover both paths.
         */
        private String new_expire;
        private String expire_start;
        private String expire_endtime;
        /**
         * Compared as a string. A numeric 2 sent as text still matches "2", but a value with
         * spaces or another form would not.
         */
        private String create_way;
        /**
         * When this is "0", the chosen payment type must stay at pay_type. Any other value, or
         * null, leaves the choice open as far as this class is concerned.
         */
        private String canupdate;
        /**
         * The digit picks the PriceBean member. For example, pay_type "3" means
         * getPrice().getPay_type3(), and "1" means getPay_type1(). A value outside "1" to "4"
         * matches none of them.
         */
        private String pay_type;
        /**
         * These top-level rent, deposit and count values stand apart from the per-type amounts in
         * price. Nothing keeps them in step with the PayType bean for the current pay_type.
         */
        private String rent;
        private String deposit;
        private String count;
        /**
         * This may be null, and so may any of its four members, so each lookup by pay_type needs a
         * null check.
         */
        private PriceBean price;
        /**
         * The optional fees the user can tick. Their price strings are added on top of the chosen
         * payment type's count by the caller, because nothing here sums them.
         */
        private List<OtherPriceBean> other_price;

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

        public String getNew_expire() {
            return new_expire;
        }

        public void setNew_expire(String new_expire) {
            this.new_expire = new_expire;
        }

        public String getExpire_start() {
            return expire_start;
        }

        public void setExpire_start(String expire_start) {
            this.expire_start = expire_start;
        }

        public String getExpire_endtime() {
            return expire_endtime;
        }

        public void setExpire_endtime(String expire_endtime) {
            this.expire_endtime = expire_endtime;
        }

        public String getCreate_way() {
            return create_way;
        }

        public void setCreate_way(String create_way) {
            this.create_way = create_way;
        }

        public String getCanupdate() {
            return canupdate;
        }

        public void setCanupdate(String canupdate) {
            this.canupdate = canupdate;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getRent() {
            return rent;
        }

        public void setRent(String rent) {
            this.rent = rent;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public PriceBean getPrice() {
            return price;
        }

        public void setPrice(PriceBean price) {
            this.price = price;
        }

        public List<OtherPriceBean> getOther_price() {
            return other_price;
        }

        public void setOther_price(List<OtherPriceBean> other_price) {
            this.other_price = other_price;
        }

        /**
         * 各付款方式的金额
         */
        public static class PriceBean {

            /**
             * There is one field for each payment type, numbered to match the pay_type codes. Any
             * of them can be missing when that option is not offered.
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
             * 季付：rent 租金，deposit 押金，service_price 服务费，count 合计
             */
            public static class PayType1Bean {

                /**
                 * The same four string fields serve every payment type, because the other PayType
                 * beans inherit them unchanged. Adding a field here adds it to all four types.
                 */
                private String rent;
                private String deposit;
                private String service_price;
                /**
                 * The total for this payment type. It is not derived here from rent, deposit and
                 * service_price; for example, rent "3000" with deposit "1000" gives no computed
                 * 4000, and count is simply whatever was set.
                 */
                private String count;

                public String getRent() {
                    return rent;
                }

                public void setRent(String rent) {
                    this.rent = rent;
                }

                public String getDeposit() {
                    return deposit;
                }

                public void setDeposit(String deposit) {
                    this.deposit = deposit;
                }

                public String getService_price() {
                    return service_price;
                }

                public void setService_price(String service_price) {
                    this.service_price = service_price;
                }

                public String getCount() {
                    return count;
                }

                public void setCount(String count) {
                    this.count = count;
                }
            }

            /**
             * 月付
             */
            public static class PayType2Bean extends PayType1Bean {
            }

            /**
             * 半年付
             */
            public static class PayType3Bean extends PayType1Bean {
            }

            /**
             * 年付
             */
            public static class PayType4Bean extends PayType1Bean {
            }
        }

        /**
         * 其他费用（可勾选）
         */
        public static class OtherPriceBean {

            /**
             * The identifier that marks which extra fee was selected, kept as a string. Comparing
             * selections should therefore use equals rather than numeric parsing.
             */
            private String id;
            private String title;
            /**
             * The fee amount as text. It needs parsing before it can be added to a payment total,
             * and empty or malformed text will fail to parse.
             */
            private String price;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
