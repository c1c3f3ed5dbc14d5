/*
 * Binds LoadingActivity's root layout, splash image and skip button from the source view after the
 * base bindings run, and clears them again in unbind. The root layout must exist or the required
 * lookup throws; the splash image and skip button may be absent.
 */
package com.melvelia.main.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.widget.SplashImageView;

public class LoadingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoadingActivity target;

    public LoadingActivity_ViewBinding(LoadingActivity target, View source) {
        super(target, source);
        this.target = target;

        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'relativeLayout'", RelativeLayout.class);
        // An optional lookup leaves the field null when the layout has no view with this id, so
        // code using splashImageView or skipButton must check for null.
        target.splashImageView = Utils.findOptionalViewAsType(source, R.id.splash, "field 'splashImageView'", SplashImageView.class);
        target.skipButton = Utils.findOptionalViewAsType(source, R.id.skip_button, "field 'skipButton'", Button.class);
    }

    @Override
    public void unbind() {
        LoadingActivity target = this.target;
        // this.target is cleared before the fields, so a second unbind call fails here and the
        // fields are never nulled twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeLayout = null;
        target.splashImageView = null;
        target.skipButton = null;

        super.unbind();
    }
}
