/*
 * Binds ChooseCardFragment's recyclerView to the required list view and clears it on unbind; a
 * layout without R.id.list makes findRequiredView fail.
 */
package com.melvelia.main.ui.fragment;

import butterknife.ButterKnife;

import com.melvelia.main.R;

/**
 * Binds the {@code @Bind} fields of {@link ChooseCardFragment}.
 */
public class ChooseCardFragment$$ViewBinder<T extends ChooseCardFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.recyclerView = (android.support.v7.widget.RecyclerView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.list, "field 'recyclerView'"), R.id.list, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
