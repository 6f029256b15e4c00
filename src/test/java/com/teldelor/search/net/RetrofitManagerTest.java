/*
 * Checks RetrofitManager's "uid" header against a local HTTP server. The server records the header
 * of each request and answers with a small JSON body. The first call, with no saved user, sends no
 * header; after a user is saved, the header carries the user's ID, and OkHttp's logged copy shows
 * it redacted. The log is caught by a handler attached to OkHttp's java.util.logging logger only
 * around that call.
 */
package com.teldelor.search.net;

import com.sun.net.httpserver.HttpServer;
import com.teldelor.search.api.AddressAPI;
import com.teldelor.search.bean.UserBean;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.utils.SharedPrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Robolectric provides the Android context that SharedPrefUtil stores the user in.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitManagerTest {

    private HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread, hence the
     * AtomicReference.
     */
    private final AtomicReference<String> uid = new AtomicReference<>();

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // getFirst returns null when the request has no uid header, which the first assertion
            // relies on.
            uid.set(ex.getRequestHeaders().getFirst("uid"));
            byte[] body = "{\"result\":\"\"}".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            // The body length is sent as the content length before the body is written.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private void call() {
        // blockingFirst waits for the response, and the handler records the header before
        // replying, so uid is set once this returns.
        RetrofitManager.createApi(AddressAPI.class, "http://127.0.0.1:" + server.getAddress().getPort())
                .getAddressList().blockingFirst();
    }

    @Test
    public void uidHeaderOnlyWhenAUserIsSavedAndNotInTheLog() {
        call();
        // With no saved user, no uid header is sent.
        assertNull(uid.get());

        List<String> log = new ArrayList<>();
        // Collects each message OkHttp logs through java.util.logging, where the log lines of
        // OkHttp's platform go on a plain JVM.
        Handler lines = new Handler() {
            @Override
            public void publish(LogRecord record) {
                log.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(lines);
        UserBean user = new UserBean();
        user.setUser_id("42");
        SharedPrefUtil.save("user", "userBean", user);
        call();
        // Detached before asserting so later tests' logging is not collected.
        Logger.getLogger(OkHttpClient.class.getName()).removeHandler(lines);
        assertEquals("42", uid.get());
        // The header reaches the server as "42" but appears only as "██" in the log, the form
        // OkHttp's logging uses for redacted headers. The whole log is the failure message.
        assertTrue(log.toString(), log.contains("uid: ██"));
    }
}
