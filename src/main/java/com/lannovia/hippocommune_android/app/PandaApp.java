/*
 * Application subclass that, half a second after process start, sets up third-party SDKs, fonts,
 * the greenDAO session and static lookup tables, then exposes them through static getters.
 * onCreate stores the instance and the application context at once. Everything else is created
 * inside one delayed runnable on the main looper. Until that runnable runs, the getters return
 * null, and the branch-point methods that use the stack without a null check throw. All callers
 * share the static state: the branch-point stack and route list of activities, the function maps
 * and the database session.
 */
package com.lannovia.hippocommune_android.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;

import cn.dreamtobe.threaddebugger.IThreadDebugger;
import cn.dreamtobe.threaddebugger.ThreadDebugger;
import cn.dreamtobe.threaddebugger.ThreadDebuggers;
import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mobstat.StatService;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.model.db.dao.DaoMaster;
import com.lannovia.hippocommune_android.model.db.dao.DaoSession;
import com.lannovia.hippocommune_android.model.db.helper.PandaOpenHelper;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.value.FunctionMessage;
import com.lannovia.hippocommune_android.value.PersonalFunctionMessage;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.greenrobot.greendao.database.Database;

public class PandaApp extends MultiDexApplication {

    /**
     * Declared final and false, so isDev always returns false.
     */
    private static final boolean DEV=false;

    public static boolean isDev()
    {
        return DEV;
    }

    private static PandaApp pandaApp;
    public static Context context;

    public static final String TAG="PandaApp";
    public static Tencent tencent;

    public static Handler getMainHandler() { return mainHandler; }

    private static Handler mainHandler;
    private static Typeface pfRegularTypeface;
    private static Typeface pfBoldTypeface;
    private static HashMap<String, HashMap<String, Integer>> selectGoods;
    private static Map<String, FunctionMessage> functionMap = new HashMap<>();
    private static Map<String, Boolean> functionChooseMap = new HashMap<>();
    private static Map<String, PersonalFunctionMessage> personalMap = new HashMap<>();

    public static Map<String, FunctionMessage> getFunctionMap() {
        return functionMap;
    }

    public static Map<String, Boolean> getFunctionChooseMap() {
        return functionChooseMap;
    }

    public static Map<String, PersonalFunctionMessage> getPersonalMap() {
        return personalMap;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        pandaApp=this;
        context = getApplicationContext();
        // A Handler created without a looper binds to the calling thread's looper, which is the
        // main thread here, so the runnable below runs on the UI thread.
        mainHandler = new Handler();
        // Everything in this runnable starts 500 ms after onCreate, so code that reads these
        // static fields earlier sees null. getHeadBranchPoint guards against this; saveBranchPoint
        // and popBranchPoint do not.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initBranchPointStack();
                initRouteList();
                initFileDownLoader();
                initLeakCanary();
                initQiNiu();
                initUMeng();
                initJPush();
                initAnalysis();
                initTypeface();
                initDatabase();
                initApp();

                SDKInitializer.initialize(getApplicationContext());
            }
        },500);
    }

    /**
     * Runs after initDatabase inside the delayed runnable. It sets the rich-text cache directory
     * and fills the two function lookup tables.
     */
    private void initApp() {
        initRichText();
        initFunction();
        initPersonalFunction();
    }

    /**
     * Last-in-first-out record of activities: saveBranchPoint pushes, getHeadBranchPoint peeks and
     * popBranchPoint removes the newest entry.
     */
    private static Stack<BaseActivity> branchPointStack;

    private static void initBranchPointStack() {
        branchPointStack = new Stack<>();
    }

    private static List<BaseActivity> routeList;

    private static void initRouteList() {
        routeList = new ArrayList<>();
    }


    /**
     * An instance method that returns the shared static list, so every PandaApp reference sees the
     * same list; it is null until the delayed initialisation runs.
     */
    public List<BaseActivity> getRouteList() {
        return routeList;
    }


    /**
     * Throws NullPointerException if called before the delayed initialisation creates the stack.
     */
    public static void saveBranchPoint(BaseActivity branchPoint) {
        branchPointStack.push(branchPoint);
    }

    /**
     * Returns null before startup and when no branch point has been saved.
     */
    @Nullable
    public static BaseActivity getHeadBranchPoint() {
        return branchPointStack != null && !branchPointStack.isEmpty() ? branchPointStack.peek() : null;
    }
    /**
     * Unlike getHeadBranchPoint, this does no checks. An empty stack throws EmptyStackException,
     * and a stack not yet created throws NullPointerException.
     */
    public static BaseActivity popBranchPoint() {
        return branchPointStack.pop();
    }


    private void initFileDownLoader() {
        FileDownloader.init(getAppContext());
        // Installs a thread watcher over the listed thread names, including the download library's
        // pool names under short labels, with 2000 passed as its interval. Each reported change
        // logs the per-thread diff, the size diff and the current sizes under TAG.
        ThreadDebugger.install(ThreadDebuggers.create()
                .add("OkHttp")
                .add("okio")
                .add("Binder")
                .add(FileDownloadUtils.getThreadPoolName("Network"), "Network")
                .add(FileDownloadUtils.getThreadPoolName("Flow"), "FlowSingle")
                .add(FileDownloadUtils.getThreadPoolName("EventPool"), "Event")
                .add(FileDownloadUtils.getThreadPoolName("LauncherTask"), "LauncherTask")
                .add(FileDownloadUtils.getThreadPoolName("BlockCompleted"), "BlockCompleted")
                , 2000, new ThreadDebugger.ThreadChangedCallback() {
                    @Override
                    public void onChanged(IThreadDebugger debugger) {
                        Log.d(TAG, debugger.drawUpEachThreadInfoDiff());
                        Log.d(TAG, debugger.drawUpEachThreadSizeDiff());
                        Log.d(TAG, debugger.drawUpEachThreadSize());
                    }
                });

    }

    private void initLeakCanary() {
        if (LeakCanary.isInAnalyzerProcess(this)) return;
    }

    private void initQiNiu() {


    }

    private void initTencent()
    {
        tencent= Tencent.createInstance("YOUR_TENCENT_APP_ID",getApplicationContext());
    }
    private void initUMeng() {
        // App IDs and secrets are set globally through PlatformConfig, so they apply to later
        // share or login calls made through UMShareAPI.
        Config.DEBUG = true;
        UMShareAPI.get(this);

        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY","YOUR_SINA_APP_SECRET","http://sns.whalecloud.com/sina2/callback");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    private void initJPush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        // The three ids tell the builder which views in notification_default receive the icon, the
        // title and the content text.
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(
                getAppContext(),
                R.layout.notification_default,
                R.id.notification_icon,
                R.id.notification_title,
                R.id.notification_content);
        builder.statusBarDrawable = R.mipmap.icon_launcher;
        builder.layoutIconDrawable = R.mipmap.icon_launcher;
        // Registers the builder under id 2, so only pushes that name builder 2 use this layout;
        // other pushes keep the default look.
        JPushInterface.setPushNotificationBuilder(2, builder);
    }

    private void initAnalysis() {
        StatService.start(this);
    }

    private void initTypeface() {
        // Loaded once from assets and shared through getPFRegular and getPFBold, which return null
        // until this runs; a missing font file makes createFromAsset throw.
        pfRegularTypeface = Typeface.createFromAsset(getAssets(), "fonts/PingFangRegular.ttf");
        pfBoldTypeface = Typeface.createFromAsset(getAssets(), "fonts/PingFangBold.ttf");
    }

    private static DaoSession daoSession;

    private void initDatabase() {
        // Opens or creates the database named panda-db through the project's helper. The single
        // DaoSession built on the writable database is shared by all callers of getDaoSession.
        PandaOpenHelper helper = new PandaOpenHelper(this, "panda-db");
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }


    public static Tencent getTencent() {
        return tencent;
    }


    public static Context getAppContext() {
        // Depends on pandaApp being assigned in onCreate; called before that, it throws
        // NullPointerException.
        return pandaApp.getApplicationContext();
    }

    public static Typeface getPFRegular() {
        return pfRegularTypeface;
    }

    public static Typeface getPFBold() {
        return pfBoldTypeface;
    }

    @NonNull
    public static SharedPreferences getAppSharedPreferences() {
        // Both overloads open the same private preferences file named after TAG, so values written
        // through one are visible through the other.
        return getAppContext().getSharedPreferences(TAG, MODE_PRIVATE);
    }

    public static SharedPreferences getAppSharedPreferences(Context context) {
        return context.getSharedPreferences(TAG, MODE_PRIVATE);
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }


    public static boolean isLogin() {
        // Login state comes only from the cached token: null and empty both mean logged out.
        return !TextUtils.isEmpty(AppCacheModel.getValue("token"));
    }

    /**
     * Reads the current user record on each call: isLiveIn returns its boolean flag and
     * getLiveInStatus the raw string from the same record.
     */
    public static boolean isLiveIn()
    {
        return UserInfoModel.getUserInfo().isOccu();
    }

    public static String getLiveInStatus()
    {
        return UserInfoModel.getUserInfo().getIs_occu();
    }




    private void initRichText() {
        RichText.initCacheDir(getCacheDir());
    }



    /**
     * Fills two tables keyed the same way. funcMap maps 24 keys (the letters a to r, z and five
     * named keys) to FunctionMessage values. funcChooseMap gives each key a default selection, and
     * only a to d start as true. Both maps are static and put replaces existing keys, so running
     * this again leaves the same 24 entries.
     */
    private void initFunction() {
        Map<String, FunctionMessage> funcMap = getFunctionMap();
        Map<String, Boolean> funcChooseMap = getFunctionChooseMap();

        funcMap.put("a", FunctionMessage.RENT);
        funcMap.put("b", FunctionMessage.PAY_RENT);
        funcMap.put("c", FunctionMessage.SNACKS);
        funcMap.put("d", FunctionMessage.BREAKFAST);
        funcMap.put("e", FunctionMessage.EXPRESS);
        funcMap.put("f", FunctionMessage.CLEAN);
        funcMap.put("g", FunctionMessage.MOVE);
        funcMap.put("h", FunctionMessage.OPEN_DOOR);
        funcMap.put("i", FunctionMessage.FIX);
        funcMap.put("j", FunctionMessage.LEAVE_MESSAGE);
        funcMap.put("k", FunctionMessage.LIVE_BILL);
        funcMap.put("l", FunctionMessage.CURRENCY);
        funcMap.put("m", FunctionMessage.DINNER);
        funcMap.put("n", FunctionMessage.MIDNIGHT);
        funcMap.put("o", FunctionMessage.MARKET);
        funcMap.put("p", FunctionMessage.FRUIT);
        funcMap.put("q", FunctionMessage.WASH);
        funcMap.put("r", FunctionMessage.LABORATORY);
        funcMap.put("z", FunctionMessage.MORE);
        funcMap.put("navigation",FunctionMessage.GUIDE);
        funcMap.put("member",FunctionMessage.VIP);
        funcMap.put("circle", FunctionMessage.CIRCLE);
        funcMap.put("work_space",FunctionMessage.OFFICE);
        funcMap.put("parking_lot",FunctionMessage.PARK);

        // Keep these keys in step with funcMap; a key present in only one map makes a lookup in
        // the other return null.
        funcChooseMap.put("a", true);
        funcChooseMap.put("b", true);
        funcChooseMap.put("c", true);
        funcChooseMap.put("d", true);
        funcChooseMap.put("e", false);
        funcChooseMap.put("f", false);
        funcChooseMap.put("g", false);
        funcChooseMap.put("h", false);
        funcChooseMap.put("i", false);
        funcChooseMap.put("j", false);
        funcChooseMap.put("k", false);
        funcChooseMap.put("l", false);
        funcChooseMap.put("m", false);
        funcChooseMap.put("n", false);
        funcChooseMap.put("o", false);
        funcChooseMap.put("p", false);
        funcChooseMap.put("q", false);
        funcChooseMap.put("r", false);
        funcChooseMap.put("z", false);
        funcChooseMap.put("navigation", false);
        funcChooseMap.put("member",false);
        funcChooseMap.put("circle", false);
        funcChooseMap.put("work_space", false);
        funcChooseMap.put("parking_lot", false);
    }



    /**
     * Keys are the resolved text of string resources, so they follow the locale active at startup,
     * and a lookup must use the same getString text. Two resources with identical text would
     * collapse into one entry, with the later put winning.
     */
    private void initPersonalFunction() {
        Map<String, PersonalFunctionMessage> funcMap = getPersonalMap();
        funcMap.put(getString(R.string.personal_function_live_order), PersonalFunctionMessage.LIVE_ORDER);
        funcMap.put(getString(R.string.personal_function_rent), PersonalFunctionMessage.RENT);
        funcMap.put(getString(R.string.personal_function_appointment), PersonalFunctionMessage.APPOINTMENT);
        funcMap.put(getString(R.string.personal_function_currency), PersonalFunctionMessage.CURRENCY);
        funcMap.put(getString(R.string.personal_function_deposit), PersonalFunctionMessage.DEPOSIT);
        funcMap.put(getString(R.string.personal_function_earnest), PersonalFunctionMessage.EARNEST);
        funcMap.put(getString(R.string.personal_function_panda_circle), PersonalFunctionMessage.PANDA_CIRCLE);
        funcMap.put(getString(R.string.personal_function_favorites), PersonalFunctionMessage.FAVORITES);

    }

}
