/*
 * Fills GeneralLineViewHolder's title, content and BorderLayout fields from the inflated row, and
 * clears them on unbind so the holder drops its view references.
 */
package com.melvelia.main.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.widget.BorderLayout;

public class NewFixedRecyclerAdapter$GeneralLineViewHolder_ViewBinding implements Unbinder
{ private NewFixedRecyclerAdapter.GeneralLineViewHolder target;
  public NewFixedRecyclerAdapter$GeneralLineViewHolder_ViewBinding(NewFixedRecyclerAdapter.GeneralLineViewHolder target, View source)
  { this .target = target;
    // Each lookup fails with the quoted field name when the id is missing or the view is of
    // another type, so the layout must contain all three ids.
    target.title   = Utils.findRequiredViewAsType(source, R.id.line_title,    "field 'title'"    , TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.line_content,  "field 'content'"  , TextView.class);
    target.layout  = Utils.findRequiredViewAsType(source, R.id.line_layout,   "field 'layout'"   , BorderLayout.class);
  }

  @Override
  public void unbind()
  { NewFixedRecyclerAdapter.GeneralLineViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this .target   = null;
    target.title   = null;
    target.content = null;
    target.layout  = null;
  }
}
