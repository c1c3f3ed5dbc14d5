/*
 * Checked-change listener bound to one MessageSettingActivity that forwards the toggled
 * CompoundButton and its new state to onNotificationChecked.
 */
package com.melvelia.main.ui;

import android.widget.CompoundButton;

final class MessageSettingCheckedListener
    implements CompoundButton.OnCheckedChangeListener {
  private final MessageSettingActivity activity;

  private MessageSettingCheckedListener(MessageSettingActivity activity) {
    this.activity = activity;
  }

  public static CompoundButton.OnCheckedChangeListener create(MessageSettingActivity activity) {
    return new MessageSettingCheckedListener(activity);
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // The button itself is forwarded, so the activity can tell which switch changed when one
    // listener is shared.
    activity.onNotificationChecked(buttonView, isChecked);
  }
}
