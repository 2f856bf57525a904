/*
 * Menu entries for the personal centre, each pairing a name resource and an icon resource with the
 * screen it opens. Declaration order is the order values() returns. The screen may be absent, and
 * callers must check for that before starting anything.
 */
package com.lannovia.hippocommune_android.value;

import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.CouponsActivity;
import com.lannovia.hippocommune_android.ui.imp.CurrencyActivity;
import com.lannovia.hippocommune_android.ui.imp.LiveOrderActivity;
import com.lannovia.hippocommune_android.ui.imp.MyLiveCircleActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.ui.imp.home.HousekeeperActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyAppointmentActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyFavoriteActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyRentActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyReserveActivityV2;

/**
 * 个人中心功能列表
 *
 * Each entry has a name, an icon and the screen it opens. A null screen marks a function that is
 * not available yet; MineFragment answers it with a coming-soon dialog.
 */
public enum PersonalFunctionMessage {

    LIVE_ORDER(R.string.personal_function_live_order, R.mipmap.personal_function_live_order, LiveOrderActivity.class),
    RENT(R.string.personal_function_rent, R.mipmap.personal_function_rent, MyRentActivity.class),
    APPOINTMENT(R.string.personal_function_appointment, R.mipmap.personal_function_appointment, MyAppointmentActivity.class),
    CURRENCY(R.string.personal_function_currency, R.mipmap.personal_function_currency, CurrencyActivity.class),
    /**
     * DEPOSIT is the only entry with no screen, so it is the one that reaches the coming-soon
     * path.
     */
    DEPOSIT(R.string.personal_function_deposit, R.mipmap.personal_function_deposit, null),
    EARNEST(R.string.personal_function_earnest, R.mipmap.personal_function_earnest, MyReserveActivityV2.class),
    PANDA_CIRCLE(R.string.personal_function_panda_circle, R.mipmap.personal_function_panda_circle, MyLiveCircleActivity.class),
    FAVORITES(R.string.personal_function_favorites, R.mipmap.personal_function_favorites, MyFavoriteActivity.class),
    COUPONS(R.string.personal_function_coupons, R.mipmap.personal_function_coupons, CouponsActivity.class),
    /**
     * Each new entry follows the same three-argument form. Passing null as the activity marks it
     * as not available yet.
     */
    HOUSEKEEPER(R.string.personal_function_housekeeper, R.mipmap.personal_function_housekeeper, HousekeeperActivity.class);

    @StringRes
    private final int nameRes;
    @DrawableRes
    private final int iconRes;
    /**
     * Holds null for an unavailable function, so code reading this field must handle null.
     */
    private final Class<? extends BaseActivity> activity;

    PersonalFunctionMessage(@StringRes int nameRes, @DrawableRes int iconRes,
                            @Nullable Class<? extends BaseActivity> activity) {
        this.nameRes = nameRes;
        this.iconRes = iconRes;
        this.activity = activity;
    }

    @StringRes
    public int getNameRes() {
        return nameRes;
    }

    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }

    /**
     * Can return null. Building an Intent from the result without a check would fail for DEPOSIT.
     */
    @Nullable
    public Class<? extends BaseActivity> getActivity() {
        return activity;
    }
}
