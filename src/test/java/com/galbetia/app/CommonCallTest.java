/*
 * Checks how the app's network calls turn server replies into results or CommonException, driving
 * them through real repositories built from the app's Dagger graph. A 200 status passes the body
 * on; status 101 posts a LoginStateEvent and fails with 101; any other status fails with the
 * server's message or, when it sends none, a fixed default text; a failed connection fails with
 * 1001. refusal() runs a call to its first result and returns the CommonException it ends with,
 * and refusalAt() repeats that against another server address by swapping the "shop.server" system
 * property for one call. The server is started once for the class.
 */
package com.galbetia.app;

import android.content.Context;

import com.galbetia.app.view.AndroidApplication;
import com.galbetia.app.view.di.components.ApplicationComponent;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import me.privifen.data.event.LoginStateEvent;
import me.privifen.data.exception.CommonException;
import me.privifen.data.repository.InfoRespositoryImpl;
import me.privifen.domain.domain.entity.index.IndexInfo;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

/** CommonCall's rules, seen through the app's repositories against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CommonCallTest {
    /**
     * Set by onLoginState while this test instance is registered on EventBus; stays null if no
     * login-state event arrives.
     */
    private LoginStateEvent event;

    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    private static ApplicationComponent graph() {
        return ((AndroidApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    /** The CommonException the call ends with. */
    static CommonException refusal(Observable<?> call) throws Exception {
        try {
            // Steps.first waits for the call's first result, so a CommonException raised by the
            // call surfaces here.
            Steps.first(call);
        } catch (CommonException e) {
            return e;
        }
        fail("the call passed");
        // Never reached, since fail throws; it is there only so the method compiles.
        return null;
    }

    /** The repository's graph pointed at another server address for one call. */
    private static CommonException refusalAt(String server) throws Exception {
        // The old value is kept so the finally block puts it back and later calls reach the usual
        // server again.
        String shop = System.getProperty("shop.server");
        System.setProperty("shop.server", server);
        try {
            return refusal(graph().userRepository().getVerificationCode(Steps.PHONE));
        } finally {
            System.setProperty("shop.server", shop);
        }
    }

    @Subscribe
    public void onLoginState(LoginStateEvent event) {
        this.event = event;
    }

    @Test
    public void status200PassesTheBodyOn() throws Exception {
        ApplicationComponent c = graph();
        // Built by hand from the graph's context, executors and cache, so the call goes through
        // the plain repository.
        InfoRespositoryImpl info = new InfoRespositoryImpl(c.context(), c.theadExecutor(), c.postExecutionThread(), c.appCache());
        IndexInfo index = Steps.first(info.getIndexInfo());
        assertEquals(200, index.getStatus());
        // Status 200 gives the parsed body, here an index with four components.
        assertEquals(4, index.getData().getComponent().size());
    }

    @Test
    public void status101PostsTheLoginStateAndThrows101() throws Exception {
        // commit writes the preference at once, so the next request already carries a session id
        // the server does not know and answers with status 101.
        RuntimeEnvironment.getApplication().getSharedPreferences("session_pref", Context.MODE_PRIVATE)
                .edit().putString("sessionId", "nobody").commit();
        EventBus.getDefault().register(this);
        try {
            CommonException e = refusal(graph().userRepository().getUserInfo());
            assertEquals(101, e.getCode());
            assertNotNull(event);
            assertEquals(LoginStateEvent.CODE_NOT_LOGINED, event.getCode());
        } finally {
            // Unregistered in finally so a failed assertion does not leave this instance receiving
            // events in later tests.
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void anotherStatusThrowsTheServersMessage() throws Exception {
        // A three-digit phone number is refused with status 400, and the exception carries the
        // server's own message text.
        CommonException e = refusal(graph().userRepository().getVerificationCode("123"));
        assertEquals(400, e.getCode());
        assertEquals("Enter an 11-digit phone number", e.getMessage());
    }

    @Test
    public void anotherStatusWithoutMessageThrowsTheDefaultText() throws Exception {
        // The stand-in always sends a message; this server answers a bare status.
        HttpServer bare = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        bare.createContext("/", ex -> {
            byte[] body = "{\"status\":500}".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            // The HTTP status is 200; only the JSON status field says 500, and it carries no
            // message.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        bare.start();
        try {
            CommonException e = refusalAt("http://127.0.0.1:" + bare.getAddress().getPort() + "/");
            assertEquals(500, e.getCode());
            assertEquals("Unknow error in connection!未知错误！", e.getMessage());
        } finally {
            bare.stop(0);
        }
    }

    @Test
    public void aTransportFailureIs1001() throws Exception {
        int port;
        // The socket binds a free port and is closed at once, so nothing listens there and the
        // connection fails.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        assertEquals(1001, refusalAt("http://127.0.0.1:" + port + "/").getCode());
    }
}
