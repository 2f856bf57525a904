/*
 * Response with two parts. data is a BreakfastCategory that splits GoodsCategory lists into
 * this_week and next_week, and advs is a list of GoodsAds. Each list is independent and may be
 * null until set.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 早餐分类（本周与下周）与幻灯广告
 */
public class BreakfastRes extends BaseResponse {

    private BreakfastCategory data;
    private List<GoodsAds> advs;

    public BreakfastCategory getData() {
        return data;
    }

    public void setData(BreakfastCategory data) {
        this.data = data;
    }

    public List<GoodsAds> getAdvs() {
        return advs;
    }

    public void setAdvs(List<GoodsAds> advs) {
        this.advs = advs;
    }

    public static class BreakfastCategory {

        /**
         * The two week lists are separate objects, so an empty or null next_week has no effect on
         * this_week.
         */
        private List<GoodsCategory> this_week;
        private List<GoodsCategory> next_week;

        public List<GoodsCategory> getThis_week() {
            return this_week;
        }

        public void setThis_week(List<GoodsCategory> this_week) {
            this.this_week = this_week;
        }

        public List<GoodsCategory> getNext_week() {
            return next_week;
        }

        public void setNext_week(List<GoodsCategory> next_week) {
            this.next_week = next_week;
        }
    }
}
