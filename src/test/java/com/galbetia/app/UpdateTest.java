package com.galbetia.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import me.privifen.data.cache.download.DownloadUtils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private Activity main;
    private final byte[] apk = new byte[50 * 1024];
    private File dir;

    /** The stand-in with a data file that offers version 9 (the app is 8) of the given update type. */
    private void serverOffering(int type) throws Exception {
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(new File("stubs/shop-data.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject update = data.getAsJsonObject("update");
        update.addProperty("version", 9);
        update.addProperty("type", type);
        update.addProperty("apk", "galbetia-9.apk");
        dir = Files.createTempDirectory("update").toFile();
        Arrays.fill(apk, (byte) 7);
        Files.write(new File(dir, "galbetia-9.apk").toPath(), apk);
        Files.write(new File(dir, "shop-data.json").toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        AppHost.startServer(new File(dir, "shop-data.json").getPath());
        // The device's Download folder (the app keeps its path from its first start in this process).
        new File(DownloadUtils.rootDirectry).mkdirs();
    }

    /** Starts the app, checks the offer and accepts it; returns the download's progress dialog. */
    private ProgressDialog acceptOffer(boolean cancelable) throws Exception {
        return acceptOffer(cancelable, () -> { });
    }

    /** As above, with the given step between the offer and its acceptance. */
    private ProgressDialog acceptOffer(boolean cancelable, Runnable beforeAccepting) throws Exception {
        main = AppHost.launchLater();
        beforeAccepting.run();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer.isShowing());
        assertEquals("发现新版本", shadowOf(offer).getTitle().toString());
        assertEquals("修复已知问题", shadowOf(offer).getMessage().toString());
        assertEquals(cancelable, shadowOf(offer).isCancelable());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The download may already be over: its dialog is checked by what it shows at the end.
        return (ProgressDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void optionalUpdateDownloadsWithProgressThenCloses() throws Exception {
        serverOffering(1);
        ProgressDialog progress = acceptOffer(true);
        AppHost.waitFor(main, () -> !progress.isShowing());
        assertEquals(100, progress.getProgress());
        assertArrayEquals(apk, Files.readAllBytes(new File(DownloadUtils.rootDirectry, "newApkFile.apk").toPath()));
    }

    @Test
    public void forcedUpdateDownloadsThenAsksToInstall() throws Exception {
        serverOffering(2);
        ProgressDialog progress = acceptOffer(false);
        Button install = progress.getButton(DialogInterface.BUTTON_POSITIVE);
        AppHost.waitFor(main, () -> progress.getProgress() == 100 && install.isEnabled());
        assertTrue(progress.isShowing());
        install.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertArrayEquals(apk, Files.readAllBytes(new File(intent.getData().getPath()).toPath()));
    }

    @Test
    public void forcedUpdateWhoseDownloadFailsInstallsNothingAndFreesTheScreen() throws Exception {
        serverOffering(2);
        File older = new File(DownloadUtils.rootDirectry, "newApkFile.apk");
        Files.write(older.toPath(), new byte[]{1, 2, 3});
        // the APK is gone from the server by the time the download asks for it
        ProgressDialog progress = acceptOffer(false, () -> new File(dir, "galbetia-9.apk").delete());
        AppHost.waitFor(main, () -> !progress.isShowing());
        assertFalse(older.exists());
    }
}
