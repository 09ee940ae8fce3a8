package com.galbetia.app;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.galbetia.app.view.activites.entry.MainTabActivity;
import com.galbetia.app.view.activites.guide.GuideActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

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
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        AppHost.settle(screen, 200);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
        final Activity main = AppHost.settle(screen, 200);
        assertTrue(main instanceof MainTabActivity);
        // The function icons come from the server's app/v2/index.
        RecyclerView functions = (RecyclerView) main.findViewById(R.id.recycler_function);
        AppHost.waitFor(main, () -> functions.getAdapter() != null && functions.getAdapter().getItemCount() == 4);
    }

    @Test
    public void laterStartGoesStraightToTheMainTab() throws Exception {
        AppHost.launch();
        assertTrue(AppHost.launch() instanceof MainTabActivity);
    }
}
