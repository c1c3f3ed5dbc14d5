/*
 * Attaches RegisterActivity's phone, code, license text and login button views to the activity's
 * fields after the base binder runs, and routes login-button taps to login. Each lookup is
 * required, so a layout without one of these ids fails at bind time with the quoted field
 * description. Unbind calls the base unbind and then nulls the same four fields.
 */
package com.melvelia.main.ui;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.melvelia.main.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    // The view with id password fills the field named code; the quoted text names the field, not
    // the id.
    view = finder.findRequiredView(source, R.id.password, "field 'code'");
    target.code = finder.castView(view, R.id.password, "field 'code'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginButton' and method 'login'");
    target.loginButton = finder.castView(view, R.id.login_btn, "field 'loginButton'");
    // DebouncingOnClickListener drops a second tap that arrives right after the first, so one
    // press starts one validation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.login(finder.<Button>castParam(clickedView, "doClick", 0, "login", 0));
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.phone = null;
    target.code = null;
    target.tv = null;
    target.loginButton = null;
  }
}
