package com.lannovia.hippocommune_android.util;

import android.content.Context;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lannovia.hippocommune_android.app.PandaApp;

import java.io.File;

/**
 * 系统状态：网络、软键盘、文件路径
 */
public class SystemState {

    /**
     * Folder that holds the downloaded APK. UpdateApkPresenter reads the same folder through
     * getFilePath, so the download and the install meet on one file.
     */
    private static final String APK_DIR = "PandaFile";
    private static final String IMAGE_DIR = "PandaImage";

    /**
     * Keyboard height (in dp) above which the gap under the visible frame counts as a keyboard.
     */
    private static final int KEYBOARD_MIN_HEIGHT_DP = 100;

    /**
     * 网络是否连接
     */
    public static boolean isNetConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 软键盘是否显示: the part of the root view hidden under the visible window frame is taller
     * than a keyboard's minimum height.
     */
    public static boolean isKeyboardShown(View rootView) {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int heightDiff = rootView.getBottom() - rect.bottom;
        float density = rootView.getResources().getDisplayMetrics().density;
        return heightDiff > KEYBOARD_MIN_HEIGHT_DP * density;
    }

    /**
     * 文件路径: fileName inside folder dirName of the app's external files directory (the internal
     * files directory when no external storage is mounted). The folder is created if needed;
     * null is returned when it cannot be.
     */
    public static String getFilePath(Context context, String dirName, String fileName) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, dirName);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, fileName).getAbsolutePath();
    }

    /**
     * 安装包路径
     */
    public static String getApkPath(String fileName) {
        return getFilePath(PandaApp.getAppContext(), APK_DIR, fileName);
    }

    /**
     * 图片路径
     */
    public static String getImagePath(String fileName) {
        return getFilePath(PandaApp.getAppContext(), IMAGE_DIR, fileName);
    }
}
