/*
 * Shows the user's earnings as an animated counter above two circle progress views. On view
 * creation the counter starts from the amount cached in preferences. onActivityCreated sends a
 * getUserBao request answered by BaoRequestCallback, and onResume sends it again under the same
 * requestId unless MainActivity.guestMode is set. onPause saves the counter's value and decimal
 * count to preferences, stops the timer and cancels the request. requestId links these calls, and
 * onActivityCreated precedes onResume, so the id is set before the resend.
 */
package com.melvelia.main.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;
import at.grabner.circleprogress.CircleProgressViewBelow;

import butterknife.BindView;

import com.github.premnirmal.textcounter.CounterView;
import com.melvelia.main.R;
import com.melvelia.main.api.ApiClientProvider;
import com.melvelia.main.api.RequestParams;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.app.RequestCounter;
import com.melvelia.main.ui.MainActivity;

import java.util.Timer;

public class BaoEarningFragment extends BaseFragment {
    @BindView(R.id.circleView1) CircleProgressView circleProgressView1;
    @BindView(R.id.circleView2) CircleProgressViewBelow circleProgressView2;
    @BindView(R.id.counter) CounterView counterView;
    @BindView(R.id.sum_earning) TextView earning;
    @BindView(R.id.woyaochuiniu) View woyaochuiniu;
    /**
     * Taken from the shared RequestCounter.count, so each request gets a new id; it stays 0 until
     * requestUserBao runs.
     */
    int requestId;
    /**
     * stopRefreshTimer cancels it and sets it to null, so repeated calls do nothing more.
     */
    Timer refreshTimer;

    final MainActivity getMainActivity() {
        // The cast throws if the fragment is hosted by any activity other than MainActivity.
        return (MainActivity) getActivity();
    }


    private void requestUserBao() {
        // Pre-increments the shared counter and stores the result before the callback is built; a
        // count of 7 becomes 8, and both the field and the callback get 8.
        ApiClientProvider.getApiClient(getActivity())
            .execute(new BaoRequestCallback(
                this,
                getActivity(),
                "getUserBao",
                requestId = ++RequestCounter.count));
    }

    final void stopRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    private void showSavedEarning() {
        // Falls back to the loading text when no amount has been cached.
        String strEarning = MelveliaApplication.getInstance().preferences.cacheAmount().get(getContext().getString(R.string.loading));
        try {
            // Defaults to 5 decimals when none has been saved.
            int dot = MelveliaApplication.getInstance().preferences.keepDot().get(5);
            double savedEarning = Double.parseDouble(strEarning);
            counterView.setKeepDot(dot);
            counterView.setCurrentTextValue(savedEarning);
        } catch (NumberFormatException e) {
            counterView.setText(strEarning);
            e.printStackTrace();
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.view_counter, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound views are used only after super.onCreateView returns, so they must be set by
        // then.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        showSavedEarning();
        // Both circles animate to the same fixed value over 2000 ms on every view creation.
        circleProgressView1.setValueAnimated(41.666668f, 2000);
        circleProgressView2.setValueAnimated(41.666668f, 2000);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requestUserBao();

    }

    @Override public void onResume() {
        super.onResume();
        // Guests get no refresh on resume.
        if (!MainActivity.guestMode) {
            // Reuses the id from requestUserBao rather than drawing a new one from the counter.
            ApiClientProvider.getApiClient(getActivity()).request("getUserBao", requestId, RequestParams.create(requestId, null));
        }
    }

    @Override public void onPause() {
        super.onPause();
        Double currentValue = counterView.getCurrentValue();
        // A null value skips both writes, so the previously cached amount and decimal count stay.
        if (currentValue != null) {
            // Stored as a String; showSavedEarning parses it back the next time the view is
            // created.
            MelveliaApplication.getInstance().preferences.cacheAmount().put(String.valueOf(currentValue));
            MelveliaApplication.getInstance().preferences.keepDot().put(counterView.getKeepDot());
        }
        stopRefreshTimer();
        // Cancelling by requestId stops a reply from arriving for the paused fragment.
        ApiClientProvider.getApiClient(getActivity()).cancel(requestId);
    }

}
