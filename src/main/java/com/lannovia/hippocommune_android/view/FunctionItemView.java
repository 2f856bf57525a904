/*
 * A grid tile showing a function icon and name, plus a status frame holding three icons: addable,
 * added and removable. setStatus shows one of the three and remembers which. setEditEnabled shows
 * or hides the frame. It then either reapplies the remembered status or passes NO_EDIT, which
 * hides the frame and leaves the remembered status as it was.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;

public class FunctionItemView extends RelativeLayout {

    public static final int COULD_BE_ADD = 0;
    public static final int ADDED = 1;
    public static final int COULD_BE_REMOVE = 2;
    /**
     * Not a stored state; it, like any value other than 0, 1 or 2, takes the default branch of
     * setStatus.
     */
    public static final int NO_EDIT = 4;


    @BindView(R.id.frame_status_icon_view_function_item)
    FrameLayout flStatus;
    @BindView(R.id.image_added_icon_view_function_item)
    ImageView ivAdded;
    @BindView(R.id.image_remove_icon_view_function_item)
    ImageView ivCouldBeRemove;
    @BindView(R.id.image_add_icon_view_function_item)
    ImageView ivCouldBeAdd;
    @BindView(R.id.image_function_icon_view_function_item)
    ImageView ivIcon;
    @BindView(R.id.text_function_name_view_function_item)
    TextView tvName;

    /**
     * Starts as COULD_BE_ADD and is kept while edit mode is off.
     */
    private int status = 0;
    private boolean enabled = false;

    private Context context;

    public FunctionItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public FunctionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public FunctionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_function_item, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * The three known states do not make the frame visible; only setEditEnabled(true) does.
     */
    public void setStatus(int status) {
        switch (status) {
            case COULD_BE_ADD:
                ivCouldBeAdd.setVisibility(VISIBLE);
                ivAdded.setVisibility(GONE);
                ivCouldBeRemove.setVisibility(GONE);
                this.status = COULD_BE_ADD;
                break;
            case ADDED:
                ivCouldBeAdd.setVisibility(GONE);
                ivAdded.setVisibility(VISIBLE);
                ivCouldBeRemove.setVisibility(GONE);
                this.status = ADDED;
                break;
            case COULD_BE_REMOVE:
                ivCouldBeAdd.setVisibility(GONE);
                ivAdded.setVisibility(GONE);
                ivCouldBeRemove.setVisibility(VISIBLE);
                this.status = COULD_BE_REMOVE;
                break;
            default:
                // Hides the whole frame without changing status, so turning edit mode back on
                // restores the last state.
                flStatus.setVisibility(GONE);
                break;
        }
    }

    /**
     * Takes a drawable resource id.
     */
    public void setFunctionIcon(int icon) {
        ivIcon.setImageResource(icon);
    }

    /**
     * Takes a string resource id.
     */
    public void setFunctionName(int name) {
        tvName.setText(name);
    }

    public int getStatus() {
        return status;
    }

    public void setEditEnabled(boolean enable) {
        this.enabled = enable;
        flStatus.setVisibility(enable ? VISIBLE : GONE);
        // For example, with status ADDED, disabling hides the frame and keeps ADDED; enabling
        // shows the frame again and reapplies ADDED.
        setStatus(enable ? status : NO_EDIT);
    }

    public boolean getEditEnabled() {
        return enabled;
    }
}
