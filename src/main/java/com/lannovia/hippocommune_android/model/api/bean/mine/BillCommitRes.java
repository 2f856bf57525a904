/*
 * Returns the order created when a bill is committed. It holds the order number, type and total,
 * plus, for offline payment, bank account details, three image strings and a list of note lines.
 * The caller checks offlinepay to decide whether to show the offline payment details. Every field
 * is a string or a list of strings, stored as received.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 提交账单的结果：生成的订单及线下支付信息（offlinepay 为 "1" 时线下支付）
 */
public class BillCommitRes extends BaseResponse {

    private BillCommit data;

    public BillCommit getData() {
        return data;
    }

    public void setData(BillCommit data) {
        this.data = data;
    }

    /**
     * The order created by the commit. Later payment steps need o_sn and total_amount from here.
     */
    public static class BillCommit {

        private String o_sn;
        /**
         * An opaque type string. Nothing in this class maps it to a meaning.
         */
        private String o_type;
        /**
         * The amount to pay as text. It must be parsed before any numeric comparison, and an empty
         * or null value will fail to parse.
         */
        private String total_amount;
        /**
         * Only the exact string "1" means offline payment. Any other value, including null, leaves
         * the offline fields unused as far as the documented rule goes.
         */
        private String offlinepay;
        /**
         * bankname, openbank and bankcode together make up the bank transfer details. Each can be
         * null independently.
         */
        private String bankname;
        private String openbank;
        private String bankcode;
        /**
         * Three separate image strings for the offline payment options. Each is stored unchanged,
         * and any may be null.
         */
        private String zfbpic;
        private String wxpic;
        private String yhpic;
        /**
         * Note lines shown in list order. A null or empty list simply means there is nothing to
         * show.
         */
        private List<String> note;

        public String getO_sn() {
            return o_sn;
        }

        public void setO_sn(String o_sn) {
            this.o_sn = o_sn;
        }

        public String getO_type() {
            return o_type;
        }

        public void setO_type(String o_type) {
            this.o_type = o_type;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getOfflinepay() {
            return offlinepay;
        }

        public void setOfflinepay(String offlinepay) {
            this.offlinepay = offlinepay;
        }

        public String getBankname() {
            return bankname;
        }

        public void setBankname(String bankname) {
            this.bankname = bankname;
        }

        public String getOpenbank() {
            return openbank;
        }

        public void setOpenbank(String openbank) {
            this.openbank = openbank;
        }

        public String getBankcode() {
            return bankcode;
        }

        public void setBankcode(String bankcode) {
            this.bankcode = bankcode;
        }

        public String getZfbpic() {
            return zfbpic;
        }

        public void setZfbpic(String zfbpic) {
            this.zfbpic = zfbpic;
        }

        public String getWxpic() {
            return wxpic;
        }

        public void setWxpic(String wxpic) {
            this.wxpic = wxpic;
        }

        public String getYhpic() {
            return yhpic;
        }

        public void setYhpic(String yhpic) {
            this.yhpic = yhpic;
        }

        public List<String> getNote() {
            return note;
        }

        public void setNote(List<String> note) {
            this.note = note;
        }
    }
}
