/*
 * Butter Knife style binding that finds the fragment's rate, description, site-info, area, icon
 * and amount views in the inflated source view and assigns them to its fields, then nulls them
 * again in unbind. The base binding's constructor runs before these lookups, and its unbind runs
 * after these fields are cleared.
 */
package com.melvelia.main.ui.fragment.main.guest;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment_ViewBinding;

public class MainGuestFragment0_ViewBinding extends BaseFragment_ViewBinding {
    private MainGuestFragment0 target;

    public MainGuestFragment0_ViewBinding(MainGuestFragment0 target, View source) {
        super(target, source);

        this.target = target;

        // Each typed lookup throws if the id is absent from the layout or the view is not a
        // TextView, and the quoted field name is used in that error.
        target.baoRateNumberTextView = Utils.findRequiredViewAsType(source, R.id.bao_rate, "field 'baoRateNumberTextView'", TextView.class);
        target.fixedRateNumberTextView = Utils.findRequiredViewAsType(source, R.id.fixed_rate, "field 'fixedRateNumberTextView'", TextView.class);
        target.baoDescTextView = Utils.findRequiredViewAsType(source, R.id.bao_desc, "field 'baoDescTextView'", TextView.class);
        target.fixedDescTextView = Utils.findRequiredViewAsType(source, R.id.fixed_desc, "field 'fixedDescTextView'", TextView.class);
        target.siteInfoTextView = Utils.findRequiredViewAsType(source, R.id.site_info, "field 'siteInfoTextView'", TextView.class);
        // The two area views and the icon are bound as plain Views, so only their presence is
        // checked.
        target.baoView = Utils.findRequiredView(source, R.id.bao_area, "field 'baoView'");
        target.fixedView = Utils.findRequiredView(source, R.id.fixed_area, "field 'fixedView'");
        target.iconView = Utils.findRequiredView(source, R.id.icon, "field 'iconView'");
        target.amountTextView = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        MainGuestFragment0 target = this.target;
        // unbind works once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baoRateNumberTextView = null;
        target.fixedRateNumberTextView = null;
        target.baoDescTextView = null;
        target.fixedDescTextView = null;
        target.siteInfoTextView = null;
        target.baoView = null;
        target.fixedView = null;
        target.iconView = null;
        target.amountTextView = null;

        super.unbind();
    }
}
