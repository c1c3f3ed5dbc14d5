package com.melvelia.main.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.melvelia.main.app.UserState;
import com.melvelia.main.net.RequestParams;
import com.melvelia.stub.StubServer;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the sign-in tests: a fresh server and engine, waiting, typing, the SMS outbox. */
final class LoginFixture {
    static final String DEMO_MOBILE = "13800000000";

    static void reset() throws Exception {
        StubServer.start();
        call("POST", "stub/reset");
        UserState.setUserId(0);
        Field engine = RequestParams.class.getDeclaredField("instance");
        engine.setAccessible(true);
        engine.set(null, null);
    }

    static String call(String method, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (method.equals("POST")) {
            c.setDoOutput(true);
            c.getOutputStream().write("{}".getBytes("UTF-8"));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            for (int b; (b = in.read()) != -1; ) out.write(b);
        }
        return out.toString("UTF-8");
    }

    /** The last code the server sent to this mobile, or "" when none. */
    static String sms(String mobile) throws Exception {
        JSONObject outbox = new JSONObject(call("GET", "stub/sms?mobile=" + mobile));
        return outbox.isNull("code") ? "" : outbox.getString("code");
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next screen the app starts. */
    static Intent nextStarted() throws InterruptedException {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }
}
