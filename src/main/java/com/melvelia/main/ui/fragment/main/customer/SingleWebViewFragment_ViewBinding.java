/*
 * Finds the webview, root and progress_layout views in the source view and assigns them to the
 * fragment's fields. findRequiredViewAsType fails if any of them is missing or has the wrong type.
 * unbind clears all three, and it may run only once.
 */
package com.melvelia.main.ui.fragment.main.customer;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment_ViewBinding;
import com.melvelia.main.ui.webview.MelveliaWebView;
import com.melvelia.main.ui.widget.ProgressLayout;

public class SingleWebViewFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SingleWebViewFragment target;

  public SingleWebViewFragment_ViewBinding(SingleWebViewFragment target, View source) {
    // The base binding runs first. This class then keeps the target that unbind releases later.
    super(target, source);

    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", MelveliaWebView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", ProgressLayout.class);
  }

  @Override
  public void unbind() {
    SingleWebViewFragment target = this.target;
    // A second unbind() throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no views; onDestroy checks mWebView and progressLayout for null.
    target.mWebView = null;
    target.root = null;
    target.progressLayout = null;

    super.unbind();
  }
}
