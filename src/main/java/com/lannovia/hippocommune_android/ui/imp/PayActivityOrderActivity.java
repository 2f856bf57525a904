/*
 * Shows a sign-up order summary for an activity and hands paid orders on to PayActivity. All data
 * arrives as Intent extras: an ActivityX parcel under "activity" fills the header image and texts,
 * and string extras fill the owner card, the participant card and the total bar. onCreate binds
 * the views before initView runs its steps. initDialog must run before initSignMessage, because
 * the commit listener uses tipDialog. A total of at most 0.001 completes without payment through
 * the dialog, whose dismissal calls finishWithOK; a higher total opens PayActivity and calls
 * finishWithOK once that returns RESULT_OK.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.KeyValue;
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityX;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.TotalCardView;
import com.lannovia.hippocommune_android.view.pop.TipDialog;

import java.util.ArrayList;
import java.util.List;

public class PayActivityOrderActivity extends BaseActivity {
    @BindView(R.id.top_layout_activity_pay_activity_order)
    TopLayout topLayout;
    @BindView(R.id.image_activity_pay_activity_order)
    ImageView displayImage;
    @BindView(R.id.text_topic_name_activity_pay_activity_order)
    TextView topicNameText;
    @BindView(R.id.text_time_activity_pay_activity_order)
    TextView timeText;
    @BindView(R.id.text_address_activity_pay_activity_order)
    TextView addressText;
    @BindView(R.id.text_price_activity_pay_activity_order)
    TextView priceText;
    @BindView(R.id.linear_card_owner_message_activity_pay_activity_order)
    LinearLayout ownerLinear;
    @BindView(R.id.linear_card_participants_message_activity_pay_activity_order)
    LinearLayout participantsLinear;
    @BindView(R.id.total_card_activity_pay_activity_order)
    TotalCardView totalCardView;

    /**
     * Confirmation for free sign-ups; once it is dismissed, this screen ends through finishWithOK.
     */
    private TipDialog tipDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_activity_order);
        // Binding must come before initView, since every init step writes to the bound view
        // fields.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Order matters: initSignMessage captures tipDialog in the commit listener, so initDialog has
     * to run first.
     */
    private void initView() {
        initDialog();
        initTopLayout();
        initActivityMessage();
        initSignMessage();
    }

    private void initDialog() {
        tipDialog = new TipDialog(this);
        tipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finishWithOK();
            }
        });
    }

    private void initTopLayout() {
        topLayout.init(this);
    }

    private void initActivityMessage() {
        // Without the "activity" extra the header views keep their layout defaults; nothing else
        // on the screen depends on this object.
        ActivityX activityMessage = getIntent().getParcelableExtra("activity");
        if (activityMessage != null) {
            Glide.with(this)
                    .load(activityMessage.getImgurl())
                    .asBitmap()
                    .into(displayImage);
            topicNameText.setText(activityMessage.getTitle());
            // Start and end times fill the two placeholders of the format string shared with the
            // activity list item.
            timeText.setText(getString(R.string.text_activity_duration_item_activity_list, activityMessage.getStarttime(), activityMessage.getEndtime()));
            addressText.setText(getString(R.string.text_address_item_activity_list, activityMessage.getAddress()));
            priceText.setText(getString(R.string.text_price_item_activity_list, activityMessage.getPrice()));
        }
    }

    private void initSignMessage() {
        String owner = getIntent().getStringExtra("owner");
        String ownerPhone = getIntent().getStringExtra("ownerPhone");
        String name = getIntent().getStringExtra("name");
        String phone = getIntent().getStringExtra("phone");
        // All values stay as strings; count and price are shown as they arrive, and only total is
        // parsed as a number.
        String count = getIntent().getStringExtra("count");
        String price = getIntent().getStringExtra("price");
        String total = getIntent().getStringExtra("total");
        String orderNumber = getIntent().getStringExtra("orderNumber");

        // Always two entries, so initOwnerMessage never takes its empty branch when called from
        // here.
        List<KeyValue> ownerMessage = new ArrayList<>();
        ownerMessage.add(new KeyValue("姓名", owner));
        ownerMessage.add(new KeyValue("联系方式", ownerPhone));
        initOwnerMessage(ownerMessage);

        List<KeyValue> participantsMessage = new ArrayList<>();
        participantsMessage.add(new KeyValue("联系人", name));
        participantsMessage.add(new KeyValue("联系电话", phone));

        // A total of (almost) zero means the activity is free
        if (Double.valueOf(total) <= 0.001) {
            // Double.valueOf throws on a null or non-numeric total, so the screen needs a numeric
            // "total" extra; for example "0.00" takes this branch and "25.00" takes the next one.
            participantsMessage.add(new KeyValue("报名费用", getString(R.string.free)));
        } else {
            participantsMessage.add(new KeyValue("报名费用", getString(R.string.text_unit_price_pop_activity_sign_up, price)));
        }

        // Count comes last, giving four participant rows and so three dividers.
        participantsMessage.add(new KeyValue("报名人数", count));
        initParticipantsMessage(participantsMessage);

        totalCardView.setTotal(total);
        totalCardView.setCommitText(R.string.text_title_activity_pay);
        totalCardView.setOnCommitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same 0.001 threshold as the fee row, so an order shown as free never opens
                // PayActivity.
                if (Double.valueOf(total) <= 0.001) {
                    // No payment step here: the dialog's dismiss listener then finishes this
                    // screen.
                    tipDialog.show(R.string.text_toast_success_activity_details_activity);
                } else {
                    Intent intent = new Intent(PayActivityOrderActivity.this, PayActivity.class);
                    intent.putExtra("orderNumber", orderNumber);
                    // PayActivity receives the order number, the fixed type "7" and the same total
                    // string that is shown on this screen.
                    intent.putExtra("orderType", "7");
                    intent.putExtra("total", total);
                    // Request code 0 is not checked in onActivityResult; any RESULT_OK return
                    // finishes this screen.
                    startActivityForResult(intent, 0);
                }
            }
        });
    }

    /**
     * Turns each KeyValue into a SimpleTextCard inside ownerLinear, with a 1-pixel divider between
     * neighbouring cards. Null entries are skipped, but the first entry with an empty title or
     * value ends the method, so later entries are not shown. A missing extra arrives as null and
     * counts as empty. For the two owner entries the result is card, divider, card.
     */
    private void initOwnerMessage(List<KeyValue> ownerMessageList) {
        int size = ownerMessageList.size();
        if (size <= 0) {
            ownerLinear.setVisibility(View.GONE);
        } else {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full-width cards of their own
            // height; the divider is full width and 1 pixel tall.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(-1, 1);
            // 15 dp converted to pixels insets each divider by the same amount on the left and the
            // right.
            int margin = (int) DisplayUtils.dip2px(this, 15);
            dividerParams.setMargins(margin, 0, margin, 0);
            int dividerColor = getResources().getColor(R.color.dividerLine);

            for (int i = 0; i < size; i++) {
                KeyValue object = ownerMessageList.get(i);
                if (object != null) {
                    String title = object.getTitle();
                    String content = object.getValue();
                    if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
                        return;
                    }
                    SimpleTextCard card = new SimpleTextCard(this);
                    card.setLayoutParams(params);
                    card.setTitle(title);
                    card.setContent(content);
                    ownerLinear.addView(card);

                    // No divider is added after the last index, so n entries give n-1 dividers.
                    if (i != size - 1) {
                        View divider = new View(this);
                        divider.setLayoutParams(dividerParams);
                        divider.setBackgroundColor(dividerColor);
                        ownerLinear.addView(divider);
                    }
                }
            }
        }
    }

    /**
     * Same steps as initOwnerMessage, but into participantsLinear. The four participant rows yield
     * card, divider, card, divider, card, divider, card, unless an empty value stops the method
     * early. A missing phone extra would be such an empty value.
     */
    private void initParticipantsMessage(List<KeyValue> participantList) {
        int size = participantList.size();
        if (size <= 0) {
            participantsLinear.setVisibility(View.GONE);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(-1, 1);
            int margin = (int) DisplayUtils.dip2px(this, 15);
            dividerParams.setMargins(margin, 0, margin, 0);
            int dividerColor = getResources().getColor(R.color.dividerLine);

            for (int i = 0; i < size; i++) {
                KeyValue object = participantList.get(i);
                if (object != null) {
                    String title = object.getTitle();
                    String content = object.getValue();
                    if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
                        return;
                    }
                    SimpleTextCard card = new SimpleTextCard(this);
                    card.setLayoutParams(params);
                    card.setTitle(title);
                    card.setContent(content);
                    participantsLinear.addView(card);

                    if (i != size - 1) {
                        View divider = new View(this);
                        divider.setLayoutParams(dividerParams);
                        divider.setBackgroundColor(dividerColor);
                        participantsLinear.addView(divider);
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the result of the PayActivity launched by the commit button; any other result
        // code leaves this screen open.
        if (resultCode == RESULT_OK) {
            finishWithOK();
        }
    }
}
