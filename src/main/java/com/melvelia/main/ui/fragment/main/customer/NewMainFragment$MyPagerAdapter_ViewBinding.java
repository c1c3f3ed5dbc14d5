/*
 * Looks up five views under the given source view and stores them on a MyPagerAdapter instance, so
 * the source view must contain every id. Unbind clears the fields and the target, so it works once
 * only.
 */
package com.melvelia.main.ui.fragment.main.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.widget.NumberTextView;

public class NewMainFragment$MyPagerAdapter_ViewBinding<T extends NewMainFragment.MyPagerAdapter> implements Unbinder {
  protected T target;

  public NewMainFragment$MyPagerAdapter_ViewBinding(T target, View source) {
    this.target = target;

    target.subjectTextView = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subjectTextView'", TextView.class);
    // The view is cast to NumberTextView; a plain TextView with this id throws
    // IllegalStateException.
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentTextView'", NumberTextView.class);
    // Kept as a plain View with no type check.
    target.block = Utils.findRequiredView(source, R.id.block, "field 'block'");
    target.bottomLinearLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLinearLayout'", LinearLayout.class);
    target.rightLinearLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Set by the first unbind's last line, so a repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.subjectTextView = null;
    target.contentTextView = null;
    target.block = null;
    target.bottomLinearLayout = null;
    target.rightLinearLayout = null;

    // After this the adapter's fields and this binding no longer point at each other.
    this.target = null;
  }
}
