/*
 * Loads the user's favorites of a given type page by page, and deletes a favorite by id. The list
 * method ends the view's refresh state with onComplete. The delete method brackets its work with
 * showLoading and closeLoading. Both methods end the view's state even when no token is cached. In
 * dev builds a missing token also throws an AssertionError after the refresh state is ended.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.mine.FavoriteModelRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IFavoriteModelView;

import java.util.List;

public class FavoriteModelPresenter extends BasePresenter<IFavoriteModelView> {
    public FavoriteModelPresenter(IFavoriteModelView view) {
        attachView(view);
    }

    public void getFavoriteModelList(@NonNull final String type, @Nullable final String lastID) {

        String token = AppCacheModel.getValue("token");

        // In dev builds a null or blank token first ends the view's refresh state and then throws
        // an AssertionError to the caller. In other builds the same case falls through to the else
        // branch below.
        if (PandaApp.isDev() && (token == null || token.trim().length() <= 0)) {
            attachedView.onComplete();
            throw new AssertionError("getFavoriteModelList need login");
        }

        if (token != null && token.trim().length() > 0) {
            // type is passed as given, and lastID may be null for the first page.
            addApiSubScribe(ServiceFactory.getMineService().getFavorite(token, type, lastID),
                    new ResponseSubscriber<FavoriteModelRes>() {
                        @Override
                        protected void requestSuccess(FavoriteModelRes favoriteModelRes) {
                            List<FavoriteModelRes.FavoriteModel> modelList = favoriteModelRes.getData();
                            if (modelList != null) {
                                // A first page (null or "" cursor) refreshes the rows. It does so
                                // even when empty, with a null cursor, so old rows are cleared.
                                // With a cursor, a non-empty page is appended and an empty page
                                // ends paging.
                                if (modelList.size() > 0) {
                                    if (TextUtils.isEmpty(lastID)) {
                                        attachedView.onRefreshData(modelList, favoriteModelRes.getLastid());
                                    } else {
                                        attachedView.onUpdateData(modelList, favoriteModelRes.getLastid());
                                    }
                                } else {
                                    if (TextUtils.isEmpty(lastID)) {
                                        attachedView.onRefreshData(modelList, null);
                                    } else {
                                        attachedView.onNoMoreData();
                                    }
                                }
                            }
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.onComplete();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            failLog("FavoriteModelPresenter", "getFavoriteModelList", responseCode, responseMessage);
                        }
                    });
        } else {
            // With no token, no request is sent, but the refresh state is still ended so the view
            // does not stay waiting.
            attachedView.onComplete();
        }
    }

    public void deleteFavoriteModel(final int position, @NonNull String modelID) {

        // Loading is shown before the token check, which is why the else branch has to close it
        // again.
        attachedView.showLoading();
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            // Sends the fixed code "5" with the favorite's id.
            addApiSubScribe(ServiceFactory.getMineService().removeFavorite(token, "5", modelID), new ResponseSubscriber<BaseResponse>() {
                @Override
                protected void requestSuccess(BaseResponse baseResponse) {
                    // Drops the row at the caller's position, then confirms the delete through the
                    // view's own toast.
                    attachedView.onDeleteItemSuccess(position);
                    attachedView.showToast(R.string.toast_delete_success);
                }

                @Override
                protected void requestComplete() {
                    attachedView.closeLoading();
                }

                @Override
                protected void requestFail(String responseCode, String responseMessage) {
                    failLog("FavoritePresenter", "addFavorite", responseCode, responseMessage);
                    // A failed delete is logged and then shown to the user through the view's
                    // failure toast.
                    attachedView.showToast(R.string.toast_delete_fail);
                }
            });
        } else {
            attachedView.closeLoading();
        }
    }
}
