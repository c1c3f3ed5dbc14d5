/*
 * Puts the Robolectric tests' shared state back to a known point and drives the app. reset starts
 * and clears the stub server, then clears static state that survives between tests in one JVM: the
 * user id, the EngineWebView singleton and its pending requests, the EventBus main-thread poster
 * flag, Volley's held requests and stale bus subscribers. Tests then talk to the server with
 * server and sms, and wait with await and nextStarted, both of which run the main looper. login
 * fills in the password screen and ends in nextStarted.
 */
package com.melvelia.main;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.android.volley.RequestQueue;
import com.melvelia.main.app.UserState;
import com.melvelia.main.net.ApiClient;
import com.melvelia.main.net.EngineWebView;
import com.melvelia.main.payload.ContextEvent;
import com.melvelia.main.ui.LoginActivity;
import com.melvelia.stub.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the tests share: a fresh server, engine and user; calls to the server; waiting for the app;
 * the screens it starts; the demo user's login.
 */
public final class Fixture {
    private Fixture() {
    }

    /**
     * A fresh server, no user, and a new engine on the next request. The tests of one JVM share the
     * app's static state, which a new process of the app would not have.
     */
    public static void reset() throws Exception {
        // The stub server must be listening before the reset request below reaches it.
        StubServer.start();
        server("POST", "stub/reset", "{}");
        // User id 0 is the logged-out state that every test starts from.
        UserState.setUserId(0);
        Field engine = EngineWebView.class.getDeclaredField("instance");
        engine.setAccessible(true);
        // Nulling the static instance makes the next request build a new engine instead of reusing
        // one tied to an earlier test's Application.
        engine.set(null, null);
        // The pending SparseArray is cleared so that no request from an earlier test stays queued.
        Field queued = EngineWebView.class.getDeclaredField("pending");
        queued.setAccessible(true);
        ((android.util.SparseArray<?>) queued.get(null)).clear();
        // Robolectric drops the main looper's messages when a test ends; a delivery that the default
        // EventBus had sent to the main thread then never comes, and its poster would wait for it.
        Field poster = EventBus.class.getDeclaredField("mainThreadPoster");
        poster.setAccessible(true);
        Field active = poster.getType().getDeclaredField("handlerActive");
        active.setAccessible(true);
        // With handlerActive false, the next main-thread post schedules a fresh message instead of
        // waiting for one that was dropped.
        active.set(poster.get(EventBus.getDefault()), false);
        // A direct answer dropped that way never finishes its request, and Volley would hold back every
        // later request to the same URL behind it.
        Field queue = ApiClient.class.getDeclaredField("queue");
        queue.setAccessible(true);
        Field waiting = RequestQueue.class.getDeclaredField("mWaitingRequests");
        waiting.setAccessible(true);
        Map<?, ?> held = (Map<?, ?>) waiting.get(queue.get(ApiClient.getInstance(null)));
        // Locks the map the same way Volley's RequestQueue does when it changes the map.
        synchronized (held) {
            held.clear();
        }
        // Runs last, after the bus flags are reset.
        oneSubscriber();
    }

    /** As reset, and the direct channel has loaded its error catalog and holds no session cookie. */
    public static void resetWithoutSession() throws Exception {
        reset();
        ApiClient client = ApiClient.getInstance(null);
        // Runs the main looper until the client has its catalog, so a test's first request does
        // not race its loading. A catalog that never arrives fails the test after 10 s.
        await(() -> client.getErrorCatalog().banks != null);
        // Clears the WebView cookie store without a callback. The client's own Cookie header is
        // dropped next, since it is kept apart from that store.
        android.webkit.CookieManager.getInstance().removeAllCookies(null);
        client.headers.remove("Cookie");
    }

    /**
     * Each test has a new Application, which registers its own EventSubscriber on the default
     * EventBus; that bus outlives it in one JVM. The subscribers of earlier tests' Applications go,
     * the newest (this test's) stays, so each event is handled once.
     */
    public static void oneSubscriber() throws Exception {
        Field byType = EventBus.class.getDeclaredField("subscriptionsByEventType");
        byType.setAccessible(true);
        // Needs at least one ContextEvent subscriber, or get returns null and this throws. At
        // equal priority EventBus appends new subscriptions, so the last entry belongs to this
        // test's Application.
        Object[] subscriptions = ((Map<Class<?>, List<?>>) byType.get(EventBus.getDefault())).get(ContextEvent.class).toArray();
        // subscriber is a private field of EventBus's subscription class. It is read reflectively
        // to reach the registered object.
        Field subscriber = subscriptions[0].getClass().getDeclaredField("subscriber");
        subscriber.setAccessible(true);
        // Stops one short of the end so only the newest stays registered. unregister drops all of
        // that object's subscriptions, not only the ContextEvent one.
        for (int i = 0; i < subscriptions.length - 1; i++) {
            EventBus.getDefault().unregister(subscriber.get(subscriptions[i]));
        }
    }

    /** Calls the stand-in server; a null body sends none. Returns the answer. */
    public static String server(String method, String path, String body) throws Exception {
        // The path is appended to baseUrl as given, so it carries no leading slash, as in
        // stub/reset.
        HttpURLConnection connection = (HttpURLConnection) new URL(StubServer.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        if (body != null) {
            // setDoOutput must come before the output stream is opened. The method set above is
            // kept.
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // HttpURLConnection throws IOException here for statuses of 400 and above, so a failing
        // server call fails the test.
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    /** The last code the server sent to this mobile, or "" when none. */
    public static String sms(String mobile) throws Exception {
        JSONObject outbox = new JSONObject(server("GET", "stub/sms?mobile=" + mobile, null));
        // A missing or null code gives an empty string.
        return outbox.isNull("code") ? "" : outbox.getString("code");
    }

    /** Runs the main looper while the app's background work (HTTP, the engine) goes on, for up to 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of a 20 ms sleep give the 10 s limit. done is checked before each round, so a
        // condition that is already true returns at once, without idling the looper.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checks once more after the last round, so a condition that turns true during the final
        // sleep still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Waits for the next screen the app starts that matches; screens started before it are passed by. */
    public static Intent nextStarted(Predicate<Intent> match) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> {
            // Drains started intents in order and stops at the first match. A non-matching intent
            // is overwritten and lost, and a match found in an earlier poll is kept.
            for (Intent started; (next[0] == null || !match.test(next[0]))
                    && (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                next[0] = started;
            }
            return next[0] != null && match.test(next[0]);
        });
        return next[0];
    }

    /** The demo user logs in on the password screen this intent opens; returns the intent of Main it starts. */
    public static Intent login(Intent screen) throws InterruptedException {
        // setup() runs create, start and resume, so the views exist before any text is set.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, screen).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.password)).setText("abc123");
        login.findViewById(R.id.login_btn).performClick();
        // Main is recognised by its loginSucceed extra being true.
        return nextStarted(intent -> intent.getBooleanExtra("loginSucceed", false));
    }
}
