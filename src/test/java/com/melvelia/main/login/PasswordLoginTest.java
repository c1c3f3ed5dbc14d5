/*
 * Robolectric tests of password login, of what follows when the server session expires, and of
 * logout, run against the stub server Fixture.reset prepares. login drives LoginActivity after
 * dropping the session, and setPassword drives SetPasswordActivity, whose user-only request is
 * answered with status 128. The screen setPassword opens shows whether a kept login record led to
 * the gesture screen or to Main as a guest. Started screens are read from the application's
 * started list, so the tests empty it before they check the next one.
 */
package com.melvelia.main.login;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.melvelia.main.Fixture;
import com.melvelia.main.R;
import com.melvelia.main.app.LoginHelper;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.app.UserState;
import com.melvelia.main.net.ApiClient;
import com.melvelia.main.ui.ConfirmGestureActivity;
import com.melvelia.main.ui.LoginActivity;
import com.melvelia.main.ui.MainActivity;
import com.melvelia.main.ui.SetPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import static com.melvelia.main.Fixture.await;
import static com.melvelia.main.login.LoginFixture.DEMO_MOBILE;
import static com.melvelia.main.login.LoginFixture.awaitDirectCallsAnswered;
import static com.melvelia.main.login.LoginFixture.click;
import static com.melvelia.main.login.LoginFixture.dropSession;
import static com.melvelia.main.login.LoginFixture.nextStarted;
import static com.melvelia.main.login.LoginFixture.start;
import static com.melvelia.main.login.LoginFixture.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Password login (then direct calls), session expiry (with the token answer) and logout. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    @Before
    public void setUp() throws Exception {
        Fixture.reset();
    }

    /** Logs the demo user in from the password screen, whose old session expires; returns the screen it opened. */
    private static Intent login(String password) throws Exception {
        LoginActivity login = start(LoginActivity.class);
        dropSession(login);
        type(login, R.id.phone, DEMO_MOBILE);
        type(login, R.id.password, password);
        click(login, R.id.login_btn);
        // Only abc123 brings a next screen in these tests, so only then does the method wait for
        // one; any other password returns null, and the caller looks for the error dialog.
        return password.equals("abc123") ? nextStarted() : null;
    }

    @Test
    public void passwordLoginKeepsTheRecordAndTheSessionAndOpensMainAsTheUser() throws Exception {
        Intent main = login("abc123");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(main.getBooleanExtra("guest", true));
        assertTrue(main.getBooleanExtra("loginSucceed", false));
        // 10001 is the user id the stub server gives the demo user.
        assertEquals(10001, UserState.getUserId());
        assertTrue(UserState.isLoggedIn());
        // The login must also leave a session the direct channel can use, which shows up as the
        // pay-password figure arriving.
        awaitDirectCallsAnswered();
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        login("abc124");
        // The error dialog can appear after login returns, so the test waits for it.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Wrong mobile number or password", message.getText().toString());
        assertFalse(UserState.isLoggedIn());
    }

    /** Status 128 on a user-only action: a gesture user goes to the gesture screen, anyone else to Main as a guest. */
    private static Intent setPassword() throws Exception {
        SetPasswordActivity screen = start(SetPasswordActivity.class);
        type(screen, R.id.password, "abc123");
        type(screen, R.id.password2, "abc123");
        click(screen, R.id.confirm);
        return nextStarted();
    }

    /** Main asks for a fresh token after the login; the session has expired, and the 128 answer leaves the record as it was. */
    @Test
    public void expiredSessionOfAKeptLoginGoesToTheGestureScreen() throws Exception {
        Intent main = login("abc123");
        // Resetting right after login makes the token request Main sends next meet an expired
        // session.
        Fixture.server("POST", "stub/reset", "{}");
        // ApiClient's queue field is private, so reflection fetches the Volley RequestQueue; the
        // test uses it to see when the token request finishes.
        Field field = ApiClient.class.getDeclaredField("queue");
        field.setAccessible(true);
        RequestQueue queue = (RequestQueue) field.get(ApiClient.getInstance(null));
        AtomicBoolean answered = new AtomicBoolean();
        // Flags only a request whose URL ends in user_get_token.php and ignores every other
        // finished request.
        RequestQueue.RequestFinishedListener<Object> token = request -> {
            if (request.getUrl().endsWith("user_get_token.php")) answered.set(true);
        };
        queue.addRequestFinishedListener(token);
        // Running only create on Main is enough to start the token request.
        Robolectric.buildActivity(MainActivity.class, main).create();
        await(answered::get);
        // Removed after use, so the listener does not outlive this test.
        queue.removeRequestFinishedListener(token);
        // Empties the list of screens Main started, so setPassword's nextStarted returns only the
        // screen its own confirm opens.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens Main opened
        }
        assertEquals(ConfirmGestureActivity.class.getName(), setPassword().getComponent().getClassName());
    }

    @Test
    public void logoutEndsTheServerSessionAndTheRecord() throws Exception {
        login("abc123");
        // Logout resets the id to 0 and removes the record, so the 128 answer that follows sends
        // the user to Main as a guest.
        LoginHelper.logout(MelveliaApplication.getInstance(), true);
        assertEquals(0, UserState.getUserId());
        assertFalse(UserState.isLoggedIn());
        Intent guest = setPassword();
        assertEquals(MainActivity.class.getName(), guest.getComponent().getClassName());
        assertTrue(guest.getBooleanExtra("guest", false));
    }
}
