/*
 * Shows NewUserFixed data as a RecyclerView list: a header row first, then an optional general
 * line row, an optional auto redeem row, one row per ListBean, and a footer row last. bindData
 * copies the DataBean into fields, and getItemCount and getItemViewType derive the row layout from
 * those same fields, so the position arithmetic in onBindViewHolder must match them.
 * onCreateViewHolder inflates a layout per view type and onBindViewHolder fills it, attaching
 * click handlers that open pages through ActivityWebViewClient or WebNavigator. Binding the header
 * also publishes its holder in timelineHolder and fires the ItemActionCallback.
 */
package com.melvelia.main.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvelia.main.R;
import com.melvelia.main.app.UrlHelper;
import com.melvelia.main.db.model.NewUserFixed;
import com.melvelia.main.ui.webview.ActivityWebViewClient;
import com.melvelia.main.ui.widget.BorderLayout;
import com.melvelia.main.ui.widget.TimelineView;
import com.melvelia.main.util.WebNavigator;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewFixedRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating, for color lookups in highlightPlusSigns and as the context for
     * ActivityWebViewClient.
     */
    private final Activity activity;
    private LayoutInflater inflater;

    /**
     * Null until bindData receives a DataBean; the row count and the footer treat null like an
     * empty list.
     */
    private List<NewUserFixed.DataBean.ListBean> items;

    /**
     * Static, so every adapter instance shares it; it stays 0 until a header view has been laid
     * out and is rewritten on each later layout pass.
     */
    public static int headerHeight;

    private ItemActionCallback headerListener;

    private int historyCount;
    private boolean supportAutoRedeem;
    private String autoRedeemStatus;

    /**
     * Holder of the header row most recently bound, set just before the callback fires; null
     * before the first header bind.
     */
    public HeaderViewHolder timelineHolder;

    /**
     * A non-empty generalLineTitle alone decides whether the general line row exists; content and
     * link may be empty.
     */
    private String generalLineTitle;
    private String generalLineContent;
    private String generalLineLink;

    public void setItemActionListener(ItemActionCallback headerListener) {
        this.headerListener = headerListener;
    }

    /**
     * Replaces all row data in one step but does not notify the adapter, so the list changes on
     * screen only after a notify call.
     */
    public void bindData(NewUserFixed.DataBean info) {
        items = info.list;
        historyCount = info.historyCount;
        supportAutoRedeem = info.isSupportAutoRedeemSetting;
        autoRedeemStatus = info.autoRedeemSettingStatus;
        generalLineTitle = info.generalLineTitle;
        generalLineContent = info.generalLineContent;
        generalLineLink = info.generalLineLink;
    }

    public NewFixedRecyclerAdapter(Activity activity, NewUserFixed.DataBean info) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);

        // With null info the list still has two rows, header and footer.
        if (info != null) bindData(info);
    }

    @Override public int getItemCount() {
        // Header and footer are always counted, plus one row each for a general line and for auto
        // redeem. Example: three items, a title and auto redeem on gives 3 + 2 + 1 + 1 = 7 rows.
        return items == null ? 0 + 2 + (!TextUtils.isEmpty(generalLineTitle) ? 1 : 0) + (supportAutoRedeem ? 1 : 0)
                : items.size() + 2 + (!TextUtils.isEmpty(generalLineTitle) ? 1 : 0) + (supportAutoRedeem ? 1 : 0);
    }

    // View types: 0 header, 1 item, 2 footer, 3 auto redeem, 4 general line
    @Override public int getItemViewType(int position) {
        // Traced with a title set, no auto redeem and two items: there are five rows, position 1
        // is type 4, positions 2 and 3 are items, and position 4 is the footer.
        if (position == 0) {
            return 0;
        } else if (((!TextUtils.isEmpty(generalLineTitle) ? 1 : 0) + (supportAutoRedeem ? 1 : 0)) == 1) {
            if (position == 1 && !TextUtils.isEmpty(generalLineTitle)) {
                return 4;
            } else if (position == 1 && supportAutoRedeem) {
                return 3;
            }
        } else {
            // Reached with no optional rows or with both. With both, the general line takes
            // position 1 and auto redeem takes position 2; with none, neither test matches.
            if (position == 1 && !TextUtils.isEmpty(generalLineTitle)) {
                return 4;
            } else if (position == 2 && supportAutoRedeem) {
                return 3;
            }
        }

        // Checked after the optional rows, so with no items the footer directly follows them; an
        // empty list with no optional rows gives header at 0 and footer at 1.
        if (position == getItemCount() - 1) {
            return 2;
        }

        return 1;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            final View view = inflater.inflate(R.layout.new_fixed_header, parent, false);
            // The listener is added once per created header view and records the view's height in
            // the static field after every layout pass.
            view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                headerHeight = view.getHeight();
            });
            return new HeaderViewHolder(view);
        } else if (viewType == 4) {
            return new GeneralLineViewHolder(inflater.inflate(R.layout.fixed_general_line_item, parent, false));
        } else if (viewType == 3) {
            return new AutoRedeemViewHolder(inflater.inflate(R.layout.fixed_auto_redeem_item, parent, false));
        } else if (viewType == 2) {
            return new FooterViewHolder(inflater.inflate(R.layout.fixed_padding_item, parent, false));
        } else {
            return new ItemViewHolder(inflater.inflate(R.layout.new_fixed_item, parent, false));
        }
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderViewHolder) {
            // Stored before the callback so the listener can read the current header holder.
            timelineHolder = (HeaderViewHolder) holder;
            if(headerListener != null) {
                headerListener.onItemAction();
            }
        }

        if (holder instanceof ItemViewHolder) {
            // Position minus the header and the optional rows gives the list index; with both
            // optional rows, position 3 reads items[0].
            final NewUserFixed.DataBean.ListBean data = items.get(position - 1 - (!TextUtils.isEmpty(generalLineTitle) ? 1 : 0) - (supportAutoRedeem ? 1 : 0));
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.titleTextView.setText(data.title);

            // Recycled holders keep earlier labels, so the container is emptied before new ones
            // are added.
            itemHolder.labelLayout.removeAllViews();
            if (data.tags != null && data.tags.size() > 0) {
                itemHolder.labelLayout.removeAllViews();
                LayoutInflater label = LayoutInflater.from(itemHolder.labelLayout.getContext());
                // Each tag inflates one view_lable view whose first child is the TextView that
                // holds the tag text; status is used only when there are no tags.
                for (int tagIndex = 0; tagIndex < data.tags.size(); tagIndex++) {
                    itemHolder.labelLayout.addView(label.inflate(R.layout.view_lable, null));
                    TextView textView = (TextView) ((ViewGroup) itemHolder.labelLayout.getChildAt(tagIndex)).getChildAt(0);
                    textView.setText(data.tags.get(tagIndex));
                }
            } else if (!TextUtils.isEmpty(data.status)) {
                LayoutInflater label = LayoutInflater.from(itemHolder.labelLayout.getContext());
                itemHolder.labelLayout.addView(label.inflate(R.layout.view_lable, null));
                TextView textView = (TextView) ((ViewGroup) itemHolder.labelLayout.getChildAt(0)).getChildAt(0);
                textView.setText(data.status);
            }

            itemHolder.tipTextView.setText(data.extra);

            final List<NewUserFixed.DataBean.ListBean.ExtraInfoBean> extraInfo = data.extra_info;

            // Fills three fixed slots, blanking any slot beyond extraInfo's size so a recycled row
            // shows no leftover text. Only slot 1's content goes through highlightPlusSigns.
            for (int extraIndex = 0; extraIndex < 3; extraIndex++) {
                if (extraInfo == null)
                    break;

                if (extraIndex < extraInfo.size()) {
                    switch (extraIndex) {
                        case 0:
                            itemHolder.title0TextView.setText(extraInfo.get(extraIndex).title);
                            itemHolder.content0TextView.setText(extraInfo.get(extraIndex).content);
                            break;
                        case 1:
                            itemHolder.title1TextView.setText(extraInfo.get(extraIndex).title);
                            itemHolder.content1TextView.setText(highlightPlusSigns(extraInfo.get(extraIndex).content));
                            break;
                        case 2:
                            itemHolder.title2TextView.setText(extraInfo.get(extraIndex).title);
                            itemHolder.content2TextView.setText(extraInfo.get(extraIndex).content);
                            break;
                    }
                } else {
                    switch (extraIndex) {
                        case 0:
                            itemHolder.title0TextView.setText("");
                            itemHolder.content0TextView.setText("");
                            break;
                        case 1:
                            itemHolder.title1TextView.setText("");
                            itemHolder.content1TextView.setText("");
                            break;
                        case 2:
                            itemHolder.title2TextView.setText("");
                            itemHolder.content2TextView.setText("");
                            break;
                    }
                }
            }

            // Replaced on every bind so a recycled row opens the link of its current item.
            itemHolder.itemView.setOnClickListener(view -> openItemLink(data, view));
        }

        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // The record group is hidden for a history count of zero or less; otherwise the count
            // is shown as text.
            if (historyCount <= 0) {
                footerViewHolder.viewFixedRecordTextView.setVisibility(View.GONE);
            } else {
                footerViewHolder.viewFixedRecordTextView.setVisibility(View.VISIBLE);
                footerViewHolder.historyCountTextView.setText(String.valueOf(historyCount));
            }
            // The detail entry shows only when there are no items.
            if (items == null || items.size() <= 0) {
                footerViewHolder.viewFixedDetailTextView.setVisibility(View.VISIBLE);
            } else {
                footerViewHolder.viewFixedDetailTextView.setVisibility(View.GONE);
            }
        }

        if (holder instanceof GeneralLineViewHolder) {
            GeneralLineViewHolder generalLineViewHolder = (GeneralLineViewHolder) holder;
            generalLineViewHolder.title.setText(generalLineTitle);
            generalLineViewHolder.content.setText(generalLineContent);
            // The click listener is attached only when a link exists; onGeneralLineClick reads
            // generalLineLink at click time, so it opens the latest bound link.
            if (!TextUtils.isEmpty(generalLineLink)) {
                generalLineViewHolder.layout.setOnClickListener(this::onGeneralLineClick);
            }
        }

        if (holder instanceof AutoRedeemViewHolder) {
            AutoRedeemViewHolder autoRedeemViewHolder = (AutoRedeemViewHolder) holder;
            autoRedeemViewHolder.autoRedeemStatus.setText(autoRedeemStatus);
            // A static method reference, since the target URL does not depend on adapter state.
            autoRedeemViewHolder.viewRoot.setOnClickListener(NewFixedRecyclerAdapter::onAutoRedeemClick);
        }
    }

    /**
     * The link is passed through UrlHelper.buildUrl and then handed to ActivityWebViewClient with no web
     * view.
     */
    final void openItemLink(NewUserFixed.DataBean.ListBean item, View v) {
        new ActivityWebViewClient(activity).shouldOverrideUrlLoading(null, UrlHelper.buildUrl(item.link));
    }

    final void onGeneralLineClick(View view) {
        WebNavigator.startWebView(view.getContext(), generalLineLink);
    }

    static final void onAutoRedeemClick(View view) {
        WebNavigator.startWebView(view.getContext(), UrlHelper.autoRedeemSettingUrl);
    }

    /**
     * Colors each '+' followed by digits, '.' or '%'. In "+0.5%" the whole run is colored. Spans
     * are exclusive, so text added at either edge stays uncolored. A null content stays null.
     */
    private CharSequence highlightPlusSigns(String content) {
        if (content == null) return null;
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        // The pattern needs a '+' followed by at least one '%', '.' or digit. Example: "rate +1.2%
        // then +3" gets two spans, over "+1.2%" and "+3", while a lone "+" gets none.
        Pattern plusMatcher = Pattern.compile("\\+[%.0-9]+");
        Matcher matcher = plusMatcher.matcher(content);
        while (matcher.find()) {
            if (matcher.start() < matcher.end()) {
                style.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.primary_color)), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return style;
    }

    /**
     * Row for one ListBean; ButterKnife.bind fills its fields through the matching ViewBinding
     * class.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title) public TextView titleTextView;
        @BindView(R.id.label_layout) public ViewGroup labelLayout;
        @BindView(R.id.tip) public TextView tipTextView;
        @BindView(R.id.content0) public TextView content0TextView;
        @BindView(R.id.title0) public TextView title0TextView;
        @BindView(R.id.content1) public TextView content1TextView;
        @BindView(R.id.title1) public TextView title1TextView;
        @BindView(R.id.content2) public TextView content2TextView;
        @BindView(R.id.title2) public TextView title2TextView;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.history_count) public TextView historyCountTextView;
        @BindView(R.id.view_fixed_detail) public TextView viewFixedDetailTextView;
        @BindView(R.id.view_fixed_record) public ViewGroup viewFixedRecordTextView;

        FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Click listeners are set once here rather than on each bind, since the footer's
            // targets do not change with the data.
            viewFixedDetailTextView.setOnClickListener(v -> onDetailClick(v));
            viewFixedRecordTextView.setOnClickListener(v -> onRecordClick(v));
        }

        final void onDetailClick(View view) {
            // Both footer entries build their URL from a fixed UrlHelper value and hand it to
            // ActivityWebViewClient with no web view.
            new ActivityWebViewClient(activity).shouldOverrideUrlLoading(null, UrlHelper.buildUrl(UrlHelper.fixedDetailUrl));
        }

        final void onRecordClick(View view) {
            new ActivityWebViewClient(activity).shouldOverrideUrlLoading(null, UrlHelper.buildUrl(UrlHelper.fixedRecordUrl));
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.time) public TimelineView mTimelineView;
        @BindView(R.id.total_earning) public TextView totalEarningTextView;
        @BindView(R.id.repay) public TextView repayTextView;
        @BindView(R.id.woyaochuiniu) public TextView woyaochuiniu;
        @BindView(R.id.woyaochuiniu_layout) public ViewGroup woyaochuiniuLayout;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.icon)
        public void fixedQuestionForIcon(View view) {
            Toast.makeText(view.getContext(), R.string.fixed_question, Toast.LENGTH_LONG).show();
        }

        @OnClick(R.id.tip)
        public void fixedQuestionForTip(View view) {
            Toast.makeText(view.getContext(), R.string.fixed_question, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called each time the header row is bound, after timelineHolder has been updated.
     */
    public interface ItemActionCallback {
        void onItemAction();
    }

    /**
     * Row holding the general line title and content; layout is the clickable area.
     */
    public class GeneralLineViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.line_title) public TextView title;
        @BindView(R.id.line_content) public TextView content;
        @BindView(R.id.line_layout) public BorderLayout layout;

        GeneralLineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row for the auto redeem status; its root layout receives the click listener in
     * onBindViewHolder.
     */
    public class AutoRedeemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_auto_redeem_status) public TextView autoRedeemStatus;
        @BindView(R.id.view_auto_redeem) public RelativeLayout viewRoot;

        AutoRedeemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
