/*
 * Binds BaoFragment's wave view and four text views from its layout, and nulls them all on unbind.
 * Unlike the activity binders, it has no base binder to call first.
 */
package com.melvelia.main.ui.fragment;

import butterknife.ButterKnife;

import com.melvelia.main.R;

/**
 * Binds the {@code @Bind} fields of {@link BaoFragment}.
 */
public class BaoFragment$$ViewBinder<T extends BaoFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Every view is required: findRequiredView fails with the quoted field name when an id is
    // absent, and castView checks that the view fits the field's type.
    target.waveView = (com.john.waveview.WaveView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.wave_view, "field 'waveView'"), R.id.wave_view, "field 'waveView'");
    target.principleTextView = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.exp_principle, "field 'principleTextView'"), R.id.exp_principle, "field 'principleTextView'");
    target.rateTextView = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.rate, "field 'rateTextView'"), R.id.rate, "field 'rateTextView'");
    target.ratePowTextView = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.rate_pow, "field 'ratePowTextView'"), R.id.rate_pow, "field 'ratePowTextView'");
    target.rateTextTextView = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.rate_text, "field 'rateTextTextView'"), R.id.rate_text, "field 'rateTextTextView'");
  }

  /**
   * After unbind, every one of these fields reads null until the next bind.
   */
  @Override public void unbind(T target) {
    target.waveView = null;
    target.principleTextView = null;
    target.rateTextView = null;
    target.ratePowTextView = null;
    target.rateTextTextView = null;
  }
}
