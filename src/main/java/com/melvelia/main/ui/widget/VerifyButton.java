/*
 * Button whose click listener comes from VerifyButtonClickListener; onButtonClick passes the
 * button to ValidClickCallback when one is set. startCountdown disables it on the UI thread and
 * schedules a VerifyCountdownTask every second; the task advances the shared tickCount, and at 60
 * ticks restores originalText, re-enables the button and cancels countdownTimer.
 */
package com.melvelia.main.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.util.Timer;
import java.util.TimerTask;

public class VerifyButton extends android.support.v7.widget.AppCompatButton {

    public interface ValidClickCallback {
        void onValidClick(VerifyButton button);
    }

    Timer countdownTimer;
    public int tickCount;
    ValidClickCallback validClickCallback;
    /**
     * Field initializers run after the super constructor, so this holds the text set from XML
     * attributes.
     */
    CharSequence originalText = getText();

    public VerifyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(VerifyButtonClickListener.create(this));
    }

    void onButtonClick() {
        if (validClickCallback != null) {
            validClickCallback.onValidClick(this);
        }
    }

    public void setValidClickCallback(ValidClickCallback validClickCallback) {
        this.validClickCallback = validClickCallback;
    }

    public boolean isIdle() {
        // True before any countdown and again after each full 60 ticks, since tickCount keeps
        // growing across countdowns.
        return tickCount % 60 <= 0;
    }

    public void startCountdown() {
        post(new TimerTask() {
            @Override
            public void run() {
                setEnabled(false);
            }
        });
        countdownTimer = new Timer();
        countdownTimer.schedule(new VerifyCountdownTask(this), 0, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops scheduled ticks once the view leaves the window.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    @SuppressWarnings({"NullableProblems"})
    @Override
    public void setBackground(Drawable background) {
        // The argument is ignored and the background is always cleared.
        super.setBackground(null);
    }
}
