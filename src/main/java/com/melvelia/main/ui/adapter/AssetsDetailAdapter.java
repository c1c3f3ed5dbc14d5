/*
 * Feeds a RecyclerView listing an assets summary: a header with total and yesterday's earnings,
 * one row per purchased entry, and a footer. getItemViewType derives row types from entry flags,
 * but onCreateViewHolder only tells header and footer apart, so all other rows get an
 * ItemViewHolderExt. onBindViewHolder fills it from the UpdateAssets data and remembers the center
 * TextView of bao and wallet rows, so the two CounterObserver callbacks can push live amounts from
 * the BaoAmountCounter and WalletCounterHolder singletons into them. Clicks on the income area,
 * row buttons and rows open web pages.
 */
package com.melvelia.main.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.premnirmal.textcounter.CounterObserver;

import com.melvelia.main.R;
import com.melvelia.main.app.UrlHelper;
import com.melvelia.main.db.model.UpdateAssets;
import com.melvelia.main.ui.webview.ActivityWebViewClient;
import com.melvelia.main.ui.widget.BaoAmountCounter;
import com.melvelia.main.ui.widget.WalletCounterHolder;
import com.melvelia.main.util.AmountParser;
import com.melvelia.main.util.WebNavigator;

public class AssetsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private LayoutInflater inflater;
    /**
     * Center TextView of the most recently bound bao row; it stays null until such a row is bound,
     * and baoCounter then skips its update.
     */
    private TextView baoTextView = null;
    /**
     * Center TextViews of wallet rows keyed by the hashCode of the entry key; a later bind with
     * the same key replaces the entry.
     */
    private SparseArray<TextView> walletTextViews = new SparseArray<>();
    /**
     * assets.data.purchasedList is dereferenced without null checks by getItemCount and the
     * bindings, so it must be non-null.
     */
    private UpdateAssets assets;
    /**
     * Receives each new bao amount, formats it with BaoAmountCounter's formatter and writes it
     * into baoTextView; registered once in the constructor.
     */
    CounterObserver baoCounter = new CounterObserver(getClass().getName() + "bao", false) {
        @Override
        protected void onValue(double d) {
            String baoText = BaoAmountCounter.getInstance().getFormatter().format(Double.valueOf(d));
            if (baoTextView != null) {
                baoTextView.setText(baoText);
            }
        }
    };
    /**
     * Each wallet row's TextView is stored under its key's hashCode, and this callback looks it up
     * with key.hashCode(), so updates reach a row only when both hashes match.
     */
    private CounterObserver walletCounter = new CounterObserver(getClass().getName() + "wallet", false) {
        @Override
        public void onValue(double d) {
            // key is the counter's own inherited key
            String content = WalletCounterHolder.getInstance().getCounter(key).getFormatter().format(Double.valueOf(d));
            TextView walletTextView = walletTextViews.get(key.hashCode());
            if (walletTextView != null) {
                walletTextView.setText(content);
            }
        }
    };
    public AssetsDetailAdapter(Context context,
                               UpdateAssets assets) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.assets = assets;
        // Only the bao observer is registered here; walletCounter is registered on each wallet
        // row's counter during binding.
        BaoAmountCounter.getInstance().register(baoCounter);
    }
    /**
     * Only swaps the reference; the RecyclerView is not notified, so the caller must trigger a
     * refresh for the new data to show.
     */
    public void setAssets(UpdateAssets assets) {
        this.assets = assets;
    }
    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header and the last position the footer; with three purchased entries
        // getItemCount is 5, so positions 1 to 3 map to indexes 0 to 2.
        if (position == 0) {
            return itemView_head;
        }
        if (position == getItemCount() - 1) {
            return itemView_footer;
        }
        int index = position - 1;
        if (index < assets.data.purchasedList.size()) {
            UpdateAssets.DataBean.PurchasedListBean purchased = assets.data.purchasedList.get(index);
            if (purchased.wallet) {
                // Wallet rows get a type derived from the key's hash plus 4; the wallet flag is
                // checked first, so it wins over bao when both are set.
                return purchased.key.hashCode() + 4;
            }
            if (purchased.bao) {
                return 5;
            }
        }
        return itemView_purchased;
    }
    @Override
    public int getItemCount() {
        // Two extra positions for the header and the footer, so an empty list still shows both.
        return assets.data.purchasedList.size() + 2;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == itemView_footer) {
            View view = inflater.inflate(R.layout.fragment_assets_detail_footer, parent, false);
            return new RecyclerView.ViewHolder(view){};
        }
        if (viewType == itemView_head) {
            View view = inflater.inflate(R.layout.assets_detail_item_head, parent, false);
            return new HeadViewHolder(view);
        }
        // Every type other than header and footer, including bao and wallet types, lands here,
        // which is why onBindViewHolder can cast any ItemViewHolder to ItemViewHolderExt.
        return new ItemViewHolderExt(inflater.inflate(R.layout.assets_detail_item_purchased, parent, false));
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == itemView_head) {
            HeadViewHolder head = (HeadViewHolder) holder;
            // Amounts arrive in hundredths, so 12345 becomes 123.45 before AMOUNT_FORMAT formats
            // it.
            head.earningTotal.setText(AmountParser.AMOUNT_FORMAT.format(assets.data.earningTotal/100.0));
            head.earningYesterday.setText(AmountParser.AMOUNT_FORMAT.format(assets.data.earningYesterday/100.0));
            head.incomeViewGroup.setClickable(true);
            head.incomeViewGroup.setOnClickListener(this::onIncomeClick);
        }
        int index = position - 1;
        // Header and footer holders are not ItemViewHolder instances, so only purchased rows pass;
        // the index check keeps the lookup inside purchasedList.
        if (holder instanceof ItemViewHolder && index < assets.data.purchasedList.size()) {
            ItemViewHolderExt i = (ItemViewHolderExt) holder;
            // Holders are recycled, so text, the extra section and button visibility left from a
            // previous row are cleared before binding.
            resetItemViews(i);

            UpdateAssets.DataBean.PurchasedListBean listItem = assets.data.purchasedList.get(index);

            if (listItem.bao) {
                // Holds only the latest bao row; binding another bao row redirects the live
                // updates to it.
                baoTextView = i.centerTextView;
            }
            if (listItem.wallet) {
                walletTextViews.put(listItem.key.hashCode(), i.centerTextView);
                // Registered on every bind of a wallet row; the counter for that key then feeds
                // walletCounter, which finds the row in walletTextViews.
                WalletCounterHolder.getInstance().getCounter(listItem.key).register(walletCounter);
            }

            i.leftTextView.setText(listItem.title);
            if (listItem.bao) {
                // A cached counter text is preferred so the row shows the latest live amount;
                // otherwise the static content from the data is used.
                String baoValue = BaoAmountCounter.getInstance().getCachedText();
                if (! TextUtils.isEmpty(baoValue)) {
                    i.centerTextView.setText(baoValue);
                } else {
                    i.centerTextView.setText(listItem.content);
                }
            } else if (listItem.wallet) {
                String walletValue = WalletCounterHolder.getInstance().getCounter(listItem.key).getCachedText();
                if (! TextUtils.isEmpty(walletValue)) {
                    i.centerTextView.setText(walletValue);
                } else {
                    i.centerTextView.setText(listItem.content);
                }
            } else {
                i.centerTextView.setText(listItem.content);
            }
            //noinspection ResourceType
            i.back.setBackgroundColor(Color.rgb(listItem.color.get(0), listItem.color.get(1), listItem.color.get(2)));

            // A null buttons list leaves both buttons hidden by resetItemViews; a non-null list
            // must have at least two entries, and a null entry hides that button.
            if (listItem.buttons != null) {
                i.bottomLinearLayout.setVisibility(View.VISIBLE);
                UpdateAssets.DataBean.PurchasedListBean.ButtonsBeanX button1 = listItem.buttons.get(0);
                UpdateAssets.DataBean.PurchasedListBean.ButtonsBeanX button2 = listItem.buttons.get(1);
                if (button1 != null) {
                    TextView button1TextView = (TextView) i.bottomLinearLayout.getChildAt(0);
                    button1TextView.setVisibility(View.VISIBLE);
                    button1TextView.setText(button1.text);
                    button1TextView.setOnClickListener(view -> openLinkFromButton(button1, view));
                } else {
                    i.bottomLinearLayout.getChildAt(0).setVisibility(View.GONE);
                }
                if (button2 != null) {
                    TextView button2TextView = (TextView) i.bottomLinearLayout.getChildAt(1);
                    button2TextView.setVisibility(View.VISIBLE);
                    button2TextView.setText(button2.text);
                    button2TextView.setOnClickListener(view -> openButtonLink(button2, view));
                    // For the balance row, button2 is enabled only when the content parses to an
                    // amount above zero; a balance of 0.00 disables it and grays its text.
                    if (listItem.key.equals("balance")) {
                        try {
                            double balance = Double.parseDouble(AmountParser.toPlainNumber(listItem.content));
                            if (balance > 0.00) {
                                button2TextView.setEnabled(true);
                                button2TextView.setTextColor(context.getResources().getColor(R.color.link));
                            }
                            else {
                                button2TextView.setEnabled(false);
                                button2TextView.setTextColor(context.getResources().getColor(android.R.color.darker_gray));
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    i.bottomLinearLayout.getChildAt(1).setVisibility(View.GONE);
                }
            }
            // An empty or null unsettled value hides the whole unsettled block; otherwise the
            // label string is prefixed to the value and the question button opens the explanation
            // dialog.
            if (TextUtils.isEmpty(listItem.unsettled)) {
                i.root3Layout.setVisibility(View.GONE);
            } else {
                i.root3Layout.setVisibility(View.VISIBLE);
                i.unsettledTextView.setText(context.getResources().getString(R.string.unsettled) + listItem.unsettled);
                i.questionButton.setOnClickListener(this::onQuestionClick);
            }
            // At most three extra entries are shown, in order; slots without an entry keep the
            // empty text set by resetItemViews, and a null or empty list hides the extra section.
            if (listItem.extra != null && listItem.extra.size() > 0) {
                i.extra1Title.setText(listItem.extra.get(0).title);
                i.extra1Content.setText(listItem.extra.get(0).content);
                if (listItem.extra.size() > 1) {
                    i.extra2Title.setText(listItem.extra.get(1).title);
                    i.extra2Content.setText(listItem.extra.get(1).content);
                }
                if (listItem.extra.size() > 2) {
                    i.extra3Title.setText(listItem.extra.get(2).title);
                    i.extra3Content.setText(listItem.extra.get(2).content);
                }
            } else {
                i.extra.setVisibility(View.GONE);
            }
            // The link is stored as the row's tag, where ItemViewHolder.onItemClick reads it back
            // on a click.
            i.itemView.setTag(listItem.link);
        }
    }

    final void onIncomeClick(View view) {
        WebNavigator.startWebView(context, UrlHelper.INCOME_URL);
    }

    /**
     * Both button listeners open the button's link in the web view; the View argument only fits
     * the click listener signature.
     */
    final void openLinkFromButton(UpdateAssets.DataBean.PurchasedListBean.ButtonsBeanX button, View view) {
        WebNavigator.startWebView(context, button.link);
    }

    final void openButtonLink(UpdateAssets.DataBean.PurchasedListBean.ButtonsBeanX button, View view) {
        WebNavigator.startWebView(context, button.link);
    }

    final void onQuestionClick(View view) {
        showUnsettledDialog();
    }

    private void showUnsettledDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context, R.style.AlertDialog);
        builder.setNegativeButton(
                R.string.yes_i_do,
                (dialog, id) -> dialog.cancel()
        ).setMessage(R.string.unsettled_question).show();
    }
    /**
     * The extra fields are bound as required and used without checks, while the four inherited
     * optional fields are null-checked. Buttons are hidden here and shown again only when the
     * bound entry supplies them.
     */
    private void resetItemViews(ItemViewHolderExt i) {
        i.extra.setVisibility(View.VISIBLE);
        i.extra1Title.setText("");
        i.extra2Title.setText("");
        i.extra3Title.setText("");
        i.extra1Content.setText("");
        i.extra2Content.setText("");
        i.extra3Content.setText("");

        if (i.leftTextView != null) {
            i.leftTextView.setText("");
        }
        if (i.centerTextView != null) {
            i.centerTextView.setText("");
        }
        if (i.rightTextView != null) {
            i.rightTextView.setText("");
        }
        if (i.bottomLinearLayout != null) {
            View button1 = i.bottomLinearLayout.getChildAt(0);
            if (button1 != null) {
                button1.setVisibility(View.GONE);
            }
            View button2 = i.bottomLinearLayout.getChildAt(1);
            if (button2 != null) {
                button2.setVisibility(View.GONE);
            }
        }
    }
    public class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.earning_total) TextView earningTotal;
        @BindView(R.id.earning_yesterday) TextView earningYesterday;
        @BindView(R.id.income) ViewGroup incomeViewGroup;

        HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Base holder for purchased rows; its views are optional, and whole-row clicks are handled
     * here.
     */
    public class ItemViewHolder  extends RecyclerView.ViewHolder {
        @Nullable @BindView(R.id.bottom_layout) ViewGroup bottomLinearLayout;
        @Nullable @BindView(R.id.center) TextView centerTextView;
        @Nullable @BindView(R.id.right) TextView rightTextView;
        @Nullable @BindView(R.id.left) TextView leftTextView;

        ItemViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind picks the binding for the runtime class, so an ItemViewHolderExt
            // gets its extended binding, which also fills these fields.
            ButterKnife.bind(this, itemView);
            this.itemView.setOnClickListener(this::onItemClick);
        }
        /**
         * Reads the link that onBindViewHolder put in the tag, doing nothing when it is empty or
         * null. The URL from UrlHelper.buildUrl goes to ActivityWebViewClient with no WebView, and
         * any exception, including a ClassCastException when context is not an Activity, is
         * printed and swallowed.
         */
        final void onItemClick(View view) {
            try {
                String urlLink = (String) view.getTag();
                if (!TextUtils.isEmpty(urlLink)) {
                    new ActivityWebViewClient((Activity) context).shouldOverrideUrlLoading(null, UrlHelper.buildUrl(urlLink));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Full purchased-row holder created for every position other than header and footer; adds the
     * extra, unsettled and background views.
     */
    public class ItemViewHolderExt  extends ItemViewHolder {
        @BindView(R.id.upper) View upper;
        @BindView(R.id.root) View back;
        @BindView(R.id.extra) View extra;
        @BindView(R.id.extra_1_title) TextView extra1Title;
        @BindView(R.id.extra_1_content) TextView extra1Content;
        @BindView(R.id.extra_2_title) TextView extra2Title;
        @BindView(R.id.extra_2_content) TextView extra2Content;
        @BindView(R.id.extra_3_title) TextView extra3Title;
        @BindView(R.id.extra_3_content) TextView extra3Content;
        @BindView(R.id.unsettled) TextView unsettledTextView;
        @BindView(R.id.question) ImageButton questionButton;
        @BindView(R.id.root3) FrameLayout root3Layout;
        ItemViewHolderExt(View itemView) {
            super(itemView);
        }
    }
    /**
     * Row type ids for footer, plain purchased rows and header; bao rows use 5 and wallet rows the
     * key hash plus 4 instead.
     */
    private final static int itemView_footer = 0;
    private final static int itemView_purchased = 2;
    private final static int itemView_head = 3;
}
