/*
 * Shows the app version and sends taps on three views through one shared listener to handleClick,
 * which tells the views apart by identity. A tap on ckv compares the installed version code with
 * the one RequestCounter holds. Taps on button are counted to reveal the debug line, and a tap on
 * that line opens the hidden menu.
 */
package com.melvelia.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelia.main.R;
import com.melvelia.main.app.AppUrls;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.app.RequestCounter;
import com.melvelia.main.util.AppUtils;

/**
 * About: the version, a check for a newer one, and (after five taps on the version) the debug
 * info, whose tap opens the hidden menu.
 */
public class AboutMeActivity extends BaseActivity {
    TextView button;
    RelativeLayout ckv;
    TextView versionTextView;
    TextView debugTextView;
    /**
     * Counts taps on button for the life of this activity. It is never reset, so the debug line is
     * filled in only on exactly the fifth tap and then stays visible.
     */
    private int versionTaps;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_me;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitleRes(R.string.about_me);
        versionTextView.setText(getString(R.string.about_version, AppUtils.getVersionName(this)));
        View.OnClickListener listener = AboutMeClickListener.create(this);
        button.setOnClickListener(listener);
        ckv.setOnClickListener(listener);
        debugTextView.setOnClickListener(listener);
    }

    static void handleClick(AboutMeActivity activity, View v) {
        if (v == activity.ckv) {
            // The same rule as the launch check: the engine reported a higher version code.
            if (RequestCounter.versionInfo != null
                    && AppUtils.getVersionCode(activity) < RequestCounter.versionInfo.getVersionCode()) {
                activity.startActivity(new Intent(activity, UpdateActivity.class));
            } else {
                // This message also appears when no version info has arrived yet, because a null
                // versionInfo skips the update screen.
                Toast.makeText(activity, R.string.about_latest_version, Toast.LENGTH_SHORT).show();
            }
        } else if (v == activity.button && ++activity.versionTaps == 5) {
            // Shows the server base and the stored client id, or an empty string when no client id
            // is stored.
            activity.debugTextView.setText(activity.getString(R.string.about_debug, AppUrls.SERVER_BASE,
                    MelveliaApplication.getInstance().preferences.clientId().get("")));
            activity.debugTextView.setVisibility(View.VISIBLE);
        } else if (v == activity.debugTextView) {
            activity.startActivity(new Intent(activity, HideMenuActivity.class));
        }
    }
}
