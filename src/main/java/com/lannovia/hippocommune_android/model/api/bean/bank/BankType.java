/*
 * A bindable card type, with bank_type as a code and title as its display text; both are plain
 * strings and nothing validates them.
 */
package com.lannovia.hippocommune_android.model.api.bean.bank;

/**
 * 可绑定的银行卡类型
 */
public class BankType {

    private String bank_type;
    private String title;

    public String getBank_type() {
        return bank_type;
    }

    public void setBank_type(String bank_type) {
        this.bank_type = bank_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
