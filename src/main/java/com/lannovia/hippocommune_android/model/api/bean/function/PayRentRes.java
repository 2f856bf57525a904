/*
 * Response wrapper whose data is a PayRent: an order number and type, a list of PriceType lines, a
 * Contractdata block, notes, and strings for offline payment details. PayRent and Contractdata are
 * inner classes that implement Serializable. Each instance keeps a hidden reference to its
 * enclosing PayRentRes, and Java serialization writes that reference along with the declared
 * fields.
 */
package com.lannovia.hippocommune_android.model.api.bean.function;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 付款bean
 */

public class PayRentRes extends BaseResponse {

    private PayRent data;

    public PayRent getData() {
        return data;
    }

    public void setData(PayRent data) {
        this.data = data;
    }

    /**
     * Reached only through the data getter and setter; all its fields are strings or lists, with
     * no validation or defaults.
     */
    public class PayRent implements Serializable {
        private String o_sn;
        private String o_type;
        /**
         * Itemised amounts as PriceType entries rather than a single number; the list is stored
         * and returned as the same object.
         */
        private List<PriceType> money;
        private Contractdata contractdata;
        /**
         * Note lines are kept in the order received.
         */
        private List<String> note;

        //线下支付
        private String bankcode;
        /**
         * bankcode, bankname and openbank are separate strings; nothing checks that they belong
         * together.
         */
        private String bankname;
        private String openbank;
        /**
         * zfbpic, wxpic and yhpic are plain strings; nothing here loads or checks them.
         */
        private String zfbpic;
        private String wxpic;
        private String yhpic;
        /**
         * Text rather than boolean; its accepted values come from the data source, not from this
         * class.
         */
        private String offlinepay;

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

        public String getBankcode() {
            return bankcode;
        }

        public void setBankcode(String bankcode) {
            this.bankcode = bankcode;
        }

        public List<String> getNote() {
            return note;
        }

        public void setNote(List<String> note) {
            this.note = note;
        }

        public Contractdata getContractdata() {
            return contractdata;
        }

        public void setContractdata(Contractdata contractdata) {
            this.contractdata = contractdata;
        }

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

        public List<PriceType> getMoney() {
            return money;
        }

        public void setMoney(List<PriceType> money) {
            this.money = money;
        }
    }

    /**
     * Declared directly inside PayRentRes rather than inside PayRent, so its enclosing object is a
     * PayRentRes, not a PayRent.
     */
    public class Contractdata implements Serializable {
        private String osn;
        /**
         * qian and upidcard are kept as opaque strings; no code here interprets them.
         */
        private String qian;
        private String upidcard;

        public String getOsn() {
            return osn;
        }

        public void setOsn(String osn) {
            this.osn = osn;
        }

        public String getQian() {
            return qian;
        }

        public void setQian(String qian) {
            this.qian = qian;
        }

        public String getUpidcard() {
            return upidcard;
        }

        public void setUpidcard(String upidcard) {
            this.upidcard = upidcard;
        }
    }
}
