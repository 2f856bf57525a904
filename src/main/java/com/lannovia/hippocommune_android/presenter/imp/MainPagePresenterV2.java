/*
 * Reduced main page presenter: getMainPageData only refreshes the stored user record from the
 * user-info call and then asks the view to update its status; no main page data is requested.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfoRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IMainPageViewV2;

public class MainPagePresenterV2 extends BasePresenter<IMainPageViewV2> {
    private static String TAG = MainPagePresenterV2.class.getSimpleName();

    public MainPagePresenterV2(IMainPageViewV2 mainPageView) {
        attachView(mainPageView);
    }

    public void getMainPageData() {
        final String token = AppCacheModel.getValue("token");

        addApiSubScribe(ServiceFactory.getMineService().getUserInfo(token), new ResponseSubscriber<UserInfoRes>() {
            @Override
            protected void requestSuccess(UserInfoRes result) {
                UserInfo userInfo = result.getData();
                if (userInfo != null) {
                    // The session token is set on the returned UserInfo before storing; a null
                    // data field leaves the stored record as it was.
                    userInfo.setToken(token);
                    UserInfoModel.updateUserInfo(userInfo);
                }
            }

            // The status refresh lives in requestComplete rather than requestSuccess, so it does
            // not depend on the response carrying user data.
            @Override
            protected void requestComplete() {
                // 更新UI界面
                attachedView.updateStatus();
            }

            @Override
            protected void requestFail(String responseCode, String responseMessage) {
                failLog(TAG, "getUserInfo", responseCode, responseMessage);
            }
        });
    }


}
