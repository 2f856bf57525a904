/*
 * Connects a SimpleTextCard to views in its layout through Butter Knife: the constructor looks up
 * each view by id, stores it in the card's fields and routes clicks on the content frame to the
 * card's onContentClick. unbind reverses this by clearing those fields and the click listener, so
 * it must come after construction and can run only once.
 */
package com.lannovia.hippocommune_android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class SimpleTextCard_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SimpleTextCard target;

  private View flContentView;

  @UiThread
  public SimpleTextCard_ViewBinding(SimpleTextCard target) {
    // Uses the card itself as the view tree to search, so its layout must already be in place.
    this(target, target);
  }

  @UiThread
  public SimpleTextCard_ViewBinding(final SimpleTextCard target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is absent or the view has
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title_view_simple_text_card, "field 'tvTitle'", PFRegularTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.text_content_view_simple_text_card, "field 'tvContent'", PFRegularTextView.class);
    target.tvChooseHint = Utils.findRequiredViewAsType(source, R.id.text_choose_hint_view_simple_text_card, "field 'tvChooseHint'", PFRegularTextView.class);
    view = Utils.findRequiredView(source, R.id.frame_content_view_simple_text_card, "field 'flContent' and method 'onContentClick'");
    target.flContent = Utils.castView(view, R.id.frame_content_view_simple_text_card, "field 'flContent'", FrameLayout.class);
    // Kept so unbind can still detach the click listener after the card's field is cleared.
    flContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContentClick();
      }
    });
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.linear_choose_view_simple_text_card, "field 'llChoose'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleTextCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvChooseHint = null;
    target.flContent = null;
    target.llChoose = null;

    flContentView.setOnClickListener(null);
    flContentView = null;
  }
}
