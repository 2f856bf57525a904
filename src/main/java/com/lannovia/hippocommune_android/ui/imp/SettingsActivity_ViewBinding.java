/*
 * Wires the views of a SettingsActivity to its fields and click handlers, and later undoes that
 * wiring. The two-argument constructor finds each required view under source by id, casts it to
 * the field's type, and gives the four clickable views, the head image, nickname card,
 * certification card and exit text, a debouncing listener that calls the matching target method.
 * Those four views are kept in private fields so unbind can remove their listeners. unbind clears
 * every field and throws if it is called again.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.EnterCard;
import com.lannovia.hippocommune_android.view.TopLayout;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private SettingsActivity target;

  /**
   * Each holds a view that got a click listener, kept only so unbind can remove it.
   */
  private View view2131624903;

  private View view2131624905;

  private View view2131624907;

  private View view2131624900;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Searches from the window's decor view, so setContentView must already have run, as it does
    // in SettingsActivity.onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_settings, "field 'topLayout'", TopLayout.class);
    target.relativeCardHead = Utils.findRequiredViewAsType(source, R.id.relative_card_head_activity_settings, "field 'relativeCardHead'", RelativeLayout.class);
    // Found once as a View, cast for the ivHead field, and given a listener, since this view is
    // both a field and a click target.
    view = Utils.findRequiredView(source, R.id.image_head_activity_settings, "field 'ivHead' and method 'onHeadImageClick'");
    target.ivHead = Utils.castView(view, R.id.image_head_activity_settings, "field 'ivHead'", ImageView.class);
    view2131624903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_nickname_activity_settings, "field 'cardNickname' and method 'onNicknameClick'");
    target.cardNickname = Utils.castView(view, R.id.card_nickname_activity_settings, "field 'cardNickname'", EnterCard.class);
    view2131624905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNicknameClick();
      }
    });
    target.cardBindPhone = Utils.findRequiredViewAsType(source, R.id.card_bind_phone_activity_settings, "field 'cardBindPhone'", EnterCard.class);
    view = Utils.findRequiredView(source, R.id.card_certification_activity_settings, "field 'cardCertification' and method 'onCertificationClick'");
    target.cardCertification = Utils.castView(view, R.id.card_certification_activity_settings, "field 'cardCertification'", EnterCard.class);
    view2131624907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCertificationClick();
      }
    });
    target.cardNewMessage = Utils.findRequiredViewAsType(source, R.id.card_new_message_activity_settings, "field 'cardNewMessage'", EnterCard.class);
    // The exit text is bound even when onCreate later hides it, so the lookup needs it present in
    // the layout either way.
    view = Utils.findRequiredView(source, R.id.text_exit_button_activity_login, "field 'exitText' and method 'onExitClick'");
    target.exitText = Utils.castView(view, R.id.text_exit_button_activity_login, "field 'exitText'", TextView.class);
    view2131624900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitClick();
      }
    });
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout change surfaces here.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe_activity_activity_settings, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.relativeCardHead = null;
    target.ivHead = null;
    target.cardNickname = null;
    target.cardBindPhone = null;
    target.cardCertification = null;
    target.cardNewMessage = null;
    target.exitText = null;
    target.swipe = null;

    // Removing the listeners stops these views from calling into an unbound activity.
    view2131624903.setOnClickListener(null);
    view2131624903 = null;
    view2131624905.setOnClickListener(null);
    view2131624905 = null;
    view2131624907.setOnClickListener(null);
    view2131624907 = null;
    view2131624900.setOnClickListener(null);
    view2131624900 = null;
  }
}
