package com.melvelia.main.net;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.google.common.collect.ImmutableMap;
import com.melvelia.main.app.ApiAction;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.db.model.UserGetToken;
import com.melvelia.main.net.request.ApiModelListener;
import com.melvelia.main.payload.ContextEvent;
import com.melvelia.main.payload.ContextRequest;
import com.melvelia.main.payload.ScopedScriptEvent;
import com.melvelia.main.ui.MainActivity;
import com.melvelia.stub.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        stub("stub/reset", "{}");
        Field engine = RequestParams.class.getDeclaredField("instance");
        engine.setAccessible(true);
        engine.set(null, null);
        ApiClient client = ApiClient.getInstance(null);
        await(() -> client.getErrorCatalog().banks != null);
        CookieManager.getInstance().removeAllCookies(null);
        client.headers.remove("Cookie");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void engineRequestSentBeforeInitReachesServerAndItsCallbackAfterThePushedOptions() throws Exception {
        stub("stub/config", "{\"nuobei\": true}");
        JSONObject answer = new JSONObject(login());
        assertEquals(0, answer.getInt("status"));
        assertEquals(10001, answer.getJSONObject("data").getInt("userid"));
        assertTrue(MelveliaApplication.getInstance().preferences.nuobeiOption().get(false));
    }

    @Test
    public void directCallRoutes128ThenKeepsTheSessionTheEngineLogsIn() throws Exception {
        AtomicReference<UserGetToken> token = new AtomicReference<>();
        ApiModelListener<UserGetToken> listener = new ApiModelListener<UserGetToken>() {
            @Override
            protected void handleSuccess(UserGetToken response) {
                token.set(response);
            }
        };
        ApiClient client = ApiClient.getInstance(activity);
        client.post("user_get_token", new HashMap<String, String>(), UserGetToken.class, listener, listener);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent guest = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), guest.getComponent().getClassName());
        assertTrue(guest.getBooleanExtra("guest", false));
        String session = client.headers.get("Cookie");
        assertTrue(session.contains("PHPSESSID="));

        login();
        client.post("user_get_token", new HashMap<String, String>(), UserGetToken.class, listener, listener);
        await(() -> token.get() != null);
        assertTrue(token.get().data.token.matches("[0-9a-f]{32}"));
        assertEquals(session, client.headers.get("Cookie"));
    }

    @Test
    public void engineLoadFailureShowsRetryDialogAndRetryReloads() throws Exception {
        stub("stub/config", "{\"latestVersion\": null}");
        EventBus.getDefault().post(new ContextEvent(activity));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("HTTP 500", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        stub("stub/reset", "{}");
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> RequestParams.getInstance(activity).loadState == 1);
        assertEquals(1, WebAppBridge.initialData.getVersionCode());
    }

    /** Logs the demo user in through the engine; returns the answer its callback received. */
    private String login() throws Exception {
        AtomicReference<String> answer = new AtomicReference<>();
        EventBus.getDefault().post(new ContextRequest<String>(activity, new LoginRedirector(activity, ApiAction.Login) {
            @Override
            protected void onSuccess(String message) {
                answer.set(message);
            }
        }));
        EventBus.getDefault().post(new ScopedScriptEvent(activity, ApiAction.Login, RequestParams.build(ApiAction.Login,
                ImmutableMap.of("name", "13800000000", "password", "abc123", "type", "p"))));
        await(() -> answer.get() != null);
        return answer.get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void stub(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes("UTF-8"));
        }
        assertNotNull(c.getInputStream());
    }
}
