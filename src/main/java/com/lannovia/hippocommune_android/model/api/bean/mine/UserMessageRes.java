package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.ListRes;

/**
 * 消息列表（按 lastid 分页）
 */
public class UserMessageRes extends ListRes<UserMessage> {
}
