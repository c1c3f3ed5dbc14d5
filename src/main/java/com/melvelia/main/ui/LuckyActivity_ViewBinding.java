/*
 * Binds LuckyActivity's back image and its ViewStub from the source view, then clears both in
 * unbind before the base binding's own cleanup. Both lookups are required and throw if the id is
 * absent.
 */
package com.melvelia.main.ui;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.melvelia.main.R;

public class LuckyActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LuckyActivity target;

    public LuckyActivity_ViewBinding(LuckyActivity target, View source) {
        super(target, source);
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        // The field holds the stub itself, so after the stub is inflated it refers to a view that
        // has left the hierarchy.
        target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
    }

    @Override
    public void unbind() {
        LuckyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.viewStub = null;

        super.unbind();
    }
}
