/*
 * Butter Knife binding for the score fragment: the constructor looks up the label and the progress
 * bar in the inflated view and assigns them to the fragment, and unbind clears them again.
 */
package com.melvelia.main.ui.fragment.main.customer;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment_ViewBinding;

public class BaoxianForMainFragment_ViewBinding extends BaseFragment_ViewBinding {
    private BaoxianForMainFragment target;

    public BaoxianForMainFragment_ViewBinding(BaoxianForMainFragment target, View source) {
        super(target, source);
        this.target = target;

        // Required lookups throw if the id is missing or the view has another type.
        target.baoxianScore = Utils.findRequiredViewAsType(source, R.id.baoxian_score, "field 'baoxianScore'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.baoxian_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        BaoxianForMainFragment target = this.target;
        // A second unbind fails instead of passing silently.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.baoxianScore = null;
            target.mProgressBar = null;
            // This class's fields are cleared before the base binding releases its own.
            super.unbind();
        }
    }
}
