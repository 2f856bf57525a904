/*
 * Searches dispersed rooms by many filter values and pages the results into a list view.
 * dispersionList passes every filter string plus the page number, as text, to the dispersion
 * service, with no token. On success the room list and a header image URL are read from the data
 * part. Page 1 or below refreshes the list with that URL; later pages append rooms or signal no
 * more data. onComplete runs at completion.
 */
package com.lannovia.hippocommune_android.presenter.imp.dispersion;

import com.lannovia.hippocommune_android.model.api.bean.dispersion.DispersionListRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.IListView;

import java.util.List;

public class DispersionListPresenter extends BasePresenter<IListView<DispersionListRes.DataBean.RoomBean>> {

    public DispersionListPresenter(IListView<DispersionListRes.DataBean.RoomBean> view) {
        attachView(view);
    }

    public void dispersionList(String room_type, String start_price, String end_price, String range_price
            , String first_level_id, String second_level_id, String third_level_id, String house_type
            , String towards, String request, String features, final int page, String key_words) {
        // The arguments are forwarded in the same order they are declared. page is final so the
        // subscriber can test it, and it is sent as a string, for example 2 becomes "2".
        addApiSubScribe(ServiceFactory.getDispersionService().dispersionList(room_type, start_price, end_price, range_price, first_level_id
                , second_level_id, third_level_id, house_type, towards, request, features, "" + page, key_words),
                new ResponseSubscriber<DispersionListRes>() {
                    @Override
                    protected void requestSuccess(DispersionListRes response) {
                        // The header image URL is only used on refresh; appended pages pass null
                        // in its place.
                        String headerUrl = response.getData().getImage();
                        List<DispersionListRes.DataBean.RoomBean> roomBeen = response.getData().getRoom();
                        // A null room list produces no list callback at all, leaving the current
                        // list as it was apart from onComplete.
                        if (roomBeen != null) {
                            if (page > 1) {
                                // Example: page 3 with an empty room list calls onNoMoreData,
                                // while page 1 with an empty list still refreshes to an empty
                                // list.
                                if (roomBeen.size() > 0) {
                                    attachedView.onUpdateData(roomBeen, null);
                                } else {
                                    attachedView.onNoMoreData();
                                }
                            } else {
                                attachedView.onRefreshData(roomBeen, headerUrl);
                            }
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.onComplete();
                    }

                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        failLog("DispersionListPresenter", "dispersionList", responseCode, responseMessage);
                    }
                });

    }
}
