/*
 * Checks the favourites and browse history screens reached from rows of the me tab. browse() logs
 * in, stores the main screen in the main field and opens each product's detail, tapping favourite
 * on ids that end in "*", so that products end up favourited or only browsed. meRow() needs
 * browse() to have run first, since it taps a row of the me tab on that main screen and returns
 * the screen it opens. Both screens share the same list id, selection buttons and delete menu
 * item, which first switches to selection mode and then deletes the selected rows.
 */
package com.galbetia.app;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galbetia.app.view.activites.order.DetailActivity;
import com.galbetia.app.view.fragments.me.MeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavouritesAndHistoryTest {
    /**
     * Set by browse() and read by meRow(), so each test calls browse() first.
     */
    private Activity main;

    @Before
    public void server() throws Exception {
        AppHost.startServer();
    }

    /** Opens the products' details as the home list does, tapping 收藏 on those to keep. */
    private void browse(String... ids) throws Exception {
        main = Steps.loggedIn();
        for (String id : ids) {
            // The star only marks the id, so it is removed before the id is passed on.
            DetailActivity.actionStart(main, id.replace("*", ""), false);
            Activity detail = AppHost.settle(main, 1000);
            if (id.endsWith("*")) {
                detail.findViewById(R.id.btn_addtp_favour).performClick();
                AppHost.settle(detail, 300);
            }
            detail.finish();
            AppHost.settle(main, 100);
        }
    }

    /** Taps the row of the me tab and returns the screen it opens. */
    private Activity meRow(int position) throws Exception {
        Steps.tab(main, 3);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                RecyclerView rows = (RecyclerView) f.getView().findViewById(R.id.recyclerview);
                // Positions 2 and 3 of the me tab open favourites and history in these tests.
                rows.findViewHolderForAdapterPosition(position).itemView.performClick();
            }
        }
        return AppHost.settle(main, 1000);
    }

    private static View row(Activity screen, int index) {
        // Takes the child at that index among the list's laid-out rows, which matches the adapter
        // position only while the list sits at its top.
        return ((RecyclerView) screen.findViewById(R.id.historyRecycleView)).getChildAt(index);
    }

    @Test
    public void favouritesSelectInvertDeleteAndOpen() throws Exception {
        browse("3*", "5*", "7");
        Activity favourites = meRow(2);
        // Products 3 and 5 were starred and 7 was only browsed, so two favourites show.
        assertEquals("[我的收藏, 红魔鬼赤霞珠, Casillero del Diablo Cabernet Sauvignon, ¥98.0, 酩悦香槟, Moet & Chandon Brut Imperial, ¥428.0]",
                AppHost.visibleTexts(favourites).toString());
        // The first press switches the list into selection mode.
        shadowOf(favourites).clickMenuItem(R.id.delete);
        AppHost.settle(favourites, 300);
        favourites.findViewById(R.id.selectAllBtn).performClick();
        AppHost.settle(favourites, 300);
        // Select all then invert leaves nothing selected; checking row 0 and inverting again
        // leaves only row 1 selected.
        favourites.findViewById(R.id.reserveSelectBtn).performClick();
        AppHost.settle(favourites, 300);
        row(favourites, 0).findViewById(R.id.checkbox).performClick();
        favourites.findViewById(R.id.reserveSelectBtn).performClick();
        AppHost.settle(favourites, 300);
        assertFalse(((android.widget.CheckBox) row(favourites, 0).findViewById(R.id.checkbox)).isChecked());
        assertTrue(((android.widget.CheckBox) row(favourites, 1).findViewById(R.id.checkbox)).isChecked());
        // The second press deletes the selected row, the second product, leaving only the first.
        shadowOf(favourites).clickMenuItem(R.id.delete);
        Activity shown = favourites;
        AppHost.waitFor(favourites, () -> AppHost.visibleTexts(shown).toString()
                .equals("[我的收藏, 红魔鬼赤霞珠, Casillero del Diablo Cabernet Sauvignon, ¥98.0]"));
        row(favourites, 0).performClick();
        Activity detail = AppHost.settle(favourites, 1000);
        assertTrue(AppHost.visibleTexts(detail).toString().contains("红魔鬼赤霞珠"));
    }

    @Test
    public void historyShowsBrowsedProductsOpensAndDeletes() throws Exception {
        browse("3", "5");
        Activity history = meRow(3);
        String shown = AppHost.visibleTexts(history).toString();
        assertTrue(shown.contains("红魔鬼赤霞珠") && shown.contains("酩悦香槟"));
        row(history, 0).performClick();
        Activity detail = AppHost.settle(history, 1000);
        // Element 0 of the visible texts is the title, so element 1 is the first row's product
        // name, which the opened detail must show.
        assertTrue(AppHost.visibleTexts(detail).toString().contains(AppHost.visibleTexts(history).toString().split(", ")[1]));
        detail.finish();
        AppHost.settle(history, 100);
        shadowOf(history).clickMenuItem(R.id.delete);
        AppHost.settle(history, 300);
        // Here selection mode is already on from the first delete press, so select all and a
        // second press clear the history and show the empty text.
        history.findViewById(R.id.selectAllBtn).performClick();
        shadowOf(history).clickMenuItem(R.id.delete);
        AppHost.settle(history, 1000);
        assertEquals("[浏览历史, 您还没有浏览记录]", AppHost.visibleTexts(history).toString());
    }
}
