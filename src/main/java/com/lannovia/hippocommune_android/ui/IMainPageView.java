/*
 * Home screen contract on IView with one callback per section: status, service phone,
 * advertisement, user info, functions, messages, advertising, projects, one-week images, banner
 * and goods.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.bean.Advertising;
import com.lannovia.hippocommune_android.model.bean.MainPageGoodsBean;
import com.lannovia.hippocommune_android.model.bean.MessageBean;
import com.lannovia.hippocommune_android.model.bean.Project;
import com.lannovia.hippocommune_android.model.bean.SimpleImageBean;
import com.lannovia.hippocommune_android.value.FunctionMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public interface IMainPageView extends IView {

    void updateStatus();

    void updateServicePhone(String phone);

    /**
     * One advertisement arrives as three strings: url, title and name.
     */
    void onUpdateUI(String advUrl, String advTitle, String advName);

    void onUpdateStatusSuccess(UserInfo userInfo);

    void onRefreshComplete();

    /**
     * Takes a concrete ArrayList of FunctionMessage, not a List.
     */
    void onUpdateFunctionList(ArrayList<FunctionMessage> functionList);

    void onUpdateMessageList(List<MessageBean> messageList);

    void onUpdateAdvertising(List<Advertising> advertisingList);

    void onUpdateRecommendProject(List<Project> recommendList);

    void onUpdateProjectList(List<Project> projectList);

    void onUpdateOneWeekList(List<SimpleImageBean> oneWeekList);

    void onUpdateBanner(String url);

    /**
     * Carries the goods list in one call together with the project list, one-week images and
     * banner url, which onUpdateProjectList, onUpdateOneWeekList and onUpdateBanner also take one
     * at a time.
     */
    void onUpdateGoodsList(List<MainPageGoodsBean> mainPageGoodsBeanList, List<Project> projectList, List<SimpleImageBean> oneWeekList, String url);
}
