/*
 * Checks the three ways the app starts. A first launch shows the guide, whose last page leads to
 * the main tabs filled from the server. A first launch that asks for permissions reaches the guide
 * once they are granted. A later launch goes straight to the main tabs, and that activity is no
 * longer registered on the default EventBus after it is destroyed. In the last two tests,
 * AppHost.launch is called a second time after an earlier start, and that second start must land
 * on MainTabActivity.
 */
package com.galbetia.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.galbetia.app.view.activites.entry.MainTabActivity;
import com.galbetia.app.view.activites.guide.GuideActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    @Test
    public void firstStartShowsTheGuideThenTheHomeTabFilledFromTheServer() throws Exception {
        Activity screen = AppHost.launch();
        assertTrue(screen instanceof GuideActivity);
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager);
        // Jumps straight to the last page; only children with click listeners are tapped, so the
        // loop does not depend on which page view ends the guide.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        AppHost.settle(screen, 200);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
        // The tap must replace the guide with MainTabActivity.
        final Activity main = AppHost.settle(screen, 200);
        assertTrue(main instanceof MainTabActivity);
        // The function icons come from the server's app/v2/index.
        RecyclerView functions = (RecyclerView) main.findViewById(R.id.recycler_function);
        // Waits for the function list to reach four items, the count this test expects from the
        // server's index.
        AppHost.waitFor(main, () -> functions.getAdapter() != null && functions.getAdapter().getItemCount() == 4);
    }

    @Test
    public void firstStartThatAsksForRightsShowsTheGuideOnceGiven() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the launcher activity from the manifest rather than naming it, so the test
        // starts what a home-screen tap would.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        intent.setClassName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        Activity launcher = AppHost.start(intent);
        ShadowActivity.PermissionsRequest asked = shadowOf(launcher).getLastRequestedPermission();
        // Grants the requested permissions on the shadow application, then delivers the result by
        // hand with two grants, one for each permission the launcher is expected to ask for.
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        launcher.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(AppHost.settle(launcher, 200) instanceof GuideActivity);
        // Launching again after the guide goes to the main tabs.
        assertTrue(AppHost.launch() instanceof MainTabActivity);
    }

    @Test
    public void laterStartGoesStraightToTheMainTabWhichLeavesTheBusWhenClosed() throws Exception {
        // This first launch serves only to make the next one a later start.
        AppHost.launch();
        assertTrue(AppHost.launch() instanceof MainTabActivity);
        // A separate MainTabActivity is built and destroyed to check that it holds no EventBus
        // registration afterwards.
        ActivityController<MainTabActivity> closed = Robolectric.buildActivity(MainTabActivity.class).setup();
        closed.destroy();
        assertFalse(EventBus.getDefault().isRegistered(closed.get()));
    }
}
