/*
 * Connects CertificationActivity's annotated view fields to views found under a source view, and
 * sends clicks on the bind text to onBindClick. The single-argument constructor uses the activity
 * window's decor view as the source. unbind clears every bound field and the click listener. It
 * can run only once per binding and throws on a second call.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SimpleEditCard;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View bindView;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // Searches the whole activity window for the annotated ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing or the view has the
    // wrong type.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", TopLayout.class);
    target.cardRealName = Utils.findRequiredViewAsType(source, R.id.card_real_name, "field 'cardRealName'", SimpleEditCard.class);
    target.cardCertificationType = Utils.findRequiredViewAsType(source, R.id.card_certification_type, "field 'cardCertificationType'", SimpleTextCard.class);
    target.cardCertificationNumber = Utils.findRequiredViewAsType(source, R.id.card_certification_number, "field 'cardCertificationNumber'", SimpleEditCard.class);
    target.dividerLine = Utils.findRequiredViewAsType(source, R.id.divider_confirm, "field 'dividerLine'", TextView.class);
    target.cardCertificationConfirmNumber = Utils.findRequiredViewAsType(source, R.id.card_certification_confirm_number, "field 'cardCertificationConfirmNumber'", SimpleEditCard.class);
    // The bind text is both a field and a click target, so it is found once and then cast to
    // TextView.
    View view = Utils.findRequiredView(source, R.id.text_bind_card, "field 'bindText' and method 'onBindClick'");
    target.bindText = Utils.castView(view, R.id.text_bind_card, "field 'bindText'", TextView.class);
    bindView = view;
    // The debouncing listener suppresses rapid repeated clicks, so one tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationActivity target = this.target;
    // A null target means unbind already ran; clearing the target first makes any later call
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.cardRealName = null;
    target.cardCertificationType = null;
    target.cardCertificationNumber = null;
    target.dividerLine = null;
    target.cardCertificationConfirmNumber = null;
    target.bindText = null;

    // Removing the listener drops the inner class's reference to the activity.
    bindView.setOnClickListener(null);
    bindView = null;
  }
}
