/*
 * Looks up the six text views of the fixed guest pager's first page and assigns them to the
 * fragment. On unbind it clears them again before the base binding unbinds.
 */
package com.melvelia.main.ui.fragment.main.guest;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment_ViewBinding;

public class FixedGuestFragment0_ViewBinding extends BaseFragment_ViewBinding {
    private FixedGuestFragment0 target;

    public FixedGuestFragment0_ViewBinding(FixedGuestFragment0 target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if its id is missing from the
        // layout or is not a TextView, so the layout and these fields must stay in step.
        target.fixedRateNumberTextView = Utils.findRequiredViewAsType(source, R.id.fixed_rate, "field 'fixedRateNumberTextView'", TextView.class);
        target.fixedDescTextView = Utils.findRequiredViewAsType(source, R.id.fixed_desc, "field 'fixedDescTextView'", TextView.class);
        target.fixedPeriodTextView = Utils.findRequiredViewAsType(source, R.id.fixedPeriod, "field 'fixedPeriodTextView'", TextView.class);
        target.textView1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'textView1'", TextView.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'textView2'", TextView.class);
        target.textView3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'textView3'", TextView.class);
    }

    @Override
    public void unbind() {
        FixedGuestFragment0 target = this.target;
        // target is nulled before the fields, so calling unbind a second time throws instead of
        // silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fixedRateNumberTextView = null;
        target.fixedDescTextView = null;
        target.fixedPeriodTextView = null;
        target.textView1 = null;
        target.textView2 = null;
        target.textView3 = null;

        super.unbind();
    }
}
