/*
 * Helpers the sign-in tests share for driving screens. type sets an EditText, click taps a view
 * and runs the work it posted, and start builds an activity through its full lifecycle.
 * nextStarted waits for the app to start another screen and removes that screen from the started
 * list. dropSession and awaitDirectCallsAnswered keep the tests in step with the stub server
 * through Fixture.
 */
package com.melvelia.main.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.melvelia.main.Fixture;
import com.melvelia.main.R;
import com.melvelia.main.net.EngineWebView;
import com.melvelia.main.ui.UserProfileActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the sign-in tests: typing, clicking, the next screen, the session. */
final class LoginFixture {
    static final String DEMO_MOBILE = "13800000000";

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs what the click posted to the main thread, so the caller sees its effect at
        // once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next screen the app starts. */
    static Intent nextStarted() throws InterruptedException {
        // Peeking leaves the intent in place while waiting, and the next line removes it, so a
        // second call waits for a further screen.
        Fixture.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Once the screen's engine is up, the server drops the session both channels hold, as when it expires. */
    static void dropSession(Activity screen) throws Exception {
        // Waits until the screen's EngineWebView reports loadState 1 before telling the stub
        // server to reset.
        Fixture.await(() -> EngineWebView.getInstance(screen).loadState == 1);
        Fixture.server("POST", "stub/reset", "{}");
    }

    /** The security settings get the user's figures over the direct channel: the pay password shows as set. */
    static void awaitDirectCallsAnswered() throws InterruptedException {
        // Building the settings screen starts its direct calls, and the wait ends once the
        // pay-password label shows the set text.
        TextView payPassword = start(UserProfileActivity.class).findViewById(R.id.pay_pass_text);
        Fixture.await(() -> payPassword.getText().toString()
                .equals(RuntimeEnvironment.getApplication().getString(R.string.pay_pass_set)));
    }
}
