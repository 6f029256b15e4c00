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
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class RetrofitManagerTest {

    private HttpServer server;
    private final AtomicReference<String> uid = new AtomicReference<>();

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            uid.set(ex.getRequestHeaders().getFirst("uid"));
            byte[] body = "{\"result\":\"\"}".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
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
        RetrofitManager.createApi(AddressAPI.class, "http://127.0.0.1:" + server.getAddress().getPort())
                .getAddressList().blockingFirst();
    }

    @Test
    public void uidHeaderOnlyWhenAUserIsSaved() {
        call();
        assertNull(uid.get());

        UserBean user = new UserBean();
        user.setUser_id("42");
        SharedPrefUtil.save("user", "userBean", user);
        call();
        assertEquals("42", uid.get());
    }
}
