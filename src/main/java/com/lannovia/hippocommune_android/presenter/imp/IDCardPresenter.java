/*
 * Sends ID card picture references to the server through three calls that differ only in which
 * pictures they pass: both faces together, the front alone or the back alone. Each reads the
 * cached token, subscribes through addApiSubScribe and hands the returned IDInfo to the attached
 * view's getHomeData. A failure shows the server message and then calls onError. None of the three
 * checks the token with checkToken first or opens a loading indicator.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.user.IDInfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IDetailsView;

public class IDCardPresenter extends BasePresenter<IDetailsView<IDInfo>> {

    public IDCardPresenter(IDetailsView<IDInfo> view) {
        super();
        attachView(view);
    }

    /**
     * Sends both picture references in one request, front first and back second, to newIdcard.
     */
    public void newIdcard(String idpic,String idpicbg) {
        String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getMineService().newIdcard(token, idpic,idpicbg), new ResponseSubscriber<IDInfo>() {
            @Override
            protected void requestSuccess(IDInfo home) {
                attachedView.getHomeData(home);
            }

            // Left empty because this presenter opens no loading indicator that would need
            // closing.
            @Override
            protected void requestComplete() {

            }

            @Override
            protected void requestFail(String responseCode, String responseMessage) {
                attachedView.showToast(responseMessage);
                attachedView.onError();
            }
        });
    }

    /**
     * Same flow as newIdcard, but only the front picture reference is sent.
     */
    public void idpicPositive(String idpic) {
        String token = AppCacheModel.getValue("token");

        addApiSubScribe(ServiceFactory.getMineService().idpicPositive(token, idpic), new ResponseSubscriber<IDInfo>() {
            @Override
            protected void requestSuccess(IDInfo home) {
                attachedView.getHomeData(home);
            }

            @Override
            protected void requestComplete() {

            }

            @Override
            protected void requestFail(String responseCode, String responseMessage) {
                attachedView.showToast(responseMessage);
                attachedView.onError();
            }
        });

    }

    /**
     * Same flow again, with only the back picture reference sent through idpicNegative.
     */
    public void idpicNegative(String idpicbg) {
        String token = AppCacheModel.getValue("token");

        addApiSubScribe(ServiceFactory.getMineService().idpicNegative(token,  idpicbg), new ResponseSubscriber<IDInfo>() {
            @Override
            protected void requestSuccess(IDInfo home) {
                attachedView.getHomeData(home);
            }

            @Override
            protected void requestComplete() {

            }

            @Override
            protected void requestFail(String responseCode, String responseMessage) {
                attachedView.showToast(responseMessage);
                attachedView.onError();
            }
        });

    }
}
