/*
 * Bottom-anchored input dialog for writing a reply. show() builds and shows a dialog, or returns
 * the one already showing. The send button trims the text and passes it to OnReplyClick. Blank
 * input gets a toast instead. Sending does not close the dialog; the caller does that through
 * dismiss().
 */
package com.lannovia.hippocommune_android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.view.PFRegularEditText;

public class ReplyDialog {


    private Context context;
    private Dialog mDialog;
    private OnReplyClick onReplyClick;

    public ReplyDialog(Context context) {
        this.context = context;
    }

    public Dialog show() {
        // A showing dialog is reused. Otherwise a new dialog is built, so text typed into an
        // earlier, closed one is lost.
        if (mDialog != null && mDialog.isShowing()) {
            return mDialog;
        } else {
            mDialog = new Dialog(context, R.style.ReplyDialog);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_reply, null);
            final PFRegularEditText editText = (PFRegularEditText) view.findViewById(R.id.edit_create_comments_activity_topic_comments);
            FrameLayout btn = (FrameLayout) view.findViewById(R.id.frame_commit_comments_activity_topic_comments);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String content = editText.getText().toString().trim();
                    // Trimming first makes whitespace-only input count as empty, so it gets the
                    // toast.
                    if (TextUtils.isEmpty(content)) {
                        Toast.makeText(context, "请输入内容", Toast.LENGTH_SHORT).show();
                    } else {
                        // The dialog stays open after sending, and with no listener set the text
                        // is dropped.
                        if (onReplyClick != null) {
                            onReplyClick.onReplyClick(content);
                        }
                    }
                }
            });
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.width = DisplayUtils.getScreenWidth(context);
            // Unlike the notice dialogs, a tap outside closes this one.
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.setContentView(view, lp);
            mDialog.show();
            return mDialog;
        }
    }

    /**
     * show() must have run first. Before that mDialog is null and this call throws.
     */
    public void dismiss() {
        mDialog.dismiss();
    }

    public void setOnReplyClickListener(OnReplyClick onReplyClickListener) {
        this.onReplyClick = onReplyClickListener;
    }

    public interface OnReplyClick {
        void onReplyClick(String content);
    }
}
