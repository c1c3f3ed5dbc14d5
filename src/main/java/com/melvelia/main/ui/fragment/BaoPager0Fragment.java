/*
 * Shows one pager page that parses a fixed JSON bar-chart setup into a BarConfig, hands it to the
 * bound BarView, and appends three inflated cards to the bound container. The work happens in
 * onCreateView after super.onCreateView returns, because barView and expandView are used straight
 * away and must already be bound by then.
 */
package com.melvelia.main.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.gson.Gson;
import com.melvelia.main.R;
import com.melvelia.main.db.model.BarConfig;
import com.melvelia.main.ui.widget.BarView;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class BaoPager0Fragment extends BaseFragment {
    @BindView(R.id.bar_view)
    BarView barView;

    @BindView(R.id.expand_view)
    ViewGroup expandView;

    /**
     * Fixed chart data: three segments whose ratios add up to 1.0 (0.1 + 0.5 + 0.4), each with its
     * own fill_ratio, plus three legend markers, each with a colour and a label.
     */
    private String barConfigJson = "{\n" +
            "    \"chart\": [\n" +
            "        {\n" +
            "            \"color\": \"#f2b41c\",\n" +
            "            \"ratio\": 0.1,\n" +
            "            \"fill_ratio\":0.5,\n" +
            "            \"text\":\"稳定投资可投\\n1,915,000元\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"color\": \"#90bcff\",\n" +
            "            \"ratio\": 0.5,\n" +
            "            \"text\":\"短期投资空缺\\n短期投资空缺\",\n" +
            "            \"fill_ratio\":0.2\n" +
            "        },\n" +
            "        {\n" +
            "            \"color\": \"#396dbe\",\n" +
            "            \"ratio\": 0.4,\n" +
            "            \"text\":\"稳定投资可投\\n1,915,000元\",\n" +
            "            \"fill_ratio\":1\n" +
            "        }\n" +
            "    ],\n" +
            "    \"marker\": [\n" +
            "        {\n" +
            "            \"color\": \"#f5a623\",\n" +
            "            \"text\": \"利息\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"color\": \"#90bcff\",\n" +
            "            \"text\": \"短期投资\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"color\": \"#1e5cbb\",\n" +
            "            \"text\": \"稳定投资\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_bao_pager_0, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // A new Gson is built on every call, and the JSON is parsed again each time the view is
        // recreated.
        BarConfig barConfig = (BarConfig) NBSGsonInstrumentation.fromJson(new Gson(), barConfigJson, BarConfig.class);
        barView.setBarConfig(barConfig);

        // Passing expandView as the parent gives each card its layout params, and addView attaches
        // it. A recreated view is inflated fresh, so cards do not pile up.
        for (int i = 0; i < 3; i++) {
            expandView.addView(getLayoutInflater().inflate(R.layout.view_bao_card, expandView, false));
        }

        return view;
    }
}
