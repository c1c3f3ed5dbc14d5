/*
 * Click listener for the fragment's entry view. It starts LoginActivity while
 * MainActivity.guestMode is true and UserWealthActivity otherwise, using the fragment's activity
 * as the context. The guest flag is read on each click, so the target follows its value at click
 * time. The trace enter call and exit call wrap the launch.
 */
package com.melvelia.main.ui.fragment.main.customer;

@com.networkbench.agent.impl.instrumentation.NBSInstrumented
final class MeClickListener implements android.view.View.OnClickListener {
  private final MeFragment fragment;

  private MeClickListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  public static android.view.View.OnClickListener create(MeFragment fragment) {
    return new MeClickListener(fragment);
  }

  @Override public void onClick(android.view.View view) {
    com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onClickEventEnter(view,this);fragment.startActivity(new android.content.Intent(fragment.getActivity(), com.melvelia.main.ui.MainActivity.guestMode ? com.melvelia.main.ui.LoginActivity.class : com.melvelia.main.ui.UserWealthActivity.class));
    com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onClickEventExit();
  }
}
