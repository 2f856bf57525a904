package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * 修改行业的结果
 */
public class UpdateIndustry extends BaseResponse {
}
