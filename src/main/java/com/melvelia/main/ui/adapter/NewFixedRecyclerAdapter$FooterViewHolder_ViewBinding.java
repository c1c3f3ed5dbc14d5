/*
 * Looks up the footer row's history count text, detail text and record group inside the inflated
 * view, stores them on FooterViewHolder, and nulls them on unbind. The holder's constructor
 * attaches click listeners right after ButterKnife.bind returns, so it relies on these fields
 * already being set.
 */
package com.melvelia.main.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.main.R;

public class NewFixedRecyclerAdapter$FooterViewHolder_ViewBinding implements Unbinder
{
  private NewFixedRecyclerAdapter.FooterViewHolder target;
  public NewFixedRecyclerAdapter$FooterViewHolder_ViewBinding(NewFixedRecyclerAdapter.FooterViewHolder target, View source)
  {
    this.target                 = target;
    target.historyCountTextView = Utils.findRequiredViewAsType(source, R.id.history_count,            "field 'historyCountTextView'"    , TextView.class);
    target.viewFixedDetailTextView = Utils.findRequiredViewAsType(source, R.id.view_fixed_detail,    "field 'viewFixedDetailTextView'" , TextView.class);
    // The field is typed ViewGroup despite its name, so the record id must name a layout, not a
    // TextView.
    target.viewFixedRecordTextView = Utils.findRequiredViewAsType(source, R.id.view_fixed_record,    "field 'viewFixedRecordTextView'" , ViewGroup.class);
  }
  @Override
  public void unbind()
  {
    NewFixedRecyclerAdapter.FooterViewHolder target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    this.target                    = null;
    target.historyCountTextView    = null;
    target.viewFixedDetailTextView = null;
    target.viewFixedRecordTextView = null;
  }
}
