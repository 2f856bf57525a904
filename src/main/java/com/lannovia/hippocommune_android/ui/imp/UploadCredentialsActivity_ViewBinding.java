/*
 * Connects UploadCredentialsActivity to its layout. The constructor looks up twelve views by id in
 * a source view, stores them in the activity's fields, and sets click handlers on the credentials
 * picture and the commit button. unbind reverses this by nulling the fields and removing both
 * listeners, and it throws if the bindings were already cleared.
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
import com.lannovia.hippocommune_android.view.TopLayout;

/**
 * Binds UploadCredentialsActivity's order and account views and wires the picture and commit
 * clicks.
 */
public class UploadCredentialsActivity_ViewBinding implements Unbinder {
  private UploadCredentialsActivity target;

  /**
   * Held separately so that unbind can clear this view's listener after the activity's
   * ivCredentials field is nulled.
   */
  private View imageCredentialsActivityUploadCredentialsView;

  /**
   * The activity has no field for the commit button, so this is the only reference used to remove
   * its listener.
   */
  private View btnCommitActivityUploadCredentialsView;

  @UiThread
  public UploadCredentialsActivity_ViewBinding(UploadCredentialsActivity target) {
    // Uses the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadCredentialsActivity_ViewBinding(final UploadCredentialsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field in its message, if the id is absent from source or the
    // view has another class.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_upload_credentials, "field 'topLayout'", TopLayout.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.text_order_activity_upload_credentials, "field 'tvOrder'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.text_amount_activity_upload_credentials, "field 'tvAmount'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.text_bank_name_activity_upload_credentials, "field 'tvBankName'", TextView.class);
    target.tvOpenBank = Utils.findRequiredViewAsType(source, R.id.text_open_bank_activity_upload_credentials, "field 'tvOpenBank'", TextView.class);
    target.tvBankCode = Utils.findRequiredViewAsType(source, R.id.text_bank_code_activity_upload_credentials, "field 'tvBankCode'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.text_note_activity_upload_credentials, "field 'tvNote'", TextView.class);
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.image_zfb_activity_upload_credentials, "field 'ivZfb'", ImageView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.image_wx_activity_upload_credentials, "field 'ivWx'", ImageView.class);
    target.ivYh = Utils.findRequiredViewAsType(source, R.id.image_yh_activity_upload_credentials, "field 'ivYh'", ImageView.class);
    // The picture is both a field and a click target, so it is found once as a plain View, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.image_credentials_activity_upload_credentials, "field 'ivCredentials' and method 'onChooseClick'");
    target.ivCredentials = Utils.castView(view, R.id.image_credentials_activity_upload_credentials, "field 'ivCredentials'", ImageView.class);
    imageCredentialsActivityUploadCredentialsView = view;
    // Taps on the picture call onChooseClick, and quick repeats are dropped by the debouncing
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseClick();
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.text_hint_activity_upload_credentials, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit_activity_upload_credentials, "method 'onCommitClick'");
    btnCommitActivityUploadCredentialsView = view;
    // Commit taps call onCommitClick, which starts an upload, so debouncing keeps a double tap
    // from starting two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadCredentialsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.topLayout = null;
    target.tvOrder = null;
    target.tvAmount = null;
    target.tvBankName = null;
    target.tvOpenBank = null;
    target.tvBankCode = null;
    target.tvNote = null;
    target.ivZfb = null;
    target.ivWx = null;
    target.ivYh = null;
    target.ivCredentials = null;
    target.tvHint = null;

    // Each listener is removed before its view reference is dropped, since both listeners capture
    // the activity.
    imageCredentialsActivityUploadCredentialsView.setOnClickListener(null);
    imageCredentialsActivityUploadCredentialsView = null;
    btnCommitActivityUploadCredentialsView.setOnClickListener(null);
    btnCommitActivityUploadCredentialsView = null;
  }
}
