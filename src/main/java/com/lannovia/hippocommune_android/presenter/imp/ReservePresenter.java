/*
 * Drives a room-reservation form. One call fetches the form's starting data for a house and hands
 * it to the view. Another submits the filled form together with the user's stored certificate type
 * and number. Both read the session token from AppCacheModel and register their request through
 * addApiSubScribe. Each uses a ResponseSubscriber that forwards a non-null payload to the attached
 * view and sends failures to failLog under this class's tag. Neither request drives a loading
 * indicator.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.api.bean.rent.ReserveInitRes;
import com.lannovia.hippocommune_android.model.api.bean.rent.ReserveRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IReserveView;
import com.lannovia.hippocommune_android.util.MakeLog;

public class ReservePresenter extends BasePresenter<IReserveView> {

    private static final String TAG = "ReservePresenter";

    public ReservePresenter(IReserveView attachedView) {
        attachView(attachedView);
    }

    /**
     * The cached token is passed straight to reserveRoomInit. A response whose data is null
     * produces no view call, so the form stays as it was.
     */
    public void initReserveForm(@NonNull String houseId) {
        final String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getRentService().reserveRoomInit(token, houseId), new ResponseSubscriber<ReserveInitRes>() {
            @Override
            protected void requestSuccess(ReserveInitRes reserveInitRes) {
                ReserveInitRes.ReserveInit reserveInit = reserveInitRes.getData();
                if (reserveInit != null) {
                    attachedView.initForm(reserveInit);
                }
            }

            @Override
            protected void requestComplete() {

            }

            @Override
            protected void requestFail(String responseCode, String responseMessage) {
                failLog(TAG, "initReserveForm", responseCode, responseMessage);
            }
        });
    }

    public void commitReserveForm(@NonNull String houseId, @NonNull String contactName, @NonNull String gender,
                                  @NonNull String contactPhone, @NonNull String liveInTime, @NonNull String industry) {
        final String token = AppCacheModel.getValue("token");
        // Everything below, including the certificate lookup, runs only when checkToken accepts
        // the cached token.
        if (checkToken(token)) {
            UserInfo userInfo = UserInfoModel.getUserInfo();
            String certType = userInfo.getCert_type();
            String cid = userInfo.getNumber();
            // A missing certificate type or number counts as uncertified. A development build
            // stops here with an AssertionError. Any other build logs an error and goes on to send
            // the request with those empty values.
            if (TextUtils.isEmpty(certType) || TextUtils.isEmpty(cid)) {
                if (PandaApp.isDev()) {
                    throw new AssertionError("user is not certificated");
                } else {
                    MakeLog.create(MakeLog.LOG_ERROR, TAG, "commitReserveForm", "certification error", "user is not certificated");
                }
            }

            // The argument order differs from this method's own: phone comes before gender, and
            // the two certificate fields come last after industry.
            addApiSubScribe(ServiceFactory.getRentService().reserve(token, houseId, contactName, contactPhone, gender,
                    liveInTime, industry, certType, cid), new ResponseSubscriber<ReserveRes>() {
                @Override
                protected void requestSuccess(ReserveRes reserveRes) {
                    ReserveRes.Reserve reserve = reserveRes.getData();
                    if (reserve != null) {
                        attachedView.reserveSuccess(reserve);
                    }
                }

                @Override
                protected void requestComplete() {

                }

                @Override
                protected void requestFail(String responseCode, String responseMessage) {
                    failLog(TAG, "commitReserveForm", responseCode, responseMessage);
                }
            });
        }
    }
}
