/*
 * Certifies a freshly registered account in two ways. One photographs both ID-card sides on the
 * settings path and confirms the read details. The other fills the certification form directly.
 * registerToMine builds the main screen, registers NEW_PHONE through the login screen with an SMS
 * code, and returns to a logged-in Mine tab. photograph answers the camera request itself by
 * writing a JPEG and sending its path back as the camera result. Each test checks a refused
 * attempt first, with is_bind_cert still "0", then the fields stored after success.
 */
package com.lannovia.hippocommune_android.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.IndefyActivity;
import com.lannovia.hippocommune_android.camera.MyCameraActivity;
import com.lannovia.hippocommune_android.ui.imp.CertificationActivity;
import com.lannovia.hippocommune_android.ui.imp.LoginActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.RegisterActivity;
import com.lannovia.hippocommune_android.ui.imp.SettingsActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.ConfirmInfoActivity;
import com.lannovia.hippocommune_android.util.SystemState;
import com.lannovia.hippocommune_android.view.SimpleEditCard;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J11: real-name certification of a new account, by ID-card photos (Settings) and by the certification form. */
public class CertificationTest extends MineTestBase {

    /**
     * Registered afresh at the start of each test.
     */
    private static final String NEW_PHONE = "13500135000";

    @Test
    public void idCardPhotosAndTheConfirmedDetailsCertifyTheAccount() throws IOException {
        MainActivity main = registerToMine(NEW_PHONE);
        tap(main, R.id.frame_settings_fragment_mine);
        SettingsActivity settings = follow(main, SettingsActivity.class);
        // The new account's default name is "用户" plus the phone's last four digits, here "5000".
        waitFor("the settings profile", () -> shown(settings).contains("用户5000"));
        tap(settings, R.id.card_certification_activity_settings);
        IndefyActivity photos = follow(settings, IndefyActivity.class);

        // Camera permission is granted so that tapping a card side can start the camera screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        photograph(photos, R.id.zhengmian1, R.id.upload_image1);
        photograph(photos, R.id.beimian2, R.id.upload_image2);
        tap(photos, R.id.tv_bt);
        ConfirmInfoActivity confirm = follow(photos, ConfirmInfoActivity.class);

        type(confirm, R.id.edit_name, "王五");
        type(confirm, R.id.edit_nationality, "汉");
        type(confirm, R.id.edit_user_address, "北京市朝阳区望京街10号");
        tap(confirm, R.id.tv_date);
        tap(dialog().getWindow().getDecorView(), "下一步");
        tap(dialog().getWindow().getDecorView(), "确认");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The picker's two steps pick a start and an end date; keeping both defaults gives
        // 1970-01-01 to today, as yyyy-MM-dd.
        assertEquals("1970-01-01~" + today, text(confirm, R.id.tv_date));

        tap(confirm, R.id.btn_confirm);
        assertEquals("请输入身份证号", toast());
        settle();
        // The missing ID number is refused locally, and the server's certification flag stays "0".
        assertEquals("0", server.store().userField(NEW_PHONE, "is_bind_cert"));

        // An 18-character number ending in X, which the server stores exactly as typed.
        type(confirm, R.id.edit_number, "11010519491231002X");
        tap(confirm, R.id.btn_confirm);
        waitFor("the certificate", confirm::isFinishing);
        assertEquals("1", server.store().userField(NEW_PHONE, "is_bind_cert"));
        assertEquals("王五", server.store().userField(NEW_PHONE, "realname"));
        assertEquals("11010519491231002X", server.store().userField(NEW_PHONE, "number"));
        // end_date on the server is the end of the chosen range, today.
        assertEquals(today, server.store().userField(NEW_PHONE, "end_date"));
        assertEquals("北京市朝阳区望京街10号", server.store().userField(NEW_PHONE, "user_address"));
        // The photo flag is set too, since both sides were uploaded on this path.
        assertEquals("1", server.store().userField(NEW_PHONE, "isupidpic"));
    }

    @Test
    public void theFormRefusesAMalformedIdNumberAndCertifiesAValidOne() {
        registerToMine(NEW_PHONE);
        // The form is built directly, on the logged-in session registerToMine left behind.
        CertificationActivity form = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        waitFor("the document types", () -> {
            press(form.findViewById(R.id.card_certification_type).findViewById(R.id.frame_content_view_simple_text_card));
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        // OK takes the popup's first document type, which the server later stores as "身份证".
        press(popup().findViewById(R.id.bt_ok));
        fill(form, R.id.card_real_name, "王五");
        fill(form, R.id.card_certification_number, "110105194912310021");
        fill(form, R.id.card_certification_confirm_number, "110105194912310021");
        tap(form, R.id.text_bind_card);
        // This number differs from the accepted one only in its last character (1 instead of X),
        // and the form refuses it before anything is stored.
        assertEquals("请输入正确的证件号码", toast());
        settle();
        assertEquals("0", server.store().userField(NEW_PHONE, "is_bind_cert"));

        fill(form, R.id.card_certification_number, "11010519491231002X");
        fill(form, R.id.card_certification_confirm_number, "11010519491231002X");
        tap(form, R.id.text_bind_card);
        waitFor("the certificate", form::isFinishing);
        assertEquals("认证成功", toast());
        assertEquals("身份证", server.store().userField(NEW_PHONE, "cert_type_desc"));
        assertEquals("11010519491231002X", server.store().userField(NEW_PHONE, "number"));
    }

    /**
     * Registers the phone through the login screen's register link (SMS code type "1") and comes
     * back to the main screen, logged in, with the Mine tab showing the new account.
     */
    private MainActivity registerToMine(String phone) {
        // Kept in the inherited mainScreen field rather than a local, for the base-class steps
        // used below.
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        // needLogin starts the login screen, which follow picks up two lines later.
        main.needLogin();
        leaveMain();
        LoginActivity login = follow(main, LoginActivity.class);
        tap(login, R.id.text_register_activity_login);
        RegisterActivity register = follow(login, RegisterActivity.class);
        type(register, R.id.edit_phone_activity_register, phone);
        tap(register, R.id.text_get_verify_code_activity_register);
        waitFor("the SMS code", () -> server.store().lastCode(phone, "1") != null);
        type(register, R.id.edit_verify_activity_register, server.store().lastCode(phone, "1"));
        type(register, R.id.edit_password_activity_register, "123456");
        tap(register, R.id.text_register_button_activity_register);
        // The register screen finishes once the server accepts the code and password.
        waitFor("the registration", register::isFinishing);
        backToMain();
        // substring(7) keeps the last four digits of an 11-digit phone: "13500135000" gives
        // "用户5000".
        waitFor("the new profile", () -> text(main, R.id.text_name_fragment_mine).equals("用户" + phone.substring(7)));
        return main;
    }

    /** Taps the card side; the camera screen hands back its photo; the photo is uploaded and read. */
    private void photograph(IndefyActivity photos, int side, int mark) throws IOException {
        tap(photos, side);
        // The camera is started for a result; taking the request here lets the test answer it.
        ShadowActivity.IntentForResult camera = shadowOf(photos).getNextStartedActivityForResult();
        assertEquals(MyCameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        // The side's view id is part of the file name, so the two photos do not overwrite each
        // other.
        String path = SystemState.getImagePath("card" + side + ".jpg");
        // Writes a plain 640x400 grey JPEG, at quality 90, to the path the camera result will
        // name.
        Bitmap shot = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.LTGRAY);
        try (FileOutputStream out = new FileOutputStream(path)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries the photo's location as the "path" extra, with RESULT_OK.
        shadowOf(photos).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("path", path));
        ImageView done = (ImageView) photos.findViewById(mark);
        // A side counts as done when its mark shows the upload_success mipmap, checked by the
        // resource its drawable was created from.
        waitFor("the card read", () -> done.getDrawable() != null
                && shadowOf(done.getDrawable()).getCreatedFromResId() == R.mipmap.upload_success);
    }

    /**
     * Sets the edit card's text directly; the view must be a SimpleEditCard, or the cast fails.
     */
    private static void fill(Activity activity, int card, String text) {
        ((SimpleEditCard) activity.findViewById(card)).getEditTextView().setText(text);
    }
}
