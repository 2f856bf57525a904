package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.ListRes;

/**
 * 我的预定 / 定金（按 lastid 分页）
 */
public class MyReserveRes extends ListRes<ReserveRecord> {
}
