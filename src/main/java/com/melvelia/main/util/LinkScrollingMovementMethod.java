/*
 * Makes a scrolling TextView link-aware: touching a ClickableSpan selects it on press and opens or
 * clicks it on release. Arrow and D-pad keys step the selection among links on the visible lines,
 * and Enter or center clicks the selected link. The key hooks pass moveSelectionToLink a direction
 * code (1 click, 2 previous, 3 next) and scroll as usual when it reports no move. The FOCUS marker
 * span records whether focus arrived backward.
 */
package com.melvelia.main.util;

import android.app.Activity;
import android.net.Uri;
import android.text.Layout;
import android.text.NoCopySpan;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.melvelia.main.app.UrlConfig;

import java.net.MalformedURLException;
import java.net.URL;

public class LinkScrollingMovementMethod extends ScrollingMovementMethod {
    /**
     * Zero-width marker; as a NoCopySpan it is not carried into copies of the text. Only
     * onTakeFocus sets it, and moveSelectionToLink reads it.
     */
    private static Object FOCUS = new NoCopySpan.Concrete();

    private final Activity activity;

    public LinkScrollingMovementMethod(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canSelectArbitrarily() {
        return true;
    }

    @Override
    protected boolean handleMovementKey(TextView widget, Spannable buffer, int keyCode, int movementMetaState, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (KeyEvent.metaStateHasNoModifiers(movementMetaState)) {
                    // Direction 1 clicks inside moveSelectionToLink but always returns false, so
                    // even after a click the key also reaches super.handleMovementKey. Repeats of
                    // a held key never click.
                    if (event.getAction() == KeyEvent.ACTION_DOWN &&
                            event.getRepeatCount() == 0 && moveSelectionToLink(1, widget, buffer)) {
                        return true;
                    }
                }
                break;
        }
        return super.handleMovementKey(widget, buffer, keyCode, movementMetaState, event);
    }

    @Override
    protected boolean up(TextView widget, Spannable buffer) {
        // Up and left select the previous visible link, and down and right select the next;
        // scrolling happens only when no link was selected.
        if (moveSelectionToLink(2, widget, buffer)) {
            return true;
        }
        return super.up(widget, buffer);
    }

    @Override
    protected boolean down(TextView widget, Spannable buffer) {
        if (moveSelectionToLink(3, widget, buffer)) {
            return true;
        }

        return super.down(widget, buffer);
    }

    @Override
    protected boolean left(TextView widget, Spannable buffer) {
        if (moveSelectionToLink(2, widget, buffer)) {
            return true;
        }
        return super.left(widget, buffer);
    }

    @Override
    protected boolean right(TextView widget, Spannable buffer) {
        if (moveSelectionToLink(3, widget, buffer)) {
            return true;
        }
        return super.right(widget, buffer);
    }

    private boolean moveSelectionToLink(int direction, TextView widget, Spannable buffer) {
        boolean moved = false;

        // Candidates are the links on the lines in view, from the line at scrollY to the line at
        // scrollY plus height minus vertical padding.
        Layout layout = widget.getLayout();
        int padding = widget.getTotalPaddingTop() + widget.getTotalPaddingBottom();
        int areaTop = widget.getScrollY();
        int areaBot = areaTop + widget.getHeight() - padding;
        int lineTop = layout.getLineForVertical(areaTop);
        int lineBot = layout.getLineForVertical(areaBot);
        int first = layout.getLineStart(lineTop);
        int last = layout.getLineEnd(lineBot);
        ClickableSpan[] candidates = buffer.getSpans(first, last, ClickableSpan.class);
        int a = Selection.getSelectionStart(buffer);
        int b = Selection.getSelectionEnd(buffer);
        int selStart = Math.min(a, b);
        int selEnd = Math.max(a, b);

        // With no selection, a FOCUS marker moves the search position to the end of the text.
        if (selStart < 0) {
            if (buffer.getSpanStart(FOCUS) >= 0) {
                selEnd = selStart = buffer.length();
            }
        }
        // A selection outside the visible lines collapses to an empty one. With an empty selection
        // every visible link qualifies: previous takes the last and next takes the first.
        if (selStart > last) {
            selEnd = selStart = Integer.MAX_VALUE;
        }
        if (selEnd < first) {
            selEnd = selStart = -1;
        }

        switch (direction) {
            case 1: // Click the selected link.
                // Clicks only a non-empty selection covered by exactly one ClickableSpan.
                if (selStart == selEnd)
                    break;
                ClickableSpan[] linkSpans = buffer.getSpans(selStart, selEnd, ClickableSpan.class);

                if (linkSpans.length != 1) {
                    break;
                }
                linkSpans[0].onClick(widget);
                break;
            case 2: // Select the previous link.
                int bestEnd = -1;
                int bestStart = -1;

                // Keeps the link with the greatest end before the selection end. Example: with
                // links at 0-4 and 10-14 and 10-14 selected, 10-14 is skipped and 0-4 is selected.
                for (int i = 0; i < candidates.length; i++) {
                    int end = buffer.getSpanEnd(candidates[i]);

                    if (end >= selEnd && selStart != selEnd) {
                        continue;
                    }
                    if (end > bestEnd) {
                        bestStart = buffer.getSpanStart(candidates[i]);
                        bestEnd = end;
                    }
                }

                if (bestStart >= 0) {
                    // The anchor goes at the link's end and the cursor at its start, matching the
                    // backward step.
                    Selection.setSelection(buffer, bestEnd, bestStart);
                    moved = true;
                }
                break;
            case 3: // Select the next link.
                bestEnd = Integer.MAX_VALUE;
                bestStart = Integer.MAX_VALUE;

                // Keeps the link with the smallest start after the selection start.
                for (int i = 0; i < candidates.length; i++) {
                    int start = buffer.getSpanStart(candidates[i]);
                    if (start <= selStart && selStart != selEnd) {
                        continue;
                    }
                    if (start < bestStart) {
                        bestStart = start;
                        bestEnd = buffer.getSpanEnd(candidates[i]);
                    }
                }
                if (bestEnd < Integer.MAX_VALUE) {
                    Selection.setSelection(buffer, bestStart, bestEnd);
                    moved = true;
                }
                break;
        }
        return moved;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Turns the touch point into text coordinates by removing padding and adding scroll,
            // then finds the character offset under it.
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);

            if (links.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    ClickableSpan link = links[0];
                    if (link instanceof URLSpan) {
                        try {
                            String urlStr = ((URLSpan)link).getURL();
                            URL url = new URL(urlStr);
                            // A host ending in UrlConfig.host, subdomains included, opens in the
                            // in-app WebViewActivity, and other hosts open in a Custom Tab. A
                            // malformed URL opens nothing, but the touch is still consumed.
                            if (!url.getHost().endsWith(UrlConfig.host)) {
                                CustomTabsHelper.buildCustomTabs(activity, null).build().launchUrl(activity, Uri.parse(urlStr));
                            } else {
                                WebNavigator.startWebView(activity, urlStr);
                            }
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                    } else {
                        link.onClick(widget);
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    // A press only highlights the link; the action runs on release over a link.
                    Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                }
                return true;
            } else {
                // Touches outside links clear the selection and are left to
                // ScrollingMovementMethod, so dragging still scrolls.
                Selection.removeSelection(buffer);
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }


    @Override
    public void initialize(TextView widget, Spannable text) {
        // A newly attached text starts with no selection and no FOCUS marker.
        Selection.removeSelection(text);
        text.removeSpan(FOCUS);
    }

    @Override
    public void onTakeFocus(TextView view, Spannable text, int dir) {
        Selection.removeSelection(text);

        if ((dir & View.FOCUS_BACKWARD) != 0) {
            text.setSpan(FOCUS, 0, 0, Spannable.SPAN_POINT_POINT);
        } else {
            text.removeSpan(FOCUS);
        }
    }
}
