/*
 * Looks up the six views of the first Bao guest page in the inflated view and assigns them to the
 * fragment's fields. On unbind it nulls them again and then lets the base binding unbind.
 */
package com.melvelia.main.ui.fragment.main.guest;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment_ViewBinding;

public class BaoGuestFragment0_ViewBinding extends BaseFragment_ViewBinding {
    private BaoGuestFragment0 target;

    public BaoGuestFragment0_ViewBinding(BaoGuestFragment0 target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if its id is missing or the
        // view has the wrong type. The stopwatch is fetched as a plain View, so any widget type is
        // accepted for it.
        target.baoRateNumberTextView = Utils.findRequiredViewAsType(source, R.id.bao_rate, "field 'baoRateNumberTextView'", TextView.class);
        target.amountTextView = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountTextView'", TextView.class);
        target.stopwatchTextView = Utils.findRequiredView(source, R.id.stopwatch, "field 'stopwatchTextView'");
        target.textView1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'textView1'", TextView.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'textView2'", TextView.class);
        target.textView3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'textView3'", TextView.class);
    }

    @Override
    public void unbind() {
        BaoGuestFragment0 target = this.target;
        // target is cleared first, so a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baoRateNumberTextView = null;
        target.amountTextView = null;
        target.stopwatchTextView = null;
        target.textView1 = null;
        target.textView2 = null;
        target.textView3 = null;

        super.unbind();
    }
}
