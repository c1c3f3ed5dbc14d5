package com.melvelia.main.ui.fragment.main.customer;

/**
 * Forwards each callback value unchanged to BaoxianForMainFragment and keeps no state of its own.
 */
final class BaoxianCallback implements com.b.a.n.b {
  private final BaoxianForMainFragment fragment;

  private BaoxianCallback(BaoxianForMainFragment fragment) {
    this.fragment = fragment;
  }

  public static com.b.a.n.b create(BaoxianForMainFragment fragment) {
    return new BaoxianCallback(fragment);
  }

  @Override public void a(com.b.a.n value) {
    BaoxianForMainFragment.access$4200(fragment, value);
  }
}
