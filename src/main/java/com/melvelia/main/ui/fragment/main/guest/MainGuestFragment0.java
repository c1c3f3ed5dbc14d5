/*
 * Shows the main guest summary page: a live amount, two rate areas with descriptions, and site
 * info. Each rate area opens a configured URL through ACTION_VIEW. The text arrives through a
 * guest-info listener registered with the main activity under this class's name, while the amount
 * comes from a listener on a shared counter. Both listeners are registered on each view creation.
 * An icon is hidden when the device_fix string reads hdpi or mdpi.
 */
package com.melvelia.main.ui.fragment.main.guest;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melvelia.main.R;
import com.melvelia.main.app.AppConstants;
import com.melvelia.main.ui.fragment.BaseHomeFragment;
import com.melvelia.main.ui.widget.BaoAmountCounter;
import com.melvelia.main.util.ConfigManager;

import me.grantland.widget.AutofitHelper;

public class MainGuestFragment0 extends BaseHomeFragment {
    @BindView(R.id.amount)
    TextView amountTextView;
    @BindView(R.id.bao_area)
    View baoView;
    @BindView(R.id.bao_rate)
    TextView baoRateNumberTextView;
    @BindView(R.id.bao_desc)
    TextView baoDescTextView;
    @BindView(R.id.fixed_area)
    View fixedView;
    @BindView(R.id.fixed_rate)
    TextView fixedRateNumberTextView;
    @BindView(R.id.fixed_desc)
    TextView fixedDescTextView;
    @BindView(R.id.site_info)
    TextView siteInfoTextView;
    @BindView(R.id.icon)
    View iconView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getMainActivity().addGuestInfoListener(getClass().getName(), data -> {
            // Autofit shrinks the text so the bao rate fits on one line. It is set up inside the
            // callback, so this happens on every delivery.
            AutofitHelper.create(baoRateNumberTextView).setMaxLines(1);
            baoRateNumberTextView.setText(data.data.baoRateText);
            fixedRateNumberTextView.setText(data.data.fixedRateText);
            baoDescTextView.setText(data.data.homeBaoDesc);
            fixedDescTextView.setText(data.data.homeFixedDesc);
            siteInfoTextView.setText(data.data.homeSiteInfo);
            // The URL is read from ConfigManager at click time, not when the listener is set, so
            // later config values apply.
            baoView.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(ConfigManager.getInstance().getString((Object) AppConstants.KEY_BAO_URL)))));
            fixedView.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(ConfigManager.getInstance().getString((Object) AppConstants.KEY_FIXED_URL)))));
        });
        BaoAmountCounter.getInstance().addListener((amount, time) -> {
            // The counter's shared decimalFormat turns the raw amount into the displayed string,
            // and the time argument is ignored.
            String formatted = BaoAmountCounter.getInstance().decimalFormat.format(amount);
            amountTextView.setText(formatted);
        });
        String deviceFix = getString(R.string.device_fix);
        // Because device_fix is a string resource, each resource configuration can supply its own
        // value; only hdpi or mdpi hides the icon.
        if (deviceFix.equals("hdpi")
                || deviceFix.equals("mdpi")) {
            iconView.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_guest0, container, false);
    }
}
