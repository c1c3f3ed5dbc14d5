/*
 * Helpers the lock tests share. resetServer and loginDemoUser put the stub server and the
 * logged-in user into a known state, and draw turns a list of grid cells into touch events on the
 * pattern view. loginDemoUser logs in through ApiClient with DEMO_TOKEN and waits for the answer,
 * then sets UserState and saves the login record under the name Demo.
 */
package com.melvelia.main.locks;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.common.collect.ImmutableMap;
import com.melvelia.main.Fixture;
import com.melvelia.main.R;
import com.melvelia.main.app.LoginHelper;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.app.UserState;
import com.melvelia.main.db.model.UserLogin;
import com.melvelia.main.net.ApiClient;
import com.melvelia.main.net.request.ApiModelListener;


import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the lock tests: a fresh server, a logged-in demo user, drawing on the pattern grid. */
final class LockFixture {
    /**
     * 32 characters, the same length the tests expect of tokens the server issues.
     */
    static final String DEMO_TOKEN = "0123456789abcdef0123456789abcdef";

    /**
     * The direct channel's first call (its error catalog) is answered before the login, so its new
     * session cookie can't replace the logged-in one.
     */
    static void resetServer() throws Exception {
        Fixture.resetWithoutSession();
    }

    /** Token login of the demo user (binds the session), kept as the login record. Returns the user id. */
    static int loginDemoUser() throws Exception {
        // A one-slot array lets the anonymous listener, which can only capture effectively final
        // locals, hand the response back.
        UserLogin[] answer = new UserLogin[1];
        ApiClient.getInstance(MelveliaApplication.getContext()).login(MelveliaApplication.getContext(), DEMO_TOKEN,
                new ApiModelListener<UserLogin>() {
                    @Override
                    public void onResponse(UserLogin response) {
                        answer[0] = response;
                    }
                }, ImmutableMap.of("lt", "la"));
        // Only onResponse is overridden, so this wait ends only on a successful answer.
        Fixture.await(() -> answer[0] != null);
        UserState.setUserId(answer[0].data.userid);
        LoginHelper.saveLoginRecord(MelveliaApplication.getContext(), answer[0].data.token, "Demo", answer[0].data.userid, true);
        return answer[0].data.userid;
    }

    /** Touches the cells (0-8, row by row) in order and lifts the finger. */
    static void draw(Activity activity, int... cells) {
        // Idles first, so the screen's pending main-thread work has run before the touches arrive.
        shadowOf(Looper.getMainLooper()).idle();
        View grid = activity.findViewById(R.id.pl_pattern);
        long t = SystemClock.uptimeMillis();
        // Runs cells.length + 1 times: DOWN on the first cell, MOVE on each later cell, and UP on
        // the last cell again, which Math.min picks when i equals cells.length. At least one cell
        // is required, because an empty array would index -1.
        for (int i = 0; i <= cells.length; i++) {
            int cell = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Each point is the centre of its cell. For cell 5, column 5 % 3 = 2 and row 5 / 3 =
            // 1, so x = 2.5 × width / 3 and y = 1.5 × height / 3. All events share the timestamp
            // t.
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t, action,
                    (cell % 3 + 0.5f) * grid.getWidth() / 3, (cell / 3 + 0.5f) * grid.getHeight() / 3, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
