/*
 * onCreate loads the layout, picks the prompt from isCreateMode, and routes each finished pattern
 * through onPatternEntered to the subclass. isCreateMode runs inside super.onCreate, so a subclass
 * must answer it without using fields its own onCreate sets afterwards. The result goes back to
 * the caller as RESULT_OK through finishPattern or RESULT_CANCELED through exitPattern.
 */
package com.melvelia.main.ext.patternlock;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.HapticFeedbackConstants;
import android.widget.TextView;

import com.melvelia.main.R;

import java.util.List;

/**
 * A screen with a message line above a PatternView. Subclasses get each drawn pattern in
 * onPatternDetected.
 */
public abstract class BasePatternActivity extends AppCompatActivity {

    protected TextView messageText;
    protected PatternView patternView;
    /**
     * A single shared Runnable instance, so removeCallbacks can cancel exactly the pending clear.
     */
    private final Runnable clearRunnable = () -> patternView.clearPattern();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pl_base_pattern_activity);
        messageText = findViewById(R.id.pl_message_text);
        patternView = findViewById(R.id.pl_pattern);
        messageText.setText(isCreateMode() ? R.string.pl_draw_pattern : R.string.pl_draw_pattern_to_unlock);
        patternView.setOnPatternListener(this::onPatternEntered);
    }

    void onPatternEntered(List<PatternCell> pattern) {
        // Cancels a clear scheduled for the previous pattern so it cannot wipe the one just drawn.
        patternView.removeCallbacks(clearRunnable);
        onPatternDetected(pattern);
    }

    protected abstract boolean isCreateMode();

    protected abstract void onPatternDetected(List<PatternCell> pattern);

    protected void onWrongInput() {
        patternView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
    }

    /**
     * Clears the drawn pattern after two seconds unless a new one is drawn first.
     */
    protected void scheduleClear() {
        patternView.removeCallbacks(clearRunnable);
        patternView.postDelayed(clearRunnable, 2000);
    }

    public void finishPattern() {
        setResult(RESULT_OK);
        finish();
    }

    protected void exitPattern() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
