/*
 * ButterKnife binding for a list row holder: the constructor fills the holder's five view fields
 * from the row view, and unbind clears them and drops the holder reference.
 */
package com.melvelia.main.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.widget.NumberTextView2;

public class SimpleHeaderRecyclerAdapter$ItemViewHolder_ViewBinding<T extends SimpleHeaderRecyclerAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  public SimpleHeaderRecyclerAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when an id is missing or the view has a different type.
    target.codeTextView = Utils.findRequiredViewAsType(source, R.id.code, "field 'codeTextView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusTextView'", TextView.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountTextView'", NumberTextView2.class);
    target.earningTextView = Utils.findRequiredViewAsType(source, R.id.earning, "field 'earningTextView'", TextView.class);
    target.deadlineTextView = Utils.findRequiredViewAsType(source, R.id.deadline, "field 'deadlineTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the end of the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.codeTextView = null;
    target.statusTextView = null;
    target.amountTextView = null;
    target.earningTextView = null;
    target.deadlineTextView = null;

    this.target = null;
  }
}
