/*
 * Shows fixed-term products: the user's total and earnings at the top, a product list, an
 * introduction list and a few optional bars and links. onCreate posts a FixedLoadTask whose
 * callback parses the reply into NewFixedModel and fills every view. onResume posts a
 * FixedListTask and onDestroy posts a FixedRequestTask, and all three use the one request that
 * getRequest caches. The extra bean from setExtra shapes that request and also names the key under
 * which the eye button stores its hidden choice in a JSON preference. The eye button and every
 * fresh load both read that preference, so the mask survives reloads.
 */
package com.melvelia.main.ui.fragment.main.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.melvelia.main.R;
import com.melvelia.main.event.AmountVisibilityEvent;
import com.melvelia.main.task.FixedListTask;
import com.melvelia.main.task.FixedLoadTask;
import com.melvelia.main.task.FixedRequestTask;
import com.melvelia.main.app.DataRequest;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.app.ParamRequest;
import com.melvelia.main.app.RequestType;
import com.melvelia.main.app.UrlHelper;
import com.melvelia.main.net.RequestCallback;
import com.melvelia.main.net.EngineWebView;
import com.melvelia.main.db.model.NewFixedModel;
import com.melvelia.main.db.model.TabsConfig;
import com.melvelia.main.ui.MainActivity;
import com.melvelia.main.ui.NewFixedActivity;
import com.melvelia.main.ui.contract.ExtraReceiver;
import com.melvelia.main.ui.fragment.BaseFragment;
import com.melvelia.main.ui.webview.ActivityWebViewClient;
import com.melvelia.main.ui.widget.BorderLayout;
import com.melvelia.main.ui.widget.NumberTextView2;
import com.melvelia.main.ui.widget.ProgressLayout;
import com.melvelia.main.util.AmountParser;
import com.melvelia.main.util.WebNavigator;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * 新---定期
 * A simple {@link Fragment} subclass.
 */
@NBSInstrumented
public class NewFixedFragment extends BaseFragment implements ExtraReceiver {
    /**
     * Covers the screen with progress from onCreateView until the load callback has filled every
     * part and calls showContent.
     */
    @BindView(R.id.progress_layout)
    ProgressLayout progressLayout;
    /**
     * Product rows. The list has no adapter until the first successful load, and later loads reuse
     * that adapter with a new model.
     */
    @BindView(R.id.list)
    RecyclerView listRecyclerView;
    /**
     * Introduction rows, handled the same way: the adapter comes from the first load and is
     * refreshed by later ones.
     */
    @BindView(R.id.list_advantage)
    RecyclerView advantageListRecyclerView;
    /**
     * Shown or hidden according to userData.showDetail on each load, and its click target is
     * replaced on each load too.
     */
    @BindView(R.id.detail)
    TextView detail;
    /**
     * Visible only when the reply carries a toast text, and a tap shows that text in a long Toast.
     */
    @BindView(R.id.question)
    ImageButton question;
    /**
     * The eye button shows ic_eye while amounts are visible and ic_eye_close while they are
     * masked. The load callback and toggleAmountVisibility both keep the icon in step with the
     * stored flag.
     */
    @BindView(R.id.amountGuard)
    ImageButton amountGuardImageButton;
    /**
     * Total amount. While masked, its text is the MASK constant and its tag holds the formatted
     * real value.
     */
    @BindView(R.id.amount)
    NumberTextView2 amountNumberTextView;
    /**
     * Earnings line built from the earning_history string. While masked, its tag holds the whole
     * real line.
     */
    @BindView(R.id.earning)
    TextView earningTextView;
    /**
     * The amount area, shown only when the reply has userData. imageLayout takes its place
     * otherwise.
     */
    @BindView(R.id.content_layout)
    View contentLayout;
    /**
     * Introduction banner, shown instead of the amount area when the reply has no userData.
     */
    @BindView(R.id.image_layout)
    ImageView imageLayout;

    /**
     * Promotion bar, visible only when promotionText is non-empty.
     */
    @BindView(R.id.woyaochuiniu_layout)
    ViewGroup woyaochuiniuLayout;
    /**
     * Holds promotionText, and it is tappable only when promotionURL is also given.
     */
    @BindView(R.id.woyaochuiniu)
    TextView woyaochuiniu;

    /**
     * Rewritten by every successful load and read by showToast at tap time, so a tap always shows
     * the text of the latest reply.
     */
    String toast = null;//顶部问号内容
    /**
     * Set through setExtra. Its actionParam picks both the request and the key that stores the
     * hidden-amount choice. The key "all" is used when the bean or its actionParam is null.
     */
    TabsConfig.ExtraBean extraBean;

    /**
     * Shared by the load, list and destroy tasks. Nothing resets it once getRequest has set it.
     */
    private DataRequest request;

    /**
     * Built once and then cached. extraBean is read only on the first call, so setExtra has to
     * come before anything calls this, or the extra never reaches the request.
     */
    private DataRequest getRequest() {
        if (request == null) {
            // Any non-null extraBean takes this branch, even one whose actionParam is null, so a
            // null actionParam still goes out through ParamRequest.
            if (extraBean != null) {
                request = new ParamRequest(RequestType.GetFixed, extraBean.actionParam);
            } else {
                // Without an extra bean, the plain GetFixed request is used as it is.
                request = RequestType.GetFixed;
            }
        }
        return request;
    }

    /**
     * Fragments are re-created through a public no-argument constructor, so nothing can be passed
     * in here. The extra arrives later through setExtra.
     */
    public NewFixedFragment() {
        // Required empty public constructor
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts a FixedRequestTask for the same request as the fragment is destroyed. If nothing
        // has called getRequest before, this call builds the request from the current extraBean.
        postEvent(new FixedRequestTask(getActivity(), getRequest()));
    }

    /**
     * Reads a per-key flag from a JSON object kept as one preference string, e.g. {"all":true}. A
     * null key, an empty stored string, a missing key or unparsable JSON all count as not hidden.
     */
    public boolean isHidden(String key) {
        String items = MelveliaApplication.getInstance().preferences.amountHiddenMap().get("{}");
        if (key == null || TextUtils.isEmpty(items)) {
            return false;
        }
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(items);
            // has is checked first because getBoolean throws on a missing key. getBoolean also
            // accepts the strings "true" and "false"; any other value throws and is treated by the
            // catch as not hidden.
            return jsonObject.has(key) && jsonObject.getBoolean(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads, changes and writes back the whole stored JSON string. If parsing fails the error is
     * only logged and nothing is saved. putOpt ignores a null key, which leaves the map unchanged.
     */
    public void setHidden(String key, boolean value) {
        String items = MelveliaApplication.getInstance().preferences.amountHiddenMap().get("{}");
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(items);

            // Only this key changes, so flags saved under other keys survive. For example, a
            // stored {"all":true} with key "x" and false keeps "all" as true and adds "x" as
            // false.
            jsonObject.putOpt(key, value);
            // The instanceof test always holds because jsonObject is declared a JSONObject, so the
            // string written back always comes from NBSJSONObjectInstrumentation.toString.
            MelveliaApplication.getInstance().preferences.amountHiddenMap().put(((!(jsonObject instanceof JSONObject)) ? jsonObject.toString() : NBSJSONObjectInstrumentation.toString((JSONObject) jsonObject)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips the masked state for the current key. Masking first keeps the visible text in each
     * view's tag, and revealing writes the tag back, so a view that was never masked keeps its
     * current text. The new state is saved only after the views have changed.
     */
    public void toggleAmountVisibility(View view) {
        // The local variable shadows the bound field of the same name. This handler is set only on
        // that button, so both refer to the same view.
        ImageButton amountGuardImageButton = (ImageButton) view;
        String key = extraBean == null || extraBean.actionParam == null ? "all" : extraBean.actionParam;

        // The new state is the opposite of the stored flag, not of what the views show. This
        // relies on the load callback having drawn the views in the stored state.
        boolean isToBeHidden = !isHidden(key);
        if (isToBeHidden) {
            //隐藏
            amountNumberTextView.setTag(amountNumberTextView.getText().toString());
            amountNumberTextView.setText(AmountVisibilityEvent.MASK);

            // The tag keeps the whole formatted earning line, not just the number, so restoring it
            // needs no reformatting.
            earningTextView.setTag(earningTextView.getText().toString());
            // The masked earnings line keeps the earning_history wording and puts MASK only where
            // the amount goes.
            earningTextView.setText(getString(R.string.earning_history, AmountVisibilityEvent.MASK));

            amountGuardImageButton.setImageResource(R.drawable.ic_eye_close);
        } else {
            //显示
            if (amountNumberTextView.getTag() != null) {
                // The tag is cast back to String. It was stored as a String either by the masking
                // branch above or by the load callback.
                amountNumberTextView.setText((String) amountNumberTextView.getTag());
            }
            if (earningTextView.getTag() != null) {
                earningTextView.setText((String) earningTextView.getTag());
            }
            amountGuardImageButton.setImageResource(R.drawable.ic_eye);
        }
        setHidden(key, isToBeHidden);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // Called through the base onCreateView. The view is inflated against container without
        // being attached to it.
        return inflater.inflate(R.layout.fragment_new_fixed, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;

        // The base class inflates the content view. The bound fields below are used straight
        // after, so they must already be bound when super returns.
        view = super.onCreateView(inflater, container, savedInstanceState);
        // Progress shows from the first bind until the load callback calls showContent.
        progressLayout.showProgress();
        // The method reference passes the clicked button to toggleAmountVisibility as its view
        // argument.
        amountGuardImageButton.setOnClickListener(this::toggleAmountVisibility);

        // Both lists are kept out of nested scrolling so the surrounding container does the
        // scrolling.
        listRecyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        listRecyclerView.setNestedScrollingEnabled(false);
        advantageListRecyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        advantageListRecyclerView.setNestedScrollingEnabled(false);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The load is posted from onCreate, once per fragment instance, so returning to the
        // fragment does not run it again. onResume posts only the FixedListTask.
        loadFixed();
    }

    /**
     * The callback object holds its own adapter fields. The reuse branches below work only when
     * this same callback created the adapter.
     */
    private void loadFixed() {
        // The anonymous RequestCallback is the only place where the reply is turned into views. It
        // is wrapped in a FixedLoadTask, which postEvent below hands off.
        FixedLoadTask task = new FixedLoadTask(getActivity(), (new RequestCallback(this, getRequest()) {
            // Set only in the first-load branch below and reused afterwards.
            FixedAdapter fixedAdapter;
            // Same pattern as fixedAdapter, for the introduction list.
            AdvantageListAdapter advantageAdapter;

            @Override
            protected void onSuccess(String response) {
                // Every read below goes through model.data, so the reply must carry a data object.
                // The introduction lists may be null, because they are filled in further down.
                NewFixedModel model = (NewFixedModel) NBSGsonInstrumentation.fromJson(new Gson(), response, NewFixedModel.class);
                // Uses the same key rule as toggleAmountVisibility, so a fresh load shows the
                // state the eye button last saved.
                boolean isHidden = isHidden(extraBean == null || extraBean.actionParam == null ? "all" : extraBean.actionParam);

                // Stored on the fragment rather than on the callback, so showToast reads it from
                // the outer field.
                toast = model.data.toast;
                if (!TextUtils.isEmpty(toast)) {
                    question.setVisibility(View.VISIBLE);
                    // showToast is a method of this callback, so the reference binds to the
                    // callback, which reads the fragment's toast field.
                    question.setOnClickListener(this::showToast);
                } else {
                    question.setVisibility(View.GONE);
                }
                // Promotion text shows the bar even without a URL. In that case the click listener
                // is cleared so a URL from an earlier load is not kept.
                if (!TextUtils.isEmpty(model.data.promotionText)) {
                    if (!TextUtils.isEmpty(model.data.promotionURL)) {
                        woyaochuiniu.setText(model.data.promotionText);
                        // The lambda captures this reply's model, so a tap opens the promotionURL
                        // of the load that set the listener.
                        woyaochuiniu.setOnClickListener(v -> openPromotion(model, v));
                    } else {
                        woyaochuiniu.setText(model.data.promotionText);
                        woyaochuiniu.setOnClickListener(null);
                    }
                    woyaochuiniuLayout.setVisibility(View.VISIBLE);
                } else {
                    woyaochuiniuLayout.setVisibility(View.GONE);
                }
                // Without userData only the introduction banner is shown and the amount area is
                // hidden.
                if (model.data.userData != null) {
                    contentLayout.setVisibility(View.VISIBLE);
                    imageLayout.setVisibility(View.GONE);
                    // Amounts arrive in hundredths and are divided by 100 before formatting, e.g.
                    // 123456 gives 1234.56. When masked, the real text goes into the tags so the
                    // eye button can reveal it without reloading.
                    if (isHidden) {
                        //隐藏
                        amountNumberTextView.setTag(AmountParser.AMOUNT_FORMAT.format(model.data.userData.total / 100d));
                        amountNumberTextView.setText(AmountVisibilityEvent.MASK);

                        earningTextView.setTag(getString(R.string.earning_history, AmountParser.AMOUNT_FORMAT.format(model.data.userData.totalEarning / 100d)));
                        earningTextView.setText(getString(R.string.earning_history, AmountVisibilityEvent.MASK));

                        // The icon matches the stored flag, so the next eye tap starts from a
                        // consistent picture.
                        amountGuardImageButton.setImageResource(R.drawable.ic_eye_close);
                    } else {
                        //显示
                        amountNumberTextView.setText(AmountParser.AMOUNT_FORMAT.format(model.data.userData.total / 100d));
                        // earning_history takes the formatted amount as its argument, so the shown
                        // and masked lines share the same wording.
                        earningTextView.setText(getString(R.string.earning_history, AmountParser.AMOUNT_FORMAT.format(model.data.userData.totalEarning / 100d)));

                        amountGuardImageButton.setImageResource(R.drawable.ic_eye);
                    }
                    detail.setVisibility(model.data.userData.showDetail ? View.VISIBLE : View.GONE);
                    // The detail button opens NewFixedActivity when detailLink is empty, otherwise
                    // the link. The listener is set even when showDetail hides the button.
                    if (TextUtils.isEmpty(model.data.userData.detailLink)) {
                        // This reference points to the callback's own openFixedActivity.
                        detail.setOnClickListener(this::openFixedActivity);
                    } else {
                        // The lambda keeps this load's model, so a tap opens the detailLink held
                        // by that model.
                        detail.setOnClickListener(v -> openDetailLink(model, v));
                    }
                } else {
                    imageLayout.setVisibility(View.VISIBLE);
                    // The banner loads only when a path is given, and the tap handler is set only
                    // when a URL is given. Both go through UrlHelper.buildUrl.
                    if (!TextUtils.isEmpty(model.data.introductionBanner)) {
                        // Glide.with on the activity ties the image request to that activity's
                        // lifecycle.
                        Glide.with(NewFixedFragment.this.getActivity()).load(UrlHelper.buildUrl(model.data.introductionBanner)).into(imageLayout);
                    }
                    if (!TextUtils.isEmpty(model.data.introductionUrl)) {
                        imageLayout.setOnClickListener(v -> openIntroduction(model, v));
                    }
                    contentLayout.setVisibility(View.GONE);
                }
                // The first load creates the adapter. Later loads swap in the new model and redraw
                // every row.
                if (listRecyclerView.getAdapter() == null) {
                    fixedAdapter = new FixedAdapter(NewFixedFragment.this.getActivity(), model);
                    listRecyclerView.setAdapter(fixedAdapter);
                } else {
                    // setModel swaps the whole model and notifyDataSetChanged rebinds every row,
                    // so a change in the number of header, promote or list rows is picked up too.
                    fixedAdapter.setModel(model);
                    fixedAdapter.notifyDataSetChanged();
                }
                // Missing introduction lists fall back to string-array resources. This has to
                // happen before the advantage adapter gets the model, since it counts and binds
                // rows from these lists.
                if (model.data.introductionTitle == null) {
                    model.data.introductionTitle = Arrays.asList(getResources().getStringArray(R.array.fixed_introduction_title));
                }
                if (model.data.introductionDesc == null) {
                    model.data.introductionDesc = Arrays.asList(getResources().getStringArray(R.array.fixed_introduction_desc));
                }
                if (model.data.introductionIcon == null) {
                    model.data.introductionIcon = Arrays.asList(getResources().getStringArray(R.array.fixed_introduction_icon));
                }
                if (advantageListRecyclerView.getAdapter() == null) {
                    advantageAdapter = new AdvantageListAdapter(NewFixedFragment.this.getActivity());
                    // The model is set before setAdapter because attaching makes the list ask
                    // getItemCount, which reads the model.
                    advantageAdapter.setModel(model);
                    advantageListRecyclerView.setAdapter(advantageAdapter);
                } else {
                    advantageAdapter.setModel(model);
                    advantageAdapter.notifyDataSetChanged();
                }
                // The content replaces the progress view only after every part above is bound.
                progressLayout.showContent();
            }

            //定期list顶部的？的点击事件
            void showToast(View v) {
                // Reads the fragment's toast field at tap time and shows it for Toast.LENGTH_LONG.
                Toast.makeText(NewFixedFragment.this.getActivity(), toast,
                        Toast.LENGTH_LONG).show();
            }

            void openPromotion(NewFixedModel model, View v) {
                // WebNavigator opens promotionURL from the model captured when the listener was
                // set.
                WebNavigator.startWebView(v.getContext(), model.data.promotionURL);
            }

            // The title is copied from the fragment arguments when there are any. The extra bean
            // goes along under "extra".
            void openFixedActivity(View view) {
                // The intent is built against the fragment's activity, and startActivity here is
                // the fragment's method, reached from the inner class.
                Intent intent = new Intent(NewFixedFragment.this.getActivity(), NewFixedActivity.class);
                if (NewFixedFragment.this.getArguments() != null) {
                    intent.putExtra("title", NewFixedFragment.this.getArguments().getString("title", null));
                }
                // The bean goes into the intent as an object extra, which compiles only if
                // TabsConfig.ExtraBean is Serializable or Parcelable. A null bean is put as null.
                intent.putExtra("extra", extraBean);
                startActivity(intent);
            }

            void openDetailLink(NewFixedModel model, View v) {
                // Opens the detail link from the model captured at load time, through
                // WebNavigator.
                WebNavigator.startWebView(v.getContext(), model.data.userData.detailLink);
            }

            void openIntroduction(NewFixedModel model, View v) {
                // The built introduction URL is handed to
                // ActivityWebViewClient.shouldOverrideUrlLoading with a null WebView, so that
                // client routes it, as it does for the list row links.
                new ActivityWebViewClient(NewFixedFragment.this.getActivity()).shouldOverrideUrlLoading(null, UrlHelper.buildUrl(model.data.introductionUrl));
            }

            @Override
            protected void onFailure(int statusCode, Throwable error) {

            }
        }));
        // postEvent hands the task off, and results come back in the callback's onSuccess above.
        postEvent(task);
    }

    @Override
    public void onResume() {
        super.onResume();
        // actionParam is sent only when the extra bean has a non-empty one. isLogged is the
        // inverse of MainActivity.notLoggedIn, and isUsePromoteList is always true.
        ImmutableMap<String, Object> params = extraBean != null && !TextUtils.isEmpty(extraBean.actionParam)
                ? ImmutableMap.of("isLogged", !MainActivity.guestMode, "isUsePromoteList", true, "actionParam", extraBean.actionParam)
                : ImmutableMap.of("isLogged", !MainActivity.guestMode, "isUsePromoteList", true);
        // ImmutableMap.of rejects null keys and values, which is one reason actionParam is added
        // only when non-empty. The same cached request goes both into the task and into
        // EngineWebView.build with these parameters, and the task is posted on every resume.
        FixedListTask task = new FixedListTask(getActivity(), getRequest(), EngineWebView.build(getRequest(), params));
        postEvent(task);
    }

    @Override
    public void setExtra(TabsConfig.ExtraBean extraBean) {
        // Only stores the bean. It affects the request only if getRequest has not run yet, but it
        // changes the masking key at once, because toggleAmountVisibility and the load callback
        // read extraBean each time.
        this.extraBean = extraBean;
    }

    /**
     * Rows of introduction items. The count is the shorter of the title and description lists, so
     * the icon list must be at least that long or binding throws. setModel must come before the
     * list is shown, since getItemCount reads the model.
     */
    public class AdvantageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Null until setModel. getItemCount and onBindViewHolder both dereference it and its three
         * introduction lists.
         */
        private NewFixedModel model;
        private LayoutInflater inflater;
        /**
         * Kept so that icon names can be resolved against this app's drawables in
         * onBindViewHolder.
         */
        private String packageName;

        AdvantageListAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            packageName = context.getPackageName();
        }

        public void setModel(NewFixedModel model) {
            this.model = model;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses one layout, and viewType is not used.
            return new BodyViewHolder(inflater.inflate(R.layout.view_general_introduction_item_body, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // onCreateViewHolder only makes BodyViewHolder, so this cast always holds.
            BodyViewHolder bodyHolder = (BodyViewHolder) holder;

            // getIdentifier returns 0 when no drawable has the built name.
            if (!TextUtils.isEmpty(model.data.introductionIcon.get(position))) {
                String iconName = model.data.introductionIcon.get(position);
                // The drawable name is the prefix plus the icon entry. For example, entry "x"
                // looks up the drawable ic_fixed_introduction_x in this package.
                bodyHolder.icon.setImageResource((getResources().getIdentifier("ic_fixed_introduction_" + iconName, "drawable", packageName)));
            }

            if (!TextUtils.isEmpty(model.data.introductionTitle.get(position))) {
                bodyHolder.title.setText(model.data.introductionTitle.get(position));
            }
            if (!TextUtils.isEmpty(model.data.introductionDesc.get(position))) {
                bodyHolder.desc.setText(model.data.introductionDesc.get(position));
            }
        }

        @Override
        public int getItemCount() {
            // For example, 4 titles and 3 descriptions give 3 rows, so the fourth title is never
            // shown. Icons beyond the count are ignored.
            return Math.min(model.data.introductionTitle.size(), model.data.introductionDesc.size());
        }

        class BodyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.icon)
            ImageView icon;
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.desc)
            TextView desc;

            BodyViewHolder(View itemView) {
                super(itemView);
                // ButterKnife.bind looks up
                // NewFixedFragment$AdvantageListAdapter$BodyViewHolder_ViewBinding by name, and
                // that class fills the three fields or throws.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Rows in order: one header when promote is set, then every promoteList entry, then every list
     * entry. E.g. with promote set, two promoteList items and three list items there are 6 rows:
     * row 0 is the header, rows 1–2 are promoteList[0..1] and rows 3–5 are list[0..2].
     */
    public class FixedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Read on every count, type and bind, so model and model.data must be non-null.
         */
        private NewFixedModel model;
        private LayoutInflater inflater;

        public FixedAdapter(Context context, NewFixedModel model) {
            inflater = LayoutInflater.from(context);
            this.model = model;
        }

        /**
         * Only swaps the reference. The caller must notify the adapter, as the load callback does
         * with notifyDataSetChanged.
         */
        public void setModel(NewFixedModel model) {
            this.model = model;
        }

        /**
         * Header row for model.data.promote, showing its rate, min and period.
         */
        public class HeadViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.rate)
            NumberTextView2 rate;
            @BindView(R.id.min)
            NumberTextView2 min;
            @BindView(R.id.period)
            NumberTextView2 period;

            HeadViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * A row from data.list. root is a BorderLayout because its margins and border change with
         * the row's place in the list.
         */
        public class BodyViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.rate)
            NumberTextView2 rate;
            @BindView(R.id.end_time)
            TextView endTime;
            @BindView(R.id.period)
            NumberTextView2 period;
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.root)
            BorderLayout root;

            BodyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * A row from data.promoteList, with the whole root view as the tap target.
         */
        public class PromoteViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.root)
            View root;
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.sub_title)
            TextView subTitle;
            @BindView(R.id.rate_title)
            TextView rateTitle;
            @BindView(R.id.rate_text)
            NumberTextView2 rateText;
            @BindView(R.id.periodTitle)
            TextView periodTitle;
            @BindView(R.id.period)
            TextView period;
            @BindView(R.id.label)
            TextView tag;

            PromoteViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Type 0 is the header, 2 a promoteList row and 1 a list row. Every position outside the
         * header and promoteList ranges falls through to 1.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == 0 && hasPromote()) {
                return 0;
            }
            //有头部时正确的位置范围(0,promote2Listsize]
            if (hasPromote() ? hasPromoteList() && (position > 0 && position <= model.data.promoteList.size())
                    : hasPromoteList() && (position >= 0 && position < model.data.promoteList.size()))
            {
                // Without a header, the promoteList range starts at 0. With two entries, positions
                // 0 and 1 are type 2 and position 2 is list[0].
                return 2;
            } else {
                return 1;
            }
        }

        @Override
        public int getItemCount() {
            // A null or empty promoteList counts as zero rows. list itself must not be null.
            int promote2Listsize = hasPromoteList() ? model.data.promoteList.size() : 0;
            // For example, promote set, an empty promoteList and five list items give 1 + 0 + 5 =
            // 6 rows.
            return model.data.list.size() + (hasPromote() ? 1 : 0) + promote2Listsize;
        }

        public boolean hasPromoteList() {
            // A non-null but empty promoteList counts as absent, the same as null.
            return model.data.promoteList != null && model.data.promoteList.size() > 0;
        }

        public boolean hasPromote() {
            // Any non-null promote adds the header at position 0, whatever its fields hold.
            return model.data.promote != null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type numbers match getItemViewType, and any type other than 0 or 2 gets the body
            // layout.
            if (viewType == 0) {
                return new HeadViewHolder(inflater.inflate(R.layout.view_new_fixed_list_item_header, parent, false));
            } else if (viewType == 2) {
                return new PromoteViewHolder(inflater.inflate(R.layout.view_new_fixed_list_item_promote, parent, false));
            } else {
                return new BodyViewHolder(inflater.inflate(R.layout.view_new_fixed_list_item_body, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (getItemViewType(position)) {
                case 0:
                    HeadViewHolder headHolder = (HeadViewHolder) holder;
                    // promote's min, period and rate are written to the NumberTextView2 fields as
                    // given, with no formatting here.
                    headHolder.min.setText(model.data.promote.min);
                    headHolder.period.setText(model.data.promote.period);
                    headHolder.rate.setText(model.data.promote.rate);
                    // Only a non-empty link gets a listener. openPromoteLink reads promote.link
                    // again at tap time.
                    if (!TextUtils.isEmpty(model.data.promote.link)) {
                        headHolder.itemView.setOnClickListener(this::openPromoteLink);
                    }
                    break;
                case 1: {
                    int promote2Size = hasPromoteList() ? model.data.promoteList.size() : 0;
                    // Skips the header and all promoteList rows to index into list. E.g. with a
                    // header and two promoteList rows, position 3 gives list[0].
                    int pos = position - (hasPromote() ? 1 : 0) - promote2Size;
                    BodyViewHolder bodyHolder = (BodyViewHolder) holder;
                    // list.get throws if pos is out of range, so getItemCount and the type ranges
                    // must agree with the list sizes.
                    NewFixedModel.DataBean.ListBean listBean = model.data.list.get(pos);

                    bodyHolder.rate.setText(listBean.rate);
                    bodyHolder.endTime.setText(listBean.endDate);
                    bodyHolder.period.setText(listBean.period);
                    bodyHolder.title.setText(listBean.title);
                    // The first row gets a top margin of ten dip units and the last a bottom
                    // margin plus the last-row style. With a single item, pos is both first and
                    // last, and this first branch wins.
                    if (pos == 0) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bodyHolder.root.getLayoutParams();
                        // R.dimen.dip is read in pixels, multiplied by 10 and truncated. If it
                        // resolves to 3 px, the top margin is 30 px.
                        params.setMargins(params.leftMargin, (int) (getResources().getDimension(R.dimen.dip) * 10), params.rightMargin, params.bottomMargin);
                        bodyHolder.root.requestLayout();
                        bodyHolder.root.showBorder();
                    } else if (pos == model.data.list.size() - 1) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bodyHolder.root.getLayoutParams();
                        // Same 10-dip sizing as the first row's top margin, applied to the bottom
                        // of the last row.
                        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, (int) (getResources().getDimension(R.dimen.dip) * 10));
                        bodyHolder.root.requestLayout();
                        bodyHolder.root.hideBorder();
                    } else {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bodyHolder.root.getLayoutParams();
                        // Middle rows get zero top and bottom margins. This also undoes a margin
                        // set when this recycled holder last showed a first or last row.
                        params.setMargins(params.leftMargin, 0, params.rightMargin, 0);
                        bodyHolder.root.requestLayout();
                        bodyHolder.root.showBorder();
                    }
                    // The lambda captures this row's listBean, so a tap opens the link of the item
                    // this holder was last bound to.
                    bodyHolder.itemView.setOnClickListener(v -> openListLink(listBean, v));
                    break;
                }
                case 2: {
                    PromoteViewHolder promoteHolder = (PromoteViewHolder) holder;
                    // Only the header is skipped, since promoteList rows come straight after it.
                    int pos = position - (hasPromote() ? 1 : 0);
                    // For example, with a header, position 1 gives promoteList[0]; without a
                    // header, position 0 does.
                    NewFixedModel.DataBean.Promote2Bean promote2 = model.data.promoteList.get(pos);
                    promoteHolder.title.setText(promote2.title);
                    promoteHolder.subTitle.setText(promote2.subTitle);
                    promoteHolder.rateTitle.setText(promote2.rateTitle);
                    promoteHolder.rateText.setText(promote2.rateText);
                    promoteHolder.periodTitle.setText(promote2.periodTitle);
                    promoteHolder.period.setText(promote2.period);
                    // The listener captures this entry's promote2, so each row opens its own link.
                    promoteHolder.root.setOnClickListener(v -> openPromote2Link(promote2, v));
                    // INVISIBLE rather than GONE keeps the tag's space, so the rest of the row
                    // does not shift.
                    if (!TextUtils.isEmpty(promote2.rateTag)) {
                        promoteHolder.tag.setText(promote2.rateTag);
                        promoteHolder.tag.setVisibility(View.VISIBLE);
                    } else {
                        promoteHolder.tag.setVisibility(View.INVISIBLE);
                    }
                    break;
                }
            }
        }

        /**
         * The link is read from the model at click time, so it follows any model set later through
         * setModel.
         */
        final void openPromoteLink(View view) {
            new ActivityWebViewClient(NewFixedFragment.this.getActivity()).shouldOverrideUrlLoading(null,
                    UrlHelper.buildUrl(model.data.promote.link));
        }

        /**
         * Routes the list item's link through UrlHelper.buildUrl and ActivityWebViewClient, the
         * same way as the header and promote rows.
         */
        final void openListLink(NewFixedModel.DataBean.ListBean data, View view) {
            new ActivityWebViewClient(NewFixedFragment.this.getActivity()).shouldOverrideUrlLoading(null, UrlHelper.buildUrl(data.link));
        }

        final void openPromote2Link(NewFixedModel.DataBean.Promote2Bean promote2, View view) {
            new ActivityWebViewClient(NewFixedFragment.this.getActivity()).shouldOverrideUrlLoading(null, UrlHelper.buildUrl(promote2.link));
        }
    }
}
