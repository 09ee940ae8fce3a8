/*
 * Starts each listed screen directly by Intent, lets its posted work run, and fails if the screen
 * has already finished itself. A few screens then get one further check: the list template's
 * pull-to-refresh, a menu tap that must raise a toast, and the old order list's row count. The
 * server is started before any screen opens.
 */
package com.galbetia.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import com.galbetia.app.view.MainEntryActivity;
import com.galbetia.app.view.activites.MainTestActivityWithTitleLib;
import com.galbetia.app.view.activites.TestItemActivity;
import com.galbetia.app.view.activites.base.RecyclerTemplateActivity;
import com.galbetia.app.view.activites.base.TemplateActivity;
import com.galbetia.app.view.activites.order.DetailChooseItemActivity;
import com.galbetia.app.view.activites.order.OrderActivityOld;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The screens that the app holds and nothing in it starts: each opens with its layout when started. */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest {

    /**
     * Builds an explicit Intent for the class, starts it and settles it for 200 ms. The class name
     * is the assertion message, so a screen that closes itself at once is named in the failure.
     */
    private static Activity open(Class<? extends Activity> type) throws Exception {
        Activity screen = AppHost.settle(AppHost.start(new Intent(RuntimeEnvironment.getApplication(), type)), 200);
        assertFalse(type.getName(), screen.isFinishing());
        return screen;
    }

    @Test
    public void eachOpensWithItsLayout() throws Exception {
        AppHost.startServer();
        open(MainEntryActivity.class);
        open(me.privifen.devlibraries.view.activity.TemplateActivityWithTitle.class);
        open(TemplateActivity.class);
        // the list template's pull ends once its load, a second later, is done
        Activity template = open(RecyclerTemplateActivity.class);
        SwipeRefreshLayout pull = (SwipeRefreshLayout) template.findViewById(R.id.swiperefreshlayout);
        // SwipeRefreshLayout offers no getter for its listener, so reflection reads the private
        // mListener field in order to call the refresh callback as a user's pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is switched on first, so the later assertion proves that the load turned it
        // off rather than that it was never on.
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // 1100 ms is a little past the one-second load.
        AppHost.settle(template, 1100);
        assertFalse(pull.isRefreshing());
        assertNotNull(open(TestItemActivity.class).findViewById(R.id.couponRecycle));
        assertNotNull(open(DetailChooseItemActivity.class).findViewById(R.id.btn_dismiss));
        assertNotNull(open(com.galbetia.app.view.activites.entry.TemplateActivityWithTitle.class).findViewById(R.id.phoneNumText));

        Activity demo = open(MainTestActivityWithTitleLib.class);
        shadowOf(demo).clickMenuItem(R.id.item_1);
        assertEquals("1111", ShadowToast.getTextOfLatestToast());

        Activity orders = open(OrderActivityOld.class);
        // Once opened, the old order screen's list adapter must hold exactly five rows.
        assertEquals(5, ((ListView) orders.findViewById(R.id.orderListView)).getAdapter().getCount());
    }
}
