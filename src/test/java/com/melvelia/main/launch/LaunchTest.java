/*
 * Robolectric tests of the launch screen and the first-run intro. Before each test, stale bus
 * subscribers are dropped and RequestCounter.versionInfo is set to an empty WebViewInitialedData,
 * so version info exists. A test gives LoadingActivity the intent of the next screen through
 * startActivity and moves the main looper's clock 3 s ahead, past the 2 s minimum wait. It then
 * reads which activity the app actually started.
 */
package com.melvelia.main.launch;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.melvelia.main.Fixture;
import com.melvelia.main.R;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.app.RequestCounter;
import com.melvelia.main.db.model.WebViewInitialedData;
import com.melvelia.main.event.IntroFinishedEvent;
import com.melvelia.main.ui.IntroActivity;
import com.melvelia.main.ui.LoadingActivity;
import com.melvelia.main.util.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The launch and splash screen, and the first-run intro. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noNewerVersion() throws Exception {
        Fixture.oneSubscriber();
        RequestCounter.versionInfo = new WebViewInitialedData();
    }

    /** The engine has loaded and asks for the next screen; the start waits at least 2 s. */
    private Intent nextScreenAfterLoad(Intent target) {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // The target is handed over as the screen to go to next. What the app starts is read from
        // the application's shadow after the wait.
        loading.startActivity(target);
        // idleFor moves Robolectric's clock 3 s ahead and runs every message due by then, which
        // covers the 2 s minimum.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void appStartsAtLoadingActivityShowingItsSplashLayout() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher entry must point at LoadingActivity.
        assertEquals(LoadingActivity.class.getName(), launch.getComponent().getClassName());

        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, launch).setup().get();
        // Right after setup, the root layout is visible and the splash view stays hidden.
        assertEquals(View.VISIBLE, loading.findViewById(R.id.root).getVisibility());
        assertEquals(View.GONE, loading.findViewById(R.id.splash).getVisibility());
    }

    @Test
    public void firstLaunchShowsTheIntroWhoseDoneOpensTheScreenAndIsNotShownAgain() {
        // A custom action, compared by action string only, so no real activity is needed for it.
        Intent target = new Intent("com.melvelia.test.NEXT");
        Intent intro = nextScreenAfterLoad(target);
        // On a first launch, the intro is started instead of the target.
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());

        IntroActivity introActivity = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
        // Finishing the intro must start the target, store the current version code as the intro
        // version, and post a sticky IntroFinishedEvent.
        introActivity.onDonePressed();
        assertEquals(target.getAction(), shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(AppUtils.getVersionCode(app), MelveliaApplication.getInstance().preferences.introVersionCode().get(-1));
        // removeStickyEvent returns the event it removed, so non-null proves the event was posted.
        // Removing it also keeps it out of later tests.
        assertNotNull(EventBus.getDefault().removeStickyEvent(IntroFinishedEvent.class));

        // On the second launch the stored version matches, so the target comes without the intro.
        assertEquals(target.getAction(), nextScreenAfterLoad(target).getAction());
    }

    /** Without the version info (its fetch failed) the loading screen still moves on. */
    @Test
    public void withoutVersionInfoTheLoadingScreenStillMovesOn() throws Exception {
        // Null stands for a failed version fetch.
        RequestCounter.versionInfo = null;
        // Marks the intro as already seen, so the intro is not what holds the loading screen back.
        MelveliaApplication.getInstance().preferences.introVersionCode().put(AppUtils.getVersionCode(app));
        Intent target = new Intent("com.melvelia.test.NEXT");
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        loading.startActivity(target);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // nextStarted skips any other screens started meanwhile and fails the test after 10 s if
        // the target never starts.
        Fixture.nextStarted(intent -> target.getAction().equals(intent.getAction()));
    }
}
