/*
 * Base activity that registers itself with ActivityCollector from onCreate to onDestroy and reads
 * a route deque and a branch flag from its starting intent. All four overridden start methods call
 * setBranchMessage, so every activity started from here gets the remaining route and the branch
 * flag. startBranch saves the starting activity as a branch point in PandaApp and opens the target
 * with inBranch set. finishBranch later pops that point, hands it to ActivityCollector.removeUntil
 * and finishes with RESULT_OK. The class also holds status bar, background overlay, window alpha,
 * soft keyboard, toast and network-check helpers that subclasses and IView callers share.
 */
package com.lannovia.hippocommune_android.ui.imp.base;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.ui.IView;
import com.lannovia.hippocommune_android.ui.imp.LoginActivity;
import com.lannovia.hippocommune_android.util.ActivityCollector;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.StatusBarUtil;
import com.lannovia.hippocommune_android.util.SystemState;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * @desc Activity基类
 */

public class BaseActivity extends SwipeBackActivity implements IView {
    /**
     * Tracks whether FLAG_FULLSCREEN is currently cleared; hideStatusBar and showStatusBar test
     * it, so repeated calls change the window flags only once per switch.
     */
    protected boolean isStatusBarShow = true;
    /**
     * Cached result of getBackgroundView; showBackground and hideBackground fetch it again on each
     * call, so a view that only exists after setContentView is still found.
     */
    private View backgroundView;
    // 路由：用于跳转和返回
    private ArrayDeque<Class<? extends BaseActivity>> routeDeque;
    // 多层次Activity，用于分支返回
    private boolean inBranch = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy, so the collector holds this activity only while
        // it is alive.
        ActivityCollector.addActivity(this);
        Intent intent = getIntent();
        if (intent != null) {
            // 如果路由首项为当前页面则将其移除
            routeDeque = (ArrayDeque<Class<? extends BaseActivity>>)intent.getSerializableExtra("Route");
            if (routeDeque != null) {
                // Matching is by simple class name, and only the head is checked; if the head
                // names another class, the whole route is kept unchanged.
                if (routeDeque.size() > 0 && getClass().getSimpleName().equals(routeDeque.peek().getSimpleName())) {
                    routeDeque.poll();
                }
            }

        }

        // Defaults to false when the extra is absent; setBranchMessage writes only true, never
        // false.
        inBranch = getIntent().getBooleanExtra("inBranch", false);
        // Runs before a subclass reaches its own setContentView, so the cached background view can
        // still be null here; show and hide fetch it again.
        initView();
    }

    private void initView() {
        backgroundView = getBackgroundView();
        StatusBarUtil.statusBarLightMode(this);
    }


    // 是否是分支中产生的Activity（被此Activity"分支"打开的Activity）
    public boolean isInBranch() {
        return inBranch;
    }

    // 设置是否在分支
    public void setInBranch(boolean inBranch) {
        this.inBranch = inBranch;
    }

    public View getAnchor() {
        return null;
    }

    /**
     * 显示背景
     */
    public void showBackground() {
        backgroundView = getBackgroundView();
        if (backgroundView != null) {
            backgroundView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏背景
     */
    public void hideBackground() {
        backgroundView = getBackgroundView();
        if (backgroundView != null) {
            backgroundView.setVisibility(View.GONE);
        }
    }

    /**
     * 获取背景View，若使用背景蒙层，子类必须重写此方法
     */
    protected View getBackgroundView() {
        // The default null turns showBackground and hideBackground into no-ops.
        return null;
    }

    /**
     * 隐藏状态栏
     */
    protected void hideStatusBar() {
        if (isStatusBarShow) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            isStatusBarShow = false;
        }
    }

    /**
     * 显示状态栏
     */
    protected void showStatusBar() {
        if (!isStatusBarShow) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            isStatusBarShow = true;
        }
    }

    /**
     * 沉浸式状态栏
     */
    @Deprecated
    protected void translucentStatusBar() {
        // Must be called after a content view is set, because the first child of the content frame
        // is cast and used directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup decorViewGroup = (ViewGroup)getWindow().getDecorView();
            ViewGroup contentViewGroup = (ViewGroup)decorViewGroup.findViewById(android.R.id.content);
            ViewGroup contentView = (ViewGroup)contentViewGroup.getChildAt(0);
            contentView.setFitsSystemWindows(true);
            contentView.setClipToPadding(true);
        }
    }

    /**
     * 设置activity屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    protected void backgroundAlpha(float bgAlpha) {
        // Changes the whole window's alpha; the attributes have to be written back with
        // setAttributes before the new value takes effect.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    protected void hideKeyBoardIfNeed() {
        // toggleSoftInput flips the keyboard state, so the visibility check stops this from
        // opening a hidden keyboard.
        if (SystemState.isKeyboardShown(getWindow().getDecorView())) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    protected void showKeyBoardIfNeed() {
        // Reverse guard: toggling only while hidden keeps this from closing a keyboard that is
        // already open.
        if (!SystemState.isKeyboardShown(getWindow().getDecorView())) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    protected boolean isKeyboardShown() {
        return SystemState.isKeyboardShown(getWindow().getDecorView());
    }

    ///////////////////////////////////////////////////////////////////////////
    // 常用通用toast
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void showToast(int textRes) {
        MakeToast.create(this, textRes);
    }

    @Override
    public void showToast(String text) {
        MakeToast.create(this, text);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 网络请求前判断是否有网络
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public boolean isNetConnected() {
        // Shows the network toast as a side effect; callers only test the result before sending a
        // request.
        if (!SystemState.isNetConnected(this)) {
            MakeToast.create(this, R.string.toast_network_not_available);
            return false;
        }
        return true;
    }

    /**
     * @desc 弹出登录Toast，跳转到登录页面
     */
    @Override
    public void needLogin() {
        // Login is opened as a branch, so the login flow can close itself back to this activity
        // with finishBranch.
        MakeToast.create(this, R.string.toast_not_login_yet);
        Intent intent = new Intent(this, LoginActivity.class);
        startBranch(this, intent);
    }

    /**
     * @des 跳转（目的是在分支中跳转）
     */
    public <S extends BaseActivity> void startBranch(S startActivity, Intent intent) {
        // The flag marks the new activity as part of a branch; the branch point saved is the given
        // activity, which may differ from this.
        intent.putExtra("inBranch", true);
        PandaApp.saveBranchPoint(startActivity);
        // Goes through the overridden startActivity, so route and branch extras are added as well.
        startActivity(intent);
    }

    /**
     * @des 结束（目的是将分支关闭）
     */
    protected void finishBranch() {
        // Activities are cleared back to the most recently saved branch point first; only then
        // does this activity finish with RESULT_OK.
        ActivityCollector.removeUntil(PandaApp.popBranchPoint());

        finishWithOK();
    }

    ///////////////////////////////////////////////////////////////////////////
    // finish
    ///////////////////////////////////////////////////////////////////////////
    protected void finishWithOK() {
        // An empty intent is passed, so the caller's onActivityResult receives non-null data.
        Intent mIntent = new Intent();
        finishWithOK(mIntent);
    }

    protected void finishWithOK(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 路由
    ///////////////////////////////////////////////////////////////////////////
    protected void setRoute(@NonNull ArrayDeque<Class<? extends BaseActivity>> router) {
        // An empty deque is ignored and any existing route is kept.
        if (router.size() > 0) {
            routeDeque = router;
        }
    }

    @Nullable
    protected Class<? extends BaseActivity> getNextActivity() {
        // Peeks without removing; the head is dropped only when the next activity's onCreate finds
        // itself first in the route.
        return routeDeque != null && routeDeque.size() > 0 ? routeDeque.peek() : null;
    }

    @Override
    public void startActivity(Intent intent) {
        // Each start overload runs setBranchMessage before delegating, so no start path skips the
        // extras.
        setBranchMessage(intent);
        super.startActivity(intent);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void startActivity(Intent intent, @Nullable Bundle options) {
        setBranchMessage(intent);
        super.startActivity(intent, options);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        setBranchMessage(intent);
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        setBranchMessage(intent);
        super.startActivityForResult(intent, requestCode, options);
    }

    private void setBranchMessage(Intent intent) {
        // An empty or missing route adds no extra, and the started activity reads null.
        if (routeDeque != null && routeDeque.size() > 0) {
            intent.putExtra("Route", routeDeque);
        }
        // Passes the branch flag on, so every activity opened from inside a branch also counts as
        // in the branch.
        if (inBranch) {
            intent.putExtra("inBranch", true);
        }
    }

    /**
     * 判断指定的Activity是否在栈中
     *
     * @param activityClass ActivityClass
     */
    @Deprecated
    private boolean isActivityExistInStack(Class<? extends BaseActivity> activityClass) {
        // resolveActivity checks that the class can be started at all; the method then returns
        // true only when one of up to ten running tasks has that component as its base activity.
        Intent intent = new Intent(this, activityClass);
        ComponentName cmpName = intent.resolveActivity(getPackageManager());
        boolean flag = false;
        if (cmpName != null) { // 说明系统中存在这个activity
            ActivityManager am = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) { // 说明它已经启动了
                    flag = true;
                    break; // 跳出循环
                }
            }
        }
        return flag;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, balancing addActivity in onCreate.
        ActivityCollector.removeActivity(this);
    }
}
