package com.lannovia.hippocommune_android.model.api.bean.lock;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * 设置门锁密码的结果
 */
public class SetPwdRes extends BaseResponse {
}
