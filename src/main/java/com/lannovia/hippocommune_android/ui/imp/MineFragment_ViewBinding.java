/*
 * Wires the views of a MineFragment's layout into the fragment's fields and sends clicks on seven
 * of them to its handler methods. The constructor looks up each view under source by resource id
 * and casts it to the field's type. For each clickable view it installs a debouncing listener that
 * calls back into the target. The clickable views are kept here as well, so unbind can null the
 * fragment's fields and then detach every listener. unbind works only once, after the constructor
 * has finished.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.EnterCard;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private MineFragment target;

  /**
   * Each of these View fields keeps a view that received a click listener, so unbind can remove
   * the listener, including for bankCardView, which the fragment has no field for.
   */
  private View flSettingsView;

  private View rlMessageView;

  private View ivHeadView;

  private View ecAboutView;

  private View ecSuggestionView;

  private View tvPhoneNumberView;

  private View bankCardView;

  /**
   * Must run on the UI thread after source has been inflated. A missing id or a view of the wrong
   * type makes Butter Knife throw here, and the fields assigned before that point stay set.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate calls so the same view object both fills flSettings and gets
    // the listener. The description string is used only in the error message for a missing or
    // mismatched view.
    view = Utils.findRequiredView(source, R.id.frame_settings_fragment_mine, "field 'flSettings' and method 'onSettingsClick'");
    target.flSettings = Utils.castView(view, R.id.frame_settings_fragment_mine, "field 'flSettings'", FrameLayout.class);
    flSettingsView = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after one it already
    // handled, so a quick double tap calls onSettingsClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_message_fragment_mine, "field 'rlMessage' and method 'onMyMessageClick'");
    target.rlMessage = Utils.castView(view, R.id.relative_message_fragment_mine, "field 'rlMessage'", RelativeLayout.class);
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyMessageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_head_fragment_mine, "field 'ivHead' and method 'onUserHeadClick'");
    target.ivHead = Utils.castView(view, R.id.image_head_fragment_mine, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserHeadClick();
      }
    });
    // Views with no click handler are fetched and cast in one call and are not remembered here,
    // because unbind only has to null the fragment's field for them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.text_name_fragment_mine, "field 'tvName'", TextView.class);
    target.linearScore = Utils.findRequiredViewAsType(source, R.id.linear_score, "field 'linearScore'", RelativeLayout.class);
    target.tvCreditScore = Utils.findRequiredViewAsType(source, R.id.tv_credit_score, "field 'tvCreditScore'", TextView.class);
    target.rcFunction = Utils.findRequiredViewAsType(source, R.id.recycler_function_list_fragment_mine, "field 'rcFunction'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.enter_card_about_panda_fragment_mine, "field 'ecAbout' and method 'onAboutUsClick'");
    target.ecAbout = Utils.castView(view, R.id.enter_card_about_panda_fragment_mine, "field 'ecAbout'", EnterCard.class);
    ecAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutUsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_card_report_suggestion_fragment_mine, "field 'ecSuggestion' and method 'onSuggestionClick'");
    target.ecSuggestion = Utils.castView(view, R.id.enter_card_report_suggestion_fragment_mine, "field 'ecSuggestion'", EnterCard.class);
    ecSuggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSuggestionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_service_phone_fragment_mine, "field 'tvPhoneNumber' and method 'onServicePhoneClick'");
    // The cast is to EnterCard, so the layout must declare that type at this id or castView
    // throws.
    target.tvPhoneNumber = Utils.castView(view, R.id.text_service_phone_fragment_mine, "field 'tvPhoneNumber'", EnterCard.class);
    tvPhoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServicePhoneClick();
      }
    });
    target.developerHintText = Utils.findRequiredViewAsType(source, R.id.text_developer_hint, "field 'developerHintText'", TextView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe_fragment_mine, "field 'swipe'", SwipeRefreshLayout.class);
    target.versionText = Utils.findRequiredViewAsType(source, R.id.text_version_activity_setting, "field 'versionText'", TextView.class);
    target.messageImg = Utils.findRequiredViewAsType(source, R.id.image_message_fragment_mine, "field 'messageImg'", ImageView.class);
    target.imageNoticexiaoxi = Utils.findRequiredViewAsType(source, R.id.image_noticexiaoxi_fragment_mine, "field 'imageNoticexiaoxi'", TextView.class);
    // The bank card view is only a click target with no fragment field, so bankCardView is the
    // only reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.enter_card_bank_fragment_mine, "method 'onBankCardClick'");
    bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBankCardClick();
      }
    });
  }

  /**
   * Clears in two phases, first the fragment's view fields and then the listeners on the
   * remembered views, so afterwards neither side keeps the layout reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws here instead of failing further down with a NullPointerException on the
    // already-cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flSettings = null;
    target.rlMessage = null;
    target.ivHead = null;
    target.tvName = null;
    target.linearScore = null;
    target.tvCreditScore = null;
    target.rcFunction = null;
    target.ecAbout = null;
    target.ecSuggestion = null;
    target.tvPhoneNumber = null;
    target.developerHintText = null;
    target.swipe = null;
    target.versionText = null;
    target.messageImg = null;
    target.imageNoticexiaoxi = null;

    // Each anonymous listener captures target, so leaving it on the view would let the view
    // hierarchy keep the fragment alive.
    flSettingsView.setOnClickListener(null);
    flSettingsView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    ecAboutView.setOnClickListener(null);
    ecAboutView = null;
    ecSuggestionView.setOnClickListener(null);
    ecSuggestionView = null;
    tvPhoneNumberView.setOnClickListener(null);
    tvPhoneNumberView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;
  }
}
