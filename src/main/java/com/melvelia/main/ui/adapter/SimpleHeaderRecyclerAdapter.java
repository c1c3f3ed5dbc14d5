/*
 * RecyclerView adapter that shows an optional header view, one row per fixed item, and sometimes
 * blank padding rows after the items. getItemCount decides the total, getItemViewType maps each
 * position to header, item or padding using the same header offset, onCreateViewHolder builds a
 * holder per type, and onBindViewHolder fills only item rows. Each item row keeps its link as its
 * view tag, which the click handler opens in WebViewActivity.
 */
package com.melvelia.main.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvelia.main.R;
import com.melvelia.main.app.UrlHelper;
import com.melvelia.main.db.model.UserFixedData;
import com.melvelia.main.ui.WebViewActivity;
import com.melvelia.main.ui.widget.NumberTextView2;

import java.util.List;

public class SimpleHeaderRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Optional; when it is null, item positions start at 0 instead of 1.
     */
    private View headerView;
    /**
     * Lower bound of the item-count range that gets padding rows; see getItemCount.
     */
    private int threshold;
    private List<UserFixedData.DataBean.ListBean> items;

    private LayoutInflater inflater;
    /**
     * Called whenever the header view attaches to the window.
     */
    private HeaderListener listener;

    interface HeaderListener {
        void onHeaderView();
    }

    public SimpleHeaderRecyclerAdapter(Context context, List<UserFixedData.DataBean.ListBean> items, View headerView,
                                       int threshold, HeaderListener listener) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.headerView = headerView;
        this.threshold = threshold;
        this.listener = listener;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.code)
        public TextView codeTextView;
        @BindView(R.id.status)
        public TextView statusTextView;
        @BindView(R.id.amount)
        public NumberTextView2 amountTextView;
        @BindView(R.id.earning)
        public TextView earningTextView;
        @BindView(R.id.deadline)
        public TextView deadlineTextView;

        public ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    static class PaddingViewHolder extends RecyclerView.ViewHolder {

        public PaddingViewHolder(View v) {
            super(v);
        }

    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The header is recognised by its tag, which this adapter never sets, so whoever supplies
        // the view must tag it "header"; item rows carry their link as the tag instead.
        if (holder.itemView.getTag() != null && holder.itemView.getTag().equals("header")) {
            listener.onHeaderView();
        }
    }


    @Override
    public int getItemCount() {
        int itemCount = items.size();

        if (headerView == null) {
            // Counts from threshold to threshold + 2 are padded to threshold + 3. For example,
            // threshold 5 with 6 items gives 8 rows, positions 6 and 7 being padding, while 4 or 8
            // items give 4 or 8 rows.
            if(itemCount > threshold - 1 && itemCount < threshold + 3) {
                return threshold + 3;
            } else {
                return items.size();
            }
        } else {
            // Same rule plus one row for the header: threshold 5 with 6 items gives 9.
            if(itemCount > threshold - 1 && itemCount < threshold + 3) {
                return threshold + 3 + 1;
            } else {
                return items.size() + 1;
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemViewType(int position) {
        // With a header view, position 0 is type 0 and item i sits at position i + 1; without
        // one, item i sits at position i. Positions past the last item are padding.
        if (position == 0 && headerView != null) {
            return 0;
        } else if (position - (headerView == null ? 0 : 1) >= items.size()) {
            return 2;
        } else return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 0) {
            // The supplied header view is wrapped as is; it has nothing to bind, so the padding
            // holder type is enough.
            return new PaddingViewHolder(headerView);
        } else if (viewType == 1) {
            return new ItemViewHolder(inflater.inflate(R.layout.fixed_item, parent, false));
        } else {
            return new PaddingViewHolder(inflater.inflate(R.layout.fixed_padding_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Header and padding holders need no binding and are skipped.
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Offset by one when position 0 holds the header.
            UserFixedData.DataBean.ListBean itemsBean = items.get(position - (headerView == null ? 0 : 1));
            itemViewHolder.amountTextView.setText(itemsBean.amount);
            itemViewHolder.codeTextView.setText(itemsBean.title);
            itemViewHolder.statusTextView.setText(itemsBean.status);
            itemViewHolder.deadlineTextView.setText(itemsBean.desc);
            itemViewHolder.earningTextView.setText(itemsBean.extra);

            // INVISIBLE rather than GONE keeps the earning slot's space, so the row layout stays
            // the same whether or not there is extra text.
            if (TextUtils.isEmpty(itemsBean.extra)) {
                itemViewHolder.earningTextView.setVisibility(View.INVISIBLE);
            } else {
                itemViewHolder.earningTextView.setVisibility(View.VISIBLE);
            }
            // The tag is read again on each click, so a recycled row opens the link of the item it
            // currently shows, and a null link makes the tap do nothing.
            itemViewHolder.itemView.setTag(itemsBean.link);

            // Opens the item's link in a web page when tapped
            itemViewHolder.itemView.setOnClickListener(view -> {
                if (view.getTag() != null) {
                    Intent intent = new Intent(view.getContext(), WebViewActivity.class);
                    intent.putExtra("pageUrl", UrlHelper.buildUrl((String) view.getTag()));
                    view.getContext().startActivity(intent);
                }
            });

        }
    }
}
