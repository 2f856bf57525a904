/*
 * Wraps one meter's number and remaining balance in data, which stays null when the response
 * carries none.
 */
package com.lannovia.hippocommune_android.model.api.bean.ammeter;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * 电表充值信息：ammeter 为电表号，balance 为剩余电量（度）
 */
public class AmmeterPayInfo extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String ammeter;
        /**
         * Kept as a string, so any arithmetic on the remaining kWh must parse it first and handle
         * a null or malformed value.
         */
        private String balance;

        public String getAmmeter() {
            return ammeter;
        }

        public void setAmmeter(String ammeter) {
            this.ammeter = ammeter;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
