/*
 * Checks the server for a newer app version and installs a downloaded APK, either by handing it to
 * the view or silently through a root shell. checkUpdate passes the version details to the
 * attached IUpdateView. install asks the view to run the normal installer. silentInstall runs pm
 * install itself, but only after isSignedLikeThisApp confirms the archive matches this app's
 * package name and signatures. Both install paths look for the same file, PandaApartment.apk under
 * PandaFile, as resolved by SystemState.getFilePath, so that file must be fully written before
 * either is called.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.other.UpdateMessage;
import com.lannovia.hippocommune_android.model.api.bean.other.UpdateRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IUpdateView;
import com.lannovia.hippocommune_android.util.SystemState;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;

public class UpdateApkPresenter extends BasePresenter<IUpdateView> {

    private static final String TAG = "UpdateApkPresenter";

    public UpdateApkPresenter(IUpdateView iUpdateView) {
        attachView(iUpdateView);
    }

    /**
     * 检查是否有新版
     */
    public void checkUpdate() {
        addApiSubScribe(ServiceFactory.getOtherService().getUpdateMessage(), new ResponseSubscriber<UpdateRes>() {
            @Override
            protected void requestSuccess(UpdateRes updateRes) {
                UpdateMessage updateMessage = updateRes.getData();

                String title = updateMessage.getTitle();
                String updateType = updateMessage.getIs_force();
                List<String> desc = updateMessage.getDesc();
                String url = updateMessage.getApp_link();

                // The view is told about a new version only when both the download link and the
                // force flag are non-empty. A response missing either produces no callback, so the
                // view sees nothing rather than an incomplete prompt.
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(updateType)) {
                    attachedView.findNewVersion(updateType, url, title, desc);
                }

            }

            @Override
            protected void requestComplete() {
            }

            @Override
            protected void requestFail(String code, String message) {
                failLog(TAG, "checkUpdate", code, message);
            }
        });
    }

    /**
     * 正常安装
     */
    public void install() {
        // Resolves the same path that silentInstall uses. A null or empty path, or a missing file,
        // only logs an error, and in those cases the view receives no call.
        String apkFilePath = SystemState.getFilePath(PandaApp.getAppContext(), "PandaFile", "PandaApartment.apk");

        if (TextUtils.isEmpty(apkFilePath)) {
            Log.e(TAG, "get apk file path fail");
        } else {
            File file = new File(apkFilePath);
            if(!file.exists()){
                Log.e(TAG, "apk file path is not exists");
            }else {
                attachedView.normalInstall(apkFilePath);
            }
        }
    }

    /**
     * 静默安装
     */
    public boolean silentInstall() {
        String apkFilePath;
        boolean result = false;
        apkFilePath = SystemState.getFilePath(PandaApp.getAppContext(), "PandaFile", "PandaApartment.apk");
        if (TextUtils.isEmpty(apkFilePath)) {
            Log.e(TAG, "get apk file path fail");
            return false;
        }
        // The root install runs only when the archive on disk declares this app's package name and
        // carries the same signature set as the installed app.
        if (!isSignedLikeThisApp(apkFilePath)) {
            Log.e(TAG, "apk package or signature does not match this app");
            return false;
        }

        Process process = null;
        DataOutputStream out = null;
        BufferedReader errorStream = null;
        try {
            // Opens a root shell. On a device without su, exec throws IOException, which the catch
            // below logs, leaving result false.
            process = Runtime.getRuntime().exec("su");
            out = new DataOutputStream(process.getOutputStream());
            // The trailing newline ends the pm command, so the exit line written next makes the
            // shell quit once pm returns.
            String command = "pm install -r " + apkFilePath + "\n";
            out.write(command.getBytes(Charset.forName("utf-8")));
            out.flush();
            out.writeBytes("exit\n");
            out.flush();
            // Blocks until the shell exits, so the error stream read below holds pm's complete
            // output for this install.
            process.waitFor();

            errorStream = new BufferedReader(new InputStreamReader(
                    process.getErrorStream()));
            String msg = "";
            String line;

            // Joins every stderr line with no separator. Success is decided only by the absence of
            // the word Failure, so empty stderr counts as success.
            while ((line = errorStream.readLine()) != null) {
                msg += line;
            }
            Log.e(TAG, "Install message : " + msg);
            if (!msg.contains("Failure")) {
                result = true;
            }
        } catch (IOException | InterruptedException e) {
            Log.e(TAG, e.getMessage(), e);
        } finally {
            // Runs in finally so the shell's pipes are released on both success and exception;
            // destroy then ends the process if it is still alive.
            try {
                if (out != null) {
                    out.close();
                }
                if (errorStream != null) {
                    errorStream.close();
                }
                if (process != null) {
                    process.getInputStream().close();
                }
            } catch (IOException e) {
                Log.e(TAG, e.getMessage(), e);
            }
            if (process != null) {
                process.destroy();
            }
        }
        return result;
    }

    /**
     * Returns false when the archive cannot be parsed, names another package, carries no
     * signatures, or when the installed package info cannot be found. Arrays.equals compares the
     * two Signature arrays element by element, so both sets must match in length and order.
     */
    private static boolean isSignedLikeThisApp(String apkFilePath) {
        Context context = PandaApp.getAppContext();
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFilePath, PackageManager.GET_SIGNATURES);
        if (archive == null || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return archive.signatures != null && archive.signatures.length > 0
                    && installed.signatures != null
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.getMessage(), e);
            return false;
        }
    }

}
