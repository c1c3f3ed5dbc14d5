/*
 * Drives SMSLoginActivity against the test server. It covers asking for a text or voice code and
 * logging in with it, and refusing a malformed number on the device. It also covers the server's
 * captcha from the fourth code request on, ending the resend countdown's timer thread when the
 * screen is destroyed, and handing off to WechatLoginActivity. requestCode waits until the fixture
 * shows a new code for DEMO_MOBILE. The find helpers search a dialog's view tree for the captcha's
 * digits and its input.
 */
package com.melvelia.main.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melvelia.main.Fixture;
import com.melvelia.main.R;
import com.melvelia.main.ui.MainActivity;
import com.melvelia.main.ui.SMSLoginActivity;
import com.melvelia.main.ui.WechatLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;

import static com.melvelia.main.Fixture.await;
import static com.melvelia.main.Fixture.sms;
import static com.melvelia.main.login.LoginFixture.DEMO_MOBILE;
import static com.melvelia.main.login.LoginFixture.awaitDirectCallsAnswered;
import static com.melvelia.main.login.LoginFixture.click;
import static com.melvelia.main.login.LoginFixture.dropSession;
import static com.melvelia.main.login.LoginFixture.nextStarted;
import static com.melvelia.main.login.LoginFixture.start;
import static com.melvelia.main.login.LoginFixture.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SMS-code login (captcha, voice code) and WeChat login. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

    @Before
    public void setUp() throws Exception {
        Fixture.reset();
    }

    /** Asks for a code with the given control and waits until the server has sent one that differs from the last. */
    private static String requestCode(SMSLoginActivity screen, int control) throws Exception {
        // The code held before the click is kept so a new one can be told apart even when an
        // earlier request in the same test already sent one.
        String last = sms(DEMO_MOBILE);
        click(screen, control);
        await(() -> {
            try {
                return !sms(DEMO_MOBILE).equals(last);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // Read again after the wait, so the caller gets the code that ended it.
        return sms(DEMO_MOBILE);
    }

    private static String message(Dialog dialog) {
        // android.R.id.message is the view AlertDialog puts its message text in.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void smsCodeLoginRefusesAWrongCodeThenLogsInWithAWorkingSession() throws Exception {
        SMSLoginActivity screen = start(SMSLoginActivity.class);
        // The session is dropped first, so any session the final check sees is one this login
        // made.
        dropSession(screen);
        type(screen, R.id.phone, DEMO_MOBILE);
        String code = requestCode(screen, R.id.verify);
        // The verify control stays disabled while the countdown runs, so waiting for that shows
        // the request was accepted.
        await(() -> !screen.findViewById(R.id.verify).isEnabled());

        // Any six digits other than the code sent count as wrong: 000000, or 111111 when 000000
        // happens to be the real code.
        type(screen, R.id.password, code.equals("000000") ? "111111" : "000000");
        click(screen, R.id.login_btn);
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Wrong or expired verification code", message(ShadowDialog.getLatestDialog()));

        type(screen, R.id.password, code);
        click(screen, R.id.login_btn);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("loginSucceed", false));
        awaitDirectCallsAnswered();
    }

    @Test
    public void malformedPhoneIsRefusedBeforeAnyRequest() throws Exception {
        SMSLoginActivity screen = start(SMSLoginActivity.class);
        // Seven digits are too short for a mobile number, so the field is flagged on the spot.
        type(screen, R.id.phone, "1380000");
        click(screen, R.id.verify);
        assertNotNull(((EditText) screen.findViewById(R.id.phone)).getError());
        // The sleep and main-looper idle give any stray request time to come back with a dialog.
        // None may appear, and verify stays enabled because no countdown began.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(screen.findViewById(R.id.verify).isEnabled());
    }

    @Test
    public void fourthCodeWaitsForTheCaptchaTheServerShows() throws Exception {
        SMSLoginActivity screen = start(SMSLoginActivity.class);
        type(screen, R.id.phone, DEMO_MOBILE);
        // Three codes, one by text and two by voice, are requested first, and the server answers
        // them without a captcha.
        requestCode(screen, R.id.verify);
        requestCode(screen, R.id.voice);
        String third = requestCode(screen, R.id.voice);

        click(screen, R.id.verify);
        // The captcha is usable only once a plain TextView with four digits is in the dialog, so
        // both conditions are awaited together.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && find(ShadowDialog.getLatestDialog(), TextView.class, true) != null);
        AlertDialog captcha = (AlertDialog) ShadowDialog.getLatestDialog();
        String shown = find(captcha, TextView.class, true).getText().toString();
        // The shown digits are typed back into the dialog's EditText, answering the captcha as a
        // user would.
        find(captcha, EditText.class, false).setText(shown);
        captcha.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> !captcha.isShowing());
        // After the dialog closes, the code held must differ from the third one, so a fourth code
        // was sent.
        assertFalse(sms(DEMO_MOBILE).equals(third));
    }

    /** The first view of this type in the dialog; with digits, the first plain TextView holding 4 digits. */
    private static <T extends View> T find(Dialog dialog, Class<T> type, boolean digits) {
        // The search starts at the window's decor view, so title, message and any custom content
        // are all covered.
        return find(dialog.getWindow().getDecorView(), type, digits);
    }

    private static <T extends View> T find(View view, Class<T> type, boolean digits) {
        // Only an exact class match counts, so an EditText, itself a TextView, is skipped when the
        // captcha's TextView is sought. With digits the text must match \d{4}: "4821" matches,
        // "48213" does not.
        if (view.getClass() == type && (!digits || ((TextView) view).getText().toString().matches("\\d{4}"))) {
            return type.cast(view);
        }
        // Depth first, children in order; the first match anywhere in a branch ends the search.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, digits);
                if (found != null) return found;
            }
        }
        // null when nothing in this branch matches, which lets the caller's await keep polling.
        return null;
    }

    /** Leaving the screen while the code's countdown runs ends the countdown's timer. */
    @Test
    public void countdownTimerEndsWhenTheScreenIsLeft() throws Exception {
        // Built through a controller instead of start() so the test can take the screen through
        // pause, stop and destroy itself.
        ActivityController<SMSLoginActivity> controller = Robolectric.buildActivity(SMSLoginActivity.class).setup();
        SMSLoginActivity screen = controller.get();
        type(screen, R.id.phone, DEMO_MOBILE);
        // Threads alive before the request are remembered so the countdown's timer can be found as
        // a new thread.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        requestCode(screen, R.id.verify);
        // Once counting, the verify label shows the remaining seconds followed by S, such as 59S.
        await(() -> ((TextView) screen.findViewById(R.id.verify)).getText().toString().matches("\\d+S"));
        // java.util.Timer names its thread "Timer-" followed by a number, which is how the
        // countdown's thread is picked out.
        Thread timer = Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> !before.contains(thread) && thread.getName().startsWith("Timer-")).findFirst().get();
        controller.pause().stop().destroy();
        // join waits at most two seconds for the thread to end after destroy, and the thread must
        // not be alive afterwards.
        timer.join(2000);
        assertFalse(timer.isAlive());
    }

    @Test
    public void wechatLinkAsksWechatAndCloses() throws Exception {
        click(start(SMSLoginActivity.class), R.id.go_wechat);
        Intent wechat = nextStarted();
        assertEquals(WechatLoginActivity.class.getName(), wechat.getComponent().getClassName());
        // WechatLoginActivity, built from the intent it was started with, finishes itself straight
        // away.
        assertTrue(Robolectric.buildActivity(WechatLoginActivity.class, wechat).setup().get().isFinishing());
    }
}
