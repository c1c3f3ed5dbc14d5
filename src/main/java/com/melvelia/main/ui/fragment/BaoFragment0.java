/*
 * Shows rate and earning figures on a home tab and a strip of payment activity. The asset listener
 * copies rate, earnings, promotion, tag, auto-subscribe and notice-line fields from each
 * UpdateAssets it receives into bound views. A counter listener renders the running amount. The
 * payment strip is driven separately: onCreate registers a callback for
 * ApiAction.GetUserBaoStateList, each onResume posts a scoped event for that action, and the
 * callback's JSON decides whether the strip shows. onDetach drops the asset listener and the
 * callbacks for that action.
 */
package com.melvelia.main.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.melvelia.main.R;
import com.melvelia.main.app.ApiAction;
import com.melvelia.main.app.AssetsUpdateManager;
import com.melvelia.main.db.model.UpdateAssets;
import com.melvelia.main.db.model.UserBaoStateList;
import com.melvelia.main.net.LoginRedirector;
import com.melvelia.main.net.EngineWebView;
import com.melvelia.main.payload.RegisterCallbackEvent;
import com.melvelia.main.payload.RemoveCallbacksEvent;
import com.melvelia.main.payload.ScopedScriptEvent;
import com.melvelia.main.ui.widget.BaoAmountCounter;
import com.melvelia.main.ui.widget.BorderLayout;
import com.melvelia.main.ui.widget.PaymentActivityView;
import com.melvelia.main.util.EventTracker;
import com.melvelia.main.util.WebNavigator;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import java.util.List;

public class BaoFragment0 extends BaseHomeFragment {
    @BindView(R.id.rate)
    public TextView rateTextView;
    @BindView(R.id.yesterday_earning)
    public TextView yesterdayTextView;
    @BindView(R.id.rate_pow)
    public TextView ratePowTextView;
    @BindView(R.id.woyaochuiniu)
    public TextView woyaochuiniu;
    /**
     * Built with getClass().hashCode(), so every instance of this fragment passes the same key. It
     * is added in onCreateView and handed to removeListener in clearLeakedField.
     */
    AssetsUpdateManager.UpdateListener assetsListener = new AssetsUpdateManager.UpdateListener(getClass().hashCode()) {
        @Override
        public void onUpdate(UpdateAssets assets) {
            // The listener can fire while the fragment has no context; the views are then left
            // alone, and the inflater below would need a context anyway.
            if (getContext() == null)
                return;

            // The "%s%%" format appends a literal percent sign, so a t1RateText of 4.15 shows as
            // 4.15%.
            rateTextView.setText(String.format("%s%%", assets.data.bao.t1RateText));

            // Extra text takes priority and is shown as-is. Otherwise the delta gets a percent
            // sign appended, and an empty delta clears the view.
            if (TextUtils.isEmpty(assets.data.bao.t1RateExtraText)) {
                ratePowTextView.setText(TextUtils.isEmpty(assets.data.bao.t1RateDeltaText) ? "" : assets.data.bao.t1RateDeltaText + "%");
            } else {
                ratePowTextView.setText(TextUtils.isEmpty(assets.data.bao.t1RateExtraText) ? "" : assets.data.bao.t1RateExtraText);
            }

            // Amounts arrive in cents: 12345 becomes 123.45 before moneyFormat formats it. The
            // float cast is applied before the division.
            String earning = EventTracker.moneyFormat.format((float) assets.data.bao.t1HistoryEarning / 100.0);
            BaoFragment0.this.earning.setText(earning);

            yesterdayTextView.setText(EventTracker.moneyFormat.format((float) assets.data.bao.t1YesterdayEarning / 100.0));
            // A zero yesterday earning is always shown as the literal 0.00, replacing whatever
            // moneyFormat produced.
            if (assets.data.bao.t1YesterdayEarning == 0) {
                yesterdayTextView.setText("0.00");
            }

            // The promotion row shows only when there is text. A click opens promotionURL in a web
            // view when one is given, and the listener is cleared otherwise so a URL from an
            // earlier update cannot be opened.
            if (!TextUtils.isEmpty(assets.data.bao.promotionText)) {
                if (!TextUtils.isEmpty(assets.data.bao.promotionURL)) {
                    woyaochuiniu.setText(assets.data.bao.promotionText);
                    woyaochuiniu.setOnClickListener(view -> WebNavigator.startWebView(view.getContext(), assets.data.bao.promotionURL));
                } else {
                    woyaochuiniu.setText(assets.data.bao.promotionText);
                    woyaochuiniu.setOnClickListener(null);
                }
                woyaochuiniuLayout.setVisibility(View.VISIBLE);
            } else {
                woyaochuiniuLayout.setVisibility(View.GONE);
            }
            streamTextView.setText(assets.data.bao.t1RateStatusText);
            List<String> labels = assets.data.bao.t1RateTags;
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Old tags are removed first so that child index i matches labels.get(i). Each
            // inflated view_lable root must be a ViewGroup whose first child is a TextView, or the
            // casts fail.
            labelLayout.removeAllViews();
            for (int i = 0; i < labels.size(); i++) {
                labelLayout.addView(inflater.inflate(R.layout.view_lable, null));
                TextView textView = (TextView) ((ViewGroup) labelLayout.getChildAt(i)).getChildAt(0);
                textView.setText(labels.get(i));
            }
            rateLabelTextView.setText(assets.data.bao.t1RateLabel);

            // The auto-subscribe row and its status text appear only when the data marks the
            // setting as supported.
            if (assets.data.bao.isSupportAutoSubscribeSetting) {
                viewAutoSubscribeLayout.setVisibility(View.VISIBLE);
                viewAutoSubscribeStatus.setText(assets.data.bao.autoSubscribeSettingStatus);
            } else {
                viewAutoSubscribeLayout.setVisibility(View.GONE);
            }

            // The notice line appears only with a title. Its click listener is reset on every
            // update, to null when no link is given.
            if (!TextUtils.isEmpty(assets.data.bao.generalLineTitle)) {
                lineLayout.setVisibility(View.VISIBLE);
                lineTitle.setText(assets.data.bao.generalLineTitle);
                lineContent.setText(assets.data.bao.generalLineContent);
                if (!TextUtils.isEmpty(assets.data.bao.generalLineLink)) {
                    lineLayout.setOnClickListener(view -> WebNavigator.startWebView(getContext(), assets.data.bao.generalLineLink));
                } else {
                    lineLayout.setOnClickListener(null);
                }
            } else {
                lineLayout.setVisibility(View.GONE);
            }
        }
    };
    @BindView(R.id.earning)
    TextView earning;
    @BindView(R.id.counter)
    TextView counter;
    @BindView(R.id.rate_label)
    TextView rateLabelTextView;
    @BindView(R.id.woyaochuiniu_layout)
    ViewGroup woyaochuiniuLayout;
    @BindView(R.id.label_layout)
    ViewGroup labelLayout;
    @BindView(R.id.stream)
    TextView streamTextView;
    @BindView(R.id.view_auto_subscribe)
    BorderLayout viewAutoSubscribeLayout;
    @BindView(R.id.view_auto_subscribe_status)
    TextView viewAutoSubscribeStatus;
    @BindView(R.id.payment_activity_view)
    PaymentActivityView paymentActivityView;
    @BindView(R.id.payment_activity_layout)
    LinearLayout paymentActivityLayout;
    @BindView(R.id.line_layout)
    BorderLayout lineLayout;
    @BindView(R.id.line_title)
    TextView lineTitle;
    @BindView(R.id.line_content)
    TextView lineContent;
    // Shows the counted amount, less the offset given in cents
    com.github.premnirmal.textcounter.AmountCounter.OnCountListener textCounter = (value, offset) -> {
        // Guards against count ticks that arrive after the fragment has left its activity. With
        // value 100.5 and offset 50, the text is the formatted 100.0.
        if (isAdded()) {
            String text = BaoAmountCounter.getInstance().decimalFormat.format(value - offset / 100.0);
            counter.setText(text);
        }
    };

    @Override
    protected View createContentView(final LayoutInflater inflater, final ViewGroup container) {
        return inflater.inflate(R.layout.activity_bao_0, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The callback is keyed by ApiAction.GetUserBaoStateList. showMessage parses the JSON
        // through the instrumented Gson and shows the payment strip only when the list has
        // entries; a null result or a null or empty list hides it.
        postEvent(new RegisterCallbackEvent(getContext(), new LoginRedirector(this, ApiAction.GetUserBaoStateList) {
            @Override
            protected void showMessage(String content) {
                Gson gson = new Gson();
                UserBaoStateList stateList = NBSGsonInstrumentation.fromJson(gson, content, UserBaoStateList.class);
                if (stateList != null && stateList.data.list != null && stateList.data.list.size() > 0) {
                    paymentActivityLayout.setVisibility(View.VISIBLE);
                    paymentActivityView.setPaymentList(stateList.data.list);
                } else {
                    paymentActivityLayout.setVisibility(View.GONE);
                }
            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);

        // Registered on every view creation. clearLeakedField hands the same listener to
        // removeListener.
        AssetsUpdateManager.get().addListener(assetsListener);

        // Subscribes textCounter to the shared BaoAmountCounter so that its ticks update the
        // counter view.
        BaoAmountCounter.getInstance().addListener(textCounter);

        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume so the payment strip is refreshed each time the tab returns. It
        // carries what EngineWebView.build returns for the same action the onCreate callback
        // listens on.
        postEvent(new ScopedScriptEvent(getContext(), ApiAction.GetUserBaoStateList, EngineWebView.build(ApiAction.GetUserBaoStateList, null)));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Reverses the asset-listener registration from onCreateView and the GetUserBaoStateList
        // callback registration from onCreate.
        AssetsUpdateManager.get().removeListener(assetsListener);
        postEvent(new RemoveCallbacksEvent(getContext(), ApiAction.GetUserBaoStateList));
    }
}
