/*
 * Shows the first Bao guest page. A rate line and three caption labels are filled from guest info
 * that arrives through a listener registered with the main activity. An amount label is updated
 * from values pushed by the BaoAmountCounter singleton, and a stopwatch view is hidden on hdpi and
 * mdpi builds.
 */
package com.melvelia.main.ui.fragment.main.guest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseHomeFragment;
import com.melvelia.main.ui.widget.BaoAmountCounter;

public class BaoGuestFragment0 extends BaseHomeFragment {

    @BindView(R.id.bao_rate)
    TextView baoRateNumberTextView;//活期余额宝年化收益

    @BindView(R.id.amount)
    TextView amountTextView;//理财余额

    @BindView(R.id.stopwatch)
    View stopwatchTextView;

    @BindView(R.id.view1)
    TextView textView1;

    @BindView(R.id.view2)
    TextView textView2;

    @BindView(R.id.view3)
    TextView textView3;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_guest_bao0, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The listener is registered under this class's name. When baoIconText is non-null it must
        // hold at least three entries, otherwise get(2) throws IndexOutOfBoundsException.
        getMainActivity().addGuestInfoListener(getClass().getName(), data -> {
            baoRateNumberTextView.setText(data.data.baoRateText);
            if (data.data.baoIconText != null) {
                textView1.setText(data.data.baoIconText.get(0));
                textView2.setText(data.data.baoIconText.get(1));
                textView3.setText(data.data.baoIconText.get(2));
            }
        });
        BaoAmountCounter.getInstance().addListener((amount, time) -> {
            // Each pushed amount is formatted with the counter's own decimalFormat before it is
            // shown.
            String text = BaoAmountCounter.getInstance().decimalFormat.format(amount);
            amountTextView.setText(text);
        });

        //低分辨率适配
        String device = getString(R.string.device_fix);
        // Only the exact values hdpi and mdpi hide the stopwatch. GONE, unlike INVISIBLE, also
        // frees the space the view took in the layout.
        if(device.equals("hdpi") || device.equals("mdpi")){
            stopwatchTextView.setVisibility(View.GONE);
        }

        return v;
    }
}
