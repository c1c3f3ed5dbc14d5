/*
 * Shows the first page of the fixed guest pager: rate, description, period and three caption
 * labels. All of them are filled from guest info that arrives through a listener registered with
 * the main activity under this class's name.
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

public class FixedGuestFragment0 extends BaseHomeFragment {

    @BindView(R.id.fixed_rate)
    TextView fixedRateNumberTextView;//定期优选预期年化收益

    @BindView(R.id.fixed_desc)
    TextView fixedDescTextView;

    @BindView(R.id.fixedPeriod)
    TextView fixedPeriodTextView;

    @BindView(R.id.view1)
    TextView textView1;

    @BindView(R.id.view2)
    TextView textView2;

    @BindView(R.id.view3)
    TextView textView3;


    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_guest_fixed0, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The listener relies on the views bound by super.onCreateView. The three text fields are
        // always set, while the captions are touched only when fixedIconText is non-null, and then
        // it needs at least three entries or get(2) throws.
        getMainActivity().addGuestInfoListener(getClass().getName(), data -> {
            fixedRateNumberTextView.setText(data.data.fixedRateText);
            fixedDescTextView.setText(data.data.fixedDesc);
            fixedPeriodTextView.setText(data.data.fixedPeriodText);
            if (data.data.fixedIconText != null) {
                textView1.setText(data.data.fixedIconText.get(0));
                textView2.setText(data.data.fixedIconText.get(1));
                textView3.setText(data.data.fixedIconText.get(2));
            }
        });
        return v;
    }

    /**
     * Adds nothing to the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
