/*
 * Drives registration and password setting end to end under Robolectric. A new mobile asks for a
 * code, and the code the test server sent is typed back into the password field. The app then
 * starts SetPasswordActivity and MainActivity, and the password chosen on that screen is used for
 * a fresh login after logout. A second test checks that an already registered number is turned
 * away with a dialog. Both tests start from Fixture.reset() and take the started activities in
 * order with nextStarted().
 */
package com.melvelia.main.login;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.melvelia.main.Fixture;
import com.melvelia.main.R;
import com.melvelia.main.app.LoginHelper;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.app.UserState;
import com.melvelia.main.ui.LoginActivity;
import com.melvelia.main.ui.MainActivity;
import com.melvelia.main.ui.RegisterActivity;
import com.melvelia.main.ui.SetPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.melvelia.main.Fixture.await;
import static com.melvelia.main.Fixture.sms;
import static com.melvelia.main.login.LoginFixture.DEMO_MOBILE;
import static com.melvelia.main.login.LoginFixture.click;
import static com.melvelia.main.login.LoginFixture.nextStarted;
import static com.melvelia.main.login.LoginFixture.start;
import static com.melvelia.main.login.LoginFixture.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Registration and setting the login password, then logout and login with that password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * A number other than DEMO_MOBILE, used three ways: to register, to read the code the fixture
     * holds for it, and to log in again at the end.
     */
    private static final String MOBILE = "13912345678";

    @Before
    public void setUp() throws Exception {
        Fixture.reset();
    }

    @Test
    public void newUserRegistersWithTheIssuedCodeThenSetsAPassword() throws Exception {
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.phone, MOBILE);
        click(register, R.id.verify);
        // Sending the code is asynchronous, so the test polls until an SMS exists for this number.
        // The lambda wraps the checked exception from sms() in a RuntimeException.
        await(() -> {
            try {
                return !sms(MOBILE).isEmpty();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        type(register, R.id.password, sms(MOBILE));
        click(register, R.id.login_btn);
        // Registration starts SetPasswordActivity and then MainActivity, in that order. The first
        // intent is kept so the password screen can be built from it below.
        Intent setPassword = nextStarted();
        assertEquals(SetPasswordActivity.class.getName(), setPassword.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(UserState.isLoggedIn());

        // A started intent is only recorded, not run, so the screen is built from it here to be
        // acted on.
        SetPasswordActivity screen = Robolectric.buildActivity(SetPasswordActivity.class, setPassword).setup().get();
        // Six letters with no digit are refused: the field gets an error and the screen stays
        // open. The later pair "abc123" is accepted.
        type(screen, R.id.password, "abcdef");
        type(screen, R.id.password2, "abcdef");
        click(screen, R.id.confirm);
        assertNotNull(((EditText) screen.findViewById(R.id.password)).getError());
        assertFalse(screen.isFinishing());

        type(screen, R.id.password, "abc123");
        type(screen, R.id.password2, "abc123");
        click(screen, R.id.confirm);
        // Finishing is awaited rather than asserted at once, so it may happen after the click
        // returns.
        await(screen::isFinishing);

        // Logging out ends the session registration made, so the login below has to succeed with
        // the new password alone.
        LoginHelper.logout(MelveliaApplication.getInstance(), true);
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phone, MOBILE);
        type(login, R.id.password, "abc123");
        click(login, R.id.login_btn);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(UserState.isLoggedIn());
    }

    @Test
    public void registeredMobileCannotRegisterAgain() throws Exception {
        RegisterActivity screen = start(RegisterActivity.class);
        type(screen, R.id.phone, DEMO_MOBILE);
        click(screen, R.id.verify);
        // The refusal comes as an AlertDialog once the request returns, hence the wait rather than
        // a direct check.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("This mobile number is already registered", message.getText().toString());
    }
}
