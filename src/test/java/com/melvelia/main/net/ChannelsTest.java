/*
 * Exercises the app's server channels under Robolectric. It covers login requests sent through the
 * engine web view with a registered callback, direct ApiClient calls and the session cookie they
 * share, and the engine's load-failure dialog with retry. It also covers pingback reports to the
 * engine with sensitive fields removed, and recovering the installation id behind login record
 * keys. Tests start without a session on a plain Activity. firstOfReports subscribes this instance
 * to ScopedScriptEvent only while its calls run, collecting the scripts sent to the engine.
 * login() registers a callback before posting the login script, then waits for the callback's
 * answer.
 */
package com.melvelia.main.net;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.widget.TextView;

import com.google.common.collect.ImmutableMap;
import com.melvelia.main.Fixture;
import com.melvelia.main.app.ApiAction;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.db.model.UserGetToken;
import com.melvelia.main.net.request.ApiModelListener;
import com.melvelia.main.payload.ContextEvent;
import com.melvelia.main.payload.RegisterCallbackEvent;
import com.melvelia.main.payload.ScopedScriptEvent;
import com.melvelia.main.ui.MainActivity;
import com.melvelia.main.util.EventTracker;
import com.melvelia.main.util.InstallationId;
import com.melvelia.stub.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static com.melvelia.main.Fixture.await;
import static com.melvelia.main.Fixture.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        Fixture.resetWithoutSession();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void engineRequestSentBeforeInitReachesServerAndItsCallbackAfterThePushedOptions() throws Exception {
        // The stubbed config turns the nuobei option on; reading the preference after the callback
        // fired shows the pushed options arrived first.
        server("POST", "stub/config", "{\"nuobei\": true}");
        JSONObject answer = new JSONObject(login());
        assertEquals(0, answer.getInt("status"));
        assertEquals(10001, answer.getJSONObject("data").getInt("userid"));
        assertTrue(MelveliaApplication.getInstance().preferences.nuobeiOption().get(false));
    }

    @Test
    public void directCallRoutes128ThenKeepsTheSessionTheEngineLogsIn() throws Exception {
        AtomicReference<UserGetToken> token = new AtomicReference<>();
        // Only handleSuccess is overridden, so the reference stays null until a call succeeds.
        ApiModelListener<UserGetToken> listener = new ApiModelListener<UserGetToken>() {
            @Override
            protected void handleSuccess(UserGetToken response) {
                token.set(response);
            }
        };
        ApiClient client = ApiClient.getInstance(activity);
        // Without a session, the first call opens the guest MainActivity rather than yielding a
        // token; the await polls for that start.
        client.post("user_get_token", new HashMap<String, String>(), UserGetToken.class, listener, listener);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent guest = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), guest.getComponent().getClassName());
        assertTrue(guest.getBooleanExtra("guest", false));
        // The Cookie header ApiClient holds after the guest start must already carry a PHP session
        // id.
        String session = client.headers.get("Cookie");
        assertTrue(session.contains("PHPSESSID="));

        // After logging in through the engine, the repeated call must give a 32-character
        // lowercase hex token. The Cookie header must stay as it was, so the engine logged in on
        // the direct call's session.
        login();
        client.post("user_get_token", new HashMap<String, String>(), UserGetToken.class, listener, listener);
        await(() -> token.get() != null);
        assertTrue(token.get().data.token.matches("[0-9a-f]{32}"));
        assertEquals(session, client.headers.get("Cookie"));
    }

    @Test
    public void engineLoadFailureShowsRetryDialogAndRetryReloads() throws Exception {
        // With latestVersion null in the config, the engine load is expected to fail, and the
        // dialog's message is "HTTP 500".
        server("POST", "stub/config", "{\"latestVersion\": null}");
        // A ContextEvent carrying the activity is what starts the engine load here.
        EventBus.getDefault().post(new ContextEvent(activity));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("HTTP 500", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // The stub is reset before retry is pressed so the reload can succeed. loadState must
        // reach 1 and the initial data then reports version code 1.
        server("POST", "stub/reset", "{}");
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> EngineWebView.getInstance(activity).loadState == 1);
        assertEquals(1, WebAppBridge.initialData.getVersionCode());
    }

    /**
     * Filled by onScript while registered on the default bus. JUnit makes a new instance per test,
     * so each test starts with an empty list.
     */
    private final List<String> scripts = new ArrayList<>();

    @Subscribe
    public void onScript(ScopedScriptEvent event) {
        scripts.add(event.script);
    }

    /** Runs the calls, checks how many reports the engine got, and gives the first one's parameters. */
    private JSONObject firstOfReports(int count, Runnable calls) throws Exception {
        // Unregistering in finally keeps this instance off the bus for later tests even when a
        // call throws.
        EventBus.getDefault().register(this);
        try {
            calls.run();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(count, scripts.size());
        String script = scripts.get(0);
        // The parameters are the JSON between the script's first '{' and last '}': for
        // f("pingback", {"n":"x"}) it yields {"n":"x"}.
        return new JSONObject(script.substring(script.indexOf('{'), script.lastIndexOf('}') + 1));
    }

    /** A reported login call goes to the engine's pingback with the token dropped and the mobile masked. */
    @Test
    public void apiCallIsReportedWithoutTheTokenAndWithTheMobileMasked() throws Exception {
        // Two calls are sent but one report is expected: the user_login call is reported and the
        // user_get_info call is not.
        JSONObject params = firstOfReports(1, () -> {
            ApiPingback.sendApiPingback(StubServer.baseUrl() + "api/user_login.php", 200,
                    "{\"mobile\":\"13800000000\",\"token\":\"secret\"}", 12, "{\"status\":0}", null);
            ApiPingback.sendApiPingback(StubServer.baseUrl() + "api/user_get_info.php", 200, "{}", 12, "{}", null);
        });
        assertTrue(scripts.get(0).contains("\"pingback\""));
        assertEquals("user_login", params.getString("n"));
        // p holds the request body as Base64 with no line breaks. Decoded, the 11-digit mobile
        // keeps its first three and last three digits, with five stars between.
        JSONObject body = new JSONObject(new String(Base64.decode(params.getString("p"), Base64.NO_WRAP), "UTF-8"));
        assertEquals("138*****000", body.getString("mobile"));
        assertFalse(body.has("token"));
    }

    /** A failed token call's debug report drops the token too, and an empty mobile is reported as it is. */
    @Test
    public void debugReportDropsTheTokenAndAnEmptyMobileIsReported() throws Exception {
        // Two reports are expected here, the debug report first; only that first one is read.
        JSONObject params = firstOfReports(2, () -> {
            ApiPingback.sendDebugPingback(StubServer.baseUrl() + "api/user_get_external_token.php",
                    "{\"status\":1,\"data\":{\"token\":\"secret\",\"mobile\":\"13800000000\"}}");
            ApiPingback.sendApiPingback(StubServer.baseUrl() + "api/user_login.php", 200, "{\"mobile\":\"\"}", 12, "{}", null);
        });
        // r holds the response as Base64; its data object must lose the token and get the same
        // mobile masking as a request.
        JSONObject data = new JSONObject(new String(Base64.decode(params.getString("r"), Base64.NO_WRAP), "UTF-8")).getJSONObject("data");
        assertFalse(data.has("token"));
        assertEquals("138*****000", data.getString("mobile"));
    }

    /** The device part of the login record keys comes back from the external copy when the app's own id file is lost. */
    @Test
    public void installationIdComesBackFromItsExternalCopy() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // External storage is given 10000 blocks of each kind so it reports free space and the
        // id's external copy can be written.
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 10000, 10000, 10000);
        // InstallationId caches the id in the static sID. Clearing it through reflection makes the
        // next read go to storage, not memory.
        Field cached = InstallationId.class.getDeclaredField("sID");
        cached.setAccessible(true);
        cached.set(null, null);
        // The seed is read once with the cache empty. Then the app's own INSTALLATION file is
        // deleted and the cache cleared again, so the second read can only come from the external
        // copy and must give the same seed.
        String seed = EventTracker.getKeySeed(app, 7);
        assertTrue(new File(app.getFilesDir(), "INSTALLATION").delete());
        cached.set(null, null);
        assertEquals(seed, EventTracker.getKeySeed(app, 7));
    }

    /** Logs the demo user in through the engine; returns the answer its callback received. */
    private String login() throws Exception {
        AtomicReference<String> answer = new AtomicReference<>();
        // The callback is registered before the script is posted, so the engine's answer has a
        // receiver when it arrives.
        EventBus.getDefault().post(new RegisterCallbackEvent<String>(activity, new LoginRedirector(activity, ApiAction.Login) {
            @Override
            protected void onSuccess(String message) {
                answer.set(message);
            }
        }));
        // EngineWebView.build makes the Login script from the demo mobile, the password and type
        // "p".
        EventBus.getDefault().post(new ScopedScriptEvent(activity, ApiAction.Login, EngineWebView.build(ApiAction.Login,
                ImmutableMap.of("name", "13800000000", "password", "abc123", "type", "p"))));
        await(() -> answer.get() != null);
        return answer.get();
    }
}
