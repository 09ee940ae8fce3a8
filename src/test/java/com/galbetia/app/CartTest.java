/*
 * Robolectric test of the cart tab after a logged-in user adds products 3 and 1 from their detail
 * pages. It checks the row texts and the total, unchecking a row, the quantity buttons and the
 * select-all box. It also checks that delete removes only checked rows and that checkout opens the
 * prepay screen only when a product is checked. row finds a visible row by product name, and tap
 * clicks a control in that row and settles.
 */
package com.galbetia.app;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galbetia.app.view.activites.order.PrePayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The cart tab with products added from their detail pages. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    /**
     * The cart tab's view returned by Steps.tab; row and total both read from it.
     */
    private View cart;

    @Before
    public void server() throws Exception {
        AppHost.startServer();
    }

    private View row(String name) {
        RecyclerView list = (RecyclerView) cart.findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.nameText)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Settles for 300 ms so the cart redraws before the next assertion.
     */
    private Activity tap(Activity main, String name, int id) throws Exception {
        row(name).findViewById(id).performClick();
        return AppHost.settle(main, 300);
    }

    private String total() {
        return ((TextView) cart.findViewById(R.id.text_total_price)).getText().toString();
    }

    @Test
    public void checkQuantitySelectAllDeleteAndCheckout() throws Exception {
        Activity main = Steps.loggedIn();
        Steps.addToCart(main, "3");
        Steps.addToCart(main, "1");
        cart = Steps.tab(main, 2);
        List<String> texts = AppHost.visibleTexts(cart);
        // Both rows start checked at quantity one: 298 + 98 = 396.
        assertTrue(texts.containsAll(List.of("拉菲传奇波尔多红葡萄酒", "Lafite Legende Bordeaux", "¥298.0", "红魔鬼赤霞珠", "¥98.0", "¥396.00")));
        CheckBox all = (CheckBox) cart.findViewById(R.id.check_all);
        assertTrue(all.isChecked());

        tap(main, "拉菲传奇波尔多红葡萄酒", R.id.selectCheck);
        // Unchecking the first product leaves only 98 and clears select-all.
        assertEquals("¥98.00", total());
        assertFalse(all.isChecked());
        tap(main, "红魔鬼赤霞珠", R.id.addBtn);
        tap(main, "红魔鬼赤霞珠", R.id.addBtn);
        // Two taps on add take the quantity from 1 to 3; one reduce brings it to 2, so the total
        // is 2 × 98 = 196.
        assertEquals("3", ((TextView) row("红魔鬼赤霞珠").findViewById(R.id.numText)).getText().toString());
        tap(main, "红魔鬼赤霞珠", R.id.reduceBtn);
        assertEquals("¥196.00", total());
        all.performClick();
        AppHost.settle(main, 300);
        // Select-all checks both rows again: 298 + 196 = 494.
        assertEquals("¥494.00", total());

        // Delete the checked row only.
        tap(main, "拉菲传奇波尔多红葡萄酒", R.id.selectCheck);
        // Only the second product is checked now; deleting it leaves the unchecked first row, so
        // the total is 0.
        cart.findViewById(R.id.btn_delete).performClick();
        AppHost.settle(main, 500);
        texts = AppHost.visibleTexts(cart);
        assertTrue(texts.contains("拉菲传奇波尔多红葡萄酒"));
        assertFalse(texts.contains("红魔鬼赤霞珠"));
        assertEquals("¥0.00", total());

        // Nothing checked: checkout opens nothing; checked: it opens with that product.
        cart.findViewById(R.id.btn_pay).performClick();
        // assertSame shows that no activity was started.
        assertSame(main, AppHost.settle(main, 300));
        tap(main, "拉菲传奇波尔多红葡萄酒", R.id.selectCheck);
        cart.findViewById(R.id.btn_pay).performClick();
        Activity prepay = AppHost.settle(main, 100);
        assertTrue(prepay instanceof PrePayActivity);
        // Prepay loads its product asynchronously, so the looper turns until the product name
        // shows.
        AppHost.waitFor(prepay, () -> AppHost.visibleTexts(prepay).contains("拉菲传奇波尔多红葡萄酒"));
    }
}
