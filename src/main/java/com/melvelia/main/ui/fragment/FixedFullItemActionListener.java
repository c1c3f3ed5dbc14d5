/*
 * Adapter item callback bound to one NewUserFixed object: when the adapter reports an item action,
 * it calls the FixedFullFragment's onItemAction with that object, so the adapter does not need to
 * know which data the action belongs to.
 */
package com.melvelia.main.ui.fragment;

import com.melvelia.main.db.model.NewUserFixed;
import com.melvelia.main.ui.adapter.NewFixedRecyclerAdapter;

final class FixedFullItemActionListener implements NewFixedRecyclerAdapter.ItemActionCallback {
  private final FixedFullFragment fragment;
  private final NewUserFixed fixed;

  private FixedFullItemActionListener(FixedFullFragment fragment, NewUserFixed fixed) {
    this.fragment = fragment;
    this.fixed = fixed;
  }

  public static NewFixedRecyclerAdapter.ItemActionCallback create(FixedFullFragment fragment,
      NewUserFixed fixed) {
    return new FixedFullItemActionListener(fragment, fixed);
  }

  @Override public void onItemAction() {
    fragment.onItemAction(fixed);
  }
}
