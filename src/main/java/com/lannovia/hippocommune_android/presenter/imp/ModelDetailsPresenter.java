/*
 * Loads model details for the view: getModelDisplayData shows a loader, fetches the model display
 * with the session token and hands it to the view. getModelSignType fetches the sign type for a
 * room. getModelMessage fetches room messages and, on completion, also pushes a display given by
 * the caller, so the room list reaches the view before that display.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.Nullable;

import com.lannovia.hippocommune_android.model.api.bean.model.GetModelDisplayRes;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelMessageRes;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelPostSign;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IModelDetailsView;

import java.util.List;

public class ModelDetailsPresenter extends BasePresenter<IModelDetailsView> {
    
    public ModelDetailsPresenter(IModelDetailsView aView) {
        attachView(aView);
    }

    public void getModelDisplayData(String modelID) {
        // showLoading is paired with closeLoading in requestComplete; getModelSignType shows no
        // loader.
        attachedView.showLoading();
        String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getModelService().getModelDisplay(token, modelID),
                new ResponseSubscriber<GetModelDisplayRes>() {
                    @Override
                    protected void requestSuccess(GetModelDisplayRes getModelDisplayRes) {
                        attachedView.onUpdateModelDisplayData(getModelDisplayRes.getData());
                    }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
                attachedView.onRefreshComplete();
            }

            @Override
            protected void requestFail(String responseCode, String responseMessage) {
                failLog("ModelDetailsPresenter", "getModelDisplayData", responseCode, responseMessage);
            }
        });
    }

    /**
     * display is optional: when null only the room list is pushed. No token is sent with this
     * request.
     */
    private void getModelMessage(@Nullable final GetModelDisplayRes.ModelDisplay display,
                                 String modelID, String roomType) {
        addApiSubScribe(ServiceFactory.getModelService().getModelMessage(modelID, roomType),
                new ResponseSubscriber<GetModelMessageRes>() {
            @Override
            protected void requestSuccess(GetModelMessageRes getModelMessageRes) {
                List<GetModelMessageRes.RoomMessage> roomList = getModelMessageRes.getData();
                // A null or empty room list sends no room update to the view.
                if (roomList != null && roomList.size() > 0)
                    attachedView.onUpdateRoomList(roomList);
            }

            @Override
            protected void requestComplete() {
                // The caller's display is pushed here in requestComplete, after any room list
                // update in requestSuccess.
                if (display != null)
                    attachedView.onUpdateModelDisplayData(display);
                attachedView.closeLoading();
                attachedView.onRefreshComplete();
            }

            @Override
            protected void requestFail(String responseCode, String responseMessage) {
                failLog("ModelDetailsPresenter", "getModelMessage", responseCode, responseMessage);
            }
        });
    }

    public void getModelSignType(String roomid) {
        String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getModelService().getModelSignType(token, roomid),
                new ResponseSubscriber<GetModelPostSign>() {
            @Override
            protected void requestSuccess(GetModelPostSign getModelPostSign) {
                // The response object is null-checked before its data is passed on; requestFail is
                // empty, so a failed request leaves the view unchanged.
                if (getModelPostSign != null)
                    attachedView.onUpdataSignType(getModelPostSign.getData());
            }

            @Override
            protected void requestComplete() {

            }

            @Override
            protected void requestFail(String responseCode, String responseMessage) {
            }
        });
    }
}
