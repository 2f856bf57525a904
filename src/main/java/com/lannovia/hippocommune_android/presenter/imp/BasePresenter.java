/*
 * Shared base for the presenters. It holds the attached view and a CompositeSubscription that owns
 * every request started through addSubScribe and its two wrappers. Requests are subscribed on
 * RxJava's IO scheduler and observed on the Android main thread, so subscriber callbacks can touch
 * the view directly. detachView drops the view and unsubscribes all pending requests, so their
 * callbacks do not reach a view that is gone. checkToken and failLog give subclasses a common
 * login gate and a common failure report.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.util.Log;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.presenter.IPresenter;
import com.lannovia.hippocommune_android.ui.IView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<V extends IView> implements IPresenter<V> {

    /**
     * Set by attachView and nulled by detachView; subclass callbacks dereference it without a null
     * check.
     */
    protected V attachedView;

    /**
     * Created lazily on the first subscription and kept across detach, so it can be null until a
     * request has been made.
     */
    protected CompositeSubscription mCompositeSubscription;

    @Override
    public void attachView(V view) {
        attachedView = view;
    }

    @Override
    public void detachView(V view) {
        // The argument is ignored; whichever view is attached is dropped.
        attachedView = null;
        clearAllSubscribe();
    }

    protected void clearAllSubscribe() {
        if (mCompositeSubscription != null) {
            // In RxJava 1, clear() unsubscribes and removes every entry but leaves the composite
            // usable, so a reattached presenter can start new requests; unsubscribe() would make
            // later add() calls unsubscribe immediately.
            mCompositeSubscription.clear();
        }
    }

    protected void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    @SuppressWarnings("unchecked")
    protected <T extends BaseResponse> void addApiSubScribe(Observable<T> observable, Subscriber<T> subscriber) {
        addSubScribe(observable, subscriber);
    }

    protected <T> void addNetSubScribe(Observable<T> observable, Subscriber<T> subscriber) {
        addSubScribe(observable, subscriber);
    }

    protected <T> void addSubScribe(Observable<T> observable, Subscriber<T> subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(
                observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber)
        );
    }

    public void NetError(Throwable e) {
        // Timeouts and refused connections get specific toasts; any other error is only written to
        // the error log with its message and cause.
        if (e instanceof SocketTimeoutException) {
            attachedView.showToast(R.string.toast_socket_time_out);
        } else if (e instanceof ConnectException) {
            attachedView.showToast(R.string.toast_connect_error);
        } else {
            Log.e("BasePresenter", String.format("net error, message : %s, cause by: %s", e.getMessage(), e.getCause()));
        }
    }

    protected void NetFail(String responseCode, String responseMessage) {
        Log.e("request fail", String.format("response code : %s, message: %s", responseCode, responseMessage));
    }

    protected void failLog(String className, String functionName, String code, String message) {
        MakeLog.create(MakeLog.LOG_ERROR, className, functionName, "fail", "code : " + code + "; message : " + message);
        // Besides logging, the server message is shown as a toast using the application context
        // rather than the view.
        MakeToast.create(PandaApp.getAppContext(), message);
    }

    /**
     * 如果token验证失败
     *
     * @param token 用户token
     * @return true 成功
     */
    protected boolean checkToken(String token) {
        boolean pass = true;
        // A whitespace-only token counts as missing, e.g. "  " trims to length 0, so needLogin is
        // called and false is returned.
        if (token == null || token.trim().length() <= 0) {
            pass = false;
            attachedView.needLogin();
        }
        return pass;
    }
}
