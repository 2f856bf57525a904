/*
 * Binds the pay-rent screen's views to fields of a PayRentActivity and routes taps on four period
 * rows to the activity's click methods, following the ButterKnife Unbinder pattern. The
 * constructor looks up every view by id under a source view, stores each in the activity's fields,
 * and attaches debounced click listeners to the month, quarter, half-year and year rows. unbind
 * reverses this by nulling the activity's view fields, removing those listeners and dropping the
 * activity reference. It must run on the UI thread after the layout is inflated, and unbind may be
 * called only once per instance.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.SimpleCheck;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;

public class PayRentActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; null after unbind, which is how a repeated unbind is
     * detected.
     */
    private PayRentActivity target;

    /**
     * Kept only so unbind can detach the listeners set on these four rows.
     */
    private View monthClickView;
    private View quarterClickView;
    private View halfYearClickView;
    private View yearClickView;

    /**
     * Searches the window's decor view, so the activity's content view must already be set or the
     * required lookups below fail.
     */
    @UiThread
    public PayRentActivity_ViewBinding(PayRentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view; each id is searched within the subtree of source.
     */
    @UiThread
    public PayRentActivity_ViewBinding(PayRentActivity target, View source) {
        this.target = target;

        // Each required lookup fails at construction if the id is absent or the view is not of the
        // given class, and the quoted string names the field in that error, so the layout must
        // contain every id bound here.
        target.rootRelative = Utils.findRequiredViewAsType(source, R.id.activity_pay_rent, "field 'rootRelative'", RelativeLayout.class);
        target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe_activity_pay_rent, "field 'mSwipe'", SwipeRefreshLayout.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_pay_rent, "field 'topLayout'", TopLayout.class);
        target.totalCard = Utils.findRequiredViewAsType(source, R.id.total_card_activity_pay_rent, "field 'totalCard'", TextView.class);
        target.totalPrizeCard = Utils.findRequiredViewAsType(source, R.id.total_card_activity_pay_prize, "field 'totalPrizeCard'", TextView.class);
        target.tvModelName = Utils.findRequiredViewAsType(source, R.id.text_model_name_activity_pay_rent, "field 'tvModelName'", PFRegularTextView.class);
        target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.text_room_name_activity_pay_rent, "field 'tvRoomName'", PFRegularTextView.class);
        target.rentPeriodCard = Utils.findRequiredViewAsType(source, R.id.card_rent_period_activity_pay_rent, "field 'rentPeriodCard'", SimpleTextCard.class);
        target.payTypeRelative = Utils.findRequiredViewAsType(source, R.id.relative_card_pay_type_activity_pay_rent, "field 'payTypeRelative'", RelativeLayout.class);
        target.tvRentPrice = Utils.findRequiredViewAsType(source, R.id.text_rent_price_activity_pay_rent, "field 'tvRentPrice'", PFRegularTextView.class);
        target.rlRentDeposit = Utils.findRequiredViewAsType(source, R.id.relative_rent_deposit , "field 'rlRentDeposit'", RelativeLayout.class);
        target.tvRentDeposit = Utils.findRequiredViewAsType(source, R.id.text_rent_deposit , "field 'tvRentDeposit'", PFRegularTextView.class);
        target.checkForQuarter = Utils.findRequiredViewAsType(source, R.id.check_pay_for_quarter_activity_pay_rent, "field 'checkForQuarter'", SimpleCheck.class);
        target.checkForMonth = Utils.findRequiredViewAsType(source, R.id.check_pay_for_month_activity_pay_rent, "field 'checkForMonth'", SimpleCheck.class);
        target.checkForHalfAYear = Utils.findRequiredViewAsType(source, R.id.check_pay_for_half_a_year_activity_pay_rent, "field 'checkForHalfAYear'", SimpleCheck.class);
        target.checkForYear = Utils.findRequiredViewAsType(source, R.id.check_pay_for_year_activity_pay_rent, "field 'checkForYear'", SimpleCheck.class);
        target.llMonthType = Utils.findRequiredViewAsType(source, R.id.linear_month_type, "field 'llMonthType'", LinearLayout.class);
        target.llQuarterType = Utils.findRequiredViewAsType(source, R.id.linear_quarter_type, "field 'llQuarterType'", LinearLayout.class);
        target.llHalfYearType = Utils.findRequiredViewAsType(source, R.id.linear_half_a_year_type, "field 'llHalfYearType'", LinearLayout.class);
        target.llYearType = Utils.findRequiredViewAsType(source, R.id.linear_year_type, "field 'llYearType'", LinearLayout.class);
        target.rcQuarterRentDetails = Utils.findRequiredViewAsType(source, R.id.recycler_quarter_rent_details, "field 'rcQuarterRentDetails'", RecyclerView.class);
        target.rcMonthRentDetails = Utils.findRequiredViewAsType(source, R.id.recycler_month_rent_details, "field 'rcMonthRentDetails'", RecyclerView.class);
        target.rcHalfRentDetails = Utils.findRequiredViewAsType(source, R.id.recycler_half_a_year_rent_details, "field 'rcHalfRentDetails'", RecyclerView.class);
        target.rcYearRentDetails = Utils.findRequiredViewAsType(source, R.id.recycler_year_rent_details, "field 'rcYearRentDetails'", RecyclerView.class);
        target.couponsLinear = Utils.findRequiredViewAsType(source, R.id.linear_coupons_activity_pay_rent, "field 'couponsLinear'", LinearLayout.class);
        target.couponsCard = Utils.findRequiredViewAsType(source, R.id.card_coupons_activity_pay_rent, "field 'couponsCard'", SimpleTextCard.class);
        target.couponsEmptyCard = Utils.findRequiredViewAsType(source, R.id.card_coupons_empty_activity_pay_rent, "field 'couponsEmptyCard'", SimpleTextCard.class);

        // These two cards are resolved the same way; the lookup searches all descendants of
        // source, so ids inside nested or included layouts are found too.
        target.phoneCard = Utils.findRequiredViewAsType(source, R.id.text_phone_view_card_title, "field 'phoneCard'", SimpleTextCard.class);
        target.nameCard = Utils.findRequiredViewAsType(source, R.id.text_name_view_card_title, "field 'nameCard'", SimpleTextCard.class);

        // Looked up without a type cast because only setOnClickListener is needed; the quoted
        // method name appears in the failure message if the id is missing.
        monthClickView = Utils.findRequiredView(source, R.id.linear_pay_for_month_activity_pay_rent, "method 'onMonthClick'");
        // The debouncing listener ignores further clicks that arrive before it re-enables itself,
        // so a fast double tap runs onMonthClick once.
        monthClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This is the constructor's target parameter captured by the anonymous listener,
                // not the field, so the listener holds its own reference to the activity until
                // unbind removes it.
                target.onMonthClick();
            }
        });

        // Same pattern as the month row, calling onQuarterClick.
        quarterClickView = Utils.findRequiredView(source, R.id.linear_pay_for_quarter_activity_pay_rent, "method 'onQuarterClick'");
        quarterClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onQuarterClick();
            }
        });

        // Same pattern, calling onHalfYearClick.
        halfYearClickView = Utils.findRequiredView(source, R.id.linear_pay_for_half_a_year_activity_pay_rent, "method 'onHalfYearClick'");
        halfYearClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHalfYearClick();
            }
        });

        // Same pattern, calling onYearClick.
        yearClickView = Utils.findRequiredView(source, R.id.linear_pay_for_year_activity_pay_rent, "method 'onYearClick'");
        yearClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onYearClick();
            }
        });
    }

    /**
     * Subclasses that override this must call it, per CallSuper, so the fields and listeners
     * handled here are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local because the field is nulled next and the rest of the method still
        // needs the activity.
        PayRentActivity target = this.target;
        // A second call finds the field already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so even if a later step throws, a repeated unbind is still rejected.
        this.target = null;

        // Nulling the activity's view fields stops it from holding the view tree after unbind.
        target.rootRelative = null;
        target.mSwipe = null;
        target.topLayout = null;
        target.totalCard = null;
        target.totalPrizeCard = null;
        target.tvModelName = null;
        target.tvRoomName = null;
        target.rentPeriodCard = null;
        target.payTypeRelative = null;
        target.tvRentPrice = null;
        target.rlRentDeposit = null;
        target.tvRentDeposit = null;
        target.checkForQuarter = null;
        target.checkForMonth = null;
        target.checkForHalfAYear = null;
        target.checkForYear = null;
        target.llMonthType = null;
        target.llQuarterType = null;
        target.llHalfYearType = null;
        target.llYearType = null;
        target.rcQuarterRentDetails = null;
        target.rcMonthRentDetails = null;
        target.rcHalfRentDetails = null;
        target.rcYearRentDetails = null;
        target.couponsLinear = null;
        target.couponsCard = null;
        target.couponsEmptyCard = null;

        target.phoneCard = null;
        target.nameCard = null;

        // Removing the listener releases the activity reference captured by the anonymous class;
        // nulling the field afterwards lets the row view itself be released.
        monthClickView.setOnClickListener(null);
        monthClickView = null;
        quarterClickView.setOnClickListener(null);
        quarterClickView = null;
        halfYearClickView.setOnClickListener(null);
        halfYearClickView = null;
        yearClickView.setOnClickListener(null);
        yearClickView = null;
    }
}
