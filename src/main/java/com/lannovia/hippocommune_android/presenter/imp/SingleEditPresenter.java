/*
 * Saves text edits for a single-field profile edit screen. updateNickname sends the new name with
 * the cached token. When the server echoes back a non-empty nickname, it informs the view first
 * and then writes the name to UserInfoModel under the same token. Loading is shown before the
 * request and closed in requestComplete, and a failure is only logged.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.mine.UpdateNickname;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.ISingleEditView;

public class SingleEditPresenter extends BasePresenter<ISingleEditView> {

    public SingleEditPresenter(ISingleEditView attachedView) {
        attachView(attachedView);
    }

    public void updateNickname(@NonNull final String name) {
        final String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getMineService().setUserName(token, name), new ResponseSubscriber<UpdateNickname>() {
                @Override
                protected void requestSuccess(UpdateNickname updateNickname) {
                    String newNickname = updateNickname.getNickname();
                    // Only null and zero length are rejected here, so a nickname made only of
                    // spaces still reaches the view and the database.
                    if (newNickname != null && newNickname.length() > 0) {
                        attachedView.updateSuccess(newNickname);
                        UserInfoModel.updateNickname(token, newNickname);
                    }
                }

                @Override
                protected void requestComplete() {
                    attachedView.closeLoading();
                }

                @Override
                protected void requestFail(String responseCode, String responseMessage) {
                    failLog("SingleEditPresenter", "updateNickname", responseCode, responseMessage);
                }
            });
        }
    }

    public void updateRealName(@NonNull final String name) {
    }
}
