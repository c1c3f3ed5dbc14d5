/*
 * Fills ProgressSpinner's two view fields from a source view and empties them again. The
 * constructor sets target and both fields. unbind reads target, clears it and then nulls the
 * fields, so the constructor must have run before unbind is called.
 */
package com.melvelia.main.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.main.R;

/**
 * Binds ProgressSpinner's image and text views by id when its constructor calls ButterKnife.bind.
 */
public class ProgressLayout$ProgressSpinner_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses it as the sign that the
   * bindings still exist.
   */
  private ProgressLayout.ProgressSpinner target;

  public ProgressLayout$ProgressSpinner_ViewBinding(ProgressLayout.ProgressSpinner target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgressLayout.ProgressSpinner target = this.target;
    // Unbinding works only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected once nothing else holds them.
    target.imageView = null;
    target.textView = null;
  }
}
