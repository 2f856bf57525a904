/*
 * Wires ReserveActivity's bound fields to views in its layout, attaches the four click handlers,
 * and undoes both on unbind. The constructor looks up every required view under the source, which
 * is the decor view when only the activity is given. It throws if an id is missing or the view has
 * another type. Views that carry click handlers are kept in their own fields so that unbind can
 * remove the listeners after nulling the activity's fields.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.SimpleCheck;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;

public class ReserveActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null to detect a second call.
     */
    private ReserveActivity target;

    /**
     * The four views that get click listeners, held only so that unbind can detach them.
     */
    private View view2131624842;
    private View view2131624846;
    private View view2131624836;
    private View view2131624837;

    @UiThread
    public ReserveActivity_ViewBinding(ReserveActivity target) {
        // The decor view is the root of the activity's window, so every bound id must lie
        // somewhere under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReserveActivity_ViewBinding(final ReserveActivity target, View source) {
        this.target = target;

        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_reserve, "field 'topLayout'", TopLayout.class);
        target.tvModelName = Utils.findRequiredViewAsType(source, R.id.text_model_name_activity_reserve, "field 'tvModelName'", PFRegularTextView.class);
        target.ivDisplay = Utils.findRequiredViewAsType(source, R.id.image_display_activity_room, "field 'ivDisplay'", ImageView.class);
        target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.text_room_name_activity_reserve, "field 'tvRoomName'", PFRegularTextView.class);
        target.tvModelType = Utils.findRequiredViewAsType(source, R.id.text_model_activity_reserve, "field 'tvModelType'", PFRegularTextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.text_area_activity_reserve, "field 'tvArea'", PFRegularTextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.text_price_activity_reserve, "field 'tvPrice'", TextView.class);
        target.earnestCard = Utils.findRequiredViewAsType(source, R.id.card_earnest, "field 'earnestCard'", SimpleTextCard.class);
        target.contactPersonCard = Utils.findRequiredViewAsType(source, R.id.card_contact_person, "field 'contactPersonCard'", SimpleTextCard.class);
        target.contactPhoneCard = Utils.findRequiredViewAsType(source, R.id.card_contact_phone, "field 'contactPhoneCard'", SimpleTextCard.class);
        target.certificationNumberCard = Utils.findRequiredViewAsType(source, R.id.card_certification_number, "field 'certificationNumberCard'", SimpleTextCard.class);
        target.industryCard = Utils.findRequiredViewAsType(source, R.id.card_industry, "field 'industryCard'", SimpleTextCard.class);
        target.checkMale = Utils.findRequiredViewAsType(source, R.id.check_gender_male_activity_reserve, "field 'checkMale'", SimpleCheck.class);
        target.checkFemale = Utils.findRequiredViewAsType(source, R.id.check_gender_female_activity_reserve, "field 'checkFemale'", SimpleCheck.class);
        target.cardPickTime = Utils.findRequiredViewAsType(source, R.id.card_live_in_date_activity_reserve, "field 'cardPickTime'", SimpleTextCard.class);
        target.checkAgree = Utils.findRequiredViewAsType(source, R.id.check_agree_terms_activity_reserve, "field 'checkAgree'", SimpleCheck.class);

        // The terms label is both a field and a click target. It is found once as a plain view,
        // then cast to TextView for the field and given the listener.
        View view = Utils.findRequiredView(source, R.id.text_agree_terms_activity_reserve, "field 'tvTerms' and method 'onTermsClick'");
        target.tvTerms = Utils.castView(view, R.id.text_agree_terms_activity_reserve, "field 'tvTerms'", TextView.class);
        view2131624842 = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive before the main thread
        // re-enables it after the previous one. That enabled state is shared by all such
        // listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTermsClick();
            }
        });

        target.textTotalPriceActivityReserve = Utils.findRequiredViewAsType(source, R.id.text_total_price_activity_reserve, "field 'textTotalPriceActivityReserve'", PFRegularTextView.class);

        view = Utils.findRequiredView(source, R.id.text_commit_reserve_activity_reserve, "field 'tvCommitReserve' and method 'onReserveClick'");
        target.tvCommitReserve = Utils.castView(view, R.id.text_commit_reserve_activity_reserve, "field 'tvCommitReserve'", TextView.class);
        view2131624846 = view;
        // Each tap on submit runs onReserveClick's validation and, if that passes, a presenter
        // submit. Debouncing here keeps a quick double tap from sending the form twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReserveClick();
            }
        });

        // The gender rows have no field of their own. Only the click handler is bound, and the row
        // view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.linear_gender_male_activity_reserve, "method 'onMaleClick'");
        view2131624836 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMaleClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.linear_gender_female_activity_reserve, "method 'onFemaleClick'");
        view2131624837 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFemaleClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReserveActivity target = this.target;
        // Calling unbind a second time throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled, so the activity holds no views after
        // unbind.
        target.topLayout = null;
        target.tvModelName = null;
        target.ivDisplay = null;
        target.tvRoomName = null;
        target.tvModelType = null;
        target.tvArea = null;
        target.tvPrice = null;
        target.earnestCard = null;
        target.contactPersonCard = null;
        target.contactPhoneCard = null;
        target.certificationNumberCard = null;
        target.industryCard = null;
        target.checkMale = null;
        target.checkFemale = null;
        target.cardPickTime = null;
        target.checkAgree = null;
        target.tvTerms = null;
        target.textTotalPriceActivityReserve = null;
        target.tvCommitReserve = null;

        // Listeners are removed from the stored views before the references are dropped. The views
        // stay in the view tree, so without this they would still call into the activity.
        view2131624842.setOnClickListener(null);
        view2131624842 = null;
        view2131624846.setOnClickListener(null);
        view2131624846 = null;
        view2131624836.setOnClickListener(null);
        view2131624836 = null;
        view2131624837.setOnClickListener(null);
        view2131624837 = null;
    }
}
