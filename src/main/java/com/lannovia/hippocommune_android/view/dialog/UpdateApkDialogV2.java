/*
 * Shows an update prompt with a version title, a RecyclerView of change lines and one upgrade
 * button; the HARD type hides the close icon so the prompt cannot be dismissed that way.
 * Confirming either reports an existing APK file to the attached IUpdateView or downloads it with
 * FileDownloader behind a horizontal ProgressDialog. setUpdateMessage must be called before
 * showing, since setUiBeforeShow reads the stored values. If the download fails, the progress
 * dialog closes and this prompt is shown again, so the user can retry.
 */
package com.lannovia.hippocommune_android.view.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.UpDateAdapter;
import com.lannovia.hippocommune_android.ui.IUpdateView;
import com.lannovia.hippocommune_android.util.SystemState;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.List;

public class UpdateApkDialogV2 extends BaseDialog<UpdateApkDialogV2> {

    /**
     * Only HARD is defined, so any other type keeps the close icon.
     */
    public static final String HARD = "1";

    /**
     * False here, so the progress dialog starts out not closing on outside touches; it is read
     * only in the constructor.
     */
    private boolean progressDialogCancelable = false;

    private ProgressDialog mProgressDialog;
    private IUpdateView attachedView;

    private String updateType;
    private String url;
    private String title;
    private List<String> desc;

    @BindView(R.id.tv_upgrade)
    TextView tvUpgrade;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerContent;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Kept for the LinearLayoutManager built in setUiBeforeShow.
     */
    private Context context;

    public UpdateApkDialogV2(Context context, @NonNull IUpdateView attachedView) {
        super(context);
        this.attachedView = attachedView;
        this.context = context;
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(progressDialogCancelable);
        mProgressDialog.setIcon(R.mipmap.icon_launcher);
        mProgressDialog.setTitle(R.string.update_device_dialog_download_title);
        mProgressDialog.setMax(100);
    }


    /**
     * @param type      更新类型（HARD 时不可关闭）
     * @param url       下载URL
     * @param updateMsg 版本标题
     * @param desc      更新说明列表
     */
    public void setUpdateMessage(@NonNull String type, @NonNull String url, String updateMsg, List<String> desc) {
        // The description list goes to UpDateAdapter unchanged in setUiBeforeShow.
        this.updateType = type;
        this.url = url;
        this.title = updateMsg;
        this.desc = desc;
    }

    @Override
    public View onCreateView() {
        showAnim(new Swing());
        View inflate = View.inflate(mContext, R.layout.dialog_update_apk, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforeShow() {
        tvVersion.setText(title);
        // A new layout manager and adapter are attached each time setUiBeforeShow runs, so the
        // list reflects the latest setUpdateMessage values.
        recyclerContent.setLayoutManager(new LinearLayoutManager(context));
        UpDateAdapter upDateAdapter = new UpDateAdapter(desc);
        recyclerContent.setAdapter(upDateAdapter);

        if (HARD.equals(updateType)) {
            // INVISIBLE keeps the icon's space in the layout; an invisible view receives no taps,
            // so the close listener below cannot fire.
            ivClose.setVisibility(View.INVISIBLE);
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        tvUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // An existing file at this path counts as a finished download and skips the
                // network.
                File dst = new File(SystemState.getApkPath("PandaApartment.apk"));
                if (dst.exists()) {
                    installApk();
                } else {
                    // Only URLs ending in ".apk" start a download; otherwise the prompt is already
                    // dismissed and only a log line remains.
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

    /**
     * Writes to the path checked on confirm and retries once on failure. Callers must show
     * mProgressDialog themselves, as the upgrade click handler does.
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

                    // Raw byte counts are forwarded; the IUpdateView converts them for
                    // setProgress, e.g. 300 of 1200 bytes is 25.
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

                    // Completion leaves the progress dialog open until done is called.
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        Log.e("sss", "completed");
                        if (attachedView != null) {
                            attachedView.onResponseDone();
                        }
                    }

                    // The progress dialog is dismissed before show(), because the show override
                    // returns early while it is still visible.
                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        Log.e("sss", "error--> message: " + e.getMessage());
                        mProgressDialog.dismiss();
                        UpdateApkDialogV2.this.show();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        Log.e("sss", "warn");
                    }
                })
                .start();
    }

    /**
     * Installs nothing itself: it sends the same callback as a finished download.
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
     * ratio is a percentage of the maximum of 100 set in the constructor.
     */
    public void setProgress(int ratio) {
        mProgressDialog.setProgress(ratio);
    }

    public void done() {
        mProgressDialog.dismiss();
    }

    /**
     * True while the prompt or the download progress dialog is visible.
     */
    public boolean showing() {
        return isShowing() || mProgressDialog.isShowing();
    }
}
