/*
 * Checks the product detail screen and the buy-now count picker under the zh-rCN locale. The
 * detail test opens the product from search, checks its text and banner, toggles favourite across
 * a reopen, shares, adds to cart, opens checkout and finds the visit in browse history, each step
 * waiting on a view the previous one changes. openFromSearch goes through SearchTest's helpers and
 * taps the first result, and FlashSaleTest and other tests reuse it.
 */
package com.galbetia.app;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.galbetia.app.view.activites.history.BrowserHistoryActivity;
import com.galbetia.app.view.activites.order.DetailActivity;
import com.galbetia.app.view.activites.order.DetailChooseItemActivity;
import com.galbetia.app.view.activites.order.PrePayActivity;
import com.galbetia.app.view.fragments.shopcar.ShopCarFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import cn.sharesdk.onekeyshare.OnekeyShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The qualifier makes the app load its Chinese resources, which the asserted labels such as the
 * favourite text come from.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class DetailTest {

    @Before
    public void server() throws Exception {
        AppHost.startServer();
    }

    @Test
    public void detailShowsTheWineKeepsFavouriteCartShareAndHistory() throws Exception {
        Activity main = Steps.loggedIn();
        Activity detail = openFromSearch(main, "拉菲");
        TextView title = (TextView) detail.findViewById(R.id.title_text);
        AppHost.waitFor(detail, () -> title.getText().length() > 0);
        // Only the main content area is read, so texts outside it do not affect the match.
        assertTrue(AppHost.visibleTexts(detail.findViewById(R.id.main_content)).containsAll(Arrays.asList(
                "拉菲传奇波尔多红葡萄酒", "Lafite Legende Bordeaux", "298.0", "80")));
        assertEquals(3, ((ConvenientBanner<?>) detail.findViewById(R.id.convenientBanner)).getViewPager().getAdapter().getCount());
        // A product out of any flash sale shows no flash-buy block.
        assertFalse(detail.findViewById(R.id.view_flashbuy).isShown());

        // favourite on, kept when the page opens again, then off
        TextView favour = (TextView) detail.findViewById(R.id.text_favour);
        detail.findViewById(R.id.btn_addtp_favour).performClick();
        AppHost.waitFor(detail, () -> favour.getText().toString().equals("已收藏"));
        detail.finish();
        detail = openFromSearch(main, "拉菲");
        TextView favourAgain = (TextView) detail.findViewById(R.id.text_favour);
        // A fresh screen reads the favourite state back from the server, so it still shows as
        // favourited.
        AppHost.waitFor(detail, () -> favourAgain.getText().toString().equals("已收藏"));
        detail.findViewById(R.id.btn_addtp_favour).performClick();
        AppHost.waitFor(detail, () -> favourAgain.getText().toString().equals("收藏"));

        // share goes out with the product's share block
        TextView title2 = (TextView) detail.findViewById(R.id.title_text);
        AppHost.waitFor(detail, () -> title2.getText().length() > 0);
        // Shares from the options menu; the test then reads the title, text and link from
        // OnekeyShare.lastShown.
        shadowOf(detail).clickMenuItem(R.id.share);
        assertEquals("拉菲传奇波尔多红葡萄酒", OnekeyShare.lastShown.getTitle());
        assertEquals("黑醋栗与雪松香气，单宁柔顺。", OnekeyShare.lastShown.getText());
        assertTrue(OnekeyShare.lastShown.getUrl().endsWith("/wine/1.html"));

        // add to cart: the cart tab holds it
        RecyclerView cart = (RecyclerView) Steps.page(main, ShopCarFragment.class).findViewById(R.id.recyclerview);
        // The count is taken before the tap so the wait passes only on a new row.
        int before = cart.getAdapter().getItemCount();
        detail.findViewById(R.id.btn_addto_shopcar).performClick();
        AppHost.waitFor(detail, () -> cart.getAdapter().getItemCount() > before);

        // buy now opens checkout with the product and a quantity of 1
        detail.findViewById(R.id.btn_buy_now).performClick();
        Activity checkout = AppHost.settle(detail, 100);
        assertTrue(checkout instanceof PrePayActivity);
        // getIntExtra falls back to 0, so reading 1 shows the extras are set.
        assertEquals(1, checkout.getIntent().getIntExtra("productId", 0));
        assertEquals(1, checkout.getIntent().getIntExtra("number", 0));
        // The fallback here is true, so a false result shows the intent carries the flag set to
        // false.
        assertFalse(checkout.getIntent().getBooleanExtra("isFlashSale", true));

        // the visit is in the browse history
        BrowserHistoryActivity.actionStart(main);
        Activity history = AppHost.settle(main, 100);
        AppHost.waitFor(history, () -> AppHost.visibleTexts(history).contains("拉菲传奇波尔多红葡萄酒"));
    }

    @Test
    public void buyNowPickerGoesOnFromATypedCountWithinItsRange() throws Exception {
        Activity main = AppHost.launchLater();
        DetailChooseItemActivity.actionStart(main);
        Activity choose = AppHost.settle(main, 100);
        assertTrue(choose instanceof DetailChooseItemActivity);
        TextView count = (TextView) choose.findViewById(R.id.edittext_content);
        count.setText("5");
        choose.findViewById(R.id.btn_increase).performClick();
        // The plus button counts on from the typed 5, not from the count it started with.
        assertEquals("6", count.getText().toString());
        // below the least count of 1: the field keeps 6
        count.setText("0");
        // Typing 0, below the least count of 1, is refused and the field keeps 6.
        assertEquals("6", count.getText().toString());
    }

    static Activity openFromSearch(Activity main, String keyword) throws Exception {
        Activity list = SearchTest.type(SearchTest.openSearch(main), keyword);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerview);
        // More than one child means results have arrived; the extra settle gives the list time
        // before the tap.
        AppHost.waitFor(list, () -> rows.getChildCount() > 1);
        AppHost.settle(list, 1100);
        // Row 0 is the first result, taken as the searched product.
        rows.getChildAt(0).findViewById(R.id.view_commodity_item).performClick();
        Activity detail = AppHost.settle(list, 100);
        assertTrue(detail instanceof DetailActivity);
        return detail;
    }
}
