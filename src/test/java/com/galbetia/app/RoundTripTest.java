/*
 * Calls UserRepository, taken from the application's component, directly with no screens involved.
 * One test logs in and checks that a session is stored; the other prices an order, creates it,
 * lists orders by status and deletes it. Each call's Observable is resolved through Steps.first,
 * which returns the first value or throws the error. CommonCallTest.refusal yields the
 * CommonException that a refused call ends with. The server is started once for the whole class.
 */
package com.galbetia.app;

import android.content.Context;

import com.galbetia.app.view.AndroidApplication;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import me.privifen.data.exception.CommonException;
import me.privifen.domain.domain.entity.order.MakeOrderResponse;
import me.privifen.domain.domain.entity.order.OrderResponse;
import me.privifen.domain.domain.entity.order.PreOrderResponse;
import me.privifen.domain.domain.entity.user.LoginResponse;
import me.privifen.domain.domain.request.order.PreCreateOrderIdRequest;
import me.privifen.domain.repostitory.UserRepository;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The login and an order, through UserRepostitoryImpl against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RoundTripTest {
    /**
     * Taken anew before each test from the running application's component.
     */
    private UserRepository repository;

    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    @Before
    public void graph() {
        repository = ((AndroidApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().userRepository();
    }

    private LoginResponse login() throws Exception {
        // A code must be requested before a login, and ShopServer.smsCode reads back the one the
        // server issued.
        assertEquals(200, Steps.first(repository.getVerificationCode(Steps.PHONE)).getStatus());
        return Steps.first(repository.loginAccount(Steps.PHONE, ShopServer.smsCode(Steps.PHONE)));
    }

    @Test
    public void loginStoresTheSessionThatLaterCallsUse() throws Exception {
        assertEquals(200, Steps.first(repository.getVerificationCode(Steps.PHONE)).getStatus());
        String code = ShopServer.smsCode(Steps.PHONE);
        // Picks a code that cannot equal the issued one, so the refusal does not depend on which
        // code the server drew.
        String wrong = code.equals("000000") ? "111111" : "000000";
        CommonException refused = CommonCallTest.refusal(repository.loginAccount(Steps.PHONE, wrong));
        assertEquals("Wrong or expired code", refused.getMessage());
        // Before any successful login, the user-info call is refused, here with code 101.
        assertEquals(101, CommonCallTest.refusal(repository.getUserInfo()).getCode());

        LoginResponse login = Steps.first(repository.loginAccount(Steps.PHONE, code));
        // The session id must be saved in the session_pref preferences under sessionId; the
        // getUserInfo call that succeeds below uses it.
        String session = RuntimeEnvironment.getApplication().getSharedPreferences("session_pref", Context.MODE_PRIVATE)
                .getString("sessionId", "");
        assertEquals(login.getData().getSessionId(), session);
        assertTrue(Steps.first(repository.hasLogin()));
        assertEquals("葡萄爱好者", Steps.first(repository.getUserInfo()).getData().getUsername());
        // a call's stream ends after its one answer
        assertEquals(1, (int) Steps.first(repository.getUserInfo().count()));
    }

    @Test
    public void orderPricedCreatedListedByStatusAndDeleted() throws Exception {
        login();
        // One line of product 3 with a count of 2, which the pricing below expects to total 196.
        PreCreateOrderIdRequest.OrderInfoEntity line = new PreCreateOrderIdRequest.OrderInfoEntity();
        line.setId(3);
        line.setCount(2);
        List<PreCreateOrderIdRequest.OrderInfoEntity> lines = Collections.singletonList(line);
        PreOrderResponse priced = Steps.first(repository.getOderResponse(lines));
        // The delta allows for the amount being a floating-point value.
        assertEquals(196, priced.getData().getAmount(), 0.001);
        assertEquals("红魔鬼赤霞珠", priced.getData().getGoodsList().get(0).getName());

        MakeOrderResponse made = Steps.first(repository.createOderResponse(lines, "李雷", "上海市 浦东新区 世纪大道100号", Steps.PHONE, ""));
        String orderNo = made.getData().getOrderNo();
        // The unpaid tab (status 1): the new order first, then the seeded unpaid one.
        OrderResponse unpaid = Steps.first(repository.getOrderList(1, 10, 1, false));
        assertEquals(2, unpaid.getData().size());
        assertEquals(orderNo, unpaid.getData().get(0).getOrder_no());
        assertEquals(196, unpaid.getData().get(0).getAmount(), 0.001);
        // Status 2 holds one seeded order, unaffected by the new unpaid one.
        assertEquals(1, Steps.first(repository.getOrderList(1, 10, 2, false)).getData().size());

        // Deleting returns true and removes the order, leaving only the seeded unpaid one in
        // status 1.
        assertTrue(Steps.first(repository.deleteOrder(orderNo)));
        unpaid = Steps.first(repository.getOrderList(1, 10, 1, false));
        assertEquals(1, unpaid.getData().size());
        assertEquals("SP201609010001", unpaid.getData().get(0).getOrder_no());
    }
}
