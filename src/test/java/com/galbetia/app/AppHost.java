package com.galbetia.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.sun.net.httpserver.HttpServer;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Android's part for the app under Robolectric: starts the manifest's launcher activity under its Application,
 * as the launcher does, grants what the user grants, starts each activity the app starts, and turns the main looper.
 * The app's server is the stand-in in stubs/shopserver, on a free loopback port, set through the shop.server setting.
 */
public final class AppHost {
    public static HttpServer server;

    private AppHost() {
    }

    /** Starts the stand-in server afresh from its data file and points the app at it. */
    public static void startServer() throws Exception {
        startServer("stubs/shop-data.json");
    }

    /**
     * Starts the stand-in server afresh from the given data file and points the app at it. As in a new app process,
     * no screen or cache of an earlier test stays subscribed to the app's event bus.
     */
    public static void startServer(String dataFile) throws Exception {
        ShopServer.stop();
        server = ShopServer.start(0, dataFile);
        System.setProperty("shop.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Starts the app as the launcher does and lets it run until it settles; returns the screen it reaches. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String launcher = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        intent.setClassName(app, launcher);
        return settle(start(intent), 4000);
    }

    /** A later start: the first one (with the guide) has already been. */
    public static Activity launchLater() throws Exception {
        launch();
        return launch();
    }

    /** Creates, starts and resumes the activity that the intent names. */
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Turns the main looper for the given time of the app's clock, starting each activity the app starts. */
    public static Activity settle(Activity current, long millis) throws Exception {
        for (long t = 0; t < millis; t += 50) {
            current = step(current);
        }
        return current;
    }

    /** Turns the main looper until the condition holds (at most 15 s of real time). */
    public static Activity waitFor(Activity current, BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out on " + current);
            }
            current = step(current);
        }
        return current;
    }

    private static Activity step(Activity current) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(20);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            return start(next);
        }
        return current;
    }

    /** The texts a person sees on the activity's screen, in layout order. */
    public static List<String> visibleTexts(Activity screen) {
        return visibleTexts(screen.getWindow().getDecorView());
    }

    /** The texts a person sees on the screen, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
