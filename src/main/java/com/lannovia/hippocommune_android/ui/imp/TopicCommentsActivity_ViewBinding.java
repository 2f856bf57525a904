/*
 * Binds TopicCommentsActivity's root layout, top bar, comment list, comment area and input field,
 * and wires the commit view's click to onCommitClick. Unlike the confirm view in the top-up
 * binding, the commit view is not stored in any field of the activity. It is kept only here so
 * that unbind can remove its listener.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFRegularEditText;
import com.lannovia.hippocommune_android.view.TopLayout;

public class TopicCommentsActivity_ViewBinding implements Unbinder {
    private TopicCommentsActivity target;

    private View view2131624940;

    @UiThread
    public TopicCommentsActivity_ViewBinding(TopicCommentsActivity target) {
        // Searches the activity's decor view when no other source is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicCommentsActivity_ViewBinding(final TopicCommentsActivity target, View source) {
        this.target = target;

        View view;
        target.rootRelative = Utils.findRequiredViewAsType(source, R.id.relative_root_activity_topic_comments, "field 'rootRelative'", RelativeLayout.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_topic_comments, "field 'topLayout'", TopLayout.class);
        target.commentsRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_activity_topic_comments, "field 'commentsRecycler'", RecyclerView.class);
        target.commentsRelative = Utils.findRequiredViewAsType(source, R.id.relative_comments_activity_topic_details, "field 'commentsRelative'", RelativeLayout.class);
        target.createCommentsEdit = Utils.findRequiredViewAsType(source, R.id.edit_create_comments_activity_topic_comments, "field 'createCommentsEdit'", PFRegularEditText.class);
        // Only the click method is bound to this view, so the error message names just
        // onCommitClick.
        view = Utils.findRequiredView(source, R.id.frame_commit_comments_activity_topic_comments, "method 'onCommitClick'");
        view2131624940 = view;
        // Debounced, so repeated quick taps produce one onCommitClick.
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
        TopicCommentsActivity target = this.target;
        // Throws on a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootRelative = null;
        target.topLayout = null;
        target.commentsRecycler = null;
        target.commentsRelative = null;
        target.createCommentsEdit = null;

        // Clears the listener so the view no longer reaches the activity through the handler.
        view2131624940.setOnClickListener(null);
        view2131624940 = null;
    }
}
