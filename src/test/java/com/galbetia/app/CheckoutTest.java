/*
 * Drives PrePayActivity under Robolectric from the screens that open it (buy-now, the cart, a web
 * page and a subscription page) and checks the totals it shows, the dialogs it raises and the
 * order the server stores. Each test starts the local server, reaches checkout through Steps,
 * picks an address with Steps.chooseNewAddress, then calls pay(), which taps the pay button and
 * returns the screen that opens next. After paying, tests read the dialog through dialogMessage()
 * or fetch the stored order through order() with the app's own UserRepository. The last test
 * checks only the invoice screen's result to its caller.
 */
package com.galbetia.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.galbetia.app.view.AndroidApplication;
import com.galbetia.app.view.activites.base.WebActivity;
import com.galbetia.app.view.activites.commodity.SubscriptionActivity;
import com.galbetia.app.view.activites.order.AddRecepitActivity;
import com.galbetia.app.view.event.ShopCarChangedEvent;
import com.galbetia.app.wxapi.AliPayEntryActivity;
import com.galbetia.app.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import me.privifen.domain.domain.entity.order.OrderViewResponse;
import me.privifen.domain.repostitory.UserRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Checkout (PrePayActivity) from the places that open it; the billing stand-ins answer unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    @Before
    public void server() throws Exception {
        // Runs before every test, so each test meets the server from its own call to
        // AppHost.startServer.
        AppHost.startServer();
    }

    /**
     * Expects a dialog to have been shown by the step before; it reads the newest one and
     * dismisses it so it is off the screen before the next step.
     */
    private static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        dialog.dismiss();
        return message;
    }

    /**
     * Reads the order back through the repository the app itself uses, taking the first emitted
     * response; the flag picks a subscription order over a normal one, as the subscription test
     * passes true.
     */
    private static OrderViewResponse.DataEntity order(String orderNo, boolean subscription) throws Exception {
        UserRepository repository = ((AndroidApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().userRepository();
        return Steps.first(repository.viewOrderResponse(orderNo, subscription)).getData();
    }

    /**
     * The short settle lets the checkout finish loading before the tap, and the long one gives the
     * order request time to go through; the returned activity is the one now in front, which
     * callers test for the payment entry screen.
     */
    private static Activity pay(Activity prepay) throws Exception {
        AppHost.settle(prepay, 100);
        prepay.findViewById(R.id.btn_pay).performClick();
        return AppHost.settle(prepay, 1500);
    }

    @Test
    public void buyNowAddressFreightQuantityInvoiceAndUnpaidWeChat() throws Exception {
        // Buy-now for product 3 with no saved address: the page shows the prompt to add one and a
        // subtotal and total of 98 with no freight yet.
        Activity prepay = Steps.buyNow(Steps.loggedIn(), "3");
        AppHost.waitFor(prepay, () -> AppHost.visibleTexts(prepay).contains("红魔鬼赤霞珠"));
        assertTrue(AppHost.visibleTexts(prepay).containsAll(List.of("请添加收货地址", "小计：￥98.0", "￥98.0")));
        assertTrue(((CheckBox) prepay.findViewById(R.id.checkbox_wechat)).isChecked());
        // Paying without an address stops at the address dialog and makes no order.
        pay(prepay);
        assertEquals("请先填写收货地址", dialogMessage());

        Steps.chooseNewAddress(prepay, "解放南路8号");
        // The first address adds 10 freight: 98 + 10 = 108.
        assertTrue(AppHost.visibleTexts(prepay).containsAll(List.of("韩梅梅", "13900139000", "上海市解放南路8号", "￥108.0")));
        ((ListView) prepay.findViewById(R.id.listview_commodity)).getChildAt(0).findViewById(R.id.btn_increase).performClick();
        // One tap on the row's plus button makes the quantity 2, so the subtotal is 2 × 98 = 196
        // and the total 196 + 10 = 206.
        AppHost.settle(prepay, 500);
        assertTrue(AppHost.visibleTexts(prepay).containsAll(List.of("小计：￥196.0", "￥206.0")));
        // A second address: the total takes its freight in place of the first one's.
        Steps.chooseNewAddress(prepay, "新疆乌鲁木齐市人民路1号");
        // 196 + 30 = 226, so this address carries 30 freight and the earlier 10 is gone.
        assertTrue(AppHost.visibleTexts(prepay).contains("￥226.0"));

        // Turns the invoice switch on so the typed company name goes into the order.
        prepay.findViewById(R.id.switch_button).performClick();
        ((TextView) prepay.findViewById(R.id.edit_recept)).setText("上海某某公司");
        assertTrue(pay(prepay) instanceof WXPayEntryActivity);
        assertEquals("支付未完成，订单仍为待付款", dialogMessage());
        // The order number comes from the static field WXPayEntryActivity sets; the stored order
        // keeps status 1, the goods amount without freight, the last address's 30 freight, and the
        // invoice and receiver it was paid with.
        OrderViewResponse.DataEntity order = order(WXPayEntryActivity.orderNumber, false);
        assertEquals(1, order.getStatus());
        assertEquals(196, order.getAmount(), 0.001);
        assertEquals(30, order.getFreight(), 0.001);
        assertEquals("上海某某公司", order.getInvoice());
        assertEquals("韩梅梅", order.getReceiver());
        assertEquals("13900139000", order.getPhone());
        // The stored address begins with the province text the page also shows before the typed
        // street.
        assertEquals("上海市新疆乌鲁木齐市人民路1号", order.getAddress());
    }

    /** Counts the cart changes the app posts. */
    public static class CartChanges {
        /**
         * Raised by every ShopCarChangedEvent this object receives once it is registered on the
         * default EventBus.
         */
        int count;

        @Subscribe
        public void onEvent(ShopCarChangedEvent event) {
            count++;
        }
    }

    @Test
    public void aBuyNowOrderLeavesTheCartAlone() throws Exception {
        Activity main = Steps.loggedIn();
        // Product 1 goes into the cart first, so the test can check that checking out product 3 by
        // buy-now neither removes it nor adds product 3.
        Steps.addToCart(main, "1");
        Activity prepay = Steps.buyNow(main, "3");
        AppHost.waitFor(prepay, () -> AppHost.visibleTexts(prepay).contains("红魔鬼赤霞珠"));
        Steps.chooseNewAddress(prepay, "解放南路8号");
        CartChanges changes = new CartChanges();
        // Registered only after the address is chosen, so the count holds only what paying posts.
        EventBus.getDefault().register(changes);
        assertTrue(pay(prepay) instanceof WXPayEntryActivity);
        // One from the checkout, one once the cart's delete of no rows has gone through.
        assertEquals(2, changes.count);
        // Tab 2 is the cart; it still holds the earlier row and never gained the bought one.
        List<String> cart = AppHost.visibleTexts(Steps.tab(main, 2));
        assertTrue(cart.contains("拉菲传奇波尔多红葡萄酒"));
        assertFalse(cart.contains("红魔鬼赤霞珠"));
    }

    @Test
    public void fromTheCartWithAlipayTheOrderedRowsLeaveTheCart() throws Exception {
        Activity main = Steps.loggedIn();
        // Three products go in; the cart lists the newest first, so row 0 is product 9.
        Steps.addToCart(main, "3");
        Steps.addToCart(main, "1");
        Steps.addToCart(main, "9");
        View cart = Steps.tab(main, 2);
        // The newest row (黄尾袋鼠霞多丽) stays out of the order.
        ((RecyclerView) cart.findViewById(R.id.recyclerview)).getChildAt(0).findViewById(R.id.selectCheck).performClick();
        AppHost.settle(main, 300);
        cart.findViewById(R.id.btn_pay).performClick();
        Activity prepay = AppHost.settle(main, 100);
        // 98 + 298 = 396 for the two selected rows.
        AppHost.waitFor(prepay, () -> AppHost.visibleTexts(prepay).contains("￥396.0"));
        Steps.chooseNewAddress(prepay, "新疆乌鲁木齐市人民路1号");
        // The same far address adds 30: 396 + 30 = 426.
        assertTrue(AppHost.visibleTexts(prepay).contains("￥426.0"));
        // Switches the payment choice away from the preselected one, so pay() lands on
        // AliPayEntryActivity.
        prepay.findViewById(R.id.view_alipay).performClick();
        Activity alipay = pay(prepay);
        assertTrue(alipay instanceof AliPayEntryActivity);
        assertEquals("支付未完成，订单仍为待付款", dialogMessage());
        // Here the order number comes from the intent extra "orderNo" of the opened screen.
        OrderViewResponse.DataEntity order = order(alipay.getIntent().getStringExtra("orderNo"), false);
        assertEquals(1, order.getStatus());
        assertEquals(396, order.getAmount(), 0.001);
        assertEquals(30, order.getFreight(), 0.001);
        // Only the unordered row stays in the cart; both ordered rows are gone.
        List<String> left = AppHost.visibleTexts(cart);
        assertTrue(left.contains("黄尾袋鼠霞多丽"));
        assertFalse(left.contains("拉菲传奇波尔多红葡萄酒") || left.contains("红魔鬼赤霞珠"));
    }

    @Test
    public void fromAWebPageAndFromASubscription() throws Exception {
        Activity main = Steps.loggedIn();
        WebActivity.actionStart(main, "https://www.shop.example/app/package?subscribe_id=1");
        // The web page's product and subscription parameters come from the URL the WebActivity is
        // started with.
        WebActivity web = (WebActivity) AppHost.settle(main, 300);
        // A flash-sale product, two bottles, as the page orders it.
        web.makeSingleOrder("5", "2", "1");
        Activity single = AppHost.settle(web, 100);
        AppHost.waitFor(single, () -> AppHost.visibleTexts(single).contains("酩悦香槟"));
        // 736 for two bottles is 368 a bottle, the flash price the page passes.
        assertTrue(AppHost.visibleTexts(single).containsAll(List.of("小计：￥736.0", "2", "￥736.0")));
        // Closed so that the subscription checkout below opens over the main screen.
        single.finish();

        SubscriptionActivity.actionStart(main);
        SubscriptionActivity subscription = (SubscriptionActivity) AppHost.settle(main, 300);
        WebView page = (WebView) subscription.findViewById(R.id.webview);
        // Robolectric's WebView loads no page: its client is told of the page's start as the WebView would.
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://www.shop.example/app/package", null);
        // Places a subscription order; its checkout shows a total of 450 before any change.
        subscription.placeOrderWithOrderIdMonth("1", "3");
        Activity prepay = AppHost.settle(subscription, 100);
        AppHost.waitFor(prepay, () -> AppHost.visibleTexts(prepay).contains("￥450.0"));
        ((TextView) ((ListView) prepay.findViewById(R.id.listview_commodity)).getChildAt(0).findViewById(R.id.edittext_content)).setText("6");
        // Typing 6 into the count field lets the page recompute without a button tap.
        AppHost.settle(prepay, 500);
        Steps.chooseNewAddress(prepay, "解放南路8号");
        // The subtotal is 6 × 98 = 588 and the total 860; the freight line reads as free, so no
        // freight is added to it.
        assertTrue(AppHost.visibleTexts(prepay).containsAll(List.of("小计：￥588.0", "￥860.0")));
        assertEquals("免运费", ((TextView) prepay.findViewById(R.id.text_freight)).getText().toString());
        assertTrue(pay(prepay) instanceof WXPayEntryActivity);
        // a second tap at once makes no second order
        assertFalse(prepay.findViewById(R.id.btn_pay).isEnabled());
        assertEquals("支付未完成，订单仍为待付款", dialogMessage());
        // Read as a subscription order; its stored amount is the shown total of 860.
        OrderViewResponse.DataEntity order = order(WXPayEntryActivity.orderNumber, true);
        assertEquals(1, order.getStatus());
        assertEquals(860, order.getAmount(), 0.001);
    }

    @Test
    public void invoiceTextComesBackToItsCaller() throws Exception {
        Activity main = Steps.loggedIn();
        AddRecepitActivity.ActionStart(main);
        Activity invoice = AppHost.settle(main, 300);
        invoice.findViewById(R.id.btn_edit).performClick();
        // Tapping save with an empty field shows the prompt dialog and leaves the screen open.
        assertEquals("请输入发票内容", dialogMessage());
        ((TextView) invoice.findViewById(R.id.edit_receipt_contents)).setText("  上海某某公司 ");
        AppHost.settle(invoice, 100);
        invoice.findViewById(R.id.btn_edit).performClick();
        AppHost.settle(invoice, 100);
        assertTrue(invoice.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(invoice).getResultCode());
        // The text comes back trimmed of the spaces around it, with RESULT_OK, and the screen
        // finishes.
        assertEquals("上海某某公司", shadowOf(invoice).getResultIntent().getStringExtra("content"));
    }
}
