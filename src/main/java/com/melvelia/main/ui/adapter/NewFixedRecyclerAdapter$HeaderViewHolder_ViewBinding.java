/*
 * Wires HeaderViewHolder to its header layout: five view fields are looked up, and two clickable
 * views, tip and icon, get debounced listeners that call the holder's question methods. The tip
 * and icon views are kept in this binding rather than in the holder because unbind must detach
 * their listeners. Each anonymous listener captures target, so the views would otherwise keep the
 * holder reachable.
 */
package com.melvelia.main.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.widget.TimelineView;

public class NewFixedRecyclerAdapter$HeaderViewHolder_ViewBinding implements Unbinder
{
  private NewFixedRecyclerAdapter.HeaderViewHolder target;
  private View               tipView;
  private View               iconView;
  /**
   * target is final because both anonymous listeners capture it.
   */
  public NewFixedRecyclerAdapter$HeaderViewHolder_ViewBinding(final NewFixedRecyclerAdapter.HeaderViewHolder target, View source)
  { this.                    target           = target;
    target.totalEarningTextView               = Utils.findRequiredViewAsType(source ,  R.id.total_earning       , "field 'totalEarningTextView'"      , TextView.class);
    target.mTimelineView                      = Utils.findRequiredViewAsType(source ,  R.id.time                , "field 'mTimelineView'"             , TimelineView.class);
    target.repayTextView                      = Utils.findRequiredViewAsType(source ,  R.id.repay               , "field 'repayTextView'"             , TextView.class);
    target.woyaochuiniu                       = Utils.findRequiredViewAsType(source ,  R.id.woyaochuiniu        , "field 'woyaochuiniu'"              , TextView.class);
    target.woyaochuiniuLayout                 = Utils.findRequiredViewAsType(source ,  R.id.woyaochuiniu_layout , "field 'woyaochuiniuLayout'"        , ViewGroup.class);
    this .tipView                             = Utils.findRequiredView      (source, R.id.tip, "method 'fixedQuestionForTip'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread re-enables
    // it, so a double tap shows one toast.
    tipView.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View view)
      { target.fixedQuestionForTip(view);
      }
    });
    this .iconView                         = Utils.findRequiredView      (source ,  R.id.icon ,"method 'fixedQuestionForIcon'");
    iconView.setOnClickListener(new DebouncingOnClickListener()
    { @Override
      public void doClick(View view)
      { target.fixedQuestionForIcon(view);
      }
    });
  }
  @Override
  public void unbind() {
    NewFixedRecyclerAdapter.HeaderViewHolder target = this.target;
    // A second unbind fails here, before any listener is touched.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    this.target                 = null;
    target.totalEarningTextView = null;
    target.mTimelineView        = null;
    target.repayTextView        = null;
    target.woyaochuiniu         = null;
    target.woyaochuiniuLayout   = null;
    // Removing the listeners breaks each view's capture of target; tipView and iconView are then
    // nulled so the binding keeps no views.
    tipView.setOnClickListener(null);
    tipView                     = null;
    iconView.setOnClickListener(null);
    iconView                    = null;
  }
}
