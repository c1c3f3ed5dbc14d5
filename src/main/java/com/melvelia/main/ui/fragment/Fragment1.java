package com.melvelia.main.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;
import at.grabner.circleprogress.CircleProgressViewBelow;

import butterknife.Bind;

import com.github.premnirmal.textcounter.CounterView;
import com.melvelia.main.R;
import com.melvelia.main.api.ApiClientProvider;
import com.melvelia.main.api.RequestParams;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.app.RequestCounter;
import com.melvelia.main.ui.MainActivity;

import java.util.Timer;

public class Fragment1 extends BaseFragment {
    @Bind(R.id.circleView1) CircleProgressView circleProgressView1;
    @Bind(R.id.circleView2) CircleProgressViewBelow circleProgressView2;
    @Bind(R.id.counter) CounterView counterView;
    @Bind(R.id.sum_earning) TextView earning;
    @Bind(R.id.woyaochuiniu) View woyaochuiniu;
    int requestId;
    Timer refreshTimer;

    final MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }


    private void requestUserBao() {
        ApiClientProvider.getApiClient(getActivity())
            .execute(new BaoRequestCallback(
                this,
                getActivity(),
                "getUserBao",
                requestId = ++RequestCounter.requestCount));
    }

    final void stopRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    private void showSavedEarning() {
        String strEarning = MelveliaApplication.getInstance().settings.earningStore().read(getContext().getString(R.string.loading));
        try {
            int dot = MelveliaApplication.getInstance().settings.keepDotStore().read(5);
            double savedEarning = Double.parseDouble(strEarning);
            counterView.setKeepDot(dot);
            counterView.setCurrentTextValue(savedEarning);
        } catch (NumberFormatException e) {
            counterView.setText(strEarning);
            e.printStackTrace();
        }
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.view_counter, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        showSavedEarning();
        circleProgressView1.setValueAnimated(41.666668f, 2000);
        circleProgressView2.a(41.666668f, 2000);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requestUserBao();

    }

    @Override public void onResume() {
        super.onResume();
        if (!getMainActivity().loggedIn) {
            ApiClientProvider.getApiClient(getActivity()).request("getUserBao", requestId, RequestParams.create(requestId, null));
        }
    }

    @Override public void onPause() {
        super.onPause();
        Double currentValue = counterView.getCurrentValue();
        if (currentValue != null) {
            MelveliaApplication.getInstance().settings.earningStore().write(String.valueOf(currentValue));
            MelveliaApplication.getInstance().settings.keepDotStore().write(counterView.getKeepDot());
        }
        stopRefreshTimer();
        ApiClientProvider.getApiClient(getActivity()).cancel(requestId);
    }

}
