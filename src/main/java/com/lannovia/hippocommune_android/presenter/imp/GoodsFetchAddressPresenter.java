/*
 * Chooses which pickup address to preselect when the address list loads. It fetches the store
 * addresses and picks a default project ID: the caller's value if some address carries it, the ID
 * remembered in SharedPreferences when the caller gives none, and otherwise the first address. The
 * chosen address's project ID is written back to SharedPreferences, so the next call without a
 * caller value starts from it. Results and failures go to IChooseAddressView.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddressRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IChooseAddressView;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

public class GoodsFetchAddressPresenter extends BasePresenter<IChooseAddressView> {

    private static final String TAG = "GoodsFetchAddressPresenter";

    /**
     * Fixed second argument passed to initFetchAddress on every call.
     */
    private static final String GET_STORE = "0";

    /**
     * SharedPreferences key under which the last chosen project ID is kept.
     */
    private static final String DEFAULT_PROJECT_ID = "DefaultID";

    public GoodsFetchAddressPresenter(IChooseAddressView chooseAddressView) {
        attachView(chooseAddressView);
    }

    /**
     * defaultProjectID may be null or empty, in which case the stored ID is tried instead.
     */
    public void getFetchAddress(@Nullable final String defaultProjectID) {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            assert token != null;
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getGoodsService().initFetchAddress(token, GET_STORE), new
                    ResponseSubscriber<FetchAddressRes>() {
                        @Override
                        protected void requestSuccess(FetchAddressRes fetchAddressRes) {
                            List<FetchAddress> fetchAddressList = fetchAddressRes.getData();
                            // A null or empty list is reported as a failure, with a message
                            // different from the one used for null entries.
                            if (fetchAddressList != null && fetchAddressList.size() > 0) {

                                String validDefaultID = null;
                                if (TextUtils.isEmpty(defaultProjectID)) {
                                    validDefaultID = getLocalDefaultID();
                                } else {
                                    // The caller's ID is kept only if some non-null entry carries
                                    // it. With caller ID "B" and entries A and B it becomes "B",
                                    // but "C" leaves it null, so the first address is used.
                                    for (FetchAddress address : fetchAddressList) {
                                        if (address == null) {
                                            continue;
                                        }
                                        if (defaultProjectID.equals(address.getProjects_id())) {
                                            validDefaultID = defaultProjectID;
                                        }
                                    }
                                }
                                // A stored ID has not been checked against the list, so the search
                                // below can miss it and fall back.
                                if (!TextUtils.isEmpty(validDefaultID)) {
                                    FetchAddress defaultFetchAddress = null;
                                    // Unlike the first loop, a null entry met before the match
                                    // ends the whole call as a failure.
                                    for (FetchAddress address : fetchAddressList) {
                                        if (address == null) {
                                            attachedView.onGetInitAddressFail("地址列表为空");
                                            return;
                                        }
                                        if (validDefaultID.equals(address.getProjects_id())) {
                                            defaultFetchAddress = address;
                                            break;
                                        }
                                    }
                                    // No match, for example a stored ID that is no longer in the
                                    // list: the first address is used, and its ID replaces the
                                    // stored one.
                                    if (defaultFetchAddress == null) {
                                        defaultFetchAddress = fetchAddressList.get(0);
                                        if (defaultFetchAddress == null) {
                                            attachedView.onGetInitAddressFail("地址列表为空");
                                            return;
                                        }
                                    }
                                    // Saving the pick makes it the starting point the next time
                                    // getFetchAddress is called without an ID.
                                    storageLocalDefaultID(defaultFetchAddress.getProjects_id());
                                    attachedView.onGetInitAddressSuccess(fetchAddressList, defaultFetchAddress);
                                } else {
                                    // Neither source gave an ID, so the first address is both
                                    // shown as selected and stored.
                                    FetchAddress firstFetchAddress = fetchAddressList.get(0);
                                    if (firstFetchAddress != null) {
                                        validDefaultID = firstFetchAddress.getProjects_id();
                                        storageLocalDefaultID(validDefaultID);
                                        attachedView.onGetInitAddressSuccess(fetchAddressList, firstFetchAddress);
                                    } else {
                                        attachedView.onGetInitAddressFail("地址列表为空");
                                    }
                                }
                            } else {
                                attachedView.onGetInitAddressFail("您当前不在租期内");
                            }
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }

                        @Override
                        protected void requestFail(String responseCode, String responseMessage) {
                            failLog(TAG, "getFetchAddress", responseCode, responseMessage);
                            // Failures are logged and also shown to the user as a toast of the
                            // server message.
                            MakeToast.create(PandaApp.getAppContext(), responseMessage);
                        }
                    });
        }
    }

    @Nullable
    private String getLocalDefaultID() {
        return PandaApp.getAppSharedPreferences().getString(DEFAULT_PROJECT_ID, null);
    }

    /**
     * apply makes the value visible in memory at once but writes it to disk asynchronously.
     */
    public void storageLocalDefaultID(String defaultID) {
        PandaApp.getAppSharedPreferences().edit().putString(DEFAULT_PROJECT_ID, defaultID).apply();
    }
}
