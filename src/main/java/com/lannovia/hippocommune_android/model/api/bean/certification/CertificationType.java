/*
 * code is kept as a string, so a check for the identity-card type must compare against exactly
 * "1"; a value of "01" would not match.
 */
package com.lannovia.hippocommune_android.model.api.bean.certification;

/**
 * 认证的证件类型（code "1" 为身份证）
 */
public class CertificationType {

    private String code;
    private String title;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
