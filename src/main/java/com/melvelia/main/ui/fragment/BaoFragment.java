/*
 * Shows the Bao screen: a wave view with principal and rate text, and a BaoEarningFragment placed
 * in the content_frame2 container. The text views are public, and nothing here sets their text;
 * this fragment only builds the layout and the nested detail fragment.
 */
package com.melvelia.main.ui.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.john.waveview.WaveView;
import com.melvelia.main.R;
import com.melvelia.main.util.FragmentNavigator;

public class BaoFragment extends BaseFragment {

    @BindView(R.id.wave_view)
    WaveView waveView;
    @BindView(R.id.exp_principle)
    public TextView principleTextView;
    @BindView(R.id.rate)
    public TextView rateTextView;
    @BindView(R.id.rate_pow)
    public TextView ratePowTextView;
    @BindView(R.id.rate_text)
    public TextView rateTextTextView;

    private BaoEarningFragment detailFragment;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // The title is set again each time the content view is built.
        getActivity().setTitle(R.string.bao);
        return inflater.inflate(R.layout.fragment_bao, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        detailFragment = new BaoEarningFragment();

        // Needs waveView already bound when super.onCreateView returns; the listener is attached
        // for every later layout pass.
        waveView.getViewTreeObserver().addOnGlobalLayoutListener(
                WaveViewLayoutListener.create(waveView.mWave));

        // A fresh BaoEarningFragment replaces whatever content_frame2 holds each time the view is
        // created; the cast requires an AppCompatActivity host.
        FragmentNavigator.replaceFragment((AppCompatActivity) getActivity(), R.id.content_frame2,
                detailFragment, false);

        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
