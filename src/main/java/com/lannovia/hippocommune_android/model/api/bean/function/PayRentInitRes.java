/*
 * Response wrapper for rent payment setup. Its data is a PayRentInit, which carries order and
 * expiry strings, a PayRentContent holding room details and deposit, rent and service-charge
 * prices per billing period, a NewAllpice total, and a list of agents. PayRentInit and
 * AgentListBean are static nested classes and can be created on their own. PayRentContent and
 * PayRentType are inner classes that need an enclosing instance. Every amount is a String, and
 * nothing here parses or checks numbers. The toString methods nest, so printing the response
 * prints the whole tree.
 */
package com.lannovia.hippocommune_android.model.api.bean.function;

import com.lannovia.hippocommune_android.model.NewAllpice;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

public class PayRentInitRes extends BaseResponse {

   /**
    * data is public and also exposed through getData and setData, so code may assign it directly;
    * both routes touch the same field.
    */
   public PayRentInit data;

    @Override
    public String toString() {
        // String concatenation turns a null data into the text null instead of throwing; otherwise
        // it calls PayRentInit.toString.
        return "PayRentInitRes{" +
                "data=" + data +
                '}';
    }

    public PayRentInit getData() {
        return data;
    }

    public void setData(PayRentInit data) {
        this.data = data;
    }

    /**
     * Static nested class, so it holds no reference to an enclosing response and can be
     * instantiated without one.
     */
    public static class PayRentInit{

        private String order_id;
        /**
         * Despite its name this is an object, not an amount: it holds the room details and all the
         * per-period price fields.
         */
        private PayRentContent money;
        private String new_expire;
        private String pay_type;//付款方式名字
        /**
         * Kept as text, not boolean; callers compare it against the strings the data source
         * supplies.
         */
        private String is_first_rent;//是否第一次缴费
        private String canupdate;//可用转租变更
        /**
         * Stored as an opaque string; no code here interprets its values.
         */
        private String order_type;
        private String expire_start;//到期日
        /**
         * This class only stores and prints the reference; it does not read any of its contents.
         */
        private NewAllpice allprice;
        /**
         * One list backs two accessor pairs, getAgentlist/setAgentlist and
         * getAgentListBean/setAgentListBean, so a change made through either is visible through
         * the other.
         */
        private List<AgentListBean> agentlist;

        private String sales_name;//销售
        private String sales_phone;//销售电话



        public List<AgentListBean> getAgentlist() {
            return agentlist;
        }

        public void setAgentlist(List<AgentListBean> agentlist) {
            this.agentlist = agentlist;
        }

        public String getSales_name() {
            return sales_name;
        }

        public void setSales_name(String sales_name) {
            this.sales_name = sales_name;
        }

        public String getSales_phone() {
            return sales_phone;
        }

        public void setSales_phone(String sales_phone) {
            this.sales_phone = sales_phone;
        }

        @Override
        public String toString() {
            // Prints the fields from order_id through the agent list, showing the list under the
            // label agentListBean. Nested objects print through their own toString, and null ones
            // as null.
            return "PayRentInit{" +
                    "order_id='" + order_id + '\'' +
                    ", money=" + money +
                    ", new_expire='" + new_expire + '\'' +
                    ", pay_type='" + pay_type + '\'' +
                    ", is_first_rent='" + is_first_rent + '\'' +
                    ", canupdate='" + canupdate + '\'' +
                    ", order_type='" + order_type + '\'' +
                    ", expire_start='" + expire_start + '\'' +
                    ", allprice=" + allprice +
                    ", agentListBean=" + agentlist +
                    '}';
        }

        /**
         * Static nested row type for one agent entry, with four string fields and a toString used
         * when the list is printed.
         */
        public static class AgentListBean {

            private String uid;
            private String inner_nickname;
            private String mobile;
            /**
             * select is a string, not a boolean; no code here decides which entry is selected or
             * limits how many entries carry a value.
             */
            private String select;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getInner_nickname() {
                return inner_nickname;
            }

            public void setInner_nickname(String inner_nickname) {
                this.inner_nickname = inner_nickname;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getSelect() {
                return select;
            }

            public void setSelect(String select) {
                this.select = select;
            }

            @Override
            public String toString() {
                return "AgentListBean{" +
                        "uid='" + uid + '\'' +
                        ", inner_nickname='" + inner_nickname + '\'' +
                        ", mobile='" + mobile + '\'' +
                        ", select='" + select + '\'' +
                        '}';
            }
        }

        /**
         * A second name for the agentlist field; it returns the same list object as getAgentlist,
         * not a copy.
         */
        public List<AgentListBean> getAgentListBean() {
            return agentlist;
        }

        /**
         * Replaces the list that getAgentlist also returns.
         */
        public void setAgentListBean(List<AgentListBean> agentListBean) {
            this.agentlist = agentListBean;
        }

        public NewAllpice getAllprice() {
            return allprice;
        }

        public void setAllprice(NewAllpice allprice) {
            this.allprice = allprice;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getExpire_start() {
            return expire_start;
        }

        public void setExpire_start(String expire_start) {
            this.expire_start = expire_start;
        }

        public String getCanupdate() {
            return canupdate;
        }

        public void setCanupdate(String canupdate) {
            this.canupdate = canupdate;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public PayRentContent getMoney() {
            return money;
        }

        public void setMoney(PayRentContent money) {
            this.money = money;
        }

        public String getNew_expire() {
            return new_expire;
        }

        public void setNew_expire(String new_expire) {
            this.new_expire = new_expire;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getIs_first_rent() {
            return is_first_rent;
        }

        public void setIs_first_rent(String is_first_rent) {
            this.is_first_rent = is_first_rent;
        }

        /**
         * Inner class, so each instance carries a hidden reference to a PayRentInit and cannot be
         * created from a static context without one. Its fields fall into three groups: room
         * details, flat string prices per period, and four PayRentType breakdowns for monthly,
         * quarterly, half-year and yearly rent.
         */
        public class PayRentContent {

            private String room_num;//房间号
            private String house_number;// 房屋编号
            private String projects_title;//项目名称
            private String house_type_imgurl;//房型图片
            /**
             * The four deposit strings are independent; none is derived from another or from the
             * rent fields in this class.
             */
            private String earnest;//订金
            private String month_earnest;//商家月订金
            private String six_earnest;//商家半年订金
            private String year_earnest;//商家年订金
            /**
             * Per-period rent figures are stored as received and not computed from one another. A
             * monthly value of 3000, for example, implies nothing about quarter_rental here.
             */
            private String monthly;//月租金
            private String quarter_rental;//季度租金
            private String six_months;//半年租金
            private String year_rental;//年租金
            /**
             * Service charges per period are likewise independent strings with no arithmetic
             * applied.
             */
            private String month_service_charge;//月服务费
            private String quarter_service_charge;//季度服务费
            private String six_service_charge;//半年服务费
            private String year_service_charge;//年服务费



            /**
             * Each PayRentType pairs a period's overall value with its itemised price_list. These
             * parallel the flat string fields above, but nothing in this class keeps the two in
             * sync.
             */
            private PayRentType monthly_list;//月租金
            private PayRentType quarter_list;//季度租金
            private PayRentType six_months_list;//半年租金
            private PayRentType year_rental_list;//年租金
            public String getRoom_num() {
                return room_num;
            }

            public void setRoom_num(String room_num) {
                this.room_num = room_num;
            }

            public String getHouse_number() {
                return house_number;
            }

            public void setHouse_number(String house_number) {
                this.house_number = house_number;
            }

            public String getProjects_title() {
                return projects_title;
            }

            public void setProjects_title(String projects_title) {
                this.projects_title = projects_title;
            }

            public String getHouse_type_imgurl() {
                return house_type_imgurl;
            }

            public void setHouse_type_imgurl(String house_type_imgurl) {
                this.house_type_imgurl = house_type_imgurl;
            }

            public String getEarnest() {
                return earnest;
            }

            public void setEarnest(String earnest) {
                this.earnest = earnest;
            }

            public String getMonth_earnest() {
                return month_earnest;
            }

            public void setMonth_earnest(String month_earnest) {
                this.month_earnest = month_earnest;
            }

            public String getSix_earnest() {
                return six_earnest;
            }

            public void setSix_earnest(String six_earnest) {
                this.six_earnest = six_earnest;
            }

            public String getYear_earnest() {
                return year_earnest;
            }

            public void setYear_earnest(String year_earnest) {
                this.year_earnest = year_earnest;
            }

            public String getMonthly() {
                return monthly;
            }

            public void setMonthly(String monthly) {
                this.monthly = monthly;
            }

            public String getQuarter_rental() {
                return quarter_rental;
            }

            public void setQuarter_rental(String quarter_rental) {
                this.quarter_rental = quarter_rental;
            }

            public String getSix_months() {
                return six_months;
            }

            public void setSix_months(String six_months) {
                this.six_months = six_months;
            }

            public String getYear_rental() {
                return year_rental;
            }

            public void setYear_rental(String year_rental) {
                this.year_rental = year_rental;
            }

            public String getMonth_service_charge() {
                return month_service_charge;
            }

            public void setMonth_service_charge(String month_service_charge) {
                this.month_service_charge = month_service_charge;
            }

            public String getQuarter_service_charge() {
                return quarter_service_charge;
            }

            public void setQuarter_service_charge(String quarter_service_charge) {
                this.quarter_service_charge = quarter_service_charge;
            }

            public String getSix_service_charge() {
                return six_service_charge;
            }

            public void setSix_service_charge(String six_service_charge) {
                this.six_service_charge = six_service_charge;
            }

            public String getYear_service_charge() {
                return year_service_charge;
            }

            public void setYear_service_charge(String year_service_charge) {
                this.year_service_charge = year_service_charge;
            }

            public PayRentType getMonthly_list() {
                return monthly_list;
            }

            public void setMonthly_list(PayRentType monthly_list) {
                this.monthly_list = monthly_list;
            }

            public PayRentType getQuarter_list() {
                return quarter_list;
            }

            public void setQuarter_list(PayRentType quarter_list) {
                this.quarter_list = quarter_list;
            }

            public PayRentType getSix_months_list() {
                return six_months_list;
            }

            public void setSix_months_list(PayRentType six_months_list) {
                this.six_months_list = six_months_list;
            }

            public PayRentType getYear_rental_list() {
                return year_rental_list;
            }

            public void setYear_rental_list(PayRentType year_rental_list) {
                this.year_rental_list = year_rental_list;
            }

            /**
             * Inner class of PayRentContent, so it needs a PayRentContent instance as its
             * enclosing object.
             */
            public class PayRentType{
                /**
                 * all_val and all_val_long are two independent strings for the period total;
                 * neither accessor converts one into the other.
                 */
                private String all_val;
                /**
                 * The list is stored and returned as the same object, not copied.
                 */
                private List<PriceType> price_list;
                private String all_val_long;

                public String getAll_val() {
                    return all_val;
                }

                public void setAll_val(String all_val) {
                    this.all_val = all_val;
                }

                public String getAll_val_long() {
                    return all_val_long;
                }

                public void setAll_val_long(String all_val_long) {
                    this.all_val_long = all_val_long;
                }

                public List<PriceType> getPrice_list() {
                    return price_list;
                }

                public void setPrice_list(List<PriceType> price_list) {
                    this.price_list = price_list;
                }

                @Override
                public String toString() {
                    // price_list is printed through the list's own toString, which for standard
                    // lists calls toString on each element; a null list prints as null.
                    return "PayRentType{" +
                            "all_val='" + all_val + '\'' +
                            ", all_val_long='" + all_val_long + '\'' +
                            ", price_list=" + price_list +
                            '}';
                }
            }

            @Override
            public String toString() {
                // Lists all twenty fields in declaration order, printing the four PayRentType
                // values through PayRentType.toString.
                return "PayRentContent{" +
                        "room_num='" + room_num + '\'' +
                        ", house_number='" + house_number + '\'' +
                        ", projects_title='" + projects_title + '\'' +
                        ", house_type_imgurl='" + house_type_imgurl + '\'' +
                        ", earnest='" + earnest + '\'' +
                        ", month_earnest='" + month_earnest + '\'' +
                        ", six_earnest='" + six_earnest + '\'' +
                        ", year_earnest='" + year_earnest + '\'' +
                        ", monthly='" + monthly + '\'' +
                        ", quarter_rental='" + quarter_rental + '\'' +
                        ", six_months='" + six_months + '\'' +
                        ", year_rental='" + year_rental + '\'' +
                        ", month_service_charge='" + month_service_charge + '\'' +
                        ", quarter_service_charge='" + quarter_service_charge + '\'' +
                        ", six_service_charge='" + six_service_charge + '\'' +
                        ", year_service_charge='" + year_service_charge + '\'' +
                        ", monthly_list=" + monthly_list +
                        ", quarter_list=" + quarter_list +
                        ", six_months_list=" + six_months_list +
                        ", year_rental_list=" + year_rental_list +
                        '}';
            }
        }
    }
}
