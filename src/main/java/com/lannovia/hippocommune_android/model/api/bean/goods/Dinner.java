/*
 * Wraps a single list of Goods named single; the list is null until set.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import java.util.List;

/**
 * 餐品列表
 */
public class Dinner {

    private List<Goods> single;

    public List<Goods> getSingle() {
        return single;
    }

    public void setSingle(List<Goods> single) {
        this.single = single;
    }
}
