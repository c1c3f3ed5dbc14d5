/*
 * Binds a card row's icon, radio button, title and description, all as optional views, and nulls
 * them on unbind.
 */
package com.melvelia.main.ui.fragment;

import butterknife.ButterKnife;

import com.melvelia.main.R;

/**
 * Binds the {@code @Bind} fields of {@link ChooseCardFragment$InnerAdapter$InnerViewHolder}.
 */
public class ChooseCardFragment$InnerAdapter$InnerViewHolder$$ViewBinder<T extends ChooseCardFragment$InnerAdapter$InnerViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findOptionalView returns null when the id is missing, leaving the field null instead of
    // failing. This lets the same holder wrap the footer layout, and it is why the adapter asserts
    // the fields before using them. castView still checks the type of any view it does find.
    target.iconImageView = (android.widget.ImageView) finder.castView((android.view.View) finder.findOptionalView(source, R.id.icon, null), R.id.icon, "field 'iconImageView'");
    target.radioButton = (android.widget.RadioButton) finder.castView((android.view.View) finder.findOptionalView(source, R.id.select, null), R.id.select, "field 'radioButton'");
    target.titleTextView = (android.widget.TextView) finder.castView((android.view.View) finder.findOptionalView(source, R.id.title, null), R.id.title, "field 'titleTextView'");
    target.descTextView = (android.widget.TextView) finder.castView((android.view.View) finder.findOptionalView(source, R.id.desc, null), R.id.desc, "field 'descTextView'");
  }

  @Override public void unbind(T target) {
    target.iconImageView = null;
    target.radioButton = null;
    target.titleTextView = null;
    target.descTextView = null;
  }
}
