/*
 * Drives the main page: getMainPageData first refreshes the stored user record from the user-info
 * call. Then, from that call's completion callback, it fetches the main page payload and pushes
 * functions, messages, slider ads, recommended projects, goods and phone numbers to the attached
 * view. The session token is read once from AppCacheModel and captured by both nested subscribers.
 * A successful page load also writes shared state: Constant.URL_JD, Constant.SERVICE_TIME, the
 * app-wide function choose map and cached phone values. updateUserInfo sends four status switches
 * and merges the flags returned by the server into the stored user record.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.text.TextUtils;
import android.util.Log;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.mainpage.MainPageRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.UpdateStatus;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfoRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.bean.MessageBean;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IMainPageView;
import com.lannovia.hippocommune_android.value.Constant;
import com.lannovia.hippocommune_android.value.FunctionMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainPagePresenter extends BasePresenter<IMainPageView> {
    private static String TAG = MainPagePresenter.class.getSimpleName();

    public MainPagePresenter(IMainPageView mainPageView) {
        attachView(mainPageView);
    }

    public void getMainPageData() {
        // The token is final so both anonymous subscribers can capture it; no checkToken guard is
        // applied before this request.
        final String token = AppCacheModel.getValue("token");

        addApiSubScribe(ServiceFactory.getMineService().getUserInfo(token), new ResponseSubscriber<UserInfoRes>() {
            @Override
            protected void requestSuccess(UserInfoRes result) {
                UserInfo userInfo = result.getData();
                if (userInfo != null) {
                    // The current session token is written onto the returned UserInfo before it is
                    // stored, so the saved record carries it; a null data field stores nothing.
                    userInfo.setToken(token);
                    UserInfoModel.updateUserInfo(userInfo);
                }
            }

            @Override
            protected void requestFail(String responseCode, String responseMessage) {
            }

            // The main page request is nested in requestComplete rather than requestSuccess, so
            // the view's status refresh comes first and the page request starts only after the
            // user-info call has ended.
            @Override
            protected void requestComplete() {
                // 更新UI界面
                attachedView.updateStatus();

                addApiSubScribe(ServiceFactory.getMainPageService().mainRequest(token), new ResponseSubscriber<MainPageRes>() {
                    @Override
                    protected void requestSuccess(MainPageRes result) {
                        MainPageRes.MainPageData data = result.getData();
                        List<String> functionList = data.getRecomm_nav();
                        List<MessageBean> messageList = data.getMessages();

                        // The function map resolves each navigation key to its FunctionMessage;
                        // chooseMap is app-wide state changed in place here, so other readers of
                        // PandaApp see the new selection.
                        Map<String, FunctionMessage> map = PandaApp.getFunctionMap();
                        ArrayList<FunctionMessage> functionData = new ArrayList<>();
                        Map<String, Boolean> chooseMap = PandaApp.getFunctionChooseMap();
                        // These static fields are overwritten on every successful load and hold
                        // whatever the latest main page response carried.
                        Constant.URL_JD = data.getMarker_url();
                        Constant.SERVICE_TIME = data.getService_phone_time();
                        Log.i("===","===111==="+Constant.SERVICE_TIME);
                        // 清空map的choose标识
                        for (String key : chooseMap.keySet()) {
                            // All keys are reset before the recommended ones are marked, so a key
                            // that drops out of recomm_nav stops counting as chosen.
                            chooseMap.put(key, false);
                        }
                        for (String key : functionList) {
                            // 在map中标记 choose
                            chooseMap.put(key, true);
                            // functionData keeps recomm_nav order: keys ["a", "b"] give the
                            // FunctionMessage of "a" then "b" and mark both true; a repeated key
                            // is added twice.
                            functionData.add(map.get(key));
                        }
                        attachedView.onUpdateFunctionList(functionData);

                        // An empty or null message list sends no message update to the view.
                        if (messageList != null && messageList.size() > 0) {
                            attachedView.onUpdateMessageList(messageList);
                        }

                        attachedView.onUpdateAdvertising(data.getSlider_lists());
                        attachedView.onUpdateRecommendProject(data.getRecmm_projects());
                        attachedView.onUpdateGoodsList(data.getGoods(),data.getProjects(),data.getOne_week(),data.getGoods_banner());

                        String managerPhone = data.getMana_phone();
                        // mana_phone wins and manager_phone is the fallback: mana_phone "  " with
                        // manager_phone "123" caches "123"; if both are blank nothing is written
                        // and an earlier cached value stays.
                        if (managerPhone == null || managerPhone.trim().length() <= 0)
                            managerPhone = data.getManager_phone();
                        if (managerPhone != null && managerPhone.trim().length() > 0) {
                            AppCacheModel.updateValue("manager_phone", managerPhone);
                        }

                        String servicePhone = data.getService_phone();
                        // The service phone is cached and shown only when non-blank; a blank value
                        // neither clears the cache nor updates the view.
                        if (servicePhone != null && servicePhone.trim().length() > 0) {
                            AppCacheModel.updateValue("service_phone", servicePhone);
                            attachedView.updateServicePhone(servicePhone);
                        }

                        attachedView.onUpdateUI(data.getAdv_url(), data.getAdv_title(), data.getAdv_name());
                    }

                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        // Failure is only logged here; this branch makes no view callback.
                        Log.e(TAG, "code : " + responseCode + "; message : " + responseMessage);
                    }

                    @Override
                    protected void requestComplete() {
                        // onRefreshComplete is called from this inner subscriber only, so it marks
                        // the end of the whole two-step load.
                        attachedView.onRefreshComplete();
                    }
                });
            }
        });
    }

    /**
     * Sends the four switch values as given and, on success, merges the returned flags into the
     * stored record; nothing is sent when checkToken rejects the token.
     */
    public void updateUserInfo(String isOpen, String isClean, String isRepair, String isSend) {
        final String token = AppCacheModel.getValue("token");
        if (checkToken(token))
            addApiSubScribe(ServiceFactory.getMineService().setUserStatus(token, isOpen, isClean, isRepair, isSend),
                    new ResponseSubscriber<UpdateStatus>() {
                        @Override
                        protected void requestSuccess(UpdateStatus result) {
                            // The stored record is looked up by token, and a missing token on it
                            // is filled in so the update is saved with the current session.
                            UserInfo userInfo = UserInfoModel.getUserInfo(token);
                            if (TextUtils.isEmpty(userInfo.getToken()))
                                userInfo.setToken(token);

                            // 刷新部分数据
                            userInfo.setRoom_switch(result.getRoom_switch());
                            // Only these four flags are replaced; every other stored field keeps
                            // its value.
                            userInfo.setAllow_clean(result.getAllow_clean());
                            userInfo.setAllow_maintain(result.getAllow_maintain());
                            userInfo.setAllow_express(result.getAllow_express());

                            UserInfoModel.updateUserInfo(userInfo);
                            // The view receives the merged record, not the raw response.
                            attachedView.onUpdateStatusSuccess(userInfo);
                        }

                        @Override
                        protected void requestComplete() {

                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            failLog("MainPagePresenter", "updateUserInfo", responseCode, responseMessage);
                        }
                    });
    }
}
