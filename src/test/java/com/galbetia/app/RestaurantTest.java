/*
 * Opens the restaurant list from the home tab and checks three things: its single page of rows,
 * the end-of-list footer, and that a pull-to-refresh reloads the same rows and stops the spinner.
 */
package com.galbetia.app;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.galbetia.app.view.activites.restaurant.RestaurantListBaseActivity;

import com.galbetia.app.view.fragments.index.IndexFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class RestaurantTest {

    @Before
    public void server() throws Exception {
        AppHost.startServer();
    }

    @Test
    public void homeOpensTheRestaurantListTheRepositoryBuilds() throws Exception {
        Activity main = AppHost.launchLater();
        Steps.page(main, IndexFragment.class).findViewById(R.id.view_restaurant).performClick();
        Activity list = AppHost.settle(main, 100);
        assertTrue(list instanceof RestaurantListBaseActivity);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerview);
        // ten restaurants and the footer
        AppHost.waitFor(list, () -> rows.getAdapter().getItemCount() == 11);
        // Gives the rows time to lay out before their texts are read.
        AppHost.settle(list, 200);
        assertTrue(AppHost.visibleTexts(rows).containsAll(Arrays.asList("月亮湾酒店", "苏州市工业园区纳米城", "月亮湾酒店xxx分店")));
        // the whole list is one page
        rows.scrollToPosition(10);
        AppHost.settle(list, 200);
        // Position 10 is the footer after ten rows, and it shows the no-more label.
        assertTrue(AppHost.visibleTexts(rows).contains(list.getString(R.string.label_no_more)));

        // a pull reloads the list and the spinner stops, as the widget's listener is called on a pull
        SwipeRefreshLayout pull = (SwipeRefreshLayout) list.findViewById(R.id.swiperefreshlayout);
        // A drag on the widget is not simulated, so the private mListener field is read by
        // reflection and called directly. setRefreshing(true) first puts the spinner in the state
        // a pull would leave it in.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        AppHost.waitFor(list, () -> !pull.isRefreshing());
        // The reload must replace the rows, not append them: still ten rows plus the footer.
        assertEquals(11, rows.getAdapter().getItemCount());
    }
}
