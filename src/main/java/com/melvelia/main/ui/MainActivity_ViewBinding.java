/*
 * Binds MainActivity's bottomBar, a BottomBar from the roughike library, on top of the base
 * bindings and clears it in unbind. A repeated unbind throws because target is already null.
 */
package com.melvelia.main.ui;

import android.view.View;

import butterknife.internal.Utils;

import com.melvelia.main.R;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        super(target, source);
        this.target = target;

        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", com.roughike.bottombar.BottomBar.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomBar = null;

        super.unbind();
    }
}
