/*
 * Holds the views of one row in the card list and is used for both card rows and the footer row.
 * The constructor binds the @Bind fields through ButterKnife at once, so they are set before
 * onBindViewHolder runs.
 */
package com.melvelia.main.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvelia.main.R;

public class ChooseCardFragment$InnerAdapter$InnerViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.select) public RadioButton radioButton;
        @Bind(R.id.icon) public ImageView iconImageView;
        @Bind(R.id.title) public TextView titleTextView;
        @Bind(R.id.desc) public TextView descTextView;

        public ChooseCardFragment$InnerAdapter$InnerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
