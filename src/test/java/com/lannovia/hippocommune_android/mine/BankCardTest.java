/*
 * Covers the Mine tab's bank card screen for two fixture accounts: TENANT has a card bound,
 * RESIDENT has none. One test unbinds TENANT's card and reopens the screen to see it empty. The
 * others bind a card for RESIDENT with an SMS code, or check the form's refusals before anything
 * is sent. openCards and openBind lead to the bind form. chooseFirstBank, typeInCard and content
 * fill and read the SimpleTextCard and SimpleEditCard views the form is made of. Outcomes are
 * checked both on screen and in server.store().
 */
package com.lannovia.hippocommune_android.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.ui.imp.BindBankCardActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.MyBankCardActivity;
import com.lannovia.hippocommune_android.view.SimpleEditCard;
import com.lannovia.hippocommune_android.view.SimpleTextCard;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12: the bound bank card, unbinding it and binding one with an SMS code (type "4"). */
public class BankCardTest extends MineTestBase {

    @Test
    public void theBoundCardIsShownAndUnbound() {
        MainActivity main = loginToMine(TENANT, "河马租客");
        tap(main, R.id.enter_card_bank_fragment_mine);
        // Peeked before follow consumes it, so the same intent can be given to receiveResult
        // later.
        Intent opened = shadowOf(main).peekNextStartedActivity();
        MyBankCardActivity card = follow(main, MyBankCardActivity.class);
        assertEquals("中国建设银行", content(card, R.id.card_bank_name));
        assertEquals("6217********5678", content(card, R.id.card_bank_number));
        // With a card bound, the top menu offers "更换" (change) rather than "绑定".
        assertEquals("更换", text(card, R.id.text_menu_view_top_layout));

        tap(card, R.id.submit_remove_binding);
        confirm(dialog());
        waitFor("the unbinding", card::isFinishing);
        assertEquals("解绑成功", toast());
        // Unbinding clears the server's is_bind_bank flag to "0".
        assertEquals("0", server.store().userField(TENANT, "is_bind_bank"));

        // Robolectric does not pass results between activities, so the card screen's result code
        // is delivered to the main screen by hand.
        shadowOf(main).receiveResult(opened, shadowOf(card).getResultCode(), null);
        // Waits for the locally stored profile to show the flag cleared before the screen is
        // reopened and checked.
        waitFor("the profile again", () -> "0".equals(UserInfoModel.getUserInfo().getIs_bind_bank()));
        tap(main, R.id.enter_card_bank_fragment_mine);
        MyBankCardActivity again = follow(main, MyBankCardActivity.class);
        assertTrue(again.findViewById(R.id.linear_empty_view).isShown());
        assertEquals("绑定", text(again, R.id.text_menu_view_top_layout));
    }

    @Test
    public void aCardIsBoundWithTheSmsCode() {
        // A controller is kept instead of the activity, so the card screen can be paused and
        // resumed later.
        ActivityController<MyBankCardActivity> cards = openCards();
        BindBankCardActivity bind = openBind(cards.get());
        // The bind form comes prefilled with the account's certified name and ID number.
        assertEquals("张三", content(bind, R.id.card_real_name));
        assertEquals("110101199001011234", content(bind, R.id.card_id_card));

        chooseFirstBank(bind);
        typeInCard(bind, R.id.card_bank_number, "6222020012345678");
        typeInCard(bind, R.id.card_bank_address, "北京市海淀支行");
        tap(bind, R.id.text_get_verify_code);
        waitFor("the SMS code", () -> server.store().lastCode(RESIDENT, "4") != null);
        type(bind, R.id.edit_verify, server.store().lastCode(RESIDENT, "4"));
        tap(bind, R.id.text_bind_card);
        waitFor("the binding", bind::isFinishing);
        assertEquals("绑定成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // The server keeps the number masked: 6222020012345678 is stored as 6222********5678, the
        // first and last four digits kept.
        assertEquals("6222********5678", server.store().userField(RESIDENT, "bank_number"));
        assertEquals("中国工商银行", server.store().userField(RESIDENT, "bank_type_desc"));

        // After a pause and resume, the card screen shows the newly bound card.
        cards.pause().resume();
        assertEquals("中国工商银行", content(cards.get(), R.id.card_bank_name));
        assertEquals("6222********5678", content(cards.get(), R.id.card_bank_number));
    }

    @Test
    public void noBankOrAnEmptyCardNumberIsRefusedBeforeAnyRequest() {
        BindBankCardActivity bind = openBind(openCards().get());
        tap(bind, R.id.text_bind_card);
        // With nothing filled, the bank is the first thing asked for.
        assertEquals("请选择开户银行", toast());

        chooseFirstBank(bind);
        typeInCard(bind, R.id.card_bank_address, "北京市海淀支行");
        type(bind, R.id.edit_verify, "123456");
        tap(bind, R.id.text_bind_card);
        // An empty card number is refused even with bank, branch and code filled.
        assertEquals("请输入银行卡号", toast());
        // After settling, the screen is still open, the flag is still "0", and no code was ever
        // issued, so no request went out.
        settle();
        assertFalse(bind.isFinishing());
        assertEquals("0", server.store().userField(RESIDENT, "is_bind_bank"));
        assertNull(server.store().lastCode(RESIDENT, "4"));
    }

    /** Mine tab -> 银行卡, for the resident, who has none bound. */
    private ActivityController<MyBankCardActivity> openCards() {
        MainActivity main = loginToMine(RESIDENT, "河马住户");
        tap(main, R.id.enter_card_bank_fragment_mine);
        ActivityController<MyBankCardActivity> cards =
                Robolectric.buildActivity(MyBankCardActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // The empty view confirms that RESIDENT starts with no card.
        assertTrue(cards.get().findViewById(R.id.linear_empty_view).isShown());
        return cards;
    }

    private BindBankCardActivity openBind(MyBankCardActivity cards) {
        assertEquals("绑定", text(cards, R.id.text_menu_view_top_layout));
        tap(cards, R.id.frame_menu_view_top_layout);
        return follow(cards, BindBankCardActivity.class);
    }

    private static void chooseFirstBank(BindBankCardActivity bind) {
        // The bank list loads first, so the press is repeated until the wheel popup is showing.
        View chooser = bind.findViewById(R.id.card_bank).findViewById(R.id.frame_content_view_simple_text_card);
        waitFor("the bank list", () -> {
            press(chooser);
            PopupWindow wheel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return wheel != null && wheel.isShowing();
        });
        // OK without scrolling takes the wheel's first entry, which the assert below names.
        press(popup().findViewById(R.id.bt_ok));
        assertEquals("中国工商银行", content(bind, R.id.card_bank));
    }

    private static void typeInCard(Activity activity, int card, String text) {
        ((SimpleEditCard) activity.findViewById(card)).getEditTextView().setText(text);
    }

    /**
     * Reads a card's text whether it is a display card or an edit card; any other view type fails
     * the cast.
     */
    private static String content(Activity activity, int card) {
        Object view = activity.findViewById(card);
        if (view instanceof SimpleTextCard) return ((SimpleTextCard) view).getContentText();
        return ((SimpleEditCard) view).getContent();
    }
}
