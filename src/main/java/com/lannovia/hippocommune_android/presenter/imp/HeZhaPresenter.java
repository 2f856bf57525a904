/*
 * Presenter for a HezhaView whose one method only shows the view's loading indicator.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.ui.HezhaView;

public class HeZhaPresenter extends BasePresenter<HezhaView> {
    public void HeZha(String room_num, String projects_id){
        attachedView.showLoading();

    }
}
