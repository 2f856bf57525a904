/*
 * Loads the list of industries from the rent service and records the user's chosen industry
 * through the mine service. getIndustryList passes the list to the view only when it is non-null
 * and non-empty. setUserIndustry shows a loading indicator and reports the chosen code and name
 * back to the view on success. Both run only when checkToken accepts the cached token, and
 * failures in both are only logged under TAG.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.mine.UpdateIndustry;
import com.lannovia.hippocommune_android.model.api.bean.rent.AppointmentInitRes;
import com.lannovia.hippocommune_android.model.api.bean.rent.IndustryListRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IIndustryListView;

import java.util.List;

public class IndustryListPresenter extends BasePresenter<IIndustryListView> {

    /**
     * Log tag that both requests pass to failLog.
     */
    public static final String TAG = "IndustryListPresenter";

    public IndustryListPresenter(IIndustryListView view) {
        attachView(view);
    }

    public void getIndustryList() {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            addApiSubScribe(ServiceFactory.getRentService().getIndustry(token), new ResponseSubscriber<IndustryListRes>() {
                @Override
                protected void requestSuccess(IndustryListRes industryListRes) {
                    // The elements are the nested Industry type of AppointmentInitRes, which is
                    // what onUpdateIndustryList accepts.
                    List<AppointmentInitRes.AppointmentInit.Industry> industryList = industryListRes.getData();
                    if (industryList != null) {
                        int size = industryList.size();
                        // A null or empty list makes no call on the view, so the view keeps
                        // whatever list it showed before.
                        if (size > 0) {
                            attachedView.onUpdateIndustryList(industryList);
                        }
                    }
                }

                @Override
                protected void requestComplete() {

                }

                @Override
                protected void requestFail(String responseCode, String responseMessage) {
                    failLog(TAG, "getIndustryList", responseCode, responseMessage);
                }
            });
        }
    }

    public void setUserIndustry(final String code, final String name) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            attachedView.showLoading();
            // Only code is sent to the server; name is captured by the callback so that the pair
            // can be returned together on success.
            addApiSubScribe(ServiceFactory.getMineService().setUserIndustry(token, code), new ResponseSubscriber<UpdateIndustry>() {
                @Override
                protected void requestSuccess(UpdateIndustry updateIndustry) {
                    attachedView.onSetUserIndustrySuccess(code,name);
                }

                @Override
                protected void requestComplete() {
                    // Closes the indicator opened before the request, since requestFail below does
                    // not close it.
                    attachedView.closeLoading();
                }

                @Override
                protected void requestFail(String responseCode, String responseMessage) {
                    failLog(TAG, "setUserIndustry", responseCode, responseMessage);
                }
            });
        }
    }
}
