/*
 * Shows a read-only rating: a score in a RatingView, a remark text, and a confirm view that closes
 * the dialog. Each constructor calls init, which sets the content layout, binds the views against
 * the dialog itself and places the window near the top. show fills both views and then displays
 * the dialog, which back or an outside tap can also close.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.view.RatingView;

public class ViewRatingDialog extends Dialog {
    @BindView(R.id.rating_dialog_view_rating)
    RatingView ratingView;
    @BindView(R.id.text_remark_content_dialog_view_rating)
    TextView remarkContentText;

    private Context mContext;

    public ViewRatingDialog(@NonNull Context context) {
        this(context, R.style.TipDialog);
        init();
    }

    public ViewRatingDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
        init();
    }

    protected ViewRatingDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        init();
    }

    private void init() {
        setCancelable(true);
        setContentView(R.layout.dialog_view_rating);
        // Binding comes after setContentView because this form searches the dialog's own window,
        // which holds the layout only once it has been set.
        ButterKnife.bind(this);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            params.y = (int) DisplayUtils.convertPixel(mContext, 358);
            dialogWindow.setAttributes(params);
            setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Both values overwrite whatever the previous show left, so a reused dialog shows only the
     * latest rating.
     */
    public void show(int score, @NonNull String content) {
        ratingView.setScore(score);
        remarkContentText.setText(content);
        super.show();
    }

    @OnClick(R.id.text_confirm_rating)
    public void onConfirmClick() {
        dismiss();
    }
}
