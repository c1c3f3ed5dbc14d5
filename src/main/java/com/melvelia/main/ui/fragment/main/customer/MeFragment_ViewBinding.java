/*
 * Butter Knife binding for the profile fragment: the constructor fills its thirteen view fields
 * from the inflated layout after the base binding has done its part, and unbind nulls all of them
 * before handing over to the base unbind. Every lookup is required, so the fragment can use these
 * fields without null checks between binding and unbind.
 */
package com.melvelia.main.ui.fragment.main.customer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment_ViewBinding;

public class MeFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MeFragment target;

    public MeFragment_ViewBinding(MeFragment target, View source) {
        super(target, source);
        this.target = target;

        // baoxian is kept as a plain View, so only its presence is checked, not its type.
        target.baoxian = Utils.findRequiredView(source, R.id.baoxian, "field 'baoxian'");
        // The portrait comes from the imageView3 id; the field name differs from the id.
        target.portrait = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'portrait'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.memberLayout = Utils.findRequiredViewAsType(source, R.id.member_layout, "field 'memberLayout'", LinearLayout.class);
        target.guestLayout = Utils.findRequiredViewAsType(source, R.id.guest_layout, "field 'guestLayout'", LinearLayout.class);
        target.totalTextView = Utils.findRequiredViewAsType(source, R.id.total, "field 'totalTextView'", TextView.class);
        target.couponTextView = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'couponTextView'", TextView.class);
        // cardTextView is bound to the back_card id.
        target.cardTextView = Utils.findRequiredViewAsType(source, R.id.back_card, "field 'cardTextView'", TextView.class);
        target.userWealthFrameLayout = Utils.findRequiredViewAsType(source, R.id.user_wealth, "field 'userWealthFrameLayout'", FrameLayout.class);
        target.riskTextView = Utils.findRequiredViewAsType(source, R.id.risk, "field 'riskTextView'", TextView.class);
        target.eventsTextView = Utils.findRequiredViewAsType(source, R.id.new_events, "field 'eventsTextView'", TextView.class);
        target.publicInformationLayout = Utils.findRequiredViewAsType(source, R.id.public_information, "field 'publicInformationLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MeFragment target = this.target;
        // A second unbind throws instead of clearing again.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target reference is dropped first, so the guard above catches any repeat.
            this.target = null;
            target.baoxian = null;
            target.portrait = null;
            target.name = null;
            target.phone = null;
            target.memberLayout = null;
            target.guestLayout = null;
            target.totalTextView = null;
            target.couponTextView = null;
            target.cardTextView = null;
            target.userWealthFrameLayout = null;
            target.riskTextView = null;
            target.eventsTextView = null;
            target.publicInformationLayout = null;
            // Base fields are released after this class's own.
            super.unbind();
        }
    }
}
