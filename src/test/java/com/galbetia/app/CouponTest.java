/*
 * Walks from the me tab to the coupon screen and checks its list and the add-by-code field. The
 * coupon row sits at adapter position 8, so the list is scrolled there before its view holder can
 * be tapped. The code field is submitted with the IME done action three times: a blank code shows
 * a local prompt, an unknown code shows the server's message, and a known code adds a third coupon
 * to the list.
 */
package com.galbetia.app;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.galbetia.app.view.activites.coupon.CouponActivity;
import com.galbetia.app.view.fragments.me.MeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @Before
    public void server() throws Exception {
        AppHost.startServer();
    }

    @Test
    public void couponListAndAddingByCode() throws Exception {
        Activity main = Steps.loggedIn();
        Steps.tab(main, 3);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                RecyclerView rows = (RecyclerView) f.getView().findViewById(R.id.recyclerview);
                // A view holder exists only for a laid-out row; scrolling first makes
                // findViewHolderForAdapterPosition(8) return one.
                rows.scrollToPosition(8);
                AppHost.settle(main, 100);
                rows.findViewHolderForAdapterPosition(8).itemView.performClick();
            }
        }
        Activity coupons = AppHost.settle(main, 500);
        assertTrue(coupons instanceof CouponActivity);
        // The user's coupons on the server.
        RecyclerView list = (RecyclerView) coupons.findViewById(R.id.couponRecycle);
        AppHost.waitFor(coupons, () -> list.getAdapter() != null);
        // Two coupons are on the server for this user before any is added.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(AppHost.visibleTexts(coupons).containsAll(List.of("夏日活动券", "2016/07/01-2016/07/31", "新人优惠券", "满200元可用")));
        EditText code = (EditText) coupons.findViewById(R.id.couponIdEdit);
        // A single space counts as empty, so the screen shows its own prompt without a server
        // call.
        code.setText(" ");
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppHost.settle(coupons, 300);
        assertTrue(AppHost.visibleTexts(coupons).contains("优惠券号码不能为空"));
        code.setText("NOPE99");
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppHost.settle(coupons, 500);
        // The server's refusal is read through LoginTest.message(), not from the screen's views.
        assertEquals("Unknown coupon code", LoginTest.message());
        code.setText("autumn 50");
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The known code makes the list grow to three rows.
        AppHost.waitFor(coupons, () -> list.getAdapter().getItemCount() == 3);
        assertTrue(AppHost.visibleTexts(coupons).contains("优惠券添加成功"));
        // The new third row is at position 2 and shows only once scrolled into view.
        list.scrollToPosition(2);
        AppHost.settle(coupons, 300);
        assertTrue(AppHost.visibleTexts(list).contains("金秋活动券"));
    }
}
