package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.ListRes;

/**
 * 河马币记录（按 lastid 分页）
 */
public class CurrencyRecordRes extends ListRes<CurrencyRecord> {
}
