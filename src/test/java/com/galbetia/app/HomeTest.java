/*
 * Drives the home tab of the launched app under the zh-rCN qualifier. It waits for the
 * recommendation list's first page, checks the banner count, and checks the function icons and a
 * subscription card against the URLs of the web screens they open. It then pages the list to its
 * end, checks the location toast and opens a recommendation's detail screen. A local shop server
 * is started before the test, and steps settle or wait on the main looper before asserting on what
 * they changed.
 */
package com.galbetia.app;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.galbetia.app.view.activites.base.WebActivity;
import com.galbetia.app.view.activites.order.DetailActivity;
import com.galbetia.app.view.fragments.index.IndexFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The zh-rCN qualifier picks the Chinese resources, so texts read through getString, such as the
 * no-more label, resolve to the Chinese strings the list shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class HomeTest {

    @Before
    public void server() throws Exception {
        // Started before each test so that the screens launched below have a server to load from.
        AppHost.startServer();
    }

    @Test
    public void homeShowsBannersIconsCardsAndRecommendationsToTheLastPage() throws Exception {
        Activity main = AppHost.launchLater();
        View home = Steps.page(main, IndexFragment.class);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.recyclerview);
        // header + first page (10) + footer
        main = AppHost.waitFor(main, () -> list.getAdapter().getItemCount() == 12);
        // Extra settling lets the banner pager fill in before its page count is read; three
        // banners are expected.
        AppHost.settle(main, 200);
        assertEquals(3, ((ConvenientBanner<?>) home.findViewById(R.id.convenientBanner)).getViewPager().getAdapter().getCount());

        // each function icon opens its page
        RecyclerView functions = (RecyclerView) home.findViewById(R.id.recycler_function);
        // The order matches the icons' child positions 0 to 3, so icon i must open a URL ending in
        // /page/ plus pages[i]; for example, child 1 gives a URL ending /page/sommelier.
        String[] pages = {"school", "sommelier", "gift", "member"};
        for (int i = 0; i < pages.length; i++) {
            functions.getChildAt(i).findViewById(R.id.view_container).performClick();
            // The assertions treat settle's result as the screen now in front, here the web screen
            // the click started.
            Activity web = AppHost.settle(main, 100);
            assertTrue(web instanceof WebActivity);
            assertTrue(web.getIntent().getStringExtra("url").endsWith("/page/" + pages[i]));
        }
        // a subscription card opens its package's page (the first card is package 2)
        RecyclerView covers = (RecyclerView) home.findViewById(R.id.recycler_cover);
        // Child 1 is the first real card; child 0 is the spacer that is checked below.
        covers.getChildAt(1).findViewById(R.id.cardview).performClick();
        Activity web = AppHost.settle(main, 100);
        assertTrue(web.getIntent().getStringExtra("url").endsWith("/app/package?subscribe_id=2"));
        // the first spacer's view, handed on by the list to the first card, shows that card
        RecyclerView.ViewHolder spacer = covers.findViewHolderForAdapterPosition(0);
        // Rebinding the spacer's holder as position 1 imitates the list recycling that view for
        // the first card, so binding a card must make its card view visible even in a holder first
        // bound as a spacer.
        covers.getAdapter().bindViewHolder(spacer, 1);
        assertEquals(View.VISIBLE, spacer.itemView.findViewById(R.id.cardview).getVisibility());

        // the first page, best sellers first; load-more to the last page: 12 wines, then 'no more'
        list.scrollToPosition(2);
        AppHost.settle(main, 200);
        assertTrue(AppHost.visibleTexts(home).containsAll(Arrays.asList("品鉴订酒计划", "每月两瓶产区精选", "红魔鬼赤霞珠", "¥98.0", "黄尾袋鼠霞多丽")));
        // Scrolling to the footer triggers load-more, and the count grows from 12 to 14 (the
        // header, 12 wines and the footer), so the second page adds two wines.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.waitFor(main, () -> list.getAdapter().getItemCount() == 14);
        list.smoothScrollToPosition(13);
        AppHost.settle(main, 500);
        // The count is still 14 after a further settle, so reaching the last page starts no more
        // loads.
        assertEquals(14, list.getAdapter().getItemCount());
        assertTrue(AppHost.visibleTexts(home).containsAll(Arrays.asList("苏玳贵腐甜白葡萄酒", main.getString(R.string.label_no_more))));

        // 'xiu yi xiu' sends the located position
        list.scrollToPosition(0);
        AppHost.settle(main, 200);
        home.findViewById(R.id.view_xiuyixiu).performClick();
        // The located position arrives asynchronously, so the test waits until any toast exists
        // before comparing its text.
        AppHost.waitFor(main, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("咻一咻：您在 121.4737, 31.2304", ShadowToast.getTextOfLatestToast());

        // a recommendation opens its detail, at the price the row shows
        list.scrollToPosition(2);
        AppHost.settle(main, 200);
        // Adapter position 1 is the first recommendation, right after the header, and its detail
        // screen must receive id "3".
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity detail = AppHost.settle(main, 100);
        assertTrue(detail instanceof DetailActivity);
        assertEquals("3", detail.getIntent().getStringExtra("id"));
        TextView price = (TextView) detail.findViewById(R.id.text_price);
        // The price field is filled after the detail loads, so the test waits for non-empty text;
        // it must equal the ¥98.0 the row showed, without the currency sign.
        AppHost.waitFor(detail, () -> price.length() > 0);
        assertEquals("98.0", price.getText().toString());
    }
}
