/*
 * Runs the first-launch carousel of three full-screen images and then moves the user into the app.
 * The pager's page listener keeps currentItem up to date, and the enter button shows only on the
 * last page. Tapping that button, or swiping far enough left on the last page, calls onEnterClick,
 * which asks AndPermission for external storage write access under request code 162.
 * onRequestPermissionsResult hands the system's answer back to AndPermission, which then calls the
 * method annotated for 162. A grant, or Cancel in the settings dialog after a permanent denial,
 * reaches skipToMain, which records that the first launch is done, opens MainActivity and
 * finishes.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;

public class LaunchActivity extends PermissionActivity {

    @BindView(R.id.view_pager_activity_launch)
    ViewPager launchViewPager;
    @BindView(R.id.button_enter_activity_launch)
    Button enterButton;

    /**
     * Index of the most recently selected page, from 0 to 2. It stays at its default of 0 until
     * the first page change, which matches the pager's starting page.
     */
    private int currentItem;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        // Turns off the back-swipe gesture for this screen, so horizontal drags here go to the
        // carousel.
        getSwipeBackLayout().setEnableGesture(false);
        // Binding must follow setContentView so the views exist, and it must come before
        // initViewPager, which uses launchViewPager and enterButton.
        ButterKnife.bind(this);
        initView();
        initViewPager();
    }

    private void initView() {

    }

    private void initViewPager() {
        // The same three ImageView objects are reused for the life of the pager. The adapter
        // attaches and detaches these views instead of creating new ones.
        final List<ImageView> viewList = new ArrayList<>();
        ImageView imageOne = new ImageView(this);
        imageOne.setImageResource(R.mipmap.launch_page_first);
        imageOne.setScaleType(ImageView.ScaleType.CENTER_CROP);
        viewList.add(imageOne);
        ImageView imageTwo = new ImageView(this);
        imageTwo.setImageResource(R.mipmap.launch_page_second);
        imageTwo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        viewList.add(imageTwo);
        ImageView imageThree = new ImageView(this);
        imageThree.setImageResource(R.mipmap.launch_page_third);
        imageThree.setScaleType(ImageView.ScaleType.CENTER_CROP);
        viewList.add(imageThree);

        // There are three pages and the limit is 3, so every page stays within range of the
        // current one. Each ImageView is therefore added once and kept attached.
        launchViewPager.setOffscreenPageLimit(3);
        launchViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so an identity check is
                // enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A view can be added only while it has no parent. This holds because destroyItem
                // removes the same object before it could be added again.
                ImageView imageView = viewList.get(position);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((ImageView) object);
            }
        });

        launchViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Index 2 is the last of the three images, so this literal must change if pages
                // are added. INVISIBLE keeps the button's layout space on the other pages.
                enterButton.setVisibility(position == 2 ? View.VISIBLE : View.INVISIBLE);
                currentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // A left swipe of at least a quarter screen on the last page enters the app
        launchViewPager.setOnTouchListener(new View.OnTouchListener() {
            // These fields carry the touch-down point over to the matching ACTION_UP event.
            float startX;
            float startY;
            float endX;
            float endY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        break;

                    case MotionEvent.ACTION_UP:
                        endX = event.getX();
                        endY = event.getY();
                        int width = DisplayUtils.getScreenWidth(LaunchActivity.this);
                        // The threshold uses integer division. For example, on a 1080 px wide
                        // screen width / 4 is 270, so a leftward drag from x=900 to x=600 (300 px)
                        // enters the app, while a drag to x=700 (200 px) does not.
                        if (currentItem == 2 && startX - endX > 0 && (startX - endX >= width / 4))
                            onEnterClick();
                }
                // Returning false leaves the event unconsumed, so the ViewPager still receives it
                // and pages as usual.
                return false;
            }
        });
    }

    /**
     * Both the button and the swipe gesture call this method. When a rationale is due,
     * AndPermission's rationale dialog lets the user continue or cancel the request. The outcome
     * arrives later in requestPermissionSuccess or requestPermissionFail.
     */
    @OnClick(R.id.button_enter_activity_launch)
    public void onEnterClick() {
        AndPermission.with(this)
                .requestCode(162)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(LaunchActivity.this, rationale).show();
                    }
                }).send();
    }

    /**
     * Stores "false" under the key isFirstLaunch in AppCacheModel, then starts MainActivity.
     */
    private void skipToMain() {
        AppCacheModel.updateValue("isFirstLaunch", "false");
        overridePendingTransition(R.anim.open_enter_horizontal, R.anim.close_exit_horizontal);
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes this screen from the back stack, so pressing back in MainActivity does
        // not return to the carousel.
        finish();
    }

    /**
     * Called by AndPermission when request 162 is granted.
     */
    @PermissionYes(162)
    public void requestPermissionSuccess(List<String> grantPermissions) {
        skipToMain();
    }

    /**
     * The dialog appears only for a permanent denial, and it offers the system settings screen
     * under code 176. Cancel enters the app without the permission. After an ordinary denial
     * nothing happens, and the user stays on the last page and can try again.
     */
    @PermissionNo(162)
    public void requestPermissionFail(List<String> deniedPermissions) {
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 176)
                    .setTitle(R.string.title_dialog)
                    .setMessage(R.string.dialog_permission_denied_need_SDCard)
                    .setPositiveButton(R.string.confirm)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            skipToMain();
                        }
                    }).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is what lets AndPermission call the methods annotated with
        // @PermissionYes(162) or @PermissionNo(162).
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

}
