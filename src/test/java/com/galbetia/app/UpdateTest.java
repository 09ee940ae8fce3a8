package com.galbetia.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import me.privifen.data.cache.download.DownloadUtils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The stand-in's data with a newer version of the given type (1 optional, 2 forced) and its APK beside it. */
    private byte[] serveUpdate(int type) throws Exception {
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/shop-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject update = data.getAsJsonObject("update");
        update.addProperty("version", 9);
        update.addProperty("type", type);
        update.addProperty("apk", "galbetia-9.apk");
        byte[] apk = new byte[40000];
        Arrays.fill(apk, (byte) 7);
        Files.write(folder.getRoot().toPath().resolve("galbetia-9.apk"), apk);
        File file = folder.newFile("shop-data.json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        AppHost.startServer(file.getPath());
        // The phone's download folder.
        new File(DownloadUtils.rootDirectry).mkdirs();
        return apk;
    }

    @Test
    public void anOptionalUpdateAsksAndCanBeLeft() throws Exception {
        serveUpdate(1);
        AppHost.launchLater();
        AlertDialog optional = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本", shadowOf(optional).getTitle().toString());
        assertTrue(shadowOf(optional).isCancelable());
    }

    @Test
    public void aForcedUpdateDownloadsWithItsProgressAndAsksToInstall() throws Exception {
        byte[] apk = serveUpdate(2);
        Activity main = AppHost.launchLater();
        AlertDialog forced = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(forced).isCancelable());
        forced.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(main, 100);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        AppHost.waitFor(main, () -> progress.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        assertEquals(100, progress.getProgress());
        assertArrayEquals(apk, Files.readAllBytes(Paths.get(DownloadUtils.rootDirectry, "newApkFile.apk")));

        progress.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
