/*
 * Robolectric tests of the fingerprint and gesture switches in UserProfileActivity, of unlocking
 * through ConfirmFingerprintActivity, and of the notification switch in MessageSettingActivity.
 * setUp resets the stub server, installs FakeKeyStore, makes the device report a fingerprint
 * sensor with one enrolled finger, and logs the demo user in. The tests then drive the shadow
 * sensor held in sensor with authenticationSucceeds or authenticationFails. Enrolment stores the
 * user's keys through UserDao and sets UserState's verified flag, and the unlock tests rely on
 * both before they open the confirm screen.
 */
package com.melvelia.main.locks;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.melvelia.main.R;
import com.melvelia.main.app.LoginHelper;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.app.UserState;
import com.melvelia.main.db.cache.UserDao;
import com.melvelia.main.ui.ConfirmFingerprintActivity;
import com.melvelia.main.ui.MainActivity;
import com.melvelia.main.ui.MessageSettingActivity;
import com.melvelia.main.ui.UserProfileActivity;
import com.nineoldandroids.animation.ValueAnimator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import static com.melvelia.main.Fixture.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Unlock with a fingerprint, the security settings and the push-notification setting. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowFingerprintManager sensor;
    private int uid;

    @Before
    public void deviceWithSensorAndLoggedInUser() throws Exception {
        LockFixture.resetServer();
        // Installed before any screen is built, so the AndroidKeyStore provider exists when
        // enrolment asks for keys.
        FakeKeyStore.install();
        ShadowBuild.setManufacturer("Xiaomi");
        // These lines together make the device able to scan: the package manager reports the
        // fingerprint feature, the sensor reports hardware, and one fingerprint is enrolled.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        // uid is kept so the tests can read this user's keys from UserDao.
        uid = LockFixture.loginDemoUser();
    }

    /** Turns the fingerprint switch on in the settings and touches the sensor. */
    private UserProfileActivity enrolFingerprint() throws Exception {
        UserProfileActivity settings = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.fingerprint_layout).getVisibility());
        ((CompoundButton) settings.findViewById(R.id.sw2)).setChecked(true);
        await(() -> app.getString(R.string.touch_fingerprint).equals(ShadowToast.getTextOfLatestToast()));
        sensor.authenticationSucceeds();
        // Enrolment counts as finished once UserState reports the user as verified.
        await(UserState::isVerified);
        return settings;
    }

    @Test
    public void settingsLockTheTokenBehindTheFingerprintAndRemoveTheGesture() throws Exception {
        // A token saved under the pattern key 1478 makes the gesture switch start checked, which
        // the test confirms below.
        LoginHelper.saveToken(app, "1478", LockFixture.DEMO_TOKEN);
        UserProfileActivity settings = enrolFingerprint();
        assertTrue(((CompoundButton) settings.findViewById(R.id.sw2)).isChecked());
        assertTrue(UserDao.getSieKey(uid) != null && UserDao.getUuid2(uid) != null);

        CompoundButton gesture = settings.findViewById(R.id.sw);
        assertTrue(gesture.isChecked());
        // Turning the gesture off deletes the token file and stores false for gesturePassword.
        // Reading it with default true proves a stored false rather than a missing value.
        gesture.setChecked(false);
        assertFalse(LoginHelper.hasTokenFile(app));
        assertFalse(MelveliaApplication.getInstance().preferences.gesturePassword().get(true));
        assertEquals(View.GONE, settings.findViewById(R.id.change_gesture_layout).getVisibility());
    }

    @Test
    public void fingerprintUnlocksAndLogsInWithTheStoredToken() throws Exception {
        enrolFingerprint();
        // The sie key before unlocking; a successful unlock is expected to replace it.
        String sie = UserDao.getSieKey(uid);
        Robolectric.buildActivity(ConfirmFingerprintActivity.class).setup();
        // Idling lets the confirm screen start its scan before the sensor reports a match.
        shadowOf(Looper.getMainLooper()).idle();
        sensor.authenticationSucceeds();

        // Peeks without removing until the next started screen is MainActivity; the line after the
        // wait then takes it.
        await(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
        });
        assertTrue(shadowOf(app).getNextStartedActivity().getBooleanExtra("loginSucceed", false));
        assertNotEquals(sie, UserDao.getSieKey(uid));
    }

    @Test
    public void unrecognisedFingerprintKeepsTheScreenOpenWithATip() throws Exception {
        enrolFingerprint();
        ConfirmFingerprintActivity confirm = Robolectric.buildActivity(ConfirmFingerprintActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A failed match only sets the tip text, and the screen stays open for another try.
        sensor.authenticationFails();
        assertEquals(app.getString(R.string.verify_fingerprint_fail),
                ((TextView) confirm.findViewById(R.id.tip)).getText().toString());
        assertFalse(confirm.isFinishing());
    }

    /** The scan a recognised finger starts on the unlock screen stops when the screen is left. */
    @Test
    public void scanStopsWhenTheUnlockScreenIsLeft() throws Exception {
        enrolFingerprint();
        ActivityController<ConfirmFingerprintActivity> confirm = Robolectric.buildActivity(ConfirmFingerprintActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Counts the running animators before the match, so the check holds whatever other
        // animations are active.
        int before = ValueAnimator.getCurrentAnimationsCount();
        sensor.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        // A successful match starts exactly one animation.
        assertEquals(before + 1, ValueAnimator.getCurrentAnimationsCount());
        // Moving the screen through pause, stop and destroy, in lifecycle order, must end that
        // animation; idling runs any cancellation that was posted.
        confirm.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, ValueAnimator.getCurrentAnimationsCount());
    }

    @Test
    public void notificationSwitchIsKeptAcrossVisits() {
        MessageSettingActivity settings = Robolectric.buildActivity(MessageSettingActivity.class).setup().get();
        CompoundButton notifications = settings.findViewById(R.id.sw);
        // The switch starts on because the stored notification value defaults to true.
        assertTrue(notifications.isChecked());
        notifications.setChecked(false);
        assertFalse(MelveliaApplication.getInstance().preferences.notification().get(true));
        // A new MessageSettingActivity reads the stored value, so the switch comes back off.
        settings = Robolectric.buildActivity(MessageSettingActivity.class).setup().get();
        assertFalse(((CompoundButton) settings.findViewById(R.id.sw)).isChecked());
    }
}
