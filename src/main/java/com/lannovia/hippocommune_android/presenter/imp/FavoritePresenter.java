/*
 * Adds or removes a favorite for a given type and ID for the user whose token is cached in
 * AppCacheModel, and reports the new state to the attached IFavoriteView. Each call first shows
 * the loading indicator and reads the token. It sends the request through addApiSubScribe only
 * when checkToken accepts the token, and otherwise closes the indicator at once. On success the
 * view gets onFavoriteStatusChanged, with true after an add and false after a remove, plus a
 * toast. After a request the indicator is closed from requestComplete.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IFavoriteView;
import com.lannovia.hippocommune_android.util.MakeToast;

/**
 * 收藏
 */
public class FavoritePresenter extends BasePresenter<IFavoriteView> {

    /**
     * The view is attached here so that attachedView is set before any request method runs; both
     * methods use it without checking it first.
     */
    public FavoritePresenter(IFavoriteView view) {
        attachView(view);
    }

    /**
     * 添加收藏
     *
     * @param type 收藏类型
     * @param id   收藏对象ID
     */
    public void addFavorite(@NonNull String type, @NonNull String id) {
        // The loading indicator is shown before the token check and is closed from
        // requestComplete of the subscribed request, or at once if the token check fails.
        attachedView.showLoading();
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            addApiSubScribe(ServiceFactory.getMineService().addFavorite(token, type, id), new ResponseSubscriber<BaseResponse>() {
                @Override
                protected void requestSuccess(BaseResponse baseResponse) {
                    attachedView.onFavoriteStatusChanged(true);
                    MakeToast.create(PandaApp.getAppContext(), "收藏成功");
                }

                @Override
                protected void requestComplete() {
                    attachedView.closeLoading();
                }

                @Override
                protected void requestFail(String responseCode, String responseMessage) {
                    failLog("FavoritePresenter", "addFavorite", responseCode, responseMessage);
                    MakeToast.create(PandaApp.getAppContext(), responseMessage);
                }
            });
        } else {
            // Without this branch the indicator shown above would stay open, because no subscriber
            // exists to close it.
            attachedView.closeLoading();
        }
    }

    /**
     * 取消收藏
     *
     * @param type 收藏类型
     * @param id   收藏对象ID
     */
    public void removeFavorite(@NonNull String type, @NonNull String id) {
        attachedView.showLoading();
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            // Mirrors addFavorite, but its failure path only logs and shows no toast;
            // onFavoriteStatusChanged is not called on failure, so the view keeps its previous
            // state.
            addApiSubScribe(ServiceFactory.getMineService().removeFavorite(token, type, id), new ResponseSubscriber<BaseResponse>() {
                @Override
                protected void requestSuccess(BaseResponse baseResponse) {
                    attachedView.onFavoriteStatusChanged(false);
                    MakeToast.create(PandaApp.getAppContext(), "取消收藏");
                }

                @Override
                protected void requestComplete() {
                    attachedView.closeLoading();
                }

                @Override
                protected void requestFail(String responseCode, String responseMessage) {
                    failLog("FavoritePresenter", "addFavorite", responseCode, responseMessage);
                }
            });
        } else {
            attachedView.closeLoading();
        }
    }
}
