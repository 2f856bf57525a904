/*
 * Shows an app-update prompt and, when the user confirms, either reports an APK file that already
 * exists to the attached IUpdateView or downloads it with FileDownloader behind a horizontal
 * ProgressDialog. setUpdateMessage must run before the dialog is shown, because setUiBeforeShow
 * reads the stored type, url, title and description to choose between the hard and soft button
 * rows. Download progress and completion go to the IUpdateView as raw byte counts and a done
 * signal, while setProgress and done move and close the progress bar. show and showing treat the
 * prompt and the progress dialog as one window, so a second prompt cannot open over a running
 * download.
 */
package com.lannovia.hippocommune_android.view.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.IUpdateView;
import com.lannovia.hippocommune_android.util.SystemState;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

public class UpdateApkDialog extends BaseDialog<UpdateApkDialog> {

    /**
     * Compared in setUiBeforeShow; any other type value leaves both rows visible, with no text in
     * the message view and no click listeners.
     */
    public static final String HARD = "1";
    public static final String SOFT = "2";

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_exit)
    TextView mTvExit;
    @BindView(R.id.tv_hard_exit)
    TextView mTvHardExit;
    @BindView(R.id.tv_update_title)
    TextView mTvTitle;
    @BindView(R.id.tv_update_message)
    TextView mTvUpDateMessage;
    @BindView(R.id.ll_hard)
    LinearLayout mLlHard;
    @BindView(R.id.ll_soft)
    LinearLayout mLlSoft;

    /**
     * Read only in the constructor, where it sets the progress dialog's touch-outside behaviour;
     * setCanceledOnTouchOutside stores new values here.
     */
    private boolean progressDialogCancelable = true;

    /**
     * Built in the constructor, not cancelable with the back key, with a maximum of 100, so
     * setProgress expects a percentage: 512 of 2048 bytes would be passed as 25.
     */
    private ProgressDialog mProgressDialog;
    private IUpdateView attachedView;

    private String updateType;
    private String url;
    private String title;
    private String desc;

    public UpdateApkDialog(Context context, @NonNull IUpdateView attachedView) {
        super(context);
        this.attachedView = attachedView;
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(progressDialogCancelable);
        mProgressDialog.setIcon(R.mipmap.icon_launcher);
        mProgressDialog.setTitle(R.string.update_device_dialog_download_title);
        mProgressDialog.setMax(100);
    }

    /**
     * @param type      更新类型（HARD / SOFT）
     * @param url       下载URL
     * @param updateMsg 标题
     * @param desc      更新说明
     */
    public void setUpdateMessage(@NonNull String type, @NonNull String url, String updateMsg, String desc) {
        // Values are only stored here; they reach the views when setUiBeforeShow runs, so calling
        // this after the dialog is shown changes nothing on screen.
        this.updateType = type;
        this.url = url;
        this.title = updateMsg;
        this.desc = desc;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new Swing());
        View inflate = View.inflate(mContext, R.layout.dialog_custom_base, null);

        // Binding must happen before setUiBeforeShow, which dereferences the bound views.
        ButterKnife.bind(this, inflate);

        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5.0f)));
        return inflate;
    }

    @Override
    public void setUiBeforeShow() {
        mTvTitle.setText(title);

        // HARD hides the soft row, so the only button is the one that starts the update and there
        // is no cancel path.
        if (HARD.equals(updateType)) {
            mLlSoft.setVisibility(View.GONE);
            mTvUpDateMessage.setText(desc);
            mTvHardExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The prompt closes first, so only the progress dialog remains during the
                    // download.
                    dismiss();
                    // An existing file at this path counts as a finished download and skips the
                    // network entirely.
                    File dst = new File(SystemState.getApkPath("PandaApartment.apk"));
                    if (dst.exists()) {
                        installApk();
                    } else {
                        // Only URLs ending in ".apk" start a download; otherwise the prompt is
                        // already gone and only a log line remains.
                        if (url.endsWith(".apk")) {
                            mProgressDialog.show();
                            downloadApk(url);
                        } else {
                            Log.e("update", "download apk fail, cause url is wrong");
                        }
                    }
                }
            });
        } else if (SOFT.equals(updateType)) {
            // SOFT hides the hard row and offers cancel, which just dismisses, next to the button
            // that starts the same update flow as in the HARD case.
            mLlHard.setVisibility(View.GONE);
            mTvUpDateMessage.setText(desc);
            mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            mTvExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    File dst = new File(SystemState.getApkPath("PandaApartment.apk"));
                    if (dst.exists()) {
                        installApk();
                    } else {
                        if (url.endsWith(".apk")) {
                            mProgressDialog.show();
                            downloadApk(url);
                        } else {
                            Log.e("update", "download apk fail, cause url is wrong");
                        }
                    }
                }
            });
        }
    }

    /**
     * Writes to the same path the click handlers check, so a completed download is found on the
     * next confirm; the task retries once on failure. Callers must show mProgressDialog
     * themselves, as the click handlers do.
     */
    public void downloadApk(String url) {
        Log.e("sss", "url : " + url);
        String path = SystemState.getApkPath("PandaApartment.apk");
        Log.e("sss", "path: " + path);
        FileDownloader.getImpl().create(url)
                .setAutoRetryTimes(1)
                .setPath(path)
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
                        Log.e("sss", "retry times : " + retryingTimes + ", message: " + ex.getMessage());
                        super.retry(task, ex, retryingTimes, soFarBytes);
                    }

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Log.e("sss", "pending");
                    }

                    // Byte counts are forwarded unchanged; turning them into the 0–100 value for
                    // setProgress is left to the IUpdateView, e.g. 1048576 of 4194304 bytes is 25.
                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        if (attachedView != null) {
                            attachedView.onResponseProgress(soFarBytes, totalBytes);
                        }
                        Log.e("sss", "progress, soFarBytes : " + soFarBytes + "; totalBytes : " + totalBytes);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Log.e("sss", "paused");
                    }

                    // Completion does not close the progress dialog; that needs a call to done.
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        Log.e("sss", "completed");
                        if (attachedView != null) {
                            attachedView.onResponseDone();
                        }
                    }

                    // On failure the progress dialog closes and the prompt is not reopened, so
                    // nothing further is shown.
                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        Log.e("sss", "error--> message: " + e.getMessage());
                        mProgressDialog.dismiss();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        Log.e("sss", "warn");
                    }
                })
                .start();
    }

    /**
     * Installs nothing itself: it sends the same onResponseDone callback as a finished download.
     */
    private void installApk() {
        if (attachedView != null) {
            attachedView.onResponseDone();
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        this.progressDialogCancelable = cancel;
    }

    /**
     * Refuses to open while either the prompt or the progress dialog is visible.
     */
    @Override
    public void show() {
        if (isShowing() || mProgressDialog.isShowing()) {
            return;
        }
        super.show();
    }

    /**
     * ratio is applied against the maximum of 100 set in the constructor.
     */
    public void setProgress(int ratio) {
        mProgressDialog.setProgress(ratio);
    }

    public void done() {
        mProgressDialog.dismiss();
    }

    /**
     * True while the prompt or the download progress dialog is on screen.
     */
    public boolean showing() {
        return isShowing() || mProgressDialog.isShowing();
    }
}
