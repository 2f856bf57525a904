/*
 * Fetches pages of featured houses for an IHouseListView, without sending any token.
 * getFeaturedHouses sends the page number as a string and routes the result by page. Page 1 or
 * less refreshes the list, and later pages either append to it or report that no more exist.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.home.HousingListInfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IHouseListView;

import java.util.List;

/**
 * 描述：房屋
 */
public class HousesListPresenter extends BasePresenter<IHouseListView<HousingListInfo.DataBean>> {

    public HousesListPresenter(IHouseListView<HousingListInfo.DataBean> attachedView) {
        attachView(attachedView);
    }

    /**
     * 获取优选房源列表
     */
    public void getFeaturedHouses(final int page) {
        // page + "" turns, for example, 2 into "2" for the service; page is final so the callback
        // can read it.
        addApiSubScribe(ServiceFactory.getHomeService().getFeaturedHouses(page + ""), new ResponseSubscriber<HousingListInfo>() {
            @Override
            protected void requestSuccess(HousingListInfo result) {
                List<HousingListInfo.DataBean> housingListInfos = result.getData();
                // Example: page 3 with 0 items calls onHouseNoMore, while page 1 with 0 items
                // triggers no refresh callback and only onHouseComplete.
                if (page > 1) {//更新数据
                    if (housingListInfos.size() > 0) {
                        attachedView.onHouseUpdate(housingListInfos);
                    } else {
                        attachedView.onHouseNoMore();
                    }
                } else {//刷新数据
                    if (housingListInfos.size() > 0) {
                        attachedView.onHouseRefresh(housingListInfos);
                    }
                }
            }

            @Override
            protected void requestComplete() {
                attachedView.onHouseComplete();
            }

            // Failures are only logged; the view gets no error callback.
            @Override
            protected void requestFail(String code, String message) {
                failLog("HousesListPresenter", "getFeaturedHouses", code, message);
            }
        });
    }
}
