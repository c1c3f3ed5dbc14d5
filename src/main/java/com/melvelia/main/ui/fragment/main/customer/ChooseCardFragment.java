/*
 * Lists the host TransferInActivity's bank cards in a vertical RecyclerView, with one footer row
 * after them. The adapter reads activity.bankCard on every count and bind rather than keeping a
 * copy, and it marks the row whose index equals activity.selectedCardIndex. Tapping a card stores
 * its index in the activity, asks the activity to show that card and then triggers back
 * navigation. The host must be a TransferInActivity, because getActivity is cast to it.
 */
package com.melvelia.main.ui.fragment.main.customer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvelia.main.R;
import com.melvelia.main.db.model.BankCard;
import com.melvelia.main.ui.TransferInActivity;
import com.melvelia.main.ui.fragment.BaseFragment;

/**
 * The card chooser of TransferInActivity: one row per bank card, the selected one marked, and a
 * last row whose button adds a card (android:onClick="addCard").
 */
public class ChooseCardFragment extends BaseFragment {
    @BindView(R.id.list)
    public RecyclerView recyclerView;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_choose_card, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new InnerAdapter((TransferInActivity) getActivity()));
        return v;
    }

    static class InnerAdapter extends RecyclerView.Adapter<InnerAdapter.InnerViewHolder> {
        private final TransferInActivity activity;

        InnerAdapter(TransferInActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getItemViewType(int position) {
            // The last position is the footer (type 0) and every other position is a card (type
            // 1). With two cards, positions 0 and 1 are cards and position 2 is the footer.
            return position == getItemCount() - 1 ? 0 : 1;
        }

        @Override
        public int getItemCount() {
            // One row per card plus the footer, so an empty card list still shows the footer. The
            // list itself must not be null.
            return activity.bankCard.getData().getList().size() + 1;
        }

        @Override
        public InnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 1 inflates a card row and any other type inflates the footer, both into the
            // same holder class.
            return new InnerViewHolder(LayoutInflater.from(activity).inflate(viewType == 1
                    ? R.layout.view_bank_card : R.layout.view_bank_card_footer, parent, false));
        }

        @Override
        public void onBindViewHolder(InnerViewHolder holder, int position) {
            // The footer has no card to bind.
            if (getItemViewType(position) == 0) return;
            // Cards start at position 0, so the position is used as the list index as it is.
            BankCard.DataBean.ListBean card = activity.bankCard.getData().getList().get(position);
            holder.titleTextView.setText(activity.cardLabel(card));
            // INVISIBLE rather than GONE keeps the mark's space, so selected and unselected rows
            // line up.
            holder.imageView.setVisibility(activity.selectedCardIndex == position ? View.VISIBLE : View.INVISIBLE);
            // The index is stored before showSelectedCard so that the activity shows the tapped
            // card. onBackPressed then runs the activity's back action.
            holder.itemView.setOnClickListener(view -> {
                activity.selectedCardIndex = position;
                activity.showSelectedCard();
                activity.onBackPressed();
            });
        }

        /**
         * Used for card rows and the footer alike. onBindViewHolder writes only titleTextView and
         * imageView.
         */
        static class InnerViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.icon)
            ImageView iconImageView;
            @BindView(R.id.select)
            ImageView imageView;
            @BindView(R.id.title)
            TextView titleTextView;
            @BindView(R.id.desc)
            TextView descTextView;
            @BindView(R.id.add)
            Button addButton;

            InnerViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
