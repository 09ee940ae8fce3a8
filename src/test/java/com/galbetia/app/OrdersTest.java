/*
 * Logs in and opens the orders screen from the me tab's buttons. It checks each status tab, paging
 * of the unpaid list, paying, deleting, confirming receipt, the order and express detail screens,
 * and the network-failure message. Extra unpaid orders are created straight through the user
 * repository so that tab needs a second page. open() waits until the list holds more than one item
 * before returning. confirm() presses OK on whichever of the two AlertDialog classes was shown
 * last, then settles.
 */
package com.galbetia.app;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.galbetia.app.view.AndroidApplication;
import com.galbetia.app.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import me.privifen.domain.domain.request.order.PreCreateOrderIdRequest;
import me.privifen.domain.repostitory.UserRepository;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The orders screen (OrderActivity) from the me tab's order buttons. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    @Before
    public void server() throws Exception {
        AppHost.startServer();
    }

    private static Activity open(Activity main, View me, int button) throws Exception {
        me.findViewById(button).performClick();
        Activity orders = AppHost.settle(main, 100);
        // A count above one is taken as the sign that the first page has arrived; with one order
        // plus the footer the count is 2.
        AppHost.waitFor(orders, () -> ((RecyclerView) orders.findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 1);
        return orders;
    }

    /** Taps OK on the dialog shown last. */
    private static void confirm(Activity screen) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The last dialog may be a platform or a support-library AlertDialog, and the two classes
        // share no getButton type, so each is cast separately.
        if (dialog instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // One second lets the request started by the button finish and the list refresh.
        AppHost.settle(screen, 1000);
    }

    @Test
    public void tabsWithPaging() throws Exception {
        Activity main = Steps.loggedIn();
        // Ten more unpaid orders: the unpaid tab has two pages.
        UserRepository repository = ((AndroidApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().userRepository();
        PreCreateOrderIdRequest.OrderInfoEntity line = new PreCreateOrderIdRequest.OrderInfoEntity();
        // Each new order has one line of product 9 with count 1, so ten calls plus the one unpaid
        // order already there make eleven.
        line.setId(9);
        line.setCount(1);
        for (int i = 0; i < 10; i++) {
            Steps.first(repository.createOderResponse(Collections.singletonList(line), "韩梅梅", "上海市解放南路8号", "13900139000", ""));
        }
        View me = Steps.tab(main, 3);
        Activity unpaid = open(main, me, R.id.waitPayBtn);
        RecyclerView list = (RecyclerView) unpaid.findViewById(R.id.recyclerview);
        // 11 is a first page of 10 orders plus the footer.
        assertEquals(11, list.getAdapter().getItemCount());
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.settle(unpaid, 1000);
        // The second page holds the oldest unpaid order only.
        assertEquals(12, list.getAdapter().getItemCount());
        list.scrollToPosition(11);
        AppHost.settle(unpaid, 300);
        // The oldest order's number and total, and the no-more label, must all be on screen at the
        // end of the list.
        assertTrue(AppHost.visibleTexts(unpaid).containsAll(List.of("SP201609010001", "合计：¥ 606.0", "没有更多了")));
        unpaid.finish();

        // Each status tab is checked by one order number, plus its status label and a total or
        // button that the tab shows.
        assertTrue(AppHost.visibleTexts(open(main, me, R.id.waitSendBtn)).containsAll(List.of("SP201608280002", "待发货", "合计：¥ 542.0")));
        assertTrue(AppHost.visibleTexts(open(main, me, R.id.waitReceiveBtn)).containsAll(List.of("SP201608250003", "待收货", "确认收货")));
        assertTrue(AppHost.visibleTexts(open(main, me, R.id.customerServiceBtn)).containsAll(List.of("SP201608150004", "已完成")));
        RecyclerView rows = (RecyclerView) me.findViewById(R.id.recyclerview);
        rows.getChildAt(1).findViewById(R.id.card_report).performClick();
        Activity subscriptions = AppHost.settle(main, 100);
        AppHost.waitFor(subscriptions, () -> AppHost.visibleTexts(subscriptions).contains("SB201609010002"));
        assertTrue(AppHost.visibleTexts(subscriptions).containsAll(List.of("我的订阅", "SB201609010002", "×6 期", "免运费", "合计：¥ 2600.0")));
    }

    @Test
    public void payDeleteConfirmReceiptAndDetail() throws Exception {
        Activity main = Steps.loggedIn();
        View me = Steps.tab(main, 3);
        Activity unpaid = open(main, me, R.id.waitPayBtn);
        // Paying from the unpaid row opens the payment-method screen showing the order total.
        unpaid.findViewById(R.id.payLayout).performClick();
        Activity way = AppHost.settle(unpaid, 300);
        assertTrue(AppHost.visibleTexts(way).containsAll(List.of("选择支付方式", "￥606.0")));
        way.findViewById(R.id.btn_pay).performClick();
        // The payment entry screen reports that payment did not finish, so the order is still
        // unpaid for the delete step.
        assertTrue(AppHost.settle(way, 1000) instanceof WXPayEntryActivity);
        assertEquals("支付未完成，订单仍为待付款", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        way.finish();
        AppHost.settle(unpaid, 300);
        // Deleting the only unpaid order leaves the empty view.
        unpaid.findViewById(R.id.deleteLayout).performClick();
        AppHost.settle(unpaid, 100);
        // Delete asks first; after OK, only the title, the empty prompt and the shop-now button
        // remain visible.
        confirm(unpaid);
        assertEquals(List.of("待付款", "您还没有相关订单", "去逛逛"), AppHost.visibleTexts(unpaid));
        // 'Shop now' closes the orders and turns the main screen to the home tab.
        unpaid.findViewById(R.id.btn_shopnow).performClick();
        AppHost.settle(unpaid, 300);
        assertTrue(unpaid.isFinishing());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        me = Steps.tab(main, 3);

        Activity receive = open(main, me, R.id.waitReceiveBtn);
        View item = ((RecyclerView) receive.findViewById(R.id.recyclerview)).getChildAt(0).findViewById(R.id.wineNameText);
        // Climbs from the wine name to the nearest ancestor that has a click listener, which is
        // the part of the row that opens the order detail.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        Activity viewer = AppHost.settle(receive, 100);
        AppHost.waitFor(viewer, () -> AppHost.visibleTexts(viewer).contains("订单号：SP201608250003"));
        assertTrue(AppHost.visibleTexts(viewer).containsAll(List.of("待收货", "张三", "上海市 浦东新区 世纪大道100号", "桃乐丝公牛血红葡萄酒", "X 6", "发票：不需要发票")));
        viewer.finish();
        AppHost.settle(receive, 100);
        // Confirming receipt asks first, then reports that receipt is confirmed, and the order
        // leaves the to-receive list.
        receive.findViewById(R.id.comfirmLayout).performClick();
        AppHost.settle(receive, 100);
        confirm(receive);
        assertEquals("已确认收货", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(AppHost.visibleTexts(receive).contains("SP201608250003"));
        receive.finish();
        // It is done now; a done order can be deleted.
        Activity done = open(main, me, R.id.customerServiceBtn);
        // subList(1, 3) skips the title to read the first row's number and status, so the newly
        // finished order must be listed first.
        assertEquals(List.of("SP201608250003", "已完成"), AppHost.visibleTexts(done).subList(1, 3));
        done.findViewById(R.id.deleteLayout).performClick();
        AppHost.settle(done, 100);
        confirm(done);
        assertFalse(AppHost.visibleTexts(done).contains("SP201608250003"));
        assertTrue(AppHost.visibleTexts(done).contains("SP201608150004"));
    }

    @Test
    public void aListThatFailsToLoadSaysTheNetworkFailed() throws Exception {
        Activity main = Steps.loggedIn();
        View me = Steps.tab(main, 3);
        // Stopping the server before the tap makes the unpaid list's request fail, which must
        // raise the network-error dialog.
        ShopServer.stop();
        me.findViewById(R.id.waitPayBtn).performClick();
        AppHost.settle(main, 1000);
        assertEquals("网络异常，请检查网络后重试", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void expressOfASentOrderAndItsPhoneDials() throws Exception {
        Activity main = Steps.loggedIn();
        Activity receive = open(main, Steps.tab(main, 3), R.id.waitReceiveBtn);
        receive.findViewById(R.id.expressLayout).performClick();
        Activity express = AppHost.settle(receive, 100);
        // The tracking number arrives asynchronously, so the test waits for it before checking the
        // carrier, phone and trace lines.
        AppHost.waitFor(express, () -> AppHost.visibleTexts(express).contains("SF1029384756"));
        assertTrue(AppHost.visibleTexts(express).containsAll(List.of("顺丰速运", "95338", "快件已从上海分拨中心发出", "顺丰速运已揽件")));
        assertTrue(((TextView) express.findViewById(R.id.expressStatueText)).length() > 0);
        express.findViewById(R.id.phoneNumText).performClick();
        // Tapping the phone must start an ACTION_CALL intent with a tel: URI of the shown number;
        // Robolectric records the intent instead of dialling.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:95338", call.getDataString());
    }
}
