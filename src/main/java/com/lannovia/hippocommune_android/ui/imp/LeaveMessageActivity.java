/*
 * Lets the user write or edit a text message and returns it to the caller. A non-blank message
 * passed in the "message" extra fills the edit box, with the cursor placed at its end. Confirm
 * sends the text back under the same extra key through finishWithOK, and it does nothing when the
 * text is blank.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.view.TopLayout;

public class LeaveMessageActivity extends BaseActivity {

    @BindView(R.id.top_layout_activity_leave_message)
    TopLayout topLayout;
    @BindView(R.id.edit_activity_leave_message)
    EditText messageEdit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_message);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topLayout.init(this);

        String message = getIntent().getStringExtra("message");
        // A null or whitespace-only message leaves the box empty.
        if (message != null && message.trim().length() > 0) {
            messageEdit.setText(message);
            // Putting the selection at the text length places the cursor after the last character.
            messageEdit.setSelection(message.length());
        }
    }

    @OnClick(R.id.text_confirm_activity_leave_message)
    public void onConfirmClick() {
        String message = messageEdit.getText().toString();
        // Whitespace-only input is ignored and the screen stays open. Accepted text is returned
        // exactly as typed, without trimming.
        if (message.trim().length() > 0) {
            Intent intent = new Intent();
            intent.putExtra("message", message);
            finishWithOK(intent);
        }
    }

}
