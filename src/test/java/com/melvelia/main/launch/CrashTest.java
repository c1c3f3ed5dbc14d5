/*
 * Robolectric test of the crash flow. An uncaught exception given to the installed
 * CustomActivityOnCrash handler must start CustomErrorActivity, and that screen's restart button
 * must start LoadingActivity. The library ends the process after each step, so a SecurityManager
 * set before each test turns System.exit into a SecurityException. runUntilExit catches that
 * exception and requires it. The manager is removed after each test so later tests run without it.
 */
package com.melvelia.main.launch;

import android.app.Application;
import android.content.Intent;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import com.melvelia.main.R;
import com.melvelia.main.ui.CustomErrorActivity;
import com.melvelia.main.ui.LoadingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A crash opens the crash screen, whose restart relaunches the app. */
@RunWith(RobolectricTestRunner.class)
public class CrashTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The crash library ends the process after each step; here that only throws. */
    @Before
    public void keepTheProcess() {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The exit status goes into the message so a failing run shows it.
                throw new SecurityException("exit " + status);
            }
        });
    }

    @After
    public void restore() {
        System.setSecurityManager(null);
    }

    private static void runUntilExit(Runnable step) {
        try {
            step.run();
        } catch (SecurityException exit) {
            return;
        }
        // Reached only when the step returned normally, meaning nothing called System.exit.
        throw new AssertionError("the process was not ended");
    }

    @Test
    public void crashOpensTheCrashScreenWhoseRestartRelaunchesTheApp() {
        // The app installs the crash handler at its start; the handler is global to the JVM, so
        // it is bound again to this test's application.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler().getClass().getName().startsWith("cat.ereza"));
        // Cleared so that the install below sets up a handler bound to this test's application.
        Thread.setDefaultUncaughtExceptionHandler(null);
        CustomActivityOnCrash.install(app);
        // A running LoadingActivity gives the app a live screen when the crash is raised.
        Robolectric.buildActivity(LoadingActivity.class).setup();
        // Calls the handler directly with a made-up exception instead of throwing one, because an
        // actual throw would end the test.
        runUntilExit(() -> Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), new IllegalStateException("crash")));
        Intent crash = shadowOf(app).getNextStartedActivity();
        // The crash screen must be the first activity started after the crash.
        assertEquals(CustomErrorActivity.class.getName(), crash.getComponent().getClassName());

        CustomErrorActivity screen = Robolectric.buildActivity(CustomErrorActivity.class, crash).setup().get();
        // The restart click must also end the process.
        runUntilExit(() -> screen.findViewById(R.id.restart_button).performClick());
        // The activity started by the restart is the launch screen.
        assertEquals(LoadingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
