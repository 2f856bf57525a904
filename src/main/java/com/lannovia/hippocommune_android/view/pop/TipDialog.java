/*
 * Shows one line of tip text near the top of the screen, with no click handlers bound. The
 * constructor inflates and binds the layout and positions the window; each show overload sets the
 * text and then displays the dialog. When the window exists, setCanceledOnTouchOutside(true) makes
 * the dialog cancelable again, so back or an outside tap closes it.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.util.DisplayUtils;

public class TipDialog extends Dialog {

    @BindView(R.id.text_tip_dialog_confirm)
    TextView tvTip;

    private Context context;

    public TipDialog(Context context) {
        this(context, R.style.TipDialog);
    }

    public TipDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        init();
    }

    private void init() {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
        ButterKnife.bind(this, v);
        setCancelable(false);
        setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            // Offset down from the top by 358 passed through DisplayUtils.convertPixel, the same
            // placement the other dialogs in this package use.
            lp.y = (int) DisplayUtils.convertPixel(context, 358);
            dialogWindow.setAttributes(lp);
            setCanceledOnTouchOutside(true);
        }
    }


    /**
     * textRes must be a string resource id; the text is set before show so it is already in place
     * when the dialog appears.
     */
    public void show(int textRes) {
        tvTip.setText(textRes);
        super.show();
    }

    public void show(String text) {
        tvTip.setText(text);
        super.show();
    }

}
