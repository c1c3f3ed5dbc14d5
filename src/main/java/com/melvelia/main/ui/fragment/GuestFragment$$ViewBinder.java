/*
 * Connects GuestFragment's five view fields to views in an inflated layout, and later clears them.
 * bind looks up each id in source, casts the view to the field's declared type and stores it on
 * target. unbind nulls the same fields, so the fragment keeps no views after unbinding.
 */
package com.melvelia.main.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvelia.main.R;

public class GuestFragment$$ViewBinder<T extends GuestFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing one of these ids fails here. The quoted field
    // name is only used in that failure's message.
    view = finder.findRequiredView(source, R.id.circleView1, "field 'circleProgressView1'");
    target.circleProgressView1 = finder.castView(view, R.id.circleView1, "field 'circleProgressView1'");
    view = finder.findRequiredView(source, R.id.circleView2, "field 'circleProgressView2'");
    target.circleProgressView2 = finder.castView(view, R.id.circleView2, "field 'circleProgressView2'");
    view = finder.findRequiredView(source, R.id.text, "field 'counterView'");
    target.counterView = finder.castView(view, R.id.text, "field 'counterView'");
    view = finder.findRequiredView(source, R.id.allSiteAmount, "field 'allSiteInvesting'");
    target.allSiteInvesting = finder.castView(view, R.id.allSiteAmount, "field 'allSiteInvesting'");
    view = finder.findRequiredView(source, R.id.wave_view, "field 'waveView'");
    target.waveView = finder.castView(view, R.id.wave_view, "field 'waveView'");
  }

  @Override public void unbind(T target) {
    // This list mirrors bind one for one; a field added there needs a matching null here.
    target.circleProgressView1 = null;
    target.circleProgressView2 = null;
    target.counterView = null;
    target.allSiteInvesting = null;
    target.waveView = null;
  }
}
