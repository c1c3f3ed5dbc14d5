/*
 * Shows the home screen's asset summary: a total amount, a pie chart of holdings and a swipeable
 * row of cards that mirrors the chart. Asset snapshots arrive through an AssetsUpdateManager
 * listener, which re-posts them as sticky EventBus events, and onEvent(UpdateAssets) then rebuilds
 * the chart, indicator, pager, totals and child fragment from them. Cards are pie slices when
 * cardType is 1 and promotions when it is 2, and a list of exactly two cards is shown as four
 * pages so it can loop. Amount masking follows the static flag in AmountVisibilityEvent, and
 * counters push updated values into text views recorded while pages were built.
 */
package com.melvelia.main.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.premnirmal.textcounter.CounterObserver;
import com.melvelia.main.R;
import com.melvelia.main.app.AppSettings;
import com.melvelia.main.app.AssetsUpdateManager;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.app.UrlHelper;
import com.melvelia.main.db.model.UpdateAssets;
import com.melvelia.main.event.AmountVisibilityEvent;
import com.melvelia.main.ui.MainActivity;
import com.melvelia.main.ui.UserWealthActivity;
import com.melvelia.main.ui.fragment.main.customer.BaoxianForMainFragment;
import com.melvelia.main.ui.fragment.main.customer.IntroForMainFragment;
import com.melvelia.main.ui.webview.ActivityWebViewClient;
import com.melvelia.main.ui.widget.UpdateAgreementDialog;
import com.melvelia.main.ui.widget.BaoAmountCounter;
import com.melvelia.main.ui.widget.TotalAmountCounter;
import com.melvelia.main.ui.widget.PieChart;
import com.melvelia.main.ui.widget.PieIndicator;
import com.melvelia.main.ui.widget.PopupDialog;
import com.melvelia.main.ui.widget.WalletCounterHolder;
import com.melvelia.main.util.AmountParser;
import com.melvelia.main.util.WebNavigator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment0 extends BaseFragment {

    /**
     * Created on the first asset event and reused afterwards; it stays null until then, which the
     * total counter checks before writing.
     */
    private MyPagerAdapter pagerAdapter;

    @BindView(R.id.chart1) PieChart mChart;
    @BindView(R.id.pager) ViewPager mViewPager;
    @BindView(R.id.indicator) PieIndicator mPieIndicator;
    @BindView(R.id.item_amount) public TextView amountTextView;
    @BindView(R.id.item_amount2) public TextView amountTextView2;
    @BindView(R.id.view_wealth_detail) TextView viewWealthDetail;
    @BindView(R.id.view_wealth_detail2) TextView viewWealthDetail2;
    @BindView(R.id.guide) TextView guideTextView;
    @BindView(R.id.guide_arrow) ImageView guideArrow;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.amountGuard) View amountView;
    @BindView(R.id.guide_layout) ViewGroup guideLayout;
    @BindView(R.id.chart_parent) FrameLayout chartParentLayout;
    @BindView(R.id.layout) ViewGroup layoutViewGroup;

    /**
     * Content views of bao cards, indexed by the raw pager position so the bao counter can update
     * every copy of the card, including looped duplicates; positions 10 and above are not
     * recorded.
     */
    TextView[] baoValueViews = new TextView[10];            // bao card text
    /**
     * Per-wallet arrays of content views, keyed by the hash of the wallet key and filled the same
     * way as baoValueViews.
     */
    SparseArray<TextView[]> walletValueViews = new SparseArray<>();     // wallet card text

    private PieData pieData;
    private PieDataSet dataSet;
    /**
     * Read from a string resource in onCreate; the values "hdpi" and "mdpi" send every amount
     * write to the compact amountTextView2 instead of amountTextView.
     */
    private String screenDensity;

    /**
     * Set once a bao or wallet card has been built; the matching counter writes nothing until
     * then.
     */
    private boolean baoBound = false;
    private boolean walletBound = false;
    private boolean amountEnabled;

    /**
     * 1 means the pager shows pie slices, 2 means it shows promotions; onEvent(UpdateAssets) sets
     * it before the adapter is counted.
     */
    public int cardType = 1;
    /**
     * Kept so the promotion popup is shown at most once for this fragment instance.
     */
    private PopupDialog promoDialog;

    /**
     * Returns the content-view array for a wallet key, creating an empty ten-slot array on first
     * request so callers never receive null. Keys with equal hashCode share one array.
     */
    public TextView[] getValueViews(String key){

        TextView[] views = walletValueViews.get(key.hashCode());
        if (views == null){
            walletValueViews.put(key.hashCode(), new TextView[10]);
            views = walletValueViews.get(key.hashCode());
        }
        return views;
    }

    /**
     * Receives each asset snapshot from AssetsUpdateManager while registered, from onCreate until
     * onDestroy.
     */
    AssetsUpdateManager.UpdateListener assetsListener = new AssetsUpdateManager.UpdateListener(getClass().hashCode()) {
        @Override
        public void onUpdate(UpdateAssets assets) {
            // Snapshots that arrive while the fragment has no activity are dropped, since the
            // dialogs and views below need it.
            if (getHostActivity() == null) return;

            // The tag lets toggleAmountVisibility send the latest snapshot with its visibility
            // event, so unmasking can redraw without a new fetch.
            amountView.setTag(assets);
            // Sticky posting also delivers the snapshot to onEvent(UpdateAssets) if this fragment
            // subscribes only after the post.
            EventBus.getDefault().postSticky(assets);

            // The agreement dialog takes priority and moves the state from 0 to 1 so it appears
            // once; while the state is 1 the promotion popup is held back.
            if (AppSettings.agreementState == 0 && assets.data.updateAgreement != null) {
                UpdateAgreementDialog dialog = new UpdateAgreementDialog(getHostActivity(), assets.data.updateAgreement);
                dialog.show();
                AppSettings.agreementState = 1;
            }else{
                if (MainActivity.popupData != null && AppSettings.agreementState != 1){
                    if (promoDialog == null){
                        promoDialog = new PopupDialog(getHostActivity(), MainActivity.popupData);
                        promoDialog.show();
                    }
                }
            }
        }
    };

    /**
     * Writes each counter value into whichever total view this density shows; the null checks
     * cover values that arrive before the pager exists or after the view is gone.
     */
    private CounterObserver totalCounter = new CounterObserver(getClass().getName() + "total", false) {
        @Override
        protected void onValue(double v) {
            if (getView() != null && pagerAdapter != null && amountTextView != null) {
                String formatted = TotalAmountCounter.getInstance().getFormatter().format(v);
                if (screenDensity.equals("hdpi") || screenDensity.equals("mdpi")){
                    amountTextView2.setText(formatted);
                }else{
                    amountTextView.setText(formatted);
                }
            }
        }
    };

    /**
     * Pushes each bao value into every recorded bao card view, so looped duplicates stay in step.
     */
    private CounterObserver baoCounter = new CounterObserver(getClass().getName() + "bao", false) {
        @Override
        protected void onValue(double v) {
            for (TextView valueView : baoValueViews) {
                if (baoBound && valueView != null)
                    valueView.setText(BaoAmountCounter.getInstance().getFormatter().format(v));
            }
        }
    };

    /**
     * Works like baoCounter for a single wallet, using key both to pick the view array and to
     * fetch the counter whose formatter is applied.
     */
    private CounterObserver walletCounter = new CounterObserver(getClass().getName() + "wallet", false) {
        @Override
        public void onValue(double v) {
            for (TextView valueView : getValueViews(key)) {
                if (walletBound && valueView != null)
                    valueView.setText(WalletCounterHolder.getInstance().getCounter(key).getFormatter().format(v));
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed before any view is built, because every view-building path compares it with
        // "hdpi" and "mdpi".
        screenDensity = getString(R.string.device_fix);
        setEventBusUntilDestroyView(true);

        // Paired with removeListener in onDestroy, so the registration spans view recreation
        // rather than one view's lifetime.
        AssetsUpdateManager.get().addListener(assetsListener);

    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_home_0, container, false);
    }

    /**
     * Toggles only when the stored amountGuard preference differs from the current mask flag; for
     * example a stored true with masked false triggers a toggle that posts masked true.
     */
    public void onAmountClick(View view) {
        if (MelveliaApplication.getInstance().preferences.amountGuard().get(false) != AmountVisibilityEvent.masked) {
            toggleAmountVisibility(view);
        }
    }

    Activity getHostActivity() {
        return getActivity();
    }

    public void setAmountEnabled(boolean enabled){
        amountEnabled = enabled;
    }

    /**
     * Posts a visibility event carrying the inverse of the current mask flag and the snapshot held
     * in the view's tag, then sets the eye icon from the flag as it stands after the post. Any
     * exception, including a failed cast or a missing activity, is printed and swallowed.
     */
    public void toggleAmountVisibility(View view){
        try {
            if (view != null){
                EventBus.getDefault().post(new AmountVisibilityEvent(!AmountVisibilityEvent.masked, view.getTag() != null ? (UpdateAssets) view.getTag() : null));
                // The passed view must be an ImageButton; every caller shown passes amountView.
                ImageButton btn = (ImageButton) view;
                if (AmountVisibilityEvent.masked){
                    btn.setImageResource(R.drawable.ic_eye_close);
                }else{
                    btn.setImageResource(R.drawable.ic_eye);
                }
            }
            // Clears amountEnabled after each toggle and restores it 500 ms later on the main
            // thread.
            setAmountEnabled(false);
            new Handler(getHostActivity().getMainLooper()).postDelayed(() -> setAmountEnabled(true), 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Bound fields such as amountView and title are used right after this call, so they must
        // already be set when the base view is returned.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Brings the mask state in line with the stored preference as soon as the view exists.
        onAmountClick(amountView);
        // On hdpi and mdpi the chart, title and large amount are hidden in favour of the compact
        // amount and its detail link.
        if (screenDensity.equals("hdpi") || screenDensity.equals("mdpi")){
            title.setVisibility(View.GONE);
            amountTextView.setVisibility(View.GONE);
            viewWealthDetail.setVisibility(View.GONE);
            mChart.setVisibility(View.GONE);
            amountTextView2.setVisibility(View.VISIBLE);
            viewWealthDetail2.setVisibility(View.VISIBLE);
        }
        mChart.setRotationEnabled(false);                  //关闭旋转手势
        mChart.setUsePercentValues(true);                //使用百分比显示
        mChart.setExtraOffsets(4f, 4f, 4f, 4f);
        mChart.setDrawCenterText(false);                //不显示中间文字
        mChart.setHoleRadius(90f);
        mChart.setTransparentCircleRadius(80f);
        mChart.setDescription(null);
        mChart.setDrawCenterText(true);
        mChart.getLegend().setEnabled(false);                 //不要相关提示
        mChart.setNoDataText("");                        //没有数据时的提示文本
        // Keeps the chart highlight and the indicator in step with the pager.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                // Folds looped pages back to the real item: with two items shown as four pages,
                // page 3 maps to item 1.
                if (pagerAdapter.looping && position >= 2)
                    position = position - 2;
                // Only pie cards correspond to chart slices; promotion pages move the indicator
                // alone.
                if (cardType == 1){
                    mChart.highlightValue(position, 0);
                }
                mPieIndicator.setIndex(position);
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Registered together with the view, so the total text follows counter updates from here
        // on.
        TotalAmountCounter.getInstance().register(totalCounter);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Ends the listener registration started in onCreate.
        AssetsUpdateManager.get().removeListener(assetsListener);
    }

    /**
     * Rebuilds the whole screen from one snapshot; it runs on the main thread because it touches
     * views and commits fragment transactions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateAssets assets) {

        List<PieEntry> values = new ArrayList<PieEntry>();
        List<Integer> colors = new ArrayList<>();

        // An empty pie list gets a single grey "none" placeholder so the chart still draws one
        // full slice; the snapshot's own list is modified.
        if (assets.data.pieList.size() == 0){
            UpdateAssets.DataBean.PieListBean pieEntity = new UpdateAssets.DataBean.PieListBean();
            pieEntity.color = Arrays.asList(208, 207, 211);
            pieEntity.percent = 200f;
            pieEntity.content = "none";
            assets.data.pieList.add(pieEntity);
        }

        // Picks the card type: a list holding only the placeholder switches to promotion cards
        // counted from the promotion list, while any real slice list shows pie cards.
        if (assets.data.pieList.size() == 0){
            mPieIndicator.setCount(assets.data.promotion.size());
            cardType = 2;
        }else if(assets.data.pieList.size() == 1){

            if (assets.data.pieList.get(0).content.equals("none")){
                mPieIndicator.setCount(assets.data.promotion.size());
                cardType = 2;
            }else{
                mPieIndicator.setCount(assets.data.pieList.size());
                cardType = 1;
            }
        }else{
            mPieIndicator.setCount(assets.data.pieList.size());
            cardType = 1;
        }
        // Each rebuild resets the indicator to the first dot; the reused-adapter branch below
        // moves it to the current page.
        mPieIndicator.setIndex(0);

        for(UpdateAssets.DataBean.PieListBean percent: assets.data.pieList){

            // Each slice value is four times its percent, so 25 becomes 100 and the placeholder's
            // 200 becomes 800; with percentage display on, only the ratios between slices matter.
            // The bean rides along as entry data, and color must hold three ints.
            values.add(new PieEntry(percent.percent * 4, "", percent));
            colors.add(Color.rgb(percent.color.get(0), percent.color.get(1), percent.color.get(2)));
        }

        // The first snapshot creates the data set and highlights slice 0; later snapshots replace
        // values and colors in place and ask the chart to recompute and redraw.
        if (dataSet == null){

            dataSet = new PieDataSet(values, "");
            dataSet.setSliceSpace(0f);
            dataSet.setSelectionShift(10f);
            dataSet.setColors(colors);

            pieData = new PieData(dataSet);
            pieData.setValueTextColor(Color.TRANSPARENT);
            mChart.setData(pieData);
            mChart.highlightValue(0f, 0);

        }else{
            dataSet.setValues(values);
            dataSet.setSliceSpace(0f);
            dataSet.setSelectionShift(10f);
            dataSet.setColors(colors);

            pieData.notifyDataChanged();
            mChart.notifyDataSetChanged();
            mChart.invalidate();
        }

        // The first snapshot creates the adapter; later ones swap its lists, and because
        // getItemPosition returns POSITION_NONE every page is rebuilt.
        if (pagerAdapter == null) {
            pagerAdapter = new MyPagerAdapter(assets.data.pieList, assets.data.promotion);
            mViewPager.setAdapter(pagerAdapter);
        } else {
            // Resyncs the dot that setIndex(0) reset, while the pager keeps its current page; on a
            // looping pager, page 2 maps back to dot 0.
            if (pagerAdapter.looping && mViewPager.getCurrentItem() >= 2)
                mPieIndicator.setIndex(mViewPager.getCurrentItem() - 2);
            else
                mPieIndicator.setIndex(mViewPager.getCurrentItem());
            pagerAdapter.updateItems(assets.data.pieList, assets.data.promotion);
            pagerAdapter.notifyDataSetChanged();
        }

        String formatted;

        // While the total counter is suspended, the total text is left alone here.
        if (!TotalAmountCounter.getInstance().suspended) {
            if (AmountVisibilityEvent.masked){
                if (screenDensity.equals("hdpi") || screenDensity.equals("mdpi")){
                    AmountVisibilityEvent.applyMask(amountTextView2);
                }else{
                    AmountVisibilityEvent.applyMask(amountTextView);
                }
            }else {
                // total is in hundredths: 12345 is formatted as 123.45, and zero or less shows the
                // no-charge text instead.
                if (assets.data.total > 0){
                    formatted = TotalAmountCounter.getInstance().getFormatter().format(assets.data.total / 100.0);
                    if (screenDensity.equals("hdpi") || screenDensity.equals("mdpi")){
                        amountTextView2.setText(formatted);
                    }else{
                        amountTextView.setText(formatted);
                    }
                }else{
                    if (screenDensity.equals("hdpi") || screenDensity.equals("mdpi")){
                        amountTextView2.setText(R.string.no_charge);
                    }else{
                        amountTextView.setText(R.string.no_charge);
                    }
                }
            }
        }

        // The wealth detail link is shown only when the total is positive.
        if (assets.data.total > 0){
            if (screenDensity.equals("hdpi") || screenDensity.equals("mdpi")){
                viewWealthDetail2.setVisibility(View.VISIBLE);
            }else{
                viewWealthDetail.setVisibility(View.VISIBLE);
            }
        }else{
            if (screenDensity.equals("hdpi") || screenDensity.equals("mdpi")){
                viewWealthDetail2.setVisibility(View.GONE);
            }else{
                viewWealthDetail.setVisibility(View.GONE);
            }
        }

        // When masked, the total is masked again after the texts above; otherwise the insurance
        // score fragment is placed in the content area.
        if (AmountVisibilityEvent.masked) {
            if (screenDensity.equals("hdpi") || screenDensity.equals("mdpi")){
                AmountVisibilityEvent.applyMask(amountTextView2);
            }else{
                AmountVisibilityEvent.applyMask(amountTextView);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("BaoxianScore", assets.data.baoxianScore);
            Fragment fragment = Fragment.instantiate(getHostActivity(), BaoxianForMainFragment.class.getName(), bundle);
            getChildFragmentManager().beginTransaction().replace(R.id.content_fragment, fragment).commit();
        }

        // This transaction is committed after the insurance one, so when promotions are present
        // the intro fragment replaces it in the same container.
        if (assets.data.promotions != null){
            Bundle bundle = new Bundle();
            bundle.putSerializable("Promotions", assets.data.promotions);
            Fragment fragment = Fragment.instantiate(getHostActivity(), IntroForMainFragment.class.getName(), bundle);
            getChildFragmentManager().beginTransaction().replace(R.id.content_fragment, fragment).commit();
        }

        // A single page needs no indicator.
        if (mPieIndicator.getCount() == 1){
            mPieIndicator.setVisibility(View.GONE);
        }else{
            mPieIndicator.setVisibility(View.VISIBLE);
        }

        // The guide row shows whenever promotionText is set; only with a promotionLink does
        // tapping it open the link.
        if (!TextUtils.isEmpty(assets.data.promotionText)){
            if (!TextUtils.isEmpty(assets.data.promotionLink)) {
                guideArrow.setVisibility(View.VISIBLE);
                guideTextView.setVisibility(View.VISIBLE);
                guideTextView.setText(assets.data.promotionText);
                guideArrow.setImageResource(R.drawable.ic_arrow_list_primary);
                guideTextView.setOnClickListener(v -> openPromotionLink(assets, v));
            } else {
                guideArrow.setVisibility(View.VISIBLE);
                guideTextView.setVisibility(View.VISIBLE);
                guideTextView.setText(assets.data.promotionText);
                guideArrow.setImageResource(R.drawable.ic_arrow_list_primary);
            }
        } else {
            guideArrow.setVisibility(View.GONE);
            guideTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the promotion link by handing the built URL to the web view client's loading hook,
     * with no WebView passed.
     */
    final void openPromotionLink(UpdateAssets assets, View v){
        ActivityWebViewClient linkOpener = new ActivityWebViewClient(getHostActivity());
        linkOpener.shouldOverrideUrlLoading(null, UrlHelper.buildUrl(assets.data.promotionLink));
    }

    /**
     * Called while a bao card is built: reapplies the mask or the cached total text, then
     * registers the bao counter so card values keep updating.
     */
    private void bindBaoCounter(UpdateAssets.DataBean.PieListBean bao) {
        if (AmountVisibilityEvent.masked) {
            if (screenDensity.equals("hdpi") || screenDensity.equals("mdpi")){
                AmountVisibilityEvent.applyMask(amountTextView2);
            }else{
                AmountVisibilityEvent.applyMask(amountTextView);
            }
        } else {
            String cachedText = TotalAmountCounter.getInstance().getCachedText();
            if (!TextUtils.isEmpty(cachedText))
                if (screenDensity.equals("hdpi") || screenDensity.equals("mdpi")){
                    amountTextView2.setText(cachedText);
                }else{
                    amountTextView.setText(cachedText);
                }
        }
        BaoAmountCounter.getInstance().register(baoCounter);
    }

    /**
     * Same as bindBaoCounter, but registers walletCounter on the counter for this card's wallet
     * key.
     */
    private void bindWalletCounter(UpdateAssets.DataBean.PieListBean balance) {
        if (AmountVisibilityEvent.masked) {
            if (screenDensity.equals("hdpi") || screenDensity.equals("mdpi")){
                AmountVisibilityEvent.applyMask(amountTextView2);
            }else{
                AmountVisibilityEvent.applyMask(amountTextView);
            }
        } else {
            String cachedText = TotalAmountCounter.getInstance().getCachedText();
            if (!TextUtils.isEmpty(cachedText))
                if (screenDensity.equals("hdpi") || screenDensity.equals("mdpi")){
                    amountTextView2.setText(cachedText);
                }else{
                    amountTextView.setText(cachedText);
                }
        }

        WalletCounterHolder.getInstance().getCounter(balance.key).register(walletCounter);
    }

    /**
     * Masking redraws the pages with masked values; unmasking replays the carried snapshot or asks
     * for a fresh one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AmountVisibilityEvent event) {
        if (AmountVisibilityEvent.masked) {
            if (screenDensity.equals("hdpi") || screenDensity.equals("mdpi")){
                AmountVisibilityEvent.applyMask(amountTextView2);
            }else{
                AmountVisibilityEvent.applyMask(amountTextView);
            }
            // Rebuilds every page, because getItemPosition returns POSITION_NONE, so the card
            // texts pick up the mask.
            pagerAdapter.notifyDataSetChanged();
        } else {
            // If the event carries no snapshot, a new one is requested; otherwise the carried one
            // is re-posted so onEvent(UpdateAssets) redraws the unmasked values.
            if (event.assets == null) {
                AssetsUpdateManager.get().notifyAssets(getHostActivity());
            } else {
                EventBus.getDefault().postSticky(event.assets);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Requests a fresh snapshot on every resume; the result comes back through assetsListener.
        AssetsUpdateManager.get().notifyAssets(getHostActivity());
    }

    /**
     * Builds pages from either the pie list or the promotion list, depending on cardType. Its
     * bound fields are rebound to each pie page as it is built, so they refer to the right views
     * only inside instantiateItem for that page.
     */
    public class MyPagerAdapter extends PagerAdapter {

        private List<UpdateAssets.DataBean.PieListBean> pieList;
        /**
         * True when exactly two items are shown as four pages; it is recomputed as a side effect
         * of getCount.
         */
        public boolean looping = false;
        private List<UpdateAssets.DataBean.PromotionBean> promotionList;

        public MyPagerAdapter(List<UpdateAssets.DataBean.PieListBean> pieList, List<UpdateAssets.DataBean.PromotionBean> promotionList) {
            this.pieList = pieList;
            this.promotionList = promotionList;
        }

        /**
         * Only swaps the list references; callers must call notifyDataSetChanged for the pages to
         * change.
         */
        public void updateItems(List<UpdateAssets.DataBean.PieListBean> pieList, List<UpdateAssets.DataBean.PromotionBean> promotionList) {
            this.pieList = pieList;
            this.promotionList = promotionList;
        }

        @Override
        public int getCount() {

            // Counts the list that cardType selects; any other cardType yields zero pages.
            int count = 0;
            if (cardType == 1) {
                count = pieList.size();
            } else if(cardType == 2) {
                count = promotionList.size();
            }

            // Two items become four pages, in the order 0, 1, 0, 1, so paging can loop; looping
            // tells the other methods to subtract 2 from positions 2 and 3.
            if (count == 2) {
                looping = true;
                return 4;
            } else
                looping = false;
            return count;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // finalPosition indexes the list, while position stays the raw page index used below
            // for the value-view slots.
            boolean virtual = looping && position >= 2;
            final int finalPosition = virtual ? position - 2 : position;
            final View itemView;

            if (cardType == 1){
                itemView = View.inflate(container.getContext(), R.layout.view_main_card, null);
                // Points this adapter's fields at the new page's views; the next pie page
                // overwrites them.
                ButterKnife.bind(this, itemView);
                final UpdateAssets.DataBean.PieListBean pieItem = pieList.get(finalPosition);

                subjectTextView.setText(pieItem.title);

                // Bao and wallet cards prefer their counter's cached text and fall back to the
                // snapshot content; every card shows the mask text when masked.
                if (pieItem.bao){
                    if (AmountVisibilityEvent.masked)
                        contentTextView.setText(AmountVisibilityEvent.MASK);
                    else {
                        String cachedText = BaoAmountCounter.getInstance().getCachedText();
                        if (!TextUtils.isEmpty(cachedText))
                            contentTextView.setText(cachedText);
                        else
                            contentTextView.setText(pieItem.content);
                    }
                }else if (pieItem.wallet){
                    if (AmountVisibilityEvent.masked)
                        contentTextView.setText(AmountVisibilityEvent.MASK);
                    else {
                        String cachedText = WalletCounterHolder.getInstance().getCounter(pieItem.key).getCachedText();
                        if (!TextUtils.isEmpty(cachedText))
                            contentTextView.setText(cachedText);
                        else
                            contentTextView.setText(pieItem.content);
                    }
                }else{
                    if (AmountVisibilityEvent.masked)
                        contentTextView.setText(AmountVisibilityEvent.MASK);
                    else
                        contentTextView.setText(pieItem.content);
                }

                List<Integer> rgbs = pieItem.color;      // 根据获取的颜色，排在第一范围的整数值为R红，第二范围的整数值为G绿，第三范围的整数值为B蓝。
                // The colored block is shown only from Lollipop on and hidden below it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    block.setBackgroundColor(Color.rgb(rgbs.get(0), rgbs.get(1), rgbs.get(2)));
                }else{
                    block.setVisibility(View.GONE);
                }


                // Uses finalPosition, so both looped copies open the same item's link.
                itemView.findViewById(R.id.card_root).setOnClickListener(v -> openPieLink(finalPosition, v));

                if (pieItem.bao){
                    // Records the view under the raw page index so the bao counter updates both
                    // looped copies; indices past the array are skipped.
                    if (position < baoValueViews.length) {
                        baoValueViews[position] = contentTextView;
                    }
                    baoBound = true;
                    bindBaoCounter(pieItem);
                    // Only the first extra entry is shown, in the right row's first two child
                    // TextViews: its title, then its content or the mask. Non-bao cards hide the
                    // row, but the wallet branch below can show it again.
                    if (pieItem.extra != null){
                        UpdateAssets.DataBean.PieListBean.ExtraBean extraBean = pieItem.extra.get(0);
                        rightLinearLayout.setVisibility(View.VISIBLE);
                        if (extraBean != null){
                            ((TextView)rightLinearLayout.getChildAt(0)).setText(extraBean.title);
                            if (AmountVisibilityEvent.masked) {
                                ((TextView)rightLinearLayout.getChildAt(1)).setText(AmountVisibilityEvent.MASK);
                            }else{
                                ((TextView)rightLinearLayout.getChildAt(1)).setText(extraBean.content);
                            }
                        }
                    }
                }else{
                    rightLinearLayout.setVisibility(View.INVISIBLE);
                }

                // Wallet cards record their view under their wallet key, register the wallet
                // counter and fill the right row the same way bao cards do.
                if (pieItem.wallet){
                    TextView[] views = getValueViews(pieItem.key);
                    if (position < views.length) {
                        views[position] = contentTextView;
                    }
                    walletBound = true;
                    bindWalletCounter(pieItem);

                    if (pieItem.extra != null){
                        UpdateAssets.DataBean.PieListBean.ExtraBean extraBean = pieItem.extra.get(0);
                        rightLinearLayout.setVisibility(View.VISIBLE);
                        if (extraBean != null){
                            ((TextView)rightLinearLayout.getChildAt(0)).setText(extraBean.title);
                            if (AmountVisibilityEvent.masked) {
                                ((TextView)rightLinearLayout.getChildAt(1)).setText(AmountVisibilityEvent.MASK);
                            }else{
                                ((TextView)rightLinearLayout.getChildAt(1)).setText(extraBean.content);
                            }
                        }
                    }
                }

                // The balance card reads buttons.get(0) and get(1), so its list must hold at least
                // two entries; a null entry hides that button. All other cards hide the bottom
                // row.
                if (pieItem.key.equals("balance")){
                    if (pieItem.buttons != null){
                        bottomLinearLayout.setVisibility(View.VISIBLE);
                        UpdateAssets.DataBean.PieListBean.ButtonsBean btnLeft = pieItem.buttons.get(0);
                        UpdateAssets.DataBean.PieListBean.ButtonsBean btnRight = pieItem.buttons.get(1);
                        if (btnLeft != null){
                            TextView textView0 = (TextView)bottomLinearLayout.getChildAt(0);
                            textView0.setVisibility(View.VISIBLE);
                            textView0.setText(btnLeft.text);
                            textView0.setOnClickListener(v -> openButtonLink(btnLeft, v));
                        }else{
                            bottomLinearLayout.getChildAt(0).setVisibility(View.GONE);

                        }
                        if (btnRight != null){
                            TextView textView1 = (TextView)bottomLinearLayout.getChildAt(1);
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setText(btnRight.text);
                            textView1.setOnClickListener(v -> openBalanceButtonLink(btnRight, v));
                            // 金额大于0时才可点击
                            try {
                                // Parses the displayed content as a plain number; if parsing
                                // fails, the button keeps its previous enabled state.
                                if (Double.parseDouble(AmountParser.toPlainNumber(pieItem.content)) > 0){
                                    textView1.setEnabled(true);
                                }else{
                                    textView1.setEnabled(false);
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }else{
                            bottomLinearLayout.getChildAt(1).setVisibility(View.GONE);

                        }
                    }
                }else{
                    bottomLinearLayout.setVisibility(View.INVISIBLE);
                }

            } else if (cardType == 2){

                itemView = View.inflate(container.getContext(), R.layout.view_promotion, null);

                final UpdateAssets.DataBean.PromotionBean promotionItem = promotionList.get(finalPosition);

                // Each promotion page gets a new holder, so its views are not shared the way the
                // pie card fields are.
                PromotionViewHolder promotionVh = new PromotionViewHolder();
                ButterKnife.bind(promotionVh, itemView);

                List<Integer> rgbs = promotionItem.color;      // 根据获取的颜色，排在第一范围的整数值为R红，第二范围的整数值为G绿，第三范围的整数值为B蓝。
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    promotionVh.blockView.setBackgroundColor(Color.rgb(rgbs.get(0), rgbs.get(1), rgbs.get(2)));
                }else{
                    promotionVh.blockView.setVisibility(View.GONE);
                }

                // The promotion color tints the highlight text on every SDK level, even where the
                // block is hidden.
                promotionVh.highlightView.setTextColor(Color.rgb(rgbs.get(0), rgbs.get(1), rgbs.get(2)));
                promotionVh.highlightView.setText(promotionItem.highlight);

                promotionVh.descView.setText(promotionItem.desc);
                promotionVh.highlightDescView.setText(promotionItem.highlightDesc);
                promotionVh.titleView.setText(promotionItem.title);

                itemView.findViewById(R.id.card_root).setOnClickListener(v -> openPromotionItemLink(promotionItem, v));

            }else{

                itemView = null;
            }

            // Both card layouts must contain pie_zone and hide_zone: the first opens the wealth
            // detail screen, the second toggles amount masking.
            if (itemView != null){

                View pieZoneView = itemView.findViewById(R.id.pie_zone);
                View hideZoneView = itemView.findViewById(R.id.hide_zone);

                pieZoneView.setOnClickListener(v -> openWealthDetail(v));
                hideZoneView.setOnClickListener(v -> onToggleAmountClick(v));
            }

            container.addView(itemView);

            return itemView;
        }

        /**
         * Receives the folded list index, not a raw looped page index.
         */
        final void openPieLink(int position, View v){
            ActivityWebViewClient linkOpener = new ActivityWebViewClient(getHostActivity());
            linkOpener.shouldOverrideUrlLoading(null, UrlHelper.buildUrl(pieList.get(position).link));
        }

        /**
         * This handler and openBalanceButtonLink both open the button's link through WebNavigator,
         * using the clicked view's context.
         */
        final void openButtonLink(UpdateAssets.DataBean.PieListBean.ButtonsBean button, View v){
            WebNavigator.startWebView(v.getContext(), button.link);
        }

        final void openBalanceButtonLink(UpdateAssets.DataBean.PieListBean.ButtonsBean button, View v){
            WebNavigator.startWebView(v.getContext(), button.link);
        }

        final void openPromotionItemLink(UpdateAssets.DataBean.PromotionBean button, View v){
            ActivityWebViewClient linkOpener = new ActivityWebViewClient(getHostActivity());
            linkOpener.shouldOverrideUrlLoading(null, UrlHelper.buildUrl(button.link));
        }

        final void openWealthDetail(View v){

            Intent intent = new Intent(HomeFragment0.this.getHostActivity(), UserWealthActivity.class);
            startActivity(intent);
        }

        final void onToggleAmountClick(View v){
            // Toggles through the fragment's amountView rather than the tapped zone, so its eye
            // icon and stored snapshot are the ones used.
            HomeFragment0.this.toggleAmountVisibility(amountView);
        }

        /**
         * POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all pages, which is
         * how mask and data changes reach existing cards.
         */
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }

        /**
         * Removes the page view that instantiateItem added and returned as the page's key object.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Bound to each pie page by ButterKnife.bind(this, itemView); these fields hold only the
         * views of the page most recently built.
         */
        @BindView(R.id.right_layout) LinearLayout rightLinearLayout;
        @BindView(R.id.subject) TextView subjectTextView;
        @BindView(R.id.content) TextView contentTextView;
        @BindView(R.id.block) View block;
        @BindView(R.id.bottom_layout) LinearLayout bottomLinearLayout;

        public class PromotionViewHolder {
            @BindView(R.id.block) public View blockView;
            @BindView(R.id.highlight) public TextView highlightView;
            @BindView(R.id.desc) public TextView descView;
            @BindView(R.id.title) public TextView titleView;
            @BindView(R.id.highlightDesc) public TextView highlightDescView;
        }
    }
}
