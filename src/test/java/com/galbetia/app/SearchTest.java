/*
 * Walks the commodity search from the home tab. It covers the history shown on the search screen,
 * the type chips, and the result list's sorting, list/grid switch, paging and repeat searches from
 * the list's own box. The helper type fills the search box and fires the search action, and
 * showsFirst waits for the list to show a given first title. Every screen change is settled on the
 * main looper through AppHost before the next step reads views.
 */
package com.galbetia.app;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galbetia.app.view.activites.commodity.CommoditySearchActivity;
import com.galbetia.app.view.activites.commodity.CommoditySearchListActivity;

import com.galbetia.app.view.fragments.index.IndexFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class SearchTest {

    @Before
    public void server() throws Exception {
        AppHost.startServer();
    }

    @Test
    public void historyIsKeptAndClearedAndOneKeyTypesSearch() throws Exception {
        Activity main = AppHost.launchLater();
        Activity search = openSearch(main);
        View history = search.findViewById(R.id.view_history_container);
        // A new app has no history, so its container starts hidden.
        assertFalse(history.isShown());
        RecyclerView types = (RecyclerView) search.findViewById(R.id.divideTypeRecycle);
        AppHost.waitFor(search, () -> types.getAdapter() != null);
        // The chip adapter is set once the types arrive, and waiting for it avoids reading an
        // empty list.
        assertTrue(AppHost.visibleTexts(types).containsAll(Arrays.asList("按酒名", "按酒种", "按国家", "限时抢购")));

        // This search stores "香槟" in the history, which the reopened screen must then show.
        Activity list = type(search, "香槟");
        assertTrue(list instanceof CommoditySearchListActivity);
        search = openSearch(main);
        AppHost.settle(search, 200);
        assertTrue(AppHost.visibleTexts(search.findViewById(R.id.recyclerview)).contains("香槟"));
        // Clearing hides the container at once, and it stays hidden when the screen is opened
        // again, so the clearing is stored and not only drawn.
        search.findViewById(R.id.view_clear_history).performClick();
        assertFalse(search.findViewById(R.id.view_history_container).isShown());
        search = openSearch(main);
        AppHost.settle(search, 200);
        assertFalse(search.findViewById(R.id.view_history_container).isShown());

        // a one-key type: the flash sales
        RecyclerView chips = (RecyclerView) search.findViewById(R.id.divideTypeRecycle);
        AppHost.waitFor(search, () -> chips.getAdapter() != null);
        // The fourth chip is the flash-sale type listed above; tapping it opens a result list with
        // no typed keyword, which must reach three items.
        chips.getChildAt(3).findViewById(R.id.text_search_item).performClick();
        list = AppHost.settle(search, 300);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerview);
        AppHost.waitFor(list, () -> rows.getAdapter().getItemCount() == 3);
    }

    @Test
    public void resultsSortSwitchPageAndSearchAgain() throws Exception {
        Activity main = AppHost.launchLater();
        Activity list = type(openSearch(main), "酒");
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerview);
        // Ten wines plus the footer make eleven items.
        AppHost.waitFor(list, () -> rows.getAdapter().getItemCount() == 11);
        showsFirst(list, rows, "拉菲传奇波尔多红葡萄酒");
        // Each sort tap reloads the list, and showsFirst waits for the reload to show the expected
        // first wine; a second tap on price flips the order, so another wine comes first.
        list.findViewById(R.id.view_sales_first).performClick();
        showsFirst(list, rows, "红魔鬼赤霞珠");
        list.findViewById(R.id.view_price_first).performClick();
        showsFirst(list, rows, "黄尾袋鼠霞多丽");
        list.findViewById(R.id.view_price_first).performClick();
        showsFirst(list, rows, "奔富Bin389赤霞珠设拉子");

        // list / grid switch: the list shows the English name under the title
        View subtitle = rows.getChildAt(0).findViewById(R.id.text_subtitle);
        // Before the switch, the first row's subtitle exists but is not shown.
        assertFalse(subtitle.isShown());
        list.findViewById(R.id.text_resort).performClick();
        AppHost.settle(list, 200);
        assertTrue(rows.getChildAt(0).findViewById(R.id.text_subtitle).isShown());

        // paging to the end: 12 wines, then 'no more'
        rows.smoothScrollToPosition(10);
        AppHost.waitFor(list, () -> rows.getAdapter().getItemCount() == 13);
        rows.smoothScrollToPosition(12);
        AppHost.settle(list, 300);
        assertTrue(AppHost.visibleTexts(rows).contains(list.getString(R.string.label_no_more)));

        // a new search from the toolbar, then a keyword nothing matches
        type(list, "香槟");
        // The same rows view is used, so the new keyword reloads this screen's list, here to one
        // wine plus the footer.
        AppHost.waitFor(list, () -> rows.getAdapter().getItemCount() == 2);
        showsFirst(list, rows, "酩悦香槟");
        type(list, "茅台");
        AppHost.waitFor(list, () -> AppHost.visibleTexts(list).contains(list.getString(R.string.label_no_search_result)));
        // With no results, the sort bar is hidden as well.
        assertFalse(list.findViewById(R.id.view_sort).isShown());
        // twice with no result, then results: the empty view goes
        type(list, "茅台");
        type(list, "香槟");
        showsFirst(list, rows, "酩悦香槟");
        assertFalse(AppHost.visibleTexts(list).contains(list.getString(R.string.label_no_search_result)));
    }

    /**
     * Each call opens a new search screen, which is how the stored history is read again.
     */
    static Activity openSearch(Activity main) throws Exception {
        Steps.page(main, IndexFragment.class).findViewById(R.id.view_search).performClick();
        Activity search = AppHost.settle(main, 100);
        assertTrue(search instanceof CommoditySearchActivity);
        return search;
    }

    /** Types a keyword into the screen's search box and presses the keyboard's search key. */
    static Activity type(Activity screen, String keyword) throws Exception {
        // The same id must exist on both the search screen and the result list, since type is used
        // on each.
        TextView box = (TextView) screen.findViewById(R.id.edittext_searchtexthao);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Returns whatever screen is in front after the settle; callers check its type or read its
        // views.
        return AppHost.settle(screen, 300);
    }

    /** Waits until the list, shown again after its reload, starts with this wine. */
    static void showsFirst(Activity list, RecyclerView rows, String title) throws Exception {
        // Requiring isShown and at least one child keeps firstTitle from reading a hidden or empty
        // list during a reload.
        AppHost.waitFor(list, () -> rows.isShown() && rows.getChildCount() > 0 && firstTitle(rows).equals(title));
    }

    static String firstTitle(RecyclerView rows) {
        // Child 0 is the first row on screen, which after a reload is the list's first item.
        return ((TextView) rows.getChildAt(0).findViewById(R.id.text_title)).getText().toString();
    }
}
