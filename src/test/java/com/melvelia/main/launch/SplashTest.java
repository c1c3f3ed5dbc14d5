/*
 * Robolectric tests of the splash that LoadingActivity shows at launch. Each test empties the
 * splash table and stores one splash through SplashDao, with a start and end time placed around
 * the current clock and a show limit. It then calls EventTracker.refreshSplash and polls until the
 * stored row reaches status 1, because that change happens off the test thread. Finally it builds
 * LoadingActivity and checks whether the splash view is visible. The state the tests share is the
 * splash table and the static RequestCounter.versionInfo, both of which setUp resets.
 */
package com.melvelia.main.launch;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.view.View;

import com.melvelia.main.R;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.app.RequestCounter;
import com.melvelia.main.db.cache.DatabaseManager;
import com.melvelia.main.db.cache.SplashDao;
import com.melvelia.main.db.model.SplashData;
import com.melvelia.main.db.model.WebViewInitialedData;
import com.melvelia.main.ui.LoadingActivity;
import com.melvelia.main.util.AppUtils;
import com.melvelia.main.util.EventTracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A splash the engine scheduled shows on the next launch, within its time window and show count. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000. The L on the last factor makes the
     * multiplication by 1000 happen in long arithmetic.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        new SplashDao();
        // Removes every splash row, so status() later reads the single splash this test stores and
        // never one left behind by an earlier test.
        DatabaseManager.getDatabase().delete("splash", null, null);
        // Replaces the shared version info with an empty object, so a value set by another test
        // class does not reach the launch screen.
        RequestCounter.versionInfo = new WebViewInitialedData();
        MelveliaApplication.getInstance().preferences.introVersionCode().put(AppUtils.getVersionCode(app));
    }

    /** Stores a splash as the engine's setOption does and lets the engine fetch its image. */
    private void schedule(long from, long to, int maxShowTimes) throws Exception {
        // The image is a 4×4 PNG written to the cache directory and referenced by its file URI, so
        // fetching it needs no network.
        File png = new File(app.getCacheDir(), "splash.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The pattern formats in the default time zone. from and to are epoch milliseconds, so now
        // − DAY and now + DAY give a window that began a day ago and ends a day ahead.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SplashData.ValueBean splash = new SplashData.ValueBean();
        splash.id = 1;
        splash.img = png.toURI().toString();
        splash.startTime = format.format(new Date(from));
        splash.endTime = format.format(new Date(to));
        splash.duration = 3;
        splash.maxShowTimes = maxShowTimes;
        splash.isShowSkipButton = true;
        new SplashDao().saveSplashes(Collections.singletonList(splash));
        EventTracker.refreshSplash(app);
        // Polls at most 50 × 100 ms = 5 s for status 1. On timeout the loop simply ends, and the
        // visibility checks that follow are what fail.
        for (int i = 0; i < 50 && status() != 1; i++) {
            Thread.sleep(100);
        }
    }

    /**
     * Reads the status of the first splash row and closes the cursor. It needs at least one row,
     * which schedule provides after setUp emptied the table.
     */
    private int status() {
        Cursor cursor = new SplashDao().queryAllSplashes();
        cursor.moveToFirst();
        int status = SplashDao.fromCursor(cursor).status;
        cursor.close();
        return status;
    }

    /**
     * With a limit of one show, the first launch shows the splash and its skip button, and the
     * next launch shows nothing.
     */
    @Test
    public void splashShowsOnceWithItsSkipButtonThenItsCountIsUsedUp() throws Exception {
        long now = System.currentTimeMillis();
        schedule(now - DAY, now + DAY, 1);

        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        assertEquals(View.VISIBLE, loading.findViewById(R.id.splash).getVisibility());
        assertEquals(View.VISIBLE, loading.findViewById(R.id.skip_button).getVisibility());
        Intent target = new Intent("com.melvelia.test.NEXT");
        // This intent is started on the loading activity before the skip click, and the check
        // after the click expects the next started intent to carry its action.
        loading.startActivity(target);
        loading.findViewById(R.id.skip_button).performClick();
        assertEquals(target.getAction(), shadowOf(app).getNextStartedActivity().getAction());

        // A new LoadingActivity plays the next app launch; the single allowed show has already
        // been used.
        loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        assertEquals(View.GONE, loading.findViewById(R.id.splash).getVisibility());
    }

    @Test
    public void splashOutsideItsTimeWindowIsNotShown() throws Exception {
        long now = System.currentTimeMillis();
        // The window closed a day ago, so the splash stays hidden even though three shows remain.
        schedule(now - 2 * DAY, now - DAY, 3);

        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        assertEquals(View.GONE, loading.findViewById(R.id.splash).getVisibility());
    }
}
