/*
 * Connects AppointmentDetailsActivity's annotated fields to the views in its layout and wires two
 * click targets. The constructor looks up each required view by id inside the source view and
 * assigns it to the matching field on the activity. It also installs debouncing listeners that
 * forward taps to onReserve and onRoomClick. unbind reverses this by nulling the activity's view
 * fields and removing both listeners, and it may be called only once per instance.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;

public class AppointmentDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null and treats that null as the sign that the
     * bindings are already cleared.
     */
    private AppointmentDetailsActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners, because neither view
     * is stored in any field of the activity.
     */
    private View reserveButton;
    private View roomMessageView;

    @UiThread
    public AppointmentDetailsActivity_ViewBinding(AppointmentDetailsActivity target) {
        // Uses the window's decor view as the search root, so every id below must be present
        // somewhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppointmentDetailsActivity_ViewBinding(final AppointmentDetailsActivity target, View source) {
        this.target = target;

        // Each lookup is required: if the id is absent from the source view, or the view is not of
        // the given class, findRequiredViewAsType throws, and the quoted field name appears in the
        // error text.
        target.rootRelative = Utils.findRequiredViewAsType(source, R.id.activity_appointment_details, "field 'rootRelative'", RelativeLayout.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_appointment_details, "field 'topLayout'", TopLayout.class);
        target.cardAppointmentTime = Utils.findRequiredViewAsType(source, R.id.card_appointment_time_activity_appointment_details, "field 'cardAppointmentTime'", SimpleTextCard.class);
        target.cardLiveTime = Utils.findRequiredViewAsType(source, R.id.card_live_time_activity_appointment_details, "field 'cardLiveTime'", SimpleTextCard.class);
        target.messageText = Utils.findRequiredViewAsType(source, R.id.text_content_message_activity_appointment_details, "field 'messageText'", TextView.class);
        target.cardCreateTime = Utils.findRequiredViewAsType(source, R.id.card_create_time_activity_appointment_details, "field 'cardCreateTime'", SimpleTextCard.class);
        target.cardUserName = Utils.findRequiredViewAsType(source, R.id.card_user_name_activity_appointment_details, "field 'cardUserName'", SimpleTextCard.class);
        target.cardUserPhone = Utils.findRequiredViewAsType(source, R.id.card_user_phone_activity_appointment_details, "field 'cardUserPhone'", SimpleTextCard.class);
        target.cardUserIndustry = Utils.findRequiredViewAsType(source, R.id.card_user_industry_activity_appointment_details, "field 'cardUserIndustry'", SimpleTextCard.class);
        target.cardManagerName = Utils.findRequiredViewAsType(source, R.id.card_manager_name_activity_appointment_details, "field 'cardManagerName'", SimpleTextCard.class);
        target.cardManagePhone = Utils.findRequiredViewAsType(source, R.id.card_manager_phone_activity_appointment_details, "field 'cardManagePhone'", SimpleTextCard.class);
        target.projectText = Utils.findRequiredViewAsType(source, R.id.text_project_and_model_type_activity_appointment_details, "field 'projectText'", TextView.class);
        target.directionText = Utils.findRequiredViewAsType(source, R.id.text_direction_activity_appointment_details, "field 'directionText'", TextView.class);
        target.areaText = Utils.findRequiredViewAsType(source, R.id.text_area_activity_appointment_details, "field 'areaText'", TextView.class);
        target.priceText = Utils.findRequiredViewAsType(source, R.id.text_price_activity_appointment_details, "field 'priceText'", TextView.class);
        target.modelImage = Utils.findRequiredViewAsType(source, R.id.image_room_picture_activity_appointment_details, "field 'modelImage'", ImageView.class);
        View view;
        // The quoted method name labels the error if the reserve button's id is not found.
        view = Utils.findRequiredView(source, R.id.text_reserve_button_activity_appointment_details, "method 'onReserve'");
        reserveButton = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks across debounced views before
        // calling the activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReserve();
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_room_message_activity_appointment_details, "method 'onRoomClick'");
        roomMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRoomClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AppointmentDetailsActivity target = this.target;
        // A second unbind throws here instead of failing later on the already nulled listener
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the guard above trips on any later call even though the local copy is
        // still used below.
        this.target = null;

        // Drops the activity's references to its views so the views can be released.
        target.rootRelative = null;
        target.topLayout = null;
        target.cardAppointmentTime = null;
        target.cardLiveTime = null;
        target.messageText = null;
        target.cardCreateTime = null;
        target.cardUserName = null;
        target.cardUserPhone = null;
        target.cardUserIndustry = null;
        target.cardManagerName = null;
        target.cardManagePhone = null;
        target.projectText = null;
        target.directionText = null;
        target.areaText = null;
        target.priceText = null;
        target.modelImage = null;

        // Each anonymous listener holds the target activity, so the listeners are removed before
        // the view references are dropped.
        reserveButton.setOnClickListener(null);
        reserveButton = null;
        roomMessageView.setOnClickListener(null);
        roomMessageView = null;
    }
}
