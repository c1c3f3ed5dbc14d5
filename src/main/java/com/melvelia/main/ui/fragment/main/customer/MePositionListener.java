/*
 * Forwards each position change to the main activity's message state and turns the fragment's
 * useNewMenu flag on only for position 1. It then invalidates the options menu so that the menu is
 * rebuilt with the new flag.
 */
package com.melvelia.main.ui.fragment.main.customer;

final class MePositionListener implements com.melvelia.main.ui.contract.PositionListener {
  private final MeFragment fragment;

  private MePositionListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  public static com.melvelia.main.ui.contract.PositionListener create(MeFragment fragment) {
    return new MePositionListener(fragment);
  }

  @Override
  public void onPosition(int position) {
    fragment.getMainActivity().setMessageState(position); fragment.useNewMenu = position == 1; fragment.getMainActivity().invalidateOptionsMenu();
  }
}
