/* The start of the app on this machine: Robolectric is the host device. Run with `mvn test -Dtest=StartApp`. */
package com.melvelia.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvelia.main.ui.IntroActivity;
import com.melvelia.main.ui.LoadingActivity;
import com.melvelia.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the launcher activity with the app's own Application, follows each activity that the app
 * starts as a device would, prints each activity's name and the texts it shows, and writes a PNG of
 * each screen to target/start-<activity>.png and of the screen it ends on to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final long SETTLE_MS = Long.getLong("start.settleMs", 6000);

    @Test
    public void start() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // A device whose user granted what LoadingActivity asks for first.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.CALL_PHONE);
        Activity current = show(Robolectric.buildActivity(LoadingActivity.class).setup().get());
        Dialog shownDialog = null;
        // At most ten screens are followed, where a device would go on with any further ones.
        for (int step = 0; step < 10; step++) {
            Intent next = waitForNextActivity(app);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != shownDialog && dialog.isShowing()) {
                shownDialog = dialog;
                System.out.println("[start] dialog: " + texts(dialog.getWindow().getDecorView()));
            }
            if (next == null && current instanceof IntroActivity) {
                // The user goes through the first-run intro and presses Done on its last page.
                System.out.println("[start] intro: Done");
                ((IntroActivity) current).onDonePressed();
                next = waitForNextActivity(app);
            }
            if (next == null || next.getComponent() == null) {
                break;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = show(Robolectric.buildActivity(type, next).setup().get());
        }
        settle(SETTLE_MS / 4);
        screenshot(current, new File("target/start-screen.png"));
    }

    private static Activity show(Activity activity) throws Exception {
        settle(500);
        System.out.println("[start] activity: " + activity.getClass().getName());
        System.out.println("[start] texts: " + texts(activity.getWindow().getDecorView()));
        screenshot(activity, new File("target/start-" + activity.getClass().getSimpleName() + ".png"));
        return activity;
    }

    /** Runs the main looper while background work (the engine's HTTP calls) finishes. */
    private static Intent waitForNextActivity(Application app) {
        // Unlike on a device, time only moves when idleFor runs: each round moves the main
        // looper's clock 100 ms, then sleeps 50 ms of real time so background threads can post.
        // The wait gives up after SETTLE_MS of real time, 6000 unless start.settleMs is set.
        long end = System.currentTimeMillis() + SETTLE_MS;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            sleep(50);
        }
        return null;
    }

    private static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            sleep(50);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        collect(view, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), found);
            }
        }
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screen of " + activity.getClass().getSimpleName() + " written to " + file.getPath());
    }
}
