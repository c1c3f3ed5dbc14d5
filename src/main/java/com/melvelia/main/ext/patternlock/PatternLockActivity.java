/*
 * Runs a two-step record flow on top of BasePatternActivity. A first draw that is long enough is
 * kept, and the next draw must match it cell for cell and in order before the base handling runs.
 * A failure shows a message and turns the grid red.
 */
package com.melvelia.main.ext.patternlock;

import com.melvelia.main.R;

import java.util.List;

/**
 * Records a new pattern: it is drawn once, then again to confirm, and only a confirmed pattern of
 * at least getMinCells() cells reaches onPatternDetected.
 */
public abstract class PatternLockActivity extends BasePatternActivity {

    /**
     * Null until a first draw is accepted. It is never reset here, so after a mismatch the next
     * draw is again compared with the same first pattern.
     */
    private List<PatternCell> firstPattern;

    @Override
    protected boolean isCreateMode() {
        return true;
    }

    protected abstract int getMinCells();

    @Override
    void onPatternEntered(List<PatternCell> pattern) {
        // The length check applies only to the first draw; a short confirmation fails the equality
        // test instead.
        if (firstPattern == null && pattern.size() < getMinCells()) {
            showWrong(getString(R.string.pl_pattern_too_short, getMinCells()));
        } else if (firstPattern == null) {
            firstPattern = pattern;
            messageText.setText(R.string.pl_redraw_to_confirm);
            patternView.clearPattern();
        } else if (firstPattern.equals(pattern)) {
            messageText.setText(R.string.pl_pattern_recorded);
            super.onPatternEntered(pattern);
        } else {
            showWrong(getString(R.string.pl_confirm_mismatch));
        }
    }

    private void showWrong(String message) {
        messageText.setText(message);
        patternView.setDisplayMode(DisplayMode.Wrong);
        onWrongInput();
        scheduleClear();
    }
}
