/*
 * Robolectric test of the classification tab and the list it opens, run under the zh-rCN
 * qualifier. After a second launch it selects the second tab and finds the SortFragment's list of
 * kinds and countries. It opens the second entry and checks the default, sales and price orders,
 * the resort control and scrolling to the end. It then checks a blank and a real keyword search,
 * and that a found item opens its detail at the same price.
 */
package com.galbetia.app;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galbetia.app.view.activites.commodity.CommoditySortListActivity;
import com.galbetia.app.view.activites.order.DetailActivity;
import com.galbetia.app.view.fragments.sort.SortFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class CategoriesTest {

    @Before
    public void server() throws Exception {
        AppHost.startServer();
    }

    @Test
    public void aCategoryListsItsWinesSortedSwitchedPagedAndAKeywordSearches() throws Exception {
        // launchLater starts the app twice, so the first-run guide has already passed.
        Activity main = AppHost.launchLater();
        ((TabLayout) main.findViewById(R.id.tabiew)).getTabAt(1).select();
        // the pager scrolls to the tab as frames are drawn, which Robolectric leaves to the caller
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        // computeScroll is called by hand on each turn; the pager is on the second page once its
        // scroll equals one page width.
        main = AppHost.waitFor(main, () -> {
            pager.computeScroll();
            return pager.getScrollX() == pager.getWidth();
        });
        View tab = null;
        // The tab's view comes from the fragment manager; if several SortFragments are listed, the
        // last one wins.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof SortFragment) {
                tab = f.getView();
            }
        }
        RecyclerView kinds = (RecyclerView) tab.findViewById(R.id.recyclerview);
        // Twelve entries including the section headers; settle then lets them be laid out before
        // their texts are read.
        AppHost.waitFor(main, () -> kinds.getAdapter() != null && kinds.getAdapter().getItemCount() == 12);
        AppHost.settle(main, 200);
        assertTrue(AppHost.visibleTexts(kinds).containsAll(Arrays.asList("按酒类", "红葡萄酒", "甜酒", "按国家")));

        // red wines: six, one page
        kinds.getChildAt(1).performClick();
        // The click on the first entry below the header opens the category's product list as a new
        // activity.
        Activity list = AppHost.settle(main, 300);
        assertTrue(list instanceof CommoditySortListActivity);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerview);
        // Seven items: the six wines plus a final row that holds the no-more label.
        AppHost.waitFor(list, () -> rows.getAdapter().getItemCount() == 7);
        SearchTest.showsFirst(list, rows, "拉菲传奇波尔多红葡萄酒");
        // Each sort control reorders the rows, and showsFirst checks the name in the top row.
        list.findViewById(R.id.view_sales_first).performClick();
        SearchTest.showsFirst(list, rows, "红魔鬼赤霞珠");
        // Price order is tapped twice, 1.1 s apart, and the order after the second tap is the one
        // checked.
        list.findViewById(R.id.view_price_first).performClick();
        AppHost.settle(list, 1100);
        list.findViewById(R.id.view_price_first).performClick();
        SearchTest.showsFirst(list, rows, "奔富Bin389赤霞珠设拉子");
        list.findViewById(R.id.text_resort).performClick();
        AppHost.settle(list, 200);
        // After the resort tap, the first row's subtitle is shown.
        assertTrue(rows.getChildAt(0).findViewById(R.id.text_subtitle).isShown());
        // Scrolling to the last position loads no further page: the count stays at 7 and the
        // no-more label shows.
        rows.smoothScrollToPosition(6);
        AppHost.settle(list, 1000);
        assertEquals(7, rows.getAdapter().getItemCount());
        assertTrue(AppHost.visibleTexts(rows).containsAll(Arrays.asList("桃乐丝公牛血红葡萄酒", list.getString(R.string.label_no_more))));

        // a blank keyword searches nothing; a keyword searches the whole shop, at the price its detail shows
        SearchTest.type(list, "  ");
        AppHost.settle(list, 500);
        // A blank keyword leaves the list unchanged.
        assertEquals(7, rows.getAdapter().getItemCount());
        SearchTest.type(list, "香槟");
        // A keyword search replaces the category rows with shop-wide results: one match plus the
        // final row.
        AppHost.waitFor(list, () -> rows.getAdapter().getItemCount() == 2);
        SearchTest.showsFirst(list, rows, "酩悦香槟");
        assertEquals("￥428.0", ((TextView) rows.getChildAt(0).findViewById(R.id.text_price)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.view_commodity_item).performClick();
        Activity detail = AppHost.settle(list, 100);
        assertTrue(detail instanceof DetailActivity);
        // The detail receives the product id as a string extra.
        assertEquals("5", detail.getIntent().getStringExtra("id"));
        TextView price = (TextView) detail.findViewById(R.id.text_price);
        AppHost.waitFor(detail, () -> price.length() > 0);
        // The detail price shows no currency sign while the list row shows one; the numbers must
        // match.
        assertEquals("428.0", price.getText().toString());
    }
}
