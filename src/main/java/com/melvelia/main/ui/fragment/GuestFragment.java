/*
 * Guest screen that shows two animated progress rings and a rate figure with mixed text sizes, and
 * fetches rate and site-statistics data. The view fields are read right after the super call in
 * onCreateView, so that call is what makes them usable. onActivityCreated registers one callback
 * per data source, each under a fresh id from the shared RequestCounter. onResume then sends
 * requests with the same method names and ids. Because onActivityCreated runs before the first
 * onResume, every request has a registered callback.
 */
package com.melvelia.main.ui.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;
import at.grabner.circleprogress.CircleProgressViewBelow;

import butterknife.BindView;

import com.john.waveview.WaveView;
import com.melvelia.main.R;
import com.melvelia.main.api.ApiClientProvider;
import com.melvelia.main.api.RequestParams;
import com.melvelia.main.app.RequestCounter;

public class GuestFragment extends BaseFragment {
    @BindView(R.id.circleView1) CircleProgressView circleProgressView1;
    @BindView(R.id.circleView2) CircleProgressViewBelow circleProgressView2;
    @BindView(R.id.text) TextView counterView;
    @BindView(R.id.allSiteAmount) TextView allSiteInvesting;
    @BindView(R.id.wave_view) WaveView waveView;
    /**
     * Pair each request sent in onResume with the callback registered in onActivityCreated; they
     * stay 0 until that registration runs.
     */
    private int rateRequestId;
    private int siteStatRequestId;

    private void setCounterText(SpannableStringBuilder text) {
        counterView.setText(text);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_guest, container, false);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ViewTreeObserver vto = waveView.getViewTreeObserver();
        // The listener gets waveView.mWave and is called on global layout passes of the view tree,
        // after views have been measured.
        vto.addOnGlobalLayoutListener(WaveViewLayoutListener.create(waveView.mWave));

        // Both rings animate from their current value to the same target over a duration of 2000.
        circleProgressView1.setValueAnimated(41.666668f, 2000);
        circleProgressView2.setValueAnimated(41.666668f, 2000);

        // The span boundaries below are computed from this same literal, so changing one without
        // the other misplaces the sizes.
        SpannableStringBuilder strBuilder = new SpannableStringBuilder("8.00%");

        // Integer part at 45sp, decimals and percent sign at 24sp
        strBuilder.setSpan(new AbsoluteSizeSpan(45, true), 0, "8.00%".indexOf("."), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // For "8.00%", indexOf(".") is 1, so the first span covers "8" (0 to 1) and this one
        // covers ".00%" (1 to 5). The two spans meet with no gap or overlap.
        strBuilder.setSpan(new AbsoluteSizeSpan(24, true), "8.00%".indexOf("."), "8.00%".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Posting defers setting the text until the view's queue runs it, after onCreateView has
        // returned.
        counterView.post(() -> setCounterText(strBuilder));
        getActivity().setTitle(R.string.bao);
        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The pre-increment changes the static counter shared by all callers and returns the new
        // value. For example, if count is 5, the rate callback gets 6 and the site-stat callback
        // gets 7.
        ApiClientProvider.getApiClient(getActivity()).execute(new RateRequestCallback(
                this, getActivity(), "getRate",
                rateRequestId = ++RequestCounter.count));
        ApiClientProvider.getApiClient(getActivity()).execute(new SiteStatRequestCallback(
                this, getActivity(), "getSiteStat",
                siteStatRequestId = ++RequestCounter.count));
    }

    @Override public void onResume() {
        super.onResume();
        // Runs on every resume, so both requests go out again each time the screen returns. The
        // names and ids must match those given to the callbacks above.
        ApiClientProvider
                .getApiClient(getActivity())
                .request("getRate",
                        rateRequestId,
                        RequestParams.create(rateRequestId, null));
        ApiClientProvider
                .getApiClient(getActivity())
                .request("getSiteStat",
                        siteStatRequestId,
                        RequestParams.create(siteStatRequestId, null));
    }
}
