/*
 * Extends ISettingsView and adds one call that takes a path and a key.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 上传身份证照片
 */
public interface IndeyfView extends ISettingsView {

    void upSFZ(String path, String key);
}
