/*
 * Page of payment records inherited from ListRes. Each MyPay holds the order number, place, time
 * and a list of fee items in the nested Pay class. Amounts stay as text throughout, so a total has
 * to be built by parsing each val and skipping nulls.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.ListRes;

import java.util.List;

/**
 * 缴费记录（按 lastid 分页）
 */
public class MyPaysRes extends ListRes<MyPaysRes.MyPay> {

    /**
     * pay_ar 为费用明细
     */
    public static class MyPay {

        /**
         * Order number as a string; it is only stored here and never parsed.
         */
        private String o_sn;
        private String projects_title;
        private String house_number;
        private String room_num;
        private String paydtime;
        /**
         * Fee breakdown in the order received. It may be null or empty, so iterate only after a
         * check.
         */
        private List<Pay> pay_ar;

        public String getO_sn() {
            return o_sn;
        }

        public void setO_sn(String o_sn) {
            this.o_sn = o_sn;
        }

        public String getProjects_title() {
            return projects_title;
        }

        public void setProjects_title(String projects_title) {
            this.projects_title = projects_title;
        }

        public String getHouse_number() {
            return house_number;
        }

        public void setHouse_number(String house_number) {
            this.house_number = house_number;
        }

        public String getRoom_num() {
            return room_num;
        }

        public void setRoom_num(String room_num) {
            this.room_num = room_num;
        }

        public String getPaydtime() {
            return paydtime;
        }

        public void setPaydtime(String paydtime) {
            this.paydtime = paydtime;
        }

        public List<Pay> getPay_ar() {
            return pay_ar;
        }

        public void setPay_ar(List<Pay> pay_ar) {
            this.pay_ar = pay_ar;
        }

        /**
         * 费用项：title 名称，val 金额
         */
        public static class Pay {

            private String title;
            /**
             * Amount as text. For example, items of "1200" and "80" sum to 1280 only after each is
             * parsed as a number.
             */
            private String val;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getVal() {
                return val;
            }

            public void setVal(String val) {
                this.val = val;
            }
        }
    }
}
