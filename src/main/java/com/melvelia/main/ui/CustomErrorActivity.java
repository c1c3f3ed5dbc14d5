/*
 * Crash screen whose only action restarts the app with the configuration the crash library put in
 * the launching intent.
 */
package com.melvelia.main.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.melvelia.main.R;

/**
 * The screen CustomActivityOnCrash opens after a crash; its button restarts the app.
 */
public class CustomErrorActivity extends BaseActivity {
    @BindView(R.id.restart_button)
    Button restartButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_error;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The configuration is read once here and handed to the click listener, so the restart
        // uses the same settings the crash screen was opened with.
        CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(getIntent());
        restartButton.setOnClickListener(CustomErrorClickListener.create(this, config));
    }

    /**
     * The view argument is accepted so a click can be forwarded directly; only the configuration
     * is used.
     */
    final void restart(CaocConfig config, View view) {
        CustomActivityOnCrash.restartApplication(this, config);
    }
}
