/*
 * Butter Knife binding for HomeFragment0: the constructor lets the base binding fill its fields
 * first, then looks up fourteen views in the source view by id and stores them on the fragment.
 * Every lookup is required, so a layout missing any of these ids fails at bind time with an
 * exception that names the field. unbind may run only once; it clears this class's fields before
 * passing control to the base unbind.
 */
package com.melvelia.main.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.widget.PieChart;
import com.melvelia.main.ui.widget.PieIndicator;

public class HomeFragment0_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set to null by unbind, which marks the bindings as already cleared.
     */
    private HomeFragment0 target;

    public HomeFragment0_ViewBinding(HomeFragment0 target, View source) {
        // The base binding runs first, so its fields are set before this class's fields.
        super(target, source);
        this.target = target;
        target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", PieChart.class);
        // amountView is looked up without a type check, so a view of any type fits.
        target.amountView = Utils.findRequiredView(source, R.id.amountGuard, "field 'amountView'");
        target.guideTextView = Utils.findRequiredViewAsType(source, R.id.guide, "field 'guideTextView'", TextView.class);
        target.guideLayout = Utils.findRequiredViewAsType(source, R.id.guide_layout, "field 'guideLayout'", ViewGroup.class);
        target.guideArrow = Utils.findRequiredViewAsType(source, R.id.guide_arrow, "field 'guideArrow'", ImageView.class);
        target.mPieIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mPieIndicator'", PieIndicator.class);
        target.amountTextView = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'amountTextView'", TextView.class);
        target.chartParentLayout = Utils.findRequiredViewAsType(source, R.id.chart_parent, "field 'chartParentLayout'", FrameLayout.class);
        target.viewWealthDetail = Utils.findRequiredViewAsType(source, R.id.view_wealth_detail, "field 'viewWealthDetail'", TextView.class);
        target.viewWealthDetail2 = Utils.findRequiredViewAsType(source, R.id.view_wealth_detail2, "field 'viewWealthDetail2'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.layoutViewGroup = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layoutViewGroup'", ViewGroup.class);
        target.amountTextView2 = Utils.findRequiredViewAsType(source, R.id.item_amount2, "field 'amountTextView2'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        HomeFragment0 target = this.target;
        // A second call throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mChart = null;
        target.amountView = null;
        target.guideTextView = null;
        target.guideLayout = null;
        target.guideArrow = null;
        target.mPieIndicator = null;
        target.amountTextView = null;
        target.chartParentLayout = null;
        target.viewWealthDetail = null;
        target.viewWealthDetail2 = null;
        target.title = null;
        target.layoutViewGroup = null;
        target.amountTextView2 = null;
        target.mViewPager = null;

        // Base fields are cleared last, the reverse of the order in which they were bound.
        super.unbind();
    }
}
