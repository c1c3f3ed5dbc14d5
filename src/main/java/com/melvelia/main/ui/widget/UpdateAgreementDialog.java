/*
 * Shows an updated agreement in a web view with reject and agree buttons. Those buttons post an
 * UpdateAgreement script event through the host BaseActivity. onCreate registers a LoginRedirector
 * callback for that action, which closes the progress dialog and this dialog when a reply arrives.
 * dismiss() unregisters that callback, so the two must stay paired. The click listeners read the
 * activity and agreement fields directly.
 */
package com.melvelia.main.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import com.melvelia.main.R;
import com.melvelia.main.app.ApiAction;
import com.melvelia.main.app.AppUrls;
import com.melvelia.main.app.UserState;
import com.melvelia.main.db.model.UpdateAssets;
import com.melvelia.main.net.LoginRedirector;
import com.melvelia.main.payload.RegisterCallbackEvent;
import com.melvelia.main.payload.RemoveCallbacksEvent;
import com.melvelia.main.ui.BaseActivity;
import com.melvelia.main.ui.webview.ActivityWebViewClient;
import com.melvelia.main.ui.webview.MelveliaWebView;

public class UpdateAgreementDialog extends Dialog {

    public Activity activity;
    final UpdateAssets.DataBean.UpdateAgreementBean agreement;

    public UpdateAgreementDialog(Activity activity, UpdateAssets.DataBean.UpdateAgreementBean agreement) {
        super(activity);
        this.activity = activity;
        this.agreement = agreement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView; Android rejects feature
        // requests once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_allow_trade);

        // The callback is registered before any button can be clicked, so each agree or reject
        // event has a receiver.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).postEvent(new RegisterCallbackEvent(
                    activity, new LoginRedirector(activity, ApiAction.UpdateAgreement) {

                @Override
                protected void showMessage(String msg) {
                    // The message text is ignored; any message reply just closes the progress and
                    // the dialog, and the dialog's dismiss then removes this callback.
                    ProgressDialogHelper.dismiss();
                    UpdateAgreementDialog.this.dismiss();
                }

                @Override
                protected void redirectByCode(int code, Throwable error) {
                    // The base redirect runs first; afterwards the progress is hidden and a fixed
                    // error toast is shown, but the dialog stays open so the user can try again.
                    super.redirectByCode(code, error);
                    ProgressDialogHelper.dismiss();
                    Toast.makeText(UpdateAgreementDialog.this.activity, R.string.nine_99, Toast.LENGTH_LONG).show();

                }
            }));
        }

        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        final MelveliaWebView webView = (MelveliaWebView) findViewById(R.id.webview);

        // An empty URL leaves the web view blank instead of loading the bare base URL.
        if (!TextUtils.isEmpty(agreement.url)) {
            webView.loadUrl(AppUrls.absoluteUrl(agreement.url));
        }

        webView.setWebViewClient(new ActivityWebViewClient(activity) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Requesting layout after the page loads makes the dialog measure the web view
                // again with its real content.
                view.requestLayout();
            }
        });

        final Button reject = (Button) findViewById(R.id.reject);
        // Empty texts keep the button labels from the layout.
        if (!TextUtils.isEmpty(agreement.cancelText)) {
            reject.setText(agreement.cancelText);
        }
        reject.setOnClickListener(RejectClickListener.create(this));

        final Button agree = (Button) findViewById(R.id.arrow);

        if (!TextUtils.isEmpty(agreement.buttonText)) {
            agree.setText(agreement.buttonText);
        }
        agree.setOnClickListener(AgreeClickListener.create(this));

    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Removes the UpdateAgreement callback added in onCreate, so a later reply for that action
        // no longer reaches this closed dialog.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).postEvent(new RemoveCallbacksEvent(activity, ApiAction.UpdateAgreement));
        }

        // Dismissal always resets UserState.retryCount to 2, whichever path closed the dialog.
        UserState.retryCount = 2;
    }
}
