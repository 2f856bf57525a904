/*
 * IView with a loading pair, a refresh-complete signal, and three separate calls for the display
 * data, the room list and the sign data.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.model.GetModelDisplayRes;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelMessageRes;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelPostSign;

import java.util.List;

/**
 * 户型详情
 */
public interface IModelDetailsView extends IView {

    void showLoading();

    void closeLoading();

    void onRefreshComplete();

    void onUpdateModelDisplayData(GetModelDisplayRes.ModelDisplay data);

    void onUpdateRoomList(List<GetModelMessageRes.RoomMessage> roomList);

    /**
     * The sign data arrives on its own as a GetModelPostSign.DataBean, apart from the display and
     * room data.
     */
    void onUpdataSignType(GetModelPostSign.DataBean signData);
}
