/*
 * Handles a newly drawn unlock pattern. When the intent has the reset extra, the pattern string is
 * saved with the token extra through FragmentNavigator.saveGesture, and the activity returns
 * RESULT_OK. Otherwise a progress dialog opens and GestureLockManager.setup runs with the device
 * id and a GestureSaveCallback that holds the pattern. Back calls goHome and skips the default
 * back handling.
 */
package com.melvelia.main.ui;

import android.app.Activity;
import android.widget.Toast;

import com.melvelia.main.R;
import com.melvelia.main.api.GestureLockManager;
import com.melvelia.main.ext.patternlock.PatternCell;
import com.melvelia.main.ext.patternlock.PatternLockActivity;
import com.melvelia.main.ext.patternlock.PatternUtils;
import com.melvelia.main.ui.widget.ProgressDialogHelper;
import com.melvelia.main.util.DeviceIdProvider;
import com.melvelia.main.util.FragmentNavigator;

import java.util.List;

public class SetGestureActivity extends PatternLockActivity {
    @Override
    protected void onPatternDetected(List<PatternCell> pattern) {
        boolean reset = getIntent().getBooleanExtra("reset", false);
        // getStringExtra gives null when the extra is absent, so a reset launch must supply a
        // token.
        String token = getIntent().getStringExtra("token");
        if (reset) {
            // Only a 32-character token is accepted; any other length shows the network failure
            // toast and the activity stays open.
            if (token.length() == 32) {
                FragmentNavigator.saveGesture(this, token,
                        PatternUtils.patternToString(pattern));
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                Toast.makeText(this, R.string.network_fail,Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                ProgressDialogHelper.showWithTheme(this);
                GestureLockManager manager = GestureLockManager.getInstance(this);
                manager.setup(this, DeviceIdProvider.getDeviceId(this),
                        new GestureSaveCallback(this, pattern));
            } catch (Exception e) {
                Toast.makeText(getBaseContext(), R.string.un_support_gesture, Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                ProgressDialogHelper.dismiss();
                finish();
            }
        }
    }

    @Override
    protected int getMinCells() {
        return 4;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back behaviour, finishing the activity, does not
        // happen here.
        FragmentNavigator.goHome(getBaseContext());
    }
}
