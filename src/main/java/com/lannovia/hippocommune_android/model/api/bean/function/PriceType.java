/*
 * One fee item made of a title and a val string; it is Serializable, so instances work with
 * standard Java serialization, and toString prints both fields quoted.
 */
package com.lannovia.hippocommune_android.model.api.bean.function;

import java.io.Serializable;

/**
 * 费用项：名称与金额
 */
public class PriceType implements Serializable {

    private String title;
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

    @Override
    public String toString() {
        // A null field prints as the text null inside the quotes, for example title='null'.
        return "PriceType{" +
                "title='" + title + '\'' +
                ", val='" + val + '\'' +
                '}';
    }
}
