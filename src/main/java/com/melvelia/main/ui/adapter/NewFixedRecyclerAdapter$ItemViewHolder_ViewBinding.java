/*
 * Maps ItemViewHolder's nine view fields (a title, a label container, a tip and three
 * title/content pairs) onto the inflated product row, and releases them on unbind. The adapter's
 * onBindViewHolder writes into these fields, so all of them must be set before the first bind.
 * findRequiredViewAsType guarantees that, or it throws while the holder is being built.
 */
package com.melvelia.main.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.main.R;

public class NewFixedRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder
{ private NewFixedRecyclerAdapter.ItemViewHolder target;

  public NewFixedRecyclerAdapter$ItemViewHolder_ViewBinding(NewFixedRecyclerAdapter.ItemViewHolder target, View source)
  { this.target = target;

    target.titleTextView    = Utils.findRequiredViewAsType(source, R.id.title,        "field 'titleTextView'",    TextView.class);
    target.labelLayout      = Utils.findRequiredViewAsType(source, R.id.label_layout, "field 'labelLayout'",      ViewGroup.class);
    // R.id.tip is also the id of the header's clickable tip, but each lookup here searches only
    // this row's view tree, so the two do not clash.
    target.tipTextView      = Utils.findRequiredViewAsType(source, R.id.tip,          "field 'tipTextView'",      TextView.class);
    target.content0TextView = Utils.findRequiredViewAsType(source, R.id.content0,     "field 'content0TextView'", TextView.class);
    target.title0TextView   = Utils.findRequiredViewAsType(source, R.id.title0,       "field 'title0TextView'",   TextView.class);
    target.content1TextView = Utils.findRequiredViewAsType(source, R.id.content1,     "field 'content1TextView'", TextView.class);
    target.title1TextView   = Utils.findRequiredViewAsType(source, R.id.title1,       "field 'title1TextView'",   TextView.class);
    target.content2TextView = Utils.findRequiredViewAsType(source, R.id.content2,     "field 'content2TextView'", TextView.class);
    target.title2TextView   = Utils.findRequiredViewAsType(source, R.id.title2,       "field 'title2TextView'",   TextView.class);
  }

  @Override
  public void unbind()
  { NewFixedRecyclerAdapter.ItemViewHolder target = this.target;
    // Unbinding twice fails here; otherwise every field is nulled so the holder releases the row's
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target             = null;
    target.titleTextView    = null;
    target.labelLayout      = null;
    target.tipTextView      = null;
    target.content0TextView = null;
    target.title0TextView   = null;
    target.content1TextView = null;
    target.title1TextView   = null;
    target.content2TextView = null;
    target.title2TextView   = null;
  }
}
