/*
 * ButterKnife ViewBinder for BaoEarningFragment. bind finds each id in the source, casts the view
 * and assigns it to the fragment field of the same name, and unbind sets those fields back to
 * null. The fragment relies on these fields being set once its view is created.
 */
package com.melvelia.main.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvelia.main.R;

public class BaoEarningFragment$$ViewBinder<T extends BaoEarningFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, naming the quoted field in the message;
    // castView then checks the view's type.
    view = finder.findRequiredView(source, R.id.circleView1, "field 'circleProgressView1'");
    target.circleProgressView1 = finder.castView(view, R.id.circleView1, "field 'circleProgressView1'");
    view = finder.findRequiredView(source, R.id.circleView2, "field 'circleProgressView2'");
    target.circleProgressView2 = finder.castView(view, R.id.circleView2, "field 'circleProgressView2'");
    view = finder.findRequiredView(source, R.id.counter, "field 'counterView'");
    target.counterView = finder.castView(view, R.id.counter, "field 'counterView'");
    view = finder.findRequiredView(source, R.id.sum_earning, "field 'earning'");
    target.earning = finder.castView(view, R.id.sum_earning, "field 'earning'");
    view = finder.findRequiredView(source, R.id.woyaochuiniu, "field 'woyaochuiniu'");
    // woyaochuiniu is a plain View, so it is assigned without castView.
    target.woyaochuiniu = view;
  }

  /**
   * Nulls every field that bind set, so the fragment holds no view references after its view is
   * gone.
   */
  @Override public void unbind(T target) {
    target.circleProgressView1 = null;
    target.circleProgressView2 = null;
    target.counterView = null;
    target.earning = null;
    target.woyaochuiniu = null;
  }
}
