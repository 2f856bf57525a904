/*
 * Base RxJava subscriber for API calls that turns each response into one of three callbacks.
 * onNext sends a response whose retcode matches either success code to requestSuccess, and any
 * other response to requestFail with the server's code and message. onError reports a local error
 * code through requestFail and shows a toast chosen by network state and exception type.
 * requestComplete runs after a normal completion and also at the end of onError, because the
 * Observable contract delivers onCompleted or onError, not both.
 */
package com.lannovia.hippocommune_android.presenter;

import android.util.Log;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.ResponseCode;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.SystemState;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

/**
 * 订阅模式的快捷封装类
 *
 * 统一处理响应码的情况，避免出现模版代码
 */
public abstract class ResponseSubscriber<T extends BaseResponse> extends Subscriber<T> {

    @Override
    public void onCompleted() {
        requestComplete();
    }

    @Override
    public void onError(Throwable e) {
        Log.e("ResponseSubscriber", "message: " + e.getMessage() + "; cause by : " + e.getCause() + ";", e);

        requestFail(ResponseCode.REQUEST_CUSTOM_ERROR.getCode(), ResponseCode.REQUEST_CUSTOM_ERROR.getDescription());

        // Network state is checked first, so a disconnected device gets the network prompt
        // whatever the exception is.
        if (!SystemState.isNetConnected(PandaApp.getAppContext())) { //网络未连接
            MakeToast.show("请检查网络");
        } else { //网络连接但是请求失败
            // ConnectException extends SocketException, so it must be tested before the socket
            // branch to get its own message; SocketTimeoutException is not a SocketException and
            // needs its own test.
            if (e instanceof ConnectException) {
                MakeToast.create(PandaApp.getAppContext(), R.string.toast_connect_error);
            } else if (e instanceof SocketException || e instanceof SocketTimeoutException) {
                MakeToast.create(PandaApp.getAppContext(), R.string.toast_socket_time_out);
            } else {
                MakeToast.create(PandaApp.getAppContext(), R.string.toast_unknown_error);

                if (PandaApp.isDev()) {
                    e.printStackTrace();
                }
            }
        }

        requestComplete();
    }

    @Override
    public void onNext(T response) {
        String responseCode = response.getRetcode();

        // equals is called on the constants, so a null retcode raises no exception and falls
        // through to requestFail.
        if (ResponseCode.REQUEST_OK.getCode().equals(responseCode) || ResponseCode.REQUEST_OK_TWO.getCode().equals(responseCode)) {
            requestSuccess(response);
        } else {
            requestFail(response.getRetcode(), response.getErrmsg());
        }
    }


    protected abstract void requestSuccess(T response);
    /**
     * Receives either the server's retcode and errmsg or the REQUEST_CUSTOM_ERROR code and
     * description from onError.
     */
    protected abstract void requestFail(String responseCode, String responseMessage);
    protected abstract void requestComplete();
}
