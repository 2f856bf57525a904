/*
 * Pairs an adv_imgurl string with an adv_imglink string for one slide. Both are null until set,
 * and nothing here checks their form.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

/**
 * 商品页的幻灯广告
 */
public class GoodsAds {

    private String adv_imgurl;
    private String adv_imglink;

    public String getAdv_imgurl() {
        return adv_imgurl;
    }

    public void setAdv_imgurl(String adv_imgurl) {
        this.adv_imgurl = adv_imgurl;
    }

    public String getAdv_imglink() {
        return adv_imglink;
    }

    public void setAdv_imglink(String adv_imglink) {
        this.adv_imglink = adv_imglink;
    }
}
