/*
 * Requests the screen data from the dispersion service with no token or parameters, and passes the
 * whole response to the view's getHomeData. A failure is logged and reported through onError. The
 * view attached in the constructor receives both callbacks, so screen can be called any time after
 * construction.
 */
package com.lannovia.hippocommune_android.presenter.imp.dispersion;

import com.lannovia.hippocommune_android.model.api.bean.dispersion.ScreenRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;

public class ScreenPresenter extends BasePresenter<IDetailsView<ScreenRes>> {

    public ScreenPresenter(IDetailsView<ScreenRes> view) {
        attachView(view);
    }

    public void screen() {
        // The call takes no arguments, so every request for it is identical.
        addApiSubScribe(ServiceFactory.getDispersionService().screen(),
                new ResponseSubscriber<ScreenRes>() {
                    @Override
                    protected void requestSuccess(ScreenRes response) {
                        attachedView.getHomeData(response);
                    }

                    // No loading indicator is opened for this call, so completion has nothing to
                    // undo.
                    @Override
                    protected void requestComplete() {
                    }

                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        failLog("ScreenPresenter", "screen", responseCode, responseMessage);
                        attachedView.onError();
                    }
                });

    }
}
