/*
 * Shows an image passed in through the intent under a title from the intent. When the top bar's
 * menu is tapped, it asks for photo permission so a replacement can be picked through the
 * PhotoActivity flow. The overridden hooks configure that flow: compress, crop and square all
 * return true, and the selection limit is one. updateImage returns the chosen entries to the
 * caller with RESULT_OK and closes the activity.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：修改图片
 */
public class ModifyImageActivity extends PhotoActivity {

    /**
     * Filled by ModifyImageActivity_ViewBinding when ButterKnife.bind runs in onCreate, and null
     * before that.
     */
    @BindView(R.id.top_layout_activity_modify_image)
    TopLayout topLayout;
    @BindView(R.id.image_activity_modify_image)
    ImageView ivDisplay;

    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_image);

        // bind must follow setContentView, because the binding searches the window's decor view
        // and throws if these views are not there yet.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTopLayout();
        initDisplayImage();
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setMenuImage(R.mipmap.menu_more, 56, 14, 19);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The permission request comes first. Its outcome comes back through the
                // requestPermissionSuccess and requestPermissionFail overrides below.
                needPhotoPermission();
            }
        });

        // If the caller sent no title extra, null is passed to setTitle unchanged.
        String title = getIntent().getStringExtra("title");
        topLayout.setTitle(title);
    }

    /**
     * 显示传过来的图片
     */
    private void initDisplayImage() {
        String url = getIntent().getStringExtra("imageUrl");
        // Without an imageUrl extra nothing is loaded, and the image view keeps whatever the
        // layout gives it.
        if (url != null) {
            Glide.with(this)
                    .load(url)
                    .asBitmap()
                    .into(ivDisplay);
        }

    }

    /**
     * Hands the selected entries back under the bitmapSrcList extra and finishes, so the calling
     * activity reads them in its result callback.
     */
    @Override
    public void updateImage(@NonNull ArrayList<String> bitmapSrcList) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("bitmapSrcList", bitmapSrcList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected boolean isNeedCompress() {
        return true;
    }

    @Override
    protected boolean isNeedCrop() {
        return true;
    }

    @Override
    protected boolean isNeedSquare() {
        return true;
    }

    @Override
    protected int getMaxSelectCount() {
        return 1;
    }

    /**
     * The annotations tie these callbacks to request code 160 for the permission library's
     * dispatch. The bodies only delegate, so the base class decides what happens on grant or
     * denial.
     */
    @Override
    @PermissionYes(160)
    public void requestPermissionSuccess(List<String> grantedPermissions) {
        super.requestPermissionSuccess(grantedPermissions);
    }

    @Override
    @PermissionNo(160)
    public void requestPermissionFail(List<String> deniedPermissions) {
        super.requestPermissionFail(deniedPermissions);
    }

    /**
     * Delegates unchanged to the base class, which receives the system's permission result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
