/*
 * Runs in two steps: the constructor fills RoomListPop's fields and attaches click listeners, and
 * unbind detaches the listeners and clears the references in both directions.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

/**
 * Binds RoomListPop's title and room list and wires the confirm and cancel texts. Source is the
 * popup's content view.
 */
public class RoomListPop_ViewBinding implements Unbinder {
  private RoomListPop target;

  private View textConfirmPopRoomListView;

  private View textCancelPopRoomListView;

  @UiThread
  public RoomListPop_ViewBinding(final RoomListPop target, View source) {
    this.target = target;

    View view;
    // Both lookups are required and typed, so a missing id or a wrong view class throws at bind
    // time, naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title_pop_room_list, "field 'tvTitle'", TextView.class);
    target.rcRoomList = Utils.findRequiredViewAsType(source, R.id.recycler_pop_room_list, "field 'rcRoomList'", RecyclerView.class);
    // Only the click method uses this view, so no field receives it; it is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.text_confirm_pop_room_list, "method 'onConfirmClick'");
    textConfirmPopRoomListView = view;
    // Debounced, so a rapid second tap is dropped while the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cancel_pop_room_list, "method 'onCancelClick'");
    textCancelPopRoomListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomListPop target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rcRoomList = null;

    // The listeners hold target, so they are removed before the view references are dropped.
    textConfirmPopRoomListView.setOnClickListener(null);
    textConfirmPopRoomListView = null;
    textCancelPopRoomListView.setOnClickListener(null);
    textCancelPopRoomListView = null;
  }
}
