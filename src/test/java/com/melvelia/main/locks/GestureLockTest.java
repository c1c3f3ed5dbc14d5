/*
 * Robolectric tests of the login record kept by LoginHelper and of the gesture screens. Each test
 * starts from a reset stub server and draws gestures with LockFixture.draw on the pattern grid. It
 * then checks the message text, the token LoginHelper stores under the drawn pattern, and the
 * gesture preferences. The pattern key is the drawn cells counted from one: cells 0, 1, 2, 4, 6
 * are read back under 12357, and cells 0, 3, 6, 7 match a token saved under 1478.
 */
package com.melvelia.main.locks;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.melvelia.main.R;
import com.melvelia.main.app.LoginHelper;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.app.UserState;
import com.melvelia.main.ui.ConfirmGestureActivity;
import com.melvelia.main.ui.MainActivity;
import com.melvelia.main.ui.SetGestureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.melvelia.main.locks.LockFixture.DEMO_TOKEN;
import static com.melvelia.main.locks.LockFixture.draw;
import static com.melvelia.main.Fixture.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The credential vault, setting the gesture and unlocking with it. */
@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshServer() throws Exception {
        LockFixture.resetServer();
    }

    /**
     * Reads the text above the pattern grid, where both gesture screens put their prompts and
     * errors.
     */
    private String message(android.app.Activity activity) {
        return ((TextView) activity.findViewById(R.id.pl_message_text)).getText().toString();
    }

    @Test
    public void loginRecordGivesTheTokenBackOnlyForItsUserUntilLogout() {
        assertTrue(LoginHelper.saveLoginRecord(app, DEMO_TOKEN, "Demo", 7, true));
        UserState.setUserId(7);
        assertTrue(UserState.isLoggedIn());
        // Decrypting with the right user id and name returns the token, while another name with
        // the same id gives something else.
        assertEquals(DEMO_TOKEN, LoginHelper.decryptSavedValue(7, app, "Demo"));
        assertNotEquals(DEMO_TOKEN, LoginHelper.decryptSavedValue(7, app, "Someone"));

        // Logout resets the user id to 0 and removes the record, so restoring id 7 no longer
        // counts as logged in.
        LoginHelper.logout(app, true);
        assertEquals(0, UserState.getUserId());
        UserState.setUserId(7);
        assertFalse(UserState.isLoggedIn());
    }

    @Test
    public void gestureDrawnTwiceIsKeptWithATokenFromTheServer() throws Exception {
        // A logged-in user is needed because the token kept with the gesture comes from the
        // server.
        LockFixture.loginDemoUser();
        SetGestureActivity set = Robolectric.buildActivity(SetGestureActivity.class).setup().get();
        // The first drawing only asks for a repeat; the second, identical drawing completes the
        // setting.
        draw(set, 0, 1, 2, 4, 6);
        assertEquals(app.getString(R.string.pl_redraw_to_confirm), message(set));
        draw(set, 0, 1, 2, 4, 6);

        // The screen finishes once the server's token has been stored.
        await(set::isFinishing);
        String token = LoginHelper.readToken(app, "12357");
        assertEquals(32, token.length());
        // The token is keyed by the full pattern, so a prefix of it finds nothing.
        assertNull(LoginHelper.readToken(app, "1235"));
        assertTrue(MelveliaApplication.getInstance().preferences.gesturePassword().get(false));
    }

    @Test
    public void gestureShorterThanFourDotsIsRefused() {
        SetGestureActivity set = Robolectric.buildActivity(SetGestureActivity.class).setup().get();
        draw(set, 0, 1, 2);
        // Three cells fall below the minimum of four, which the message formats in, and nothing is
        // stored.
        assertEquals(app.getString(R.string.pl_pattern_too_short, 4), message(set));
        assertFalse(LoginHelper.hasTokenFile(app));
    }

    @Test
    public void rightGestureLogsInAgainWithTheStoredToken() throws Exception {
        // The token stored under 1478 plays an earlier gesture setting, and drawing 0, 3, 6, 7
        // matches it.
        LoginHelper.saveToken(app, "1478", DEMO_TOKEN);
        ConfirmGestureActivity confirm = Robolectric.buildActivity(ConfirmGestureActivity.class).setup().get();
        draw(confirm, 0, 3, 6, 7);

        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("loginSucceed", false));
        // A successful unlock replaces the stored token with a new 32-character one from the
        // server.
        String rotated = LoginHelper.readToken(app, "1478");
        assertEquals(32, rotated.length());
        assertNotEquals(DEMO_TOKEN, rotated);
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void wrongGestureCountsDownTheRetriesThenAsksForLogin() throws Exception {
        LoginHelper.saveToken(app, "1478", DEMO_TOKEN);
        ConfirmGestureActivity confirm = Robolectric.buildActivity(ConfirmGestureActivity.class).setup().get();
        // Cells 0, 1, 2, 5 give 1236, not the stored 1478, so the attempt fails.
        draw(confirm, 0, 1, 2, 5);
        assertEquals(app.getString(R.string.pl_wrong_pattern2, 4), message(confirm));
        // The retry count defaults to 5 when unset, so one wrong attempt leaves 4.
        assertEquals(4, MelveliaApplication.getInstance().preferences.gestureRetryCount().get(5));

        // Setting the count to 1 jumps to the last retry. Failing it reaches 0 and shows the
        // dialog that asks for login.
        MelveliaApplication.getInstance().preferences.gestureRetryCount().put(1);
        draw(confirm, 0, 1, 2, 5);
        assertEquals(0, MelveliaApplication.getInstance().preferences.gestureRetryCount().get(5));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
