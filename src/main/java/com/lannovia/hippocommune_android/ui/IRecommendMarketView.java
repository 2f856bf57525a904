/*
 * Not an IView: callbacks for one-week images, a goods list and a banner url, the same names as in
 * IMainPageView.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.bean.MainPageGoodsBean;
import com.lannovia.hippocommune_android.model.bean.SimpleImageBean;

import java.util.List;

/**
 * 首页推荐商品
 */
public interface IRecommendMarketView {

    void onUpdateOneWeekList(List<SimpleImageBean> oneWeekList);

    /**
     * Unlike IMainPageView.onUpdateGoodsList, this one takes only the goods list.
     */
    void onUpdateGoodsList(List<MainPageGoodsBean> mainPageGoodsBeanList);

    void onUpdateBanner(String url);
}
