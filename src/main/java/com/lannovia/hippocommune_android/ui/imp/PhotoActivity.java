package com.lannovia.hippocommune_android.ui.imp;

import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.util.DateUtils;
import com.lannovia.hippocommune_android.util.ImageUtil;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.SystemState;
import com.lannovia.hippocommune_android.view.pop.PicturePop;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @desc 选取图片的Activity基类
 *
 * needPhotoPermission asks for storage and camera (request code 160). Once they are granted a
 * bottom menu offers: take a photo, pick from the gallery, save the shown picture, cancel. The
 * picked picture is copied into the app's image folder, cropped when isNeedCrop (square when
 * isNeedSquare, else getAspectX : getAspectY), compressed when isNeedCompress, and its file path
 * handed to updateImage.
 *
 * A subclass that overrides onRequestPermissionsResult must call super, which delivers code 160
 * to requestPermissionSuccess / requestPermissionFail.
 */
public abstract class PhotoActivity extends PermissionActivity {

    private static final String TAG = "PhotoActivity";

    protected static final int REQUEST_PHOTO_PERMISSION_CODE = 160;
    private static final String[] PHOTO_PERMISSIONS = {
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    // Activity request codes, kept clear of the codes the subclasses use for their own screens.
    private static final int REQUEST_TAKE_PHOTO = 0x101;
    private static final int REQUEST_SELECT_PICTURE = 0x102;
    private static final int REQUEST_CROP = 0x103;

    private PicturePop picturePop;
    // 是否显示"保存图片"
    private boolean saveEnable = true;
    // File the camera writes the photo into; set when the camera is opened.
    private String cameraPath;
    // File the crop screen writes into; set when cropping starts.
    private String cropPath;

    private static final String STATE_CAMERA_PATH = "photo_camera_path";
    private static final String STATE_CROP_PATH = "photo_crop_path";

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_CAMERA_PATH, cameraPath);
        outState.putString(STATE_CROP_PATH, cropPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraPath = savedInstanceState.getString(STATE_CAMERA_PATH);
        cropPath = savedInstanceState.getString(STATE_CROP_PATH);
    }

    /**
     * 处理选好的图片
     *
     * @param bitmapSrcList 图片文件路径，最多 getMaxSelectCount 张
     */
    public abstract void updateImage(@NonNull ArrayList<String> bitmapSrcList);

    protected abstract boolean isNeedCrop();

    protected abstract boolean isNeedSquare();

    protected abstract boolean isNeedCompress();

    protected abstract int getMaxSelectCount();

    /**
     * 裁剪宽高比（isNeedSquare 为 false 时使用）
     */
    public int getAspectX() {
        return 4;
    }

    public int getAspectY() {
        return 3;
    }

    /**
     * 菜单中是否提供"保存图片". The picture saved is the one this screen was opened to show, given
     * in its "imageUrl" extra, so the item appears only when there is one.
     */
    protected void setSaveEnable(boolean saveEnable) {
        this.saveEnable = saveEnable;
    }

    /**
     * 申请拍照与存储权限，成功后弹出图片菜单
     */
    public void needPhotoPermission() {
        if (hasPhotoPermission()) {
            requestPermissionSuccess(Arrays.asList(PHOTO_PERMISSIONS));
        } else {
            requestPermission(REQUEST_PHOTO_PERMISSION_CODE, PHOTO_PERMISSIONS);
        }
    }

    private boolean hasPhotoPermission() {
        for (String permission : PHOTO_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermissionSuccess(List<String> grantedPermissions) {
        showPicturePop();
    }

    /**
     * Only a permanent denial gets an answer: the dialog that leads to the app's settings.
     */
    public void requestPermissionFail(List<String> deniedPermissions) {
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 176)
                    .setTitle(R.string.title_dialog)
                    .setMessage(R.string.dialog_permission_denied_need_photo)
                    .setPositiveButton(R.string.confirm)
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PHOTO_PERMISSION_CODE) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // An empty result (a cancelled request) counts as a denial.
        if (denied.isEmpty() && !granted.isEmpty()) {
            requestPermissionSuccess(granted);
        } else {
            requestPermissionFail(denied);
        }
    }

    private void showPicturePop() {
        if (picturePop == null) {
            picturePop = new PicturePop(this);
            picturePop.setOnPictureClickListener(new PicturePop.OnPictureClickListener() {
                @Override
                public void onTakePhoto() {
                    takePhoto();
                }

                @Override
                public void onSelectPicture() {
                    selectPicture();
                }

                @Override
                public void onSavePicture() {
                    savePicture();
                }
            });
            picturePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    hideBackground();
                }
            });
        }
        boolean canSave = saveEnable && !TextUtils.isEmpty(getIntent().getStringExtra("imageUrl"));
        picturePop.getContentView().findViewById(R.id.text_save_picture_pop_picture)
                .setVisibility(canSave ? View.VISIBLE : View.GONE);
        if (!picturePop.isShowing()) {
            hideKeyBoardIfNeed();
            picturePop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            showBackground();
        }
    }

    /**
     * 拍照: the camera app writes straight into a new file of the image folder.
     */
    private void takePhoto() {
        String path = SystemState.getImagePath(DateUtils.getCurrentTime() + ".jpg");
        if (path == null) {
            MakeToast.create(this, R.string.toast_picture_save_failed);
            return;
        }
        cameraPath = path;
        Uri outputUri = getFileUri(new File(cameraPath));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /**
     * 从相册选择
     */
    private void selectPicture() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        if (getMaxSelectCount() > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        startActivityForResult(intent, REQUEST_SELECT_PICTURE);
    }

    /**
     * 保存图片到相册
     */
    private void savePicture() {
        String url = getIntent().getStringExtra("imageUrl");
        Glide.with(this).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                String saved = MediaStore.Images.Media.insertImage(getContentResolver(), resource,
                        DateUtils.getCurrentTime(), null);
                MakeToast.create(PhotoActivity.this, saved != null
                        ? R.string.toast_picture_save_success : R.string.toast_picture_save_failed);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                MakeToast.create(PhotoActivity.this, R.string.toast_picture_save_failed);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO:
                if (cameraPath != null && new File(cameraPath).length() > 0) {
                    onPicked(new ArrayList<>(Arrays.asList(cameraPath)));
                }
                break;
            case REQUEST_SELECT_PICTURE:
                if (data != null) {
                    onPicked(copyPicked(data));
                }
                break;
            case REQUEST_CROP:
                if (cropPath != null && new File(cropPath).length() > 0) {
                    onPictureReady(new ArrayList<>(Arrays.asList(cropPath)));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Copies each picked picture (at most getMaxSelectCount) into the image folder, so the rest
     * of the flow always works on a file of this app.
     */
    private ArrayList<String> copyPicked(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int maxCount = Math.max(getMaxSelectCount(), 1);
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < uris.size() && paths.size() < maxCount; i++) {
            String path = copyToImageFolder(uris.get(i), i);
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    private String copyToImageFolder(Uri uri, int index) {
        String path = SystemState.getImagePath(DateUtils.getCurrentMillis() + "_" + index + ".jpg");
        if (path == null) {
            return null;
        }
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                return null;
            }
            outputStream = new FileOutputStream(path);
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            return path;
        } catch (IOException e) {
            MakeLog.create(MakeLog.LOG_ERROR, TAG, "copyToImageFolder", "IOException", String.valueOf(e.getMessage()));
            return null;
        } finally {
            try {
                if (inputStream != null) inputStream.close();
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
                MakeLog.create(MakeLog.LOG_ERROR, TAG, "copyToImageFolder", "IOException", String.valueOf(e.getMessage()));
            }
        }
    }

    /**
     * A single picture goes to the crop screen when cropping is wanted and the device has one;
     * otherwise the pictures are used as they are.
     */
    private void onPicked(ArrayList<String> paths) {
        if (paths.isEmpty()) {
            return;
        }
        if (isNeedCrop() && paths.size() == 1 && startCrop(paths.get(0))) {
            return;
        }
        onPictureReady(paths);
    }

    /**
     * 裁剪. Returns false when no crop screen is installed.
     */
    private boolean startCrop(String sourcePath) {
        String path = SystemState.getImagePath(DateUtils.getCurrentTime() + "_crop.jpg");
        if (path == null) {
            return false;
        }
        Uri sourceUri = getFileUri(new File(sourcePath));
        Uri outputUri = getFileUri(new File(path));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(sourceUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", isNeedSquare() ? 1 : getAspectX());
        intent.putExtra("aspectY", isNeedSquare() ? 1 : getAspectY());
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // The crop screen reads the source and writes the output through these grants.
        intent.setClipData(ClipData.newRawUri(null, outputUri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (intent.resolveActivity(getPackageManager()) == null) {
            return false;
        }
        cropPath = path;
        startActivityForResult(intent, REQUEST_CROP);
        return true;
    }

    private void onPictureReady(ArrayList<String> paths) {
        if (isNeedCompress()) {
            for (String path : paths) {
                ImageUtil.compress(path);
            }
        }
        updateImage(paths);
    }

    /**
     * content:// address of a file in the image folder, for the camera and crop screens.
     */
    private Uri getFileUri(File file) {
        return FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", file);
    }
}
