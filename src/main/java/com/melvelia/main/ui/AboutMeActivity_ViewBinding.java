/*
 * Binds AboutMeActivity's view fields to views in its layout and clears them again, on top of the
 * toolbar bindings handled by BaseActivity_ViewBinding. The constructor runs the base binding
 * first, then looks up each view by id as a required view of the given type. unbind nulls the same
 * fields before delegating to the base unbind.
 */
package com.melvelia.main.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melvelia.main.R;

public class AboutMeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AboutMeActivity activity;

    public AboutMeActivity_ViewBinding(AboutMeActivity paramAboutMeActivity, View paramView) {
        super(paramAboutMeActivity, paramView);
        activity = paramAboutMeActivity;
        // Required lookups fail if the id is absent or the view has a different type, and the
        // quoted field name is used in that error; note that button is bound to R.id.ver.
        paramAboutMeActivity.button = Utils.findRequiredViewAsType(paramView, R.id.ver, "field 'button'", TextView
                .class);
        paramAboutMeActivity.ckv = Utils.findRequiredViewAsType(paramView, R.id.ckv, "field 'ckv'",
                                                                RelativeLayout.class);
        paramAboutMeActivity.versionTextView = Utils.findRequiredViewAsType(paramView, R.id.version,
                                                                            "field 'versionTextView'", TextView.class);
        paramAboutMeActivity.debugTextView = Utils.findRequiredViewAsType(paramView, R.id.debug, "field 'debugTextView'",
                                                                          TextView.class);
    }

    public void unbind() {
        AboutMeActivity localAboutMeActivity = activity;

        // unbind may run only once; a second call finds activity null and throws.
        if (localAboutMeActivity == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing activity first marks the binding as used before the fields are nulled.
        activity = null;
        localAboutMeActivity.button = null;
        localAboutMeActivity.ckv = null;
        localAboutMeActivity.versionTextView = null;
        localAboutMeActivity.debugTextView = null;
        super.unbind();
    }
}
