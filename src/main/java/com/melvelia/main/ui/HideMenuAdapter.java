/*
 * Supplies a fixed list of plain buttons for the hide-menu screen, each labelled with its
 * position. All buttons share one NumberClickListener.
 */
package com.melvelia.main.ui;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;

class HideMenuAdapter extends RecyclerView.Adapter<HideMenuActivity.ButtonHolder> {
    final HideMenuActivity owner;
    final HideMenuActivity.NumberClickListener clickListener;

    HideMenuAdapter(HideMenuActivity owner) {
        this.owner = owner;
        // The listener is an inner-class instance of the owner, created once here and reused for
        // every button.
        this.clickListener = owner.new NumberClickListener();
    }

    @Override
    public HideMenuActivity.ButtonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Button button = new Button(parent.getContext());
        button.setGravity(Gravity.CENTER);
        button.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        button.setOnClickListener(clickListener);
        button.setTextColor(Color.BLACK);
        return new HideMenuActivity.ButtonHolder(button);
    }

    @Override
    public void onBindViewHolder(HideMenuActivity.ButtonHolder holder, int position) {
        ((Button) holder.itemView).setText(String.valueOf(position));
        // The position is also kept as the view's tag. Text and tag are both rewritten on each
        // bind, so a recycled button never keeps an old number.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // The count is constant, so positions, labels and tags run from 0 to 99.
        return 100;
    }
}
