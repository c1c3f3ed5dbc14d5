/*
 * Binds AutoRedeemViewHolder's status text and root layout to views found in the row, and clears
 * those fields again on unbind. ButterKnife.bind in the holder's constructor runs this
 * constructor, and unbind may be called only once.
 */
package com.melvelia.main.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.main.R;

public class NewFixedRecyclerAdapter$AutoRedeemViewHolder_ViewBinding implements Unbinder
{ private NewFixedRecyclerAdapter.AutoRedeemViewHolder target;
  public NewFixedRecyclerAdapter$AutoRedeemViewHolder_ViewBinding(NewFixedRecyclerAdapter.AutoRedeemViewHolder target, View source)
  { this.target = target;
    target.autoRedeemStatus = Utils.findRequiredViewAsType(source, R.id.view_auto_redeem_status, "field 'autoRedeemStatus'", TextView.class);
    target.viewRoot = Utils.findRequiredViewAsType(source, R.id.view_auto_redeem,            "field 'viewRoot'", RelativeLayout.class);
  }
  @Override
  public void unbind()
  { NewFixedRecyclerAdapter.AutoRedeemViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.autoRedeemStatus = null;
    target.viewRoot         = null;
  }
}
