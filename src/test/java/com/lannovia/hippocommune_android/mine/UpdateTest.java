/*
 * Covers the update offer on the main screen, its download through FileDownloader and the hand-off
 * to the installer. bindTheDownloadService runs before the main screen is built, so the library
 * can bind its service. The test checks that the downloaded file matches the seeded release byte
 * for byte, then allows package installs and answers the unknown-sources settings request, after
 * which an install intent must go out through the FileProvider. A second test checks that a closed
 * optional offer is not shown again when the screen resumes.
 */
package com.lannovia.hippocommune_android.mine;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.util.SystemState;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21: the main screen offers the release the server announces, downloads it (FileDownloader) and hands it to the installer. */
public class UpdateTest extends MineTestBase {

    /**
     * The application is used to register the bound service and to set the install permission on
     * its package manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theNewReleaseIsDownloadedFromTheServerAndInstalled() throws IOException {
        // This must come before the main screen is built, because the download starts from it.
        bindTheDownloadService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog offer = awaitOffer();
        assertTrue(shown(offer), shown(offer).contains("发现新版本 2.1.0"));
        assertTrue(shown(offer), shown(offer).contains("缴费记录按租约查看"));

        // Upgrading closes the offer. The next started activity is the unknown-sources settings
        // request, and by then the file must already hold the release bytes.
        press(offer.findViewById(R.id.tv_upgrade));
        assertFalse(offer.isShowing());
        waitFor("the download", () -> shadowOf(main).peekNextStartedActivity() != null);
        ShadowActivity.IntentForResult allow = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, allow.intent.getAction());
        File apk = new File(SystemState.getApkPath("PandaApartment.apk"));
        assertArrayEquals(release(), Files.readAllBytes(apk.toPath()));

        // Allowing installs and then answering RESULT_OK lets the screen go on to an ACTION_VIEW
        // of the file, typed as a package archive, with a FileProvider URI.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(main).receiveResult(allow.intent, Activity.RESULT_OK, null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.lannovia.hippocommune_android.FileProvider", install.getData().getAuthority());
    }

    @Test
    public void anOptionalUpdateIsOfferedOnceADay() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog offer = awaitOffer();
        press(offer.findViewById(R.id.iv_close));
        assertFalse(offer.isShowing());

        // After a pause and resume, the latest dialog is still the closed offer, so no second
        // offer was created.
        main.pause().resume();
        settle();
        assertFalse(offer.isShowing());
        assertEquals(offer, dialog());
    }

    private Dialog awaitOffer() {
        // The latest dialog may be a different one, so the wait requires a showing dialog that
        // holds the upgrade button.
        waitFor("the update offer", () -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && latest.findViewById(R.id.tv_upgrade) != null;
        });
        return dialog();
    }

    /** What the system does for the library's declared download service: create it and bind the app to it. */
    private void bindTheDownloadService() {
        // Robolectric creates the library's separate-process service, and its binder is registered
        // so a bindService call for that component receives it.
        Class<? extends Service> declared = FileDownloadService.SeparateProcessService.class;
        Service service = Robolectric.setupService(declared);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, declared),
                service.onBind(new Intent(app, declared)));
    }

    private static byte[] release() throws IOException {
        // The expected bytes are read from the stub server's seed resources, and
        // try-with-resources closes the stream.
        try (InputStream in = stubserver.BackendServer.class.getResourceAsStream("seed/download/hippo-2.1.0.apk")) {
            return in.readAllBytes();
        }
    }
}
