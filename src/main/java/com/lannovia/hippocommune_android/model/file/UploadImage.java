/*
 * Uploads images to Qiniu storage through one shared UploadManager whose upload host comes from
 * the app's API base address. Both upload methods get the manager from getUploadManager, which
 * rebuilds it whenever the base address's host, port or scheme has changed since the last call.
 * They then pass on the token and key given by the caller, and results arrive through the caller's
 * UpCompletionHandler.
 */
package com.lannovia.hippocommune_android.model.file;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.ByteArrayOutputStream;
import java.net.URI;

/**
 * 上传图片到七牛
 *
 * 上传凭证和key由服务器给出（OtherService.getUploadToken）。上传地址取自与接口相同的设置：
 * 服务器地址的主机和端口，路径 /upload，协议与服务器地址相同（http或https）。
 */
public class UploadImage {

    /**
     * Host and scheme flag that the cached manager was built with, compared on every call to
     * detect a changed base address.
     */
    private static String sUploadHost;
    private static boolean sUploadHttps;
    private static UploadManager sUploadManager;

    private static synchronized UploadManager getUploadManager() {
        URI baseUri = URI.create(ServiceFactory.getBaseUrl());
        boolean uploadHttps = "https".equalsIgnoreCase(baseUri.getScheme());
        // getAuthority keeps the host and port but drops any path, so a base address whose
        // authority is host:8443 gives the upload host host:8443/upload.
        String uploadHost = baseUri.getAuthority() + "/upload";
        // The manager is rebuilt only when none exists yet or when the host or scheme differs. The
        // method is synchronized, so two threads cannot both replace the shared manager at once.
        if (sUploadManager == null || !uploadHost.equals(sUploadHost) || uploadHttps != sUploadHttps) {
            sUploadHost = uploadHost;
            sUploadHttps = uploadHttps;
            Configuration config = new Configuration.Builder()
                    .zone(new FixedZone(new String[]{uploadHost}))
                    .useHttps(uploadHttps)
                    .build();
            sUploadManager = new UploadManager(config);
        }
        return sUploadManager;
    }

    /**
     * 上传本地文件
     *
     * @param upToken  上传凭证
     * @param key      保存的文件名
     * @param filePath 文件本地地址
     * @param handler  上传完成回调（key与服务器响应）
     */
    public static void uploadToQiNiu(String upToken, String key, @NonNull String filePath, UpCompletionHandler handler) {
        getUploadManager().put(filePath, key, upToken, handler, null);
    }

    /**
     * 上传Bitmap，以JPEG格式上传
     *
     * @param upToken 上传凭证
     * @param key     保存的文件名
     * @param bitmap  图片
     * @param handler 上传完成回调（key与服务器响应）
     */
    public static void uploadToQiNiu(String upToken, String key, @NonNull Bitmap bitmap, UpCompletionHandler handler) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Encodes at JPEG quality 100 into memory, so the whole compressed image is held as a byte
        // array before the upload starts.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        getUploadManager().put(outputStream.toByteArray(), key, upToken, handler, null);
    }
}
