/* Stand-in for zhy flowlayout (com.zhy.view.flowlayout), not served: a working replacement with
 * the members this app calls. */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A FlowLayout of a TagAdapter's views. A click on a tag toggles its selection: with a max-select
 * count of 1 the new tag replaces the old one; with a larger count a click beyond it selects
 * nothing; -1 (the default) allows any number. The count comes from the layout attribute
 * app:max_select, read by name (values/ need only declare the attr, as an integer). After the
 * selection change the OnTagClickListener is told.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter tagAdapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new LinkedHashSet<>();
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("max_select".equals(attrs.getAttributeName(i))) {
                    maxSelectCount = attrs.getAttributeIntValue(i, -1);
                }
            }
        }
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        tagAdapter.setTagFlowLayout(this);
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    /** The positions of the selected tags. */
    public Set<Integer> getSelectedList() {
        return selected;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            final int position = i;
            View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(v, position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }

    private void toggle(View view, int position) {
        if (selected.contains(position)) {
            setTagSelected(view, position, false);
            return;
        }
        if (maxSelectCount == 1 && selected.size() == 1) {
            int old = selected.iterator().next();
            setTagSelected(getChildAt(old), old, false);
        } else if (maxSelectCount > 0 && selected.size() >= maxSelectCount) {
            return;
        }
        setTagSelected(view, position, true);
    }

    private void setTagSelected(View view, int position, boolean isSelected) {
        view.setSelected(isSelected);
        if (isSelected) {
            selected.add(position);
            tagAdapter.onSelected(position, view);
        } else {
            selected.remove(position);
            tagAdapter.unSelected(position, view);
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
