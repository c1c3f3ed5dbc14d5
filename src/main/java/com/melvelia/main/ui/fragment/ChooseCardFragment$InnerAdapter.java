/*
 * Lists the user's bank cards, with the radio button checked on the selected one, plus a footer
 * row after the last card. The host context must be a TransferInActivity: the selection is read
 * from and written to its selectedCardIndex, and a tap closes the list through onBackPressed.
 * inflateViewHolder and bindViewHolder do the work behind the RecyclerView callbacks.
 */
package com.melvelia.main.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvelia.main.R;
import com.melvelia.main.db.model.BankCard;
import com.melvelia.main.ui.TransferInActivity;

import java.util.List;

public class ChooseCardFragment$InnerAdapter extends RecyclerView.Adapter<ChooseCardFragment$InnerAdapter$InnerViewHolder> {

        private List<BankCard.DataEntity.ListEntity> cards;
        private Context context;
        private boolean binding;

        public ChooseCardFragment$InnerAdapter(Context context, BankCard bankCard) {
            this.context = context;
            // Needs a non-null bankCard; TransferInActivity.chooseCard only shows this list once
            // cards exist.
            cards = bankCard.getData().getList();
        }

        @Override
        public ChooseCardFragment$InnerAdapter$InnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ChooseCardFragment$InnerAdapter$InnerViewHolder holder, int position) {
            bindViewHolder(holder, position);
        }

        private void onItemClick(int position, View view) {
            // Clicks arriving while a row is being bound are ignored
            if (!binding) {

                int oldSel = ((TransferInActivity) context).selectedCardIndex;

                ((TransferInActivity) context).selectedCardIndex = position;

                notifyItemChanged(position);
                // Both rows are redrawn so the old radio button is unchecked and the new one
                // checked; tapping the row that is already selected just redraws it twice.
                notifyItemChanged(oldSel);

                ((Activity) context).onBackPressed();
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The last position is the footer (type 0) and every other position is a card (type
            // 1). With 3 cards there are 4 items, and position 3 is the footer.
            return position == (getItemCount() - 1) ? 0 : 1;
        }

        @Override
        public int getItemCount() {
            return cards.size() + 1;
        }

        public ChooseCardFragment$InnerAdapter$InnerViewHolder inflateViewHolder(ViewGroup parent, int viewType) {

            View view;

            if (viewType == 1) {
                view = LayoutInflater.from(context).inflate(R.layout.view_bank_card,
                        parent, false);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.view_bank_card_footer,
                        parent, false);
            }

            return new ChooseCardFragment$InnerAdapter$InnerViewHolder(view);
        }

        public void bindViewHolder(ChooseCardFragment$InnerAdapter$InnerViewHolder holder, int position) {

            // The footer row has nothing to bind and gets no click listener.
            if (position < getItemCount() - 1) {

                BankCard.DataEntity.ListEntity card = cards.get(position);

                binding = true;
                assert holder.titleTextView != null;
                holder.titleTextView.setText(card.getBankNameDisplay());
                assert holder.descTextView != null;
                holder.descTextView.setText(String.valueOf(card.getQuota()));
                assert holder.radioButton != null;
                holder.radioButton.setChecked(
                        ((TransferInActivity) context).selectedCardIndex == position);

                // Each bind replaces the row's click listener with one for its current position.
                holder.itemView.setOnClickListener(view -> onItemClick(position, view));
                binding = false;
            }
        }
    }
