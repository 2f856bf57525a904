/*
 * Backs the leave-message screen: it loads the feedback types for the view to show and submits a
 * message through one of two service calls, reporting success to IFunctionLeaveMessageView. Both
 * submit methods show loading first and close it from requestComplete, and their failures are only
 * logged. getFeedBackHome and addLeaveMessage send the cached token without checkToken, while
 * commitMessage sends only when checkToken accepts it.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.mine.FeedBackHomeInfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IFunctionLeaveMessageView;

public class FunctionLeaveMessagePresenter extends BasePresenter<IFunctionLeaveMessageView> {

    public FunctionLeaveMessagePresenter(IFunctionLeaveMessageView leaveMessageView) {
        attachView(leaveMessageView);
    }

    /**
     * Loads the feedback home data and passes its data to initType; no loading indicator is shown,
     * and requestComplete does nothing.
     */
    public void getFeedBackHome() {
        String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getMineService().getFeedBackHome(token), new ResponseSubscriber<FeedBackHomeInfo>() {
            @Override
            protected void requestSuccess(FeedBackHomeInfo feedBackHomeInfo) {
                attachedView.initType(feedBackHomeInfo.getData());
            }

            @Override
            protected void requestComplete() {

            }

            @Override
            protected void requestFail(String responseCode, String responseMessage) {
                failLog("FunctionLeaveMessagePresenter", "getFeedBackHome", responseCode, responseMessage);
            }
        });
    }


    /**
     * Submits a message through the function service; opinionType is required to be non-null, and
     * no project is attached.
     */
    public void commitMessage(@NonNull String opinionType, String opinion) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getFunctionService().commitLeaveMessage(token, opinionType, opinion), new
                    ResponseSubscriber<BaseResponse>
                            () {
                @Override
                protected void requestSuccess(BaseResponse baseResponse) {
                    attachedView.commitSuccess();
                }

                @Override
                protected void requestComplete() {
                    attachedView.closeLoading();
                }

                @Override
                protected void requestFail(String responseCode, String responseMessage) {
                    failLog("FunctionLeaveMessagePresenter", "commitMessage", responseCode, responseMessage);
                }
            });
        }
    }

    /**
     * Submits a message tied to projects_id through the mine service; on success the view gets the
     * same commitSuccess as from commitMessage, so it cannot tell which path ran.
     */
    public void addLeaveMessage( String opinionType, String projects_id, String opinion) {
        String token = AppCacheModel.getValue("token");
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getMineService().addLeaveMessage(token, opinionType, projects_id, opinion), new
                ResponseSubscriber<BaseResponse>() {
                    @Override
                    protected void requestSuccess(BaseResponse baseResponse) {
                        attachedView.commitSuccess();
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String responseCode, String responseMessage) {
                        failLog("FunctionLeaveMessagePresenter", "addLeaveMessage", responseCode, responseMessage);
                    }
                });
    }

}
