/*
 * Connects a pie card layout's subject, content, block, bottom row and right row to the matching
 * fields of a MyPagerAdapter, then clears them on unbind. Every lookup is required, so a layout
 * lacking one of these ids fails at bind time with the quoted field name in the message.
 */
package com.melvelia.main.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.main.R;

public class HomeFragment0$MyPagerAdapter_ViewBinding implements Unbinder {
  private HomeFragment0.MyPagerAdapter target;

  public HomeFragment0$MyPagerAdapter_ViewBinding(HomeFragment0.MyPagerAdapter target, View source) {
    this.target = target;

    target.subjectTextView = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subjectTextView'", TextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentTextView'", TextView.class);
    target.block = Utils.findRequiredView(source, R.id.block, "field 'block'");
    target.bottomLinearLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLinearLayout'", LinearLayout.class);
    target.rightLinearLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment0.MyPagerAdapter target = this.target;
    // A second unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectTextView = null;
    target.contentTextView = null;
    target.block = null;
    target.bottomLinearLayout = null;
    target.rightLinearLayout = null;
  }
}
