/*
 * Edits a single text value and returns it to the caller once the save goes through. The Intent's
 * "type" extra chooses nickname or real name, and that choice sets the title and the save menu
 * action; "content" fills in the starting text. Save sends non-empty text to the presenter, and on
 * success the ISingleEditView callback updateSuccess returns it under "text" with RESULT_OK. The
 * presenter is created after the views are bound, and it is detached in onDestroy.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.presenter.imp.SingleEditPresenter;
import com.lannovia.hippocommune_android.ui.ISingleEditView;
import com.lannovia.hippocommune_android.view.TopLayout;

/**
 * 类描述: 单个文本编辑
 */
public class SingleEditActivity extends LoadingActivity implements ISingleEditView {

    /**
     * Values of the "type" extra; a missing extra counts as NICKNAME.
     */
    public static final int NICKNAME = 0;       // 昵称
    public static final int REAL_NAME = 1;      // 姓名

    @BindView(R.id.top_layout_activity_single_edit)
    TopLayout topLayout;
    @BindView(R.id.edit_activity_single_edit)
    EditText edit;
    @BindView(R.id.image_clear_activity_single_edit)
    ImageView ivClear;

    // 页面逻辑层
    private SingleEditPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_edit);
        ButterKnife.bind(this);
        // The presenter must exist before initView, because the menu click listeners call it.
        presenter = new SingleEditPresenter(this);
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        initTopLayout();
    }

    /**
     * 初始化标题栏设置编辑初始值
     */
    private void initTopLayout() {
        topLayout.init(this);
        int type = getIntent().getIntExtra("type", NICKNAME);
        String content = getIntent().getStringExtra("content");
        if (content != null) {
            edit.setText(content);
            // Puts the cursor after the starting text; for "abc" the selection index is 3.
            edit.setSelection(content.length());
        }
        // Any other type value leaves the title and menu unset, so the screen offers no save
        // action.
        switch (type) {
            case NICKNAME:
                // 设置标题与菜单
                topLayout.setTitle(R.string.text_title_nickname_activity_single_edit);
                topLayout.setMenuText(R.string.text_menu_save_activity_single_edit,
                        getResources().getColor(R.color.textPrimary), 30, 30);
                topLayout.setOnMenuClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String nickname = edit.getText().toString();
                        // Only zero-length text is skipped; whitespace such as "  " still goes to
                        // the presenter.
                        if (!TextUtils.isEmpty(nickname)) {
                            presenter.updateNickname(nickname);
                        }
                    }
                });
                break;
            case REAL_NAME:
                // 设置标题与菜单
                topLayout.setTitle(R.string.text_title_real_name_activity_single_edit);
                topLayout.setMenuText(R.string.text_menu_save_activity_single_edit,
                        getResources().getColor(R.color.textPrimary), 30, 30);
                topLayout.setOnMenuClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String realName = edit.getText().toString();
                        if (!TextUtils.isEmpty(realName)) {
                            presenter.updateRealName(realName);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 清空编辑框
     */
    @OnClick(R.id.image_clear_activity_single_edit)
    public void onClearClick() {
        // Empties the field; saving then does nothing until new text is typed.
        edit.setText("");
    }

    @Override
    public void updateSuccess(@NonNull String text) {
        Intent intent = new Intent();
        intent.putExtra("text", text);
        // The caller reads the saved value from the "text" extra.
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching lets the presenter stop calling back into this activity after it is destroyed.
        presenter.detachView(this);
    }
}
