/*
 * Shows the user's bound bank card or an empty placeholder, and lets the user either open the
 * card-binding screen or confirm removal of the current card. The top-bar menu label is chosen
 * once at creation from the "is_bind_bank" intent extra. The card panels are rebuilt from the
 * locally stored user info on every onResume. Removal goes through the presenter after a
 * confirmation dialog, and the presenter answers through reqSuccess or reqError, which both close
 * the loading indicator opened before the request.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.RemoveBindBankCardPresenter;
import com.lannovia.hippocommune_android.ui.ISimpleView;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.NormalDialog;

public class MyBankCardActivity extends LoadingActivity implements ISimpleView {
    @BindView(R.id.top_layout)
    TopLayout topLayout;
    @BindView(R.id.linear_empty_view)
    RelativeLayout emptyLinear;
    @BindView(R.id.linear_bank_message)
    RelativeLayout bankMessageLinear;
    @BindView(R.id.card_bank_name)
    SimpleTextCard bankNameCard;
    @BindView(R.id.card_bank_number)
    SimpleTextCard bankNumberCard;
    @BindView(R.id.submit_remove_binding)
    Button removeBindingBtn;

    /**
     * 解除绑定银行卡
     */
    private RemoveBindBankCardPresenter removeBindBankCardPresenter;

    private NormalDialog normalDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because binding looks up the annotated
        // views in the inflated layout, and initView then uses the bound topLayout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_card);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        initTopLayout();
        // The activity is passed in as the view, so the presenter's result for the removal request
        // arrives in reqSuccess or reqError below.
        removeBindBankCardPresenter = new RemoveBindBankCardPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreate re-reads the stored user each time the screen
        // becomes visible, so returning from BindBankCardActivity shows the newly bound card.
        initBankCard();
    }

    /**
     * 初始化TopLayout
     */
    private void initTopLayout() {
        topLayout.init(this);
        // Only the exact string "1" selects the rebind label; a missing extra (null) or any other
        // value falls through to the bind label.
        if ("1".equals(getIntent().getStringExtra("is_bind_bank"))){
            // Both branches pass the same colour and the same trailing 32 and 30 arguments; only
            // the label resource differs.
            topLayout.setMenuText(R.string.text_menu_rebind_activity_my_bank_card, getResources().getColor(R.color.textDark),
                    32,30);
        }else {
            topLayout.setMenuText(R.string.text_menu_bind_activity_my_bank_card, getResources().getColor(R.color.textDark),
                    32,30);
        }

        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(UserInfoModel.getUserInfo().getIs_bind_cert())) {
                }
                // The card panels are not updated here; the next onResume re-reads the stored user
                // when this activity comes back to the front.
                startActivity(new Intent(MyBankCardActivity.this, BindBankCardActivity.class));
            }
        });
    }

    /**
     * 初始化银行卡信息
     */
    private void initBankCard() {
        UserInfo user = UserInfoModel.getUserInfo();
        // "1" means a card is bound; any other value, including null, shows the empty view
        // instead, so exactly one of the two panels is visible.
        if ("1".equals(user.getIs_bind_bank())){
            emptyLinear.setVisibility(View.GONE);
            bankMessageLinear.setVisibility(View.VISIBLE);
            bankNameCard.setContent(user.getBank_type_desc()); //银行卡名称
            bankNumberCard.setContent(user.getBank_number());  //银行卡号
        }else {
            emptyLinear.setVisibility(View.VISIBLE);
            bankMessageLinear.setVisibility(View.GONE);
        }
    }

    /**
     * 解绑按钮
     */
    @OnClick(R.id.submit_remove_binding)
    public void onRemoveBindingBtnClick(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确定解除绑定？");
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The loading indicator is shown before the request is sent, and each presenter
                // callback closes it.
                showLoading();
                removeBindBankCardPresenter.removeBindBank();
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void reqSuccess() {
        closeLoading();
        MakeToast.create(this, "解绑成功");
        // RESULT_OK tells a caller that started this screen for a result that the card was
        // removed; onBackPressed then leaves the screen.
        setResult(RESULT_OK);
        onBackPressed();
    }

    @Override
    public void reqError() {
        // On failure only the indicator is closed, and the previously shown card stays on screen.
        closeLoading();
    }
}
