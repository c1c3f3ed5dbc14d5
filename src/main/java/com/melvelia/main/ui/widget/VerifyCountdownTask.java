/*
 * Timer task whose run posts a VerifyButtonRunnable to the button's UI thread; tick turns the
 * shared tickCount into remaining seconds, so the first tick shows 59S and the 60th restores the
 * button.
 */
package com.melvelia.main.ui.widget;

import java.util.Locale;
import java.util.TimerTask;

class VerifyCountdownTask extends TimerTask {

    final VerifyButton button;

    VerifyCountdownTask(VerifyButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        button.post(VerifyButtonRunnable.create(this));
    }

    void tick() {
        // 60 秒倒计时，结束后恢复按钮
        int tick = ++button.tickCount % 60;
        if (tick > 0) {
            button.setText(String.format(Locale.CHINA, "%dS", 60 - tick));
        } else {
            button.setEnabled(true);
            button.setText(button.originalText);
            button.countdownTimer.cancel();
        }
    }
}
