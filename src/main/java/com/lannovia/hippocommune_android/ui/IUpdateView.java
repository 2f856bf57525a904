/*
 * IView for the update flow: a new-version notice, an install call taking a path, download
 * progress, and a done signal.
 */
package com.lannovia.hippocommune_android.ui;

import java.util.List;

/**
 * 版本更新
 */
public interface IUpdateView extends IView {

    void findNewVersion(String updateType, String url, String title, List<String> desc);

    void normalInstall(String path);

    /**
     * Progress is given as bytes read so far and the total content length, both longs.
     */
    void onResponseProgress(long bytesRead, long contentLength);

    void onResponseDone();
}
