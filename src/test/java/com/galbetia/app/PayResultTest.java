/*
 * Drives checkout from a product's buy-now page to the pay-result screen for both payment paths.
 * Each test switches the payment SDK classes' static result fields to the value its path needs,
 * and they are switched back after every test. The helper paid buys in a logged-in app, enters a
 * new address, pays, and returns the result screen once it shows an order id. assertResult then
 * checks that screen's order line, address line and four recommendation titles.
 */
package com.galbetia.app;

import android.app.Activity;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.galbetia.app.view.activites.order.OrderActivity;
import com.galbetia.app.view.activites.payresult.PaySucessActivity;
import com.galbetia.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The billing stand-ins set to paid: the pay entry screens lead to the result screen. */
@RunWith(RobolectricTestRunner.class)
public class PayResultTest {
    @Before
    public void server() throws Exception {
        AppHost.startServer();
    }

    @After
    public void unpaid() {
        // These static fields would otherwise carry one test's setting into the next, so both are
        // set back after every test.
        WXAPIFactory.stubResult = BaseResp.ErrCode.ERR_USER_CANCEL;
        PayTask.stubResultStatus = "6001";
    }

    /**
     * Without alipay, the checkout's preselected option is used; with it, the alipay view is
     * tapped first.
     */
    private static Activity paid(boolean alipay) throws Exception {
        Activity prepay = Steps.buyNow(Steps.loggedIn(), "3");
        // Waits until the total text is non-empty, so the address and pay taps below act on a
        // loaded checkout.
        AppHost.waitFor(prepay, () -> ((TextView) prepay.findViewById(R.id.text_total)).length() > 0);
        Steps.chooseNewAddress(prepay, "解放南路8号");
        if (alipay) {
            prepay.findViewById(R.id.view_alipay).performClick();
            AppHost.settle(prepay, 100);
        }
        prepay.findViewById(R.id.btn_pay).performClick();
        // Paying must open PaySucessActivity and finish the checkout within this settle time.
        Activity result = AppHost.settle(prepay, 1500);
        assertTrue(result instanceof PaySucessActivity);
        assertTrue(prepay.isFinishing());
        // Returns only once the result screen has filled its order-id text.
        return AppHost.waitFor(result, () -> ((TextView) result.findViewById(R.id.text_order_id)).length() > 0);
    }

    private static void assertResult(Activity result, String orderNo) {
        List<String> texts = AppHost.visibleTexts(result);
        // The address line joins the name, the phone and a city prefix with the detail typed in
        // chooseNewAddress.
        assertTrue(texts.containsAll(List.of("订单号:" + orderNo, "地址:韩梅梅 13900139000 上海市解放南路8号", "猜你喜欢")));
        // The four best sellers that are not in the order.
        StringBuilder recommended = new StringBuilder();
        // Each of the four titles is followed by ';', so the expected string below holds exactly
        // four names in grid order.
        for (int id : new int[]{R.id.text_title_1_1, R.id.text_title_1_2, R.id.text_title_2_1, R.id.text_title_2_2}) {
            recommended.append(((TextView) result.findViewById(id)).getText()).append(';');
        }
        assertEquals("黄尾袋鼠霞多丽;桃乐丝公牛血红葡萄酒;马天尼阿斯蒂起泡酒;拉菲传奇波尔多红葡萄酒;", recommended.toString());
    }

    @Test
    public void weChatPaidShowsTheOrderAddressAndRecommendationsAndDoneOpensTheOrders() throws Exception {
        WXAPIFactory.stubResult = BaseResp.ErrCode.ERR_OK;
        Activity result = paid(false);
        // On this path, the order number comes from WXPayEntryActivity's static field.
        assertResult(result, WXPayEntryActivity.orderNumber);
        // The done menu item must open OrderActivity, finish the result screen, and list the paid
        // order.
        shadowOf(result).clickMenuItem(R.id.done);
        Activity orders = AppHost.settle(result, 1000);
        assertTrue(orders instanceof OrderActivity);
        assertTrue(result.isFinishing());
        AppHost.waitFor(orders, () -> AppHost.visibleTexts(orders).contains(WXPayEntryActivity.orderNumber));
    }

    @Test
    public void alipayPaidShowsTheResult() throws Exception {
        // Sets the Alipay task's stub status before paying, as the other test sets the WeChat
        // result code.
        PayTask.stubResultStatus = "9000";
        Activity result = paid(true);
        // On this path, the order number is the result screen's own orderId extra.
        assertResult(result, result.getIntent().getStringExtra("orderId"));
    }
}
