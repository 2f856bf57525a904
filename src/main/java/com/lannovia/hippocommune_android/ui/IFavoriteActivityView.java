package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityX;

/**
 * 收藏的活动
 */
public interface IFavoriteActivityView extends IListView<ActivityX> {
}
