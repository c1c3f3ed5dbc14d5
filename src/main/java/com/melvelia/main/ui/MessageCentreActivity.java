/*
 * Message centre screen. It shows two labels whose text after the first newline is drawn smaller
 * and gray, and it marks the notice row with a red dot when a notice is unread. Its handlers open
 * the event and message web pages or the contact screen. The unread test, UserState.latestNoticeId
 * above the stored noticeMaxId, decides both the dot and whether the message link asks for unread
 * items.
 */
package com.melvelia.main.ui;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melvelia.main.R;
import com.melvelia.main.app.AppUrls;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.app.UserState;
import com.melvelia.main.util.EventTracker;
import com.melvelia.main.util.WebNavigator;

public class MessageCentreActivity extends BaseActivity {
    @BindView(R.id.dotEvent)
    TextView eventTextView;
    /**
     * Parallel to labelViewIds: the string at index i goes to the view at index i. The loop runs
     * over labelViewIds.length, so labelStringIds must be at least as long.
     */
    int[] labelStringIds;
    int[] labelViewIds;
    @BindView(R.id.dotNotice)
    TextView noticeTextView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_centre;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitleRes(R.string.message_centre);
        labelViewIds = new int[]{R.id.dotEvent, R.id.dotNotice};
        labelStringIds = new int[]{R.string.message_event_label, R.string.message_notice_label};
        for (int i = 0; i < this.labelViewIds.length; i++) {
            ((TextView) findViewById(this.labelViewIds[i])).setText(styleLabel(getString(this.labelStringIds[i])));
        }
        // The red dot shows only when UserState.latestNoticeId exceeds the stored noticeMaxId. Equal values hide
        // it.
        if (UserState.latestNoticeId > MelveliaApplication.getInstance().preferences.noticeMaxId().get(0)) {
            this.noticeTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.reddot, 0);
        } else {
            this.noticeTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        if (this.mToolbar != null) {
            this.mToolbar.setNavigationIcon(R.drawable.ic_mine_setting);
        }
    }


    /**
     * A label without a newline comes back unstyled. For example, Events, a newline, then New has
     * the newline at index 6, so characters 7 up to 10 are styled.
     */
    private CharSequence styleLabel(String label) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(label);
        if (label.contains("\n")) {
            // Exclusive at both ends, so text inserted at either edge stays unstyled.
            ssb.setSpan(new RelativeSizeSpan(0.7058824f), label.indexOf("\n") + 1, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(getResources().getColor(android.R.color.darker_gray)), label.indexOf("\n") + 1, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    public void newEvent(View v) {
        WebNavigator.startWebView(this.context, AppUrls.newEventUrl);
    }

    /**
     * Uses the same unread test as the red dot in onCreate. When it holds, ?unread=true is
     * appended to the message URL.
     */
    public void userWebmail(View v) {
        String url = UserState.latestNoticeId > MelveliaApplication.getInstance().preferences.noticeMaxId().get(0)
                ? AppUrls.messageUrl.concat("?unread=true") : AppUrls.messageUrl;
        WebNavigator.startWebView(this.context, url);
    }

    public void contactUs(View v) {
        EventTracker.openContact(this.context);
    }
}
