package com.lannovia.hippocommune_android.camera;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.util.DateUtils;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.SystemState;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 身份证拍照
 *
 * A full-screen camera preview with a hint for the side to shoot ("type" extra: "1" front,
 * "2" back). The shot is written as a JPEG into the app's image folder and its path returned
 * under "path" with RESULT_OK. The picture is saved as the sensor gives it, unrotated. The caller
 * holds the camera permission before starting this screen.
 */
public class MyCameraActivity extends BaseActivity implements SurfaceHolder.Callback {

    private static final String TAG = "MyCameraActivity";

    @BindView(R.id.surface_activity_my_camera)
    SurfaceView surfaceView;
    @BindView(R.id.text_hint_activity_my_camera)
    TextView tvHint;

    private Camera camera;
    /**
     * The preview can start only once the surface exists. The camera is opened in onResume,
     * which may come before or after that.
     */
    private boolean hasSurface = false;
    /**
     * Set while a shot is being taken, so a second tap doesn't start another.
     */
    private boolean isTaking = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideStatusBar();
        setContentView(R.layout.activity_my_camera);
        ButterKnife.bind(this);

        String type = getIntent().getStringExtra("type");
        tvHint.setText("2".equals(type) ? R.string.text_back_hint_activity_my_camera
                : R.string.text_front_hint_activity_my_camera);
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        releaseCamera();
        super.onPause();
    }

    private void openCamera() {
        try {
            camera = Camera.open();
            if (hasSurface) {
                startPreview(surfaceView.getHolder());
            }
        } catch (RuntimeException e) {
            // The camera is missing or held by another app.
            MakeLog.create(MakeLog.LOG_ERROR, TAG, "openCamera", "RuntimeException", String.valueOf(e.getMessage()));
            releaseCamera();
            MakeToast.create(this, R.string.camer_error);
        }
    }

    private void startPreview(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            MakeLog.create(MakeLog.LOG_ERROR, TAG, "startPreview", "IOException", String.valueOf(e.getMessage()));
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        isTaking = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /**
     * 拍照
     */
    @OnClick(R.id.btn_take_activity_my_camera)
    public void onTakeClick() {
        if (camera == null || isTaking) {
            return;
        }
        isTaking = true;
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                savePicture(data);
            }
        });
    }

    /**
     * 保存照片并返回其路径
     */
    private void savePicture(byte[] data) {
        String path = SystemState.getImagePath(DateUtils.getCurrentTime() + ".jpg");
        if (path == null) {
            onSaveFailed();
            return;
        }
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(path);
            outputStream.write(data);
        } catch (IOException e) {
            MakeLog.create(MakeLog.LOG_ERROR, TAG, "savePicture", "IOException", String.valueOf(e.getMessage()));
            onSaveFailed();
            return;
        } finally {
            try {
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
                MakeLog.create(MakeLog.LOG_ERROR, TAG, "savePicture", "IOException", String.valueOf(e.getMessage()));
            }
        }
        Intent intent = new Intent();
        intent.putExtra("path", path);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The shot is dropped: the preview, stopped by the shot, starts again for another try.
     */
    private void onSaveFailed() {
        MakeToast.create(this, R.string.toast_picture_save_failed);
        isTaking = false;
        if (camera != null) {
            camera.startPreview();
        }
    }

    @OnClick(R.id.btn_back_activity_my_camera)
    public void onBackClick() {
        finish();
    }
}
