/*
 * Builds two requests on a fixed base and compares NetUtils.getVerifyCode with a digest computed
 * here from the expected text. This pins down the field order, the handling of unset fields and
 * lists, and the ticket at the end.
 */
package com.galbetia.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Collections;

import me.privifen.data.utils.NetUtils;
import me.privifen.domain.domain.request.BaseRequestBody;
import me.privifen.domain.domain.request.login.LoginRequest;
import me.privifen.domain.domain.request.order.OrderCreateRequest;
import me.privifen.domain.domain.request.order.PreCreateOrderIdRequest;

import static org.junit.Assert.assertEquals;

/** The request signature: the request date, the concrete class's Key fields by name (lists as JSON), the ticket. */
@RunWith(RobolectricTestRunner.class)
public class SignatureTest {

    /**
     * The date, device and channel are fixed, but only the date appears in the expected text, so
     * the device and channel must not be signed.
     */
    private static BaseRequestBody.BaseEntity base() {
        BaseRequestBody.BaseEntity base = new BaseRequestBody.BaseEntity();
        base.setRequestDate("1472700000000");
        base.setDeviceId("device");
        base.setChannel("debug");
        return base;
    }

    /** Base64 of the lowercase hex MD5 of the text. */
    private static String sign(String origin) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(origin.getBytes(StandardCharsets.UTF_8))) {
            // The %02x format keeps leading zeros, so each byte gives exactly two lowercase hex
            // digits and the hex text is 32 characters long.
            hex.append(String.format("%02x", b));
        }
        return Base64.getEncoder().encodeToString(hex.toString().getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void keyFieldsSortedByNameWithNullsLeftOutAndTheBaseNotSigned() throws Exception {
        LoginRequest request = new LoginRequest();
        request.setBase(base());
        request.setPhone("13800138000");
        request.setCode("123456");
        request.setType(0);
        // Fields come sorted by name: code, phone, type. Type 0 is signed as the number 0, and the
        // base appears only through its date.
        assertEquals(sign("1472700000000,code=123456,phone=13800138000,type=0,testticket"),
                NetUtils.getVerifyCode(request, request.getClass()));
    }

    @Test
    public void listsAreSignedAsTheirJson() throws Exception {
        PreCreateOrderIdRequest.OrderInfoEntity line = new PreCreateOrderIdRequest.OrderInfoEntity();
        line.setId(3);
        line.setCount(2);
        OrderCreateRequest request = new OrderCreateRequest();
        request.setBase(base());
        request.setOrderInfo(Collections.singletonList(line));
        request.setSessionId("s1");
        request.setReceiver("Li");
        // The list is signed as its JSON, with each line's type defaulting to 0. Fields left unset
        // are absent, and receiver and sessionId follow orderInfo in name order.
        assertEquals(sign("1472700000000,orderInfo=[{\"id\":3,\"count\":2,\"type\":0}],receiver=Li,sessionId=s1,testticket"),
                NetUtils.getVerifyCode(request, request.getClass()));
    }
}
