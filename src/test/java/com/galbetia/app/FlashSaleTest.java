/*
 * Checks the flash-sale screen reached from the home page's snap-up image, under the zh-rCN
 * locale. The list holds a banner, the sales and a footer; tests read each row's countdown and
 * status picture, open the banner's page and the detail of an open and of an ended sale.
 * countdown() reads the countdown view's private mText field by reflection, and picture() asks the
 * Robolectric shadow which resource the status drawable came from. A separate test checks that a
 * destroyed FlashSaleActivity is no longer registered on the default EventBus.
 */
package com.galbetia.app;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.galbetia.app.view.activites.base.WebActivity;
import com.galbetia.app.view.activites.flashsale.FlashSaleActivity;
import com.galbetia.app.view.activites.order.DetailActivity;

import com.galbetia.app.view.fragments.index.IndexFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class FlashSaleTest {

    @Before
    public void server() throws Exception {
        AppHost.startServer();
    }

    @Test
    public void aClosedFlashSaleScreenLeavesTheEventBus() throws Exception {
        ActivityController<FlashSaleActivity> closed = Robolectric.buildActivity(FlashSaleActivity.class).setup();
        // setup brings the activity through create to resume; destroy runs its teardown, after
        // which it must be off the bus.
        closed.destroy();
        assertFalse(EventBus.getDefault().isRegistered(closed.get()));
    }

    @Test
    public void flashSalesCountDownPageAndOpenTheirDetail() throws Exception {
        Activity main = AppHost.launchLater();
        Activity flash = openFlash(main);
        RecyclerView list = (RecyclerView) flash.findViewById(R.id.recyclerview);
        // banner, three sales, footer
        AppHost.waitFor(flash, () -> list.getAdapter().getItemCount() == 5);
        AppHost.settle(flash, 1100);
        assertTrue(AppHost.visibleTexts(list).containsAll(Arrays.asList("红魔鬼赤霞珠", "¥ 79.0", "酩悦香槟")));
        // A sale more than a day away shows a day count first; one under a day, as in row 2,
        // starts with the hours.
        assertTrue(countdown(row(list, 1)).startsWith("1天 23:"));
        assertTrue(countdown(row(list, 2)).startsWith("05:"));
        assertEquals(R.mipmap.instant_buy_open_grab_bg, picture(row(list, 1)));

        // the banner opens its page
        ConvenientBanner<?> banner = (ConvenientBanner<?>) row(list, 0).findViewById(R.id.flashSaleBanner);
        banner.getViewPager().getChildAt(0).performClick();
        Activity web = AppHost.settle(flash, 100);
        assertTrue(web instanceof WebActivity);
        assertTrue(web.getIntent().getStringExtra("url").endsWith("/page/flash"));

        // an open sale's detail: the flash price and its countdown
        row(list, 1).findViewById(R.id.flashItem).performClick();
        Activity flashDetail = AppHost.settle(flash, 100);
        assertTrue(flashDetail instanceof DetailActivity);
        // An open sale's detail shows the flash price of 79.0 and the flash-buy block with the
        // same countdown.
        AppHost.waitFor(flashDetail, () -> AppHost.visibleTexts(flashDetail.findViewById(R.id.main_content)).contains("79.0"));
        assertTrue(flashDetail.findViewById(R.id.view_flashbuy).isShown());
        assertTrue(countdown(flashDetail.findViewById(R.id.view_flashbuy)).startsWith("1天 23:"));

        // paging to the end: the ended sale, then 'no more'
        Activity again = openFlash(main);
        RecyclerView rows = (RecyclerView) again.findViewById(R.id.recyclerview);
        AppHost.waitFor(again, () -> rows.getAdapter().getItemCount() == 5);
        AppHost.settle(again, 1100);
        rows.smoothScrollToPosition(4);
        AppHost.settle(again, 1000);
        // Scrolling to the footer loads no further sales, so the count stays at five and the
        // footer shows the no-more label.
        assertEquals(5, rows.getAdapter().getItemCount());
        assertTrue(AppHost.visibleTexts(rows).containsAll(Arrays.asList("苏玳贵腐甜白葡萄酒", again.getString(R.string.label_no_more))));
        View ended = row(rows, 3);
        assertEquals(R.mipmap.instant_buy_end_bg, picture(ended));
        // The ended sale shows the ended picture and a countdown of zeros.
        assertEquals("00:00:00", countdown(ended));

        // the ended sale's detail sells at the normal price, without a countdown
        ended.findViewById(R.id.flashItem).performClick();
        Activity detail = AppHost.settle(again, 100);
        // Its detail shows the normal price of 468.0 and no flash-buy block.
        AppHost.waitFor(detail, () -> AppHost.visibleTexts(detail.findViewById(R.id.main_content)).contains("468.0"));
        assertFalse(detail.findViewById(R.id.view_flashbuy).isShown());
    }

    static Activity openFlash(Activity main) throws Exception {
        Steps.page(main, IndexFragment.class).findViewById(R.id.img_snap_up).performClick();
        Activity flash = AppHost.settle(main, 100);
        assertTrue(flash instanceof FlashSaleActivity);
        return flash;
    }

    static View row(RecyclerView list, int position) {
        // Uses the adapter position, so the row must already be laid out or
        // findViewHolderForAdapterPosition returns null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int picture(View row) {
        // The result is the resource id the drawable was created from, compared with the mipmap
        // ids above.
        return shadowOf(((ImageView) row.findViewById(R.id.flashStatueImage)).getDrawable()).getCreatedFromResId();
    }

    /** The time the countdown view draws. */
    static String countdown(View parent) throws Exception {
        View view = parent.findViewById(R.id.countdownview);
        // getDeclaredField finds only fields declared on the view's own runtime class, so mText
        // must be declared there.
        Field text = view.getClass().getDeclaredField("mText");
        text.setAccessible(true);
        return (String) text.get(view);
    }
}
