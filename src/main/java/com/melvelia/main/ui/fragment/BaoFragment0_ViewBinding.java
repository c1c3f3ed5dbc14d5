/*
 * Binds BaoFragment0's view fields from the inflated layout and clears them again. The constructor
 * first lets BaseFragment_ViewBinding bind the toolbar, then looks up each field by id;
 * findRequiredViewAsType throws if an id is missing or has the wrong type. unbind clears this
 * class's fields, then calls super.unbind to clear the toolbar. A second unbind throws because
 * target is already null.
 */
package com.melvelia.main.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.widget.BorderLayout;
import com.melvelia.main.ui.widget.PaymentActivityView;

public class BaoFragment0_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set only between construction and unbind; null marks the bindings as cleared.
     */
    private BaoFragment0 target;

    public BaoFragment0_ViewBinding(BaoFragment0 target, View source) {
        super(target, source);

        this.target = target;

        // Each description string names its field, so a failed lookup reports which binding broke.
        target.rateTextView = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rateTextView'", TextView.class);
        target.yesterdayTextView = Utils.findRequiredViewAsType(source, R.id.yesterday_earning, "field 'yesterdayTextView'", TextView.class);
        target.earning = Utils.findRequiredViewAsType(source, R.id.earning, "field 'earning'", TextView.class);
        target.ratePowTextView = Utils.findRequiredViewAsType(source, R.id.rate_pow, "field 'ratePowTextView'", TextView.class);
        target.woyaochuiniu = Utils.findRequiredViewAsType(source, R.id.woyaochuiniu, "field 'woyaochuiniu'", TextView.class);
        target.counter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", TextView.class);
        target.rateLabelTextView = Utils.findRequiredViewAsType(source, R.id.rate_label, "field 'rateLabelTextView'", TextView.class);
        target.woyaochuiniuLayout = Utils.findRequiredViewAsType(source, R.id.woyaochuiniu_layout, "field 'woyaochuiniuLayout'", ViewGroup.class);
        target.labelLayout = Utils.findRequiredViewAsType(source, R.id.label_layout, "field 'labelLayout'", ViewGroup.class);
        target.streamTextView = Utils.findRequiredViewAsType(source, R.id.stream, "field 'streamTextView'", TextView.class);
        target.viewAutoSubscribeLayout = Utils.findRequiredViewAsType(source, R.id.view_auto_subscribe, "field 'viewAutoSubscribeLayout'", BorderLayout.class);
        target.viewAutoSubscribeStatus = Utils.findRequiredViewAsType(source, R.id.view_auto_subscribe_status, "field 'viewAutoSubscribeStatus'", TextView.class);
        target.paymentActivityView = Utils.findRequiredViewAsType(source, R.id.payment_activity_view, "field 'paymentActivityView'", PaymentActivityView.class);
        target.paymentActivityLayout = Utils.findRequiredViewAsType(source, R.id.payment_activity_layout, "field 'paymentActivityLayout'", LinearLayout.class);
        target.lineLayout = Utils.findRequiredViewAsType(source, R.id.line_layout, "field 'lineLayout'", BorderLayout.class);
        target.lineTitle = Utils.findRequiredViewAsType(source, R.id.line_title, "field 'lineTitle'", TextView.class);
        target.lineContent = Utils.findRequiredViewAsType(source, R.id.line_content, "field 'lineContent'", TextView.class);
    }

    @Override
    public void unbind() {
        BaoFragment0 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected once the fragment's view is gone, while
        // the fragment object itself lives on.
        target.rateTextView = null;
        target.yesterdayTextView = null;
        target.earning = null;
        target.ratePowTextView = null;
        target.woyaochuiniu = null;
        target.counter = null;
        target.rateLabelTextView = null;
        target.woyaochuiniuLayout = null;
        target.labelLayout = null;
        target.streamTextView = null;
        target.viewAutoSubscribeLayout = null;
        target.viewAutoSubscribeStatus = null;
        target.paymentActivityView = null;
        target.paymentActivityLayout = null;
        target.lineLayout = null;
        target.lineTitle = null;
        target.lineContent = null;

        // The parent runs last and clears mToolbar. It keeps its own target, so it checks
        // separately for an earlier unbind.
        super.unbind();
    }
}
