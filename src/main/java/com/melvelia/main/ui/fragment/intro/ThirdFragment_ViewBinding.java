/*
 * Binds ThirdFragment's image view after the base bindings and nulls that field on unbind.
 */
package com.melvelia.main.ui.fragment.intro;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment_ViewBinding;

public class ThirdFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ThirdFragment target;

  public ThirdFragment_ViewBinding(ThirdFragment target, View source) {
    super(target, source);
    this.target = target;

    // Throws IllegalStateException when R.id.image is missing or not an ImageView; BaseFragment
    // swallows it, leaving imageView null.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThirdFragment target = this.target;

    super.unbind();
    target.imageView = null;
  }
}
