/*
 * Lets a logged-in user write a message about a chosen store and submit it through
 * FunctionLeaveMessagePresenter. On every resume the presenter fetches feedback home data, which
 * arrives in initType to refill the store list and show or hide the unread dot. Picking a store
 * goes through ChoiceStoreActivity and comes back in onActivityResult, which sets project_id. The
 * commit menu item checks login, store and non-blank text, in that order, before calling
 * addLeaveMessage. On success commitSuccess clears the form and opens the feedback list.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.mine.FeedBackHomeInfo;
import com.lannovia.hippocommune_android.model.api.bean.mine.ProjectsBean;
import com.lannovia.hippocommune_android.presenter.imp.FunctionLeaveMessagePresenter;
import com.lannovia.hippocommune_android.ui.IFunctionLeaveMessageView;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.ChoiceStoreActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.FeedBacklistActivity;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.MessageTypeView;
import com.lannovia.hippocommune_android.view.PFRegularEditText;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 生活——留言
 */
public class FunctionLeaveMessageActivity extends LoadingActivity implements IFunctionLeaveMessageView {

    @BindView(R.id.top_layout_activity_function_leave_message)
    TopLayout topLayout;
    @BindView(R.id.type_activity_function_leave_message)
    MessageTypeView type;
    @BindView(R.id.tv_address)
    PFRegularTextView tv_address;
    @BindView(R.id.edit_activity_function_leave_message)
    PFRegularEditText edit;
    @BindView(R.id.iv_oval)
    ImageView iv_oval;                          //小点是否展示

    private FunctionLeaveMessagePresenter presenter;

    /**
     * Stores from the last feedback home response, replaced as a whole in initType and handed to
     * ChoiceStoreActivity, so the picker gets an empty list until the first response arrives.
     */
    private ArrayList<ProjectsBean> address = new ArrayList<>();
    private final int CHOICE_ADDRESS = 1001;
    /**
     * Empty means no store is chosen; the commit handler refuses to submit while it is empty, and
     * commitSuccess resets it so each new message needs a fresh choice.
     */
    private String project_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_leave_message);
        ButterKnife.bind(this);
        presenter = new FunctionLeaveMessagePresenter(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume, not only once in onCreate, refreshes the store list and the
        // unread dot after the user returns from the feedback list or the store picker.
        if (presenter!= null){
            presenter.getFeedBackHome();
        }
    }

    private void initView() {
        // setFilters replaces any filters the layout gave this field with just the character
        // filter defined at the bottom of the class.
        edit.setFilters(new InputFilter[]{inputFilter});
        initTopLayout();
    }

    private void initTopLayout() {
        // The title and hint extras are optional; null or blank values keep the layout's defaults.
        String title = getIntent().getStringExtra("title");
        if (title != null && title.trim().length() > 0) {
            topLayout.setTitle(title);
        }
        String hint = getIntent().getStringExtra("hint");
        if (hint != null && hint.trim().length() > 0) {
            edit.setHint(hint);
        }
        topLayout.init(this);
        topLayout.setMenuText(R.string.commit, getResources().getColor(R.color.textDark), 32, 19);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PandaApp.isLogin()) {
                    String content = edit.getText().toString();
                    // The text is only tested for being blank after trimming, and it is sent as
                    // typed, without trimming; the message type comes from the MessageTypeView
                    // selection.
                    if (TextUtils.isEmpty(project_id)){
                        showToast("请选择门店");
                    }else {
                        if (content.trim().length() > 0) {
                            presenter.addLeaveMessage(type.getTypeNumber(),project_id, content);
                        } else {
                            MakeToast.create(FunctionLeaveMessageActivity.this, R.string.toast_text_content_is_empty);
                        }
                    }
                } else {
                    needLogin();
                }
            }
        });
    }

    @OnClick(R.id.relative_choice)
    public void choiceStore() {
        Intent intent = new Intent(this, ChoiceStoreActivity.class);
        // Passes whatever stores initType has loaded so far; the chosen one returns under the
        // "address" extra.
        intent.putParcelableArrayListExtra("addressList", address);
        startActivityForResult(intent, CHOICE_ADDRESS);
    }

    @OnClick(R.id.btn_feedbackList)
    public void feedBackList() {
        startActivity(new Intent(this, FeedBacklistActivity.class));

    }

    @Override
    public void initType(@NonNull FeedBackHomeInfo.DataBean typeList) {
        address.clear();
        address.addAll(typeList.getProjects());
        // An is_read value of "1" shows the small dot; any other value, null included, hides it.
        if ("1".equals(typeList.getIs_read())){
            iv_oval.setVisibility(View.VISIBLE);
        }else {
            iv_oval.setVisibility(View.GONE);
        }
    }

    @Override
    public void commitSuccess() {
        MakeToast.create(this, "提交成功");
        // Clearing project_id and the address label along with the text means the next message
        // must pick a store again before it can be sent.
        edit.setText("");
        project_id = "";
        tv_address.setText("");
        startActivity(new Intent(this, FeedBacklistActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOICE_ADDRESS:
                    // Only a RESULT_OK return for the store request is read; the returned
                    // ProjectsBean supplies both the id sent on commit and the title shown.
                    ProjectsBean projectsBean = data.getParcelableExtra("address");
                    project_id = projectsBean.getProjects_id();
                    tv_address.setText(projectsBean.getProjects_title());
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    InputFilter inputFilter = new InputFilter() {

        // Matches one character that is not an ASCII letter, digit, underscore or a CJK ideograph
        // in the range U+4E00 to U+9FA5.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

        @Override
        public CharSequence filter(CharSequence charSequence, int start, int end,
                Spanned spanned, int dstart, int dend) {

            // The whole incoming text is judged at once: typing "a" finds no match and returning
            // null keeps it, while pasting "ab c" matches the space and returning "" inserts
            // nothing. Text already in the field is never touched.
            Matcher matcher = pattern.matcher(charSequence);
            if (!matcher.find()) {
                return null;
            } else {
                return "";
            }
        }
    };
}
