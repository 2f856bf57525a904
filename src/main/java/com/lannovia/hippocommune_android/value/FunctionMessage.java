/*
 * Fixed catalogue of the home-page services. Each constant bundles the server-side code, a string
 * resource, an icon resource and the activity class to launch. Callers match server codes against
 * getCode and use the other getters to draw a tile and start its screen. The enum holds only these
 * final fields and does no lookup of its own, so any search by code happens at the call site.
 */
package com.lannovia.hippocommune_android.value;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.CurrencyActivity;
import com.lannovia.hippocommune_android.ui.imp.FunctionLaboratoryActivity;
import com.lannovia.hippocommune_android.ui.imp.FunctionListActivity;
import com.lannovia.hippocommune_android.ui.imp.FunctionMarketActivity;
import com.lannovia.hippocommune_android.ui.imp.FunctionWashActivity;
import com.lannovia.hippocommune_android.ui.imp.LiveActivity;
import com.lannovia.hippocommune_android.ui.imp.WebActivity;
import com.lannovia.hippocommune_android.ui.imp.ammeter.AmmeterActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionBreakfastActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionCleanActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionEmptyActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionExpressActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionFixActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionLeaveMessageActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionOpenDoorActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionSnacksActivity;
import com.lannovia.hippocommune_android.ui.imp.live.LivesActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyRentActivity;

/**
 * 首页服务（功能）列表
 *
 * Each entry carries the code the server uses for it (the key of PandaApp's function maps and
 * of recomm_nav / my_nav), its name and icon, and the screen it opens, as the home list
 * (FunctionSimpleListAdapter) maps the same codes. Entries that share a
 * screen are told apart by the callers with a "type" extra (meals 4/5, shop tabs 1/2/3).
 * FunctionMarketActivity entries open Constant.URL_JD instead; FunctionEmptyActivity marks a
 * service that has no screen yet.
 */
public enum FunctionMessage {

    /**
     * Codes are plain strings, and nothing here rejects duplicates. A new entry needs a code
     * unused by every entry below, or callers that match on code may pick the wrong one.
     */
    RENT("a", R.string.function_text_rent, R.mipmap.function_rent, LivesActivity.class),
    PAY_RENT("b", R.string.function_text_pay_rent, R.mipmap.function_pay, MyRentActivity.class),
    SNACKS("c", R.string.function_text_snacks, R.mipmap.function_snacks, FunctionSnacksActivity.class),
    BREAKFAST("d", R.string.function_text_breakfast, R.mipmap.function_breakfast, FunctionBreakfastActivity.class),
    EXPRESS("e", R.string.function_text_express, R.mipmap.function_express, FunctionExpressActivity.class),
    CLEAN("f", R.string.function_text_clean, R.mipmap.function_clean, FunctionCleanActivity.class),
    /**
     * MOVE opens the general WebActivity. The entry carries no page address, so whatever
     * WebActivity shows has to come from the caller.
     */
    MOVE("g", R.string.function_text_move, R.mipmap.function_move, WebActivity.class),
    OPEN_DOOR("h", R.string.function_text_open_door, R.mipmap.function_open_door, FunctionOpenDoorActivity.class),
    FIX("i", R.string.function_text_fix, R.mipmap.function_repair, FunctionFixActivity.class),
    LEAVE_MESSAGE("j", R.string.function_text_leave_message, R.mipmap.function_leave_message, FunctionLeaveMessageActivity.class),
    LIVE_BILL("k", R.string.function_text_live_bill, R.mipmap.function_ele, AmmeterActivity.class),
    CURRENCY("l", R.string.function_text_currency, R.mipmap.function_currency, CurrencyActivity.class),
    /**
     * DINNER reuses BREAKFAST's screen, so the two are told apart only by what the caller passes
     * along.
     */
    DINNER("m", R.string.function_text_dinner, R.mipmap.function_dinner, FunctionBreakfastActivity.class),
    MIDNIGHT("n", R.string.function_text_midnight, R.mipmap.function_midnight, FunctionMarketActivity.class),
    MARKET("o", R.string.function_text_market, R.mipmap.function_market, FunctionMarketActivity.class),
    FRUIT("p", R.string.function_text_fruit, R.mipmap.function_fruit, FunctionMarketActivity.class),
    WASH("q", R.string.function_text_wash, R.mipmap.function_wash, FunctionWashActivity.class),
    LABORATORY("r", R.string.function_text_laboratory, R.mipmap.function_laboratory, FunctionLaboratoryActivity.class),
    /**
     * MORE uses "z" and the entries after it use whole words. Codes are not required to follow the
     * letter sequence.
     */
    MORE("z", R.string.function_text_more, R.mipmap.function_more, FunctionListActivity.class),
    /**
     * GUIDE and VIP launch the same activity as OPEN_DOOR, so that screen cannot tell from its
     * class which of the three opened it.
     */
    GUIDE("navigation", R.string.function_text_guide, R.mipmap.function_guide, FunctionOpenDoorActivity.class),
    VIP("member", R.string.function_text_vip, R.mipmap.function_vip, FunctionOpenDoorActivity.class),
    CIRCLE("circle", R.string.function_text_circle, R.mipmap.function_circle, LiveActivity.class),
    OFFICE("work_space", R.string.function_text_office, R.mipmap.function_office, FunctionEmptyActivity.class),
    PARK("parking_lot", R.string.function_text_park, R.mipmap.function_park, FunctionEmptyActivity.class);

    /**
     * The key compared with server data. Its case and spelling must match the server exactly.
     */
    private final String code;
    @StringRes
    private final int nameRes;
    @DrawableRes
    private final int iconRes;
    /**
     * The bound limits entries to activities built on BaseActivity, and the compiler checks it for
     * every constant.
     */
    private final Class<? extends BaseActivity> functionActivity;

    /**
     * Runs once per constant when the enum is first loaded. All four fields are final, so an entry
     * never changes after that.
     */
    FunctionMessage(String code, @StringRes int nameRes, @DrawableRes int iconRes,
                    Class<? extends BaseActivity> functionActivity) {
        this.code = code;
        this.nameRes = nameRes;
        this.iconRes = iconRes;
        this.functionActivity = functionActivity;
    }

    public String getCode() {
        return code;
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
     * Returns the class itself, not an instance. The caller builds the Intent and any extras from
     * it.
     */
    public Class<? extends BaseActivity> getFunctionActivity() {
        return functionActivity;
    }
}
