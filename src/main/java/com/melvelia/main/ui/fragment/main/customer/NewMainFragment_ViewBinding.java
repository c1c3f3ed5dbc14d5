/*
 * Binds NewMainFragment's chart, guide, amount, layout and pager views after the base binding has
 * bound its own. Each lookup is required, and BaseFragment's onCreateView catches any exception
 * from binding. Unbind runs the base unbind, then nulls every field set here.
 */
package com.melvelia.main.ui.fragment.main.customer;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment_ViewBinding;
import com.melvelia.main.ui.widget.NumberTextView;
import com.melvelia.main.ui.widget.PieChart;
import com.melvelia.main.ui.widget.PieIndicator;

/**
 * The target field is inherited from the generic base binding, so no field is declared here.
 */
public class NewMainFragment_ViewBinding<T extends NewMainFragment> extends BaseFragment_ViewBinding<T> {
  public NewMainFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Lookups run in order and stop at the first failure. For example, if R.id.guide is missing,
    // mChart and amountView are already set, the rest through mViewPager stay null, and the
    // fragment still shows its view because the exception is caught.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", PieChart.class);
    // Plain View with no type check, unlike the typed lookups around it.
    target.amountView = Utils.findRequiredView(source, R.id.amountGuard, "field 'amountView'");
    target.guideTextView = Utils.findRequiredViewAsType(source, R.id.guide, "field 'guideTextView'", TextView.class);
    target.guideLayout = Utils.findRequiredViewAsType(source, R.id.guide_layout, "field 'guideLayout'", ViewGroup.class);
    target.guideArrow = Utils.findRequiredViewAsType(source, R.id.guide_arrow, "field 'guideArrow'", ImageView.class);
    target.mPieIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mPieIndicator'", PieIndicator.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'amountTextView'", NumberTextView.class);
    target.chartParentLayout = Utils.findRequiredViewAsType(source, R.id.chart_parent, "field 'chartParentLayout'", FrameLayout.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", TextView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", TextView.class);
    target.layoutViewGroup = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layoutViewGroup'", ViewGroup.class);
    target.amountTextView2 = Utils.findRequiredViewAsType(source, R.id.item_amount2, "field 'amountTextView2'", NumberTextView.class);
    // Must be a ViewPager; any other view type with this id throws.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the clearing below uses this reference whatever the base call
    // does to its own state.
    T target = this.target;

    // The base fields are released first, then the ones bound in this constructor.
    super.unbind();
    target.mChart = null;
    target.amountView = null;
    target.guideTextView = null;
    target.guideLayout = null;
    target.guideArrow = null;
    target.mPieIndicator = null;
    target.amountTextView = null;
    target.chartParentLayout = null;
    target.view = null;
    target.view2 = null;
    target.layoutViewGroup = null;
    target.amountTextView2 = null;
    // Every field set in the constructor is nulled here, so the fragment holds none of these views
    // after unbinding.
    target.mViewPager = null;
  }
}
