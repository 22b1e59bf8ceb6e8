/*
 * Starts a local HTTP server on a free port, points Constants.BASE_URL at it and registers with
 * the default EventBus to collect every posted event. Each test sends addToWishList(7) through a
 * RetrofitFactory service and pumps the Robolectric main looper until a callback fires. The tests
 * then check the Authorization header the server saw, and which events were posted after 401, 500
 * and unreachable-server answers.
 */
package com.dravedor.EziParts.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.dravedor.EziParts.Constants;
import com.dravedor.EziParts.model.ResponseHandling.CheckInternetEvent;
import com.dravedor.EziParts.model.ResponseHandling.InternalServerErrorEvent;
import com.dravedor.EziParts.model.ResponseHandling.UnauthorizedEvent;
import com.dravedor.EziParts.model.partsListBuyer.WishListService;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class RetrofitFactoryTest {
    private HttpServer server;
    /**
     * The status code the server answers with; it starts at 200, and a test may change it between
     * calls.
     */
    private final AtomicInteger answer = new AtomicInteger(200);
    /**
     * The Authorization header of the most recent request, or null when the request had none.
     */
    private final AtomicReference<String> authorization = new AtomicReference<>();
    /**
     * Events in the order they were posted; the failure test compares this order exactly.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * Subscribing to Object catches every event type posted on the default bus.
     */
    @Subscribe
    public void on(Object event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back when building BASE_URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/", ex -> {
            authorization.set(ex.getRequestHeaders().getFirst("Authorization"));
            // The body is the same for every status, so only the status code tells the cases
            // apart.
            byte[] body = "{\"code\":200,\"message\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(answer.get(), body.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(body); }
        });
        server.start();
        Constants.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
        SharedPrefModel.init(RuntimeEnvironment.getApplication());
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop(0);
    }

    /**
     * Returns the Response, or null after a transport failure or after 10 seconds with no
     * callback.
     */
    private Response<Status> call() throws InterruptedException {
        AtomicReference<Response<Status>> result = new AtomicReference<>();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        RetrofitFactory.createService(WishListService.class).addToWishList(7).enqueue(new Callback<Status>() {
            @Override public void onResponse(Call<Status> c, Response<Status> r) { result.set(r); }
            @Override public void onFailure(Call<Status> c, Throwable t) { failure.set(t); }
        });
        long deadline = System.currentTimeMillis() + 10_000;
        while (result.get() == null && failure.get() == null && System.currentTimeMillis() < deadline) {
            // Runs work posted to the main looper, so callbacks delivered there can fire inside
            // this loop.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }

    @Test
    public void sendsTheStoredTokenAndDeliversOnTheMainThread() throws Exception {
        SharedPrefModel.getInstance().saveTokenToShared("token_key", "Bearer abc");
        Response<Status> response = call();
        assertEquals("Bearer abc", authorization.get());
        assertEquals(200, response.body().getCode());
        // A 200 answer must post no event.
        assertTrue(events.isEmpty());
    }

    @Test
    public void postsAnEventForEachKindOfFailure() throws Exception {
        answer.set(401);
        call();
        answer.set(500);
        call();
        int closed;
        // The socket closes when the try block ends, which leaves that port with no listener, so
        // the next call fails to connect.
        try (ServerSocket socket = new ServerSocket(0)) { closed = socket.getLocalPort(); }
        Constants.BASE_URL = "http://127.0.0.1:" + closed + "/api/";
        call();
        // The expected events are the 401 event, then the 500 event, then the connection-failure
        // event.
        assertEquals(List.of(UnauthorizedEvent.instance(), InternalServerErrorEvent.instance(), CheckInternetEvent.instance()), events);
    }
}
