/*
 * Handles entry of a transfer-in amount and checks it against a quota fetched through events
 * passed to postEvent. onCreate registers a GetUserBaoQuota callback that parses data.quota into
 * quota. On a parse failure or a request failure it dispatches the same ScopedScriptEvent again,
 * and onDestroy removes the callback. onCreateView dispatches that event, asks TransferInActivity
 * to refresh bank cards and checks every edit of the amount field. Each check sets alertTextView
 * and enables confirmButton only for accepted amounts. The host must be a TransferInActivity.
 */
package com.melvelia.main.ui.fragment.main.customer;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melvelia.main.R;
import com.melvelia.main.app.ApiAction;
import com.melvelia.main.ext.DecimalInputFilter;
import com.melvelia.main.net.LoginRedirector;
import com.melvelia.main.net.EngineWebView;
import com.melvelia.main.payload.RegisterCallbackEvent;
import com.melvelia.main.payload.RemoveCallbacksEvent;
import com.melvelia.main.payload.ScopedScriptEvent;
import com.melvelia.main.ui.TransferInActivity;
import com.melvelia.main.ui.fragment.BaseFragment;
import com.marvinlabs.widget.floatinglabel.edittext.FloatingLabelEditText;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferInFragment extends BaseFragment {
	@BindView(R.id.select_bank_card)
	public Button selectBankCardButton;
	@BindView(R.id.confirm)
	public Button confirmButton;
	@BindView(R.id.amount)
	public FloatingLabelEditText amountFloatingLabelEditText;
	@BindView(R.id.icon)
	public ImageView iconImageView;
	@BindView(R.id.alertTitle)
	public TextView alertTextView;

	/**
	 * -1 means no quota has been received yet. While it stays -1, any amount of at least 1 is
	 * accepted.
	 */
	public long quota = -1;

	public TransferInActivity getTransferActivity() {
		// Throws ClassCastException if the host activity is not a TransferInActivity.
		return (TransferInActivity) getActivity();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the GetUserBaoQuota callback that onCreate registered.
		dispatch(new RemoveCallbacksEvent(getActivity(), ApiAction.GetUserBaoQuota));
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		dispatch(new RegisterCallbackEvent<String>(getActivity(), new LoginRedirector(this, ApiAction.GetUserBaoQuota) {
			@Override
			protected void onSuccess(String data) {
				try {
					// Expects a body shaped like {"data":{"quota":50099}}. Invalid JSON, a missing
					// data object or a missing quota key all go to the catch block.
					JSONObject object = NBSJSONObjectInstrumentation.init (data);
					JSONObject jsonObject = object.getJSONObject("data");
					quota = jsonObject.getLong("quota");
				} catch (JSONException e) {
					e.printStackTrace();
					// A response that cannot be parsed dispatches the quota event again, as
					// onFailure does, and quota keeps its previous value.
					TransferInFragment.this.dispatch(new ScopedScriptEvent(TransferInFragment.this.getActivity(), ApiAction.GetUserBaoQuota,
							EngineWebView.build(ApiAction.GetUserBaoQuota, null)));
				}
			}

			@Override
			protected void onFailure(final int errorCode, final Throwable error) {
				super.onFailure(errorCode, error);
				TransferInFragment.this.dispatch(new ScopedScriptEvent(TransferInFragment.this.getActivity(), ApiAction.GetUserBaoQuota,
						EngineWebView.build(ApiAction.GetUserBaoQuota, null)));
			}
		}));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		// The quota is requested each time the view is created, in addition to the request made in
		// onCreate.
		dispatch(new ScopedScriptEvent(getActivity(), ApiAction.GetUserBaoQuota,
				EngineWebView.build(ApiAction.GetUserBaoQuota, null)));
		getTransferActivity().refreshBankCards();
		EditText editText = amountFloatingLabelEditText.getInputWidget();
		// EditText 最多输入 小数点后两位
		InputFilter lengthFilter = new DecimalInputFilter(2);
		editText.setFilters(new InputFilter[] { lengthFilter });
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// 把这里的金额和可转入的最大值进行比较
				try {
					long fMax = (quota != -1) ? quota : -1;
					// Empty text or a lone "." throws NumberFormatException. The catch then
					// disables confirm but leaves the previous alert text as it was.
					double d = Double.parseDouble(s.toString());

					// 小于 1 元
					if (d < 1) {
						alertTextView
								.setText(R.string.down_thing);
						confirmButton.setEnabled(false);
					} else {
						if (fMax != -1) {
							// The quota is in cents: a quota of 50099 allows up to 500.99.
							if (d > (fMax / 100.0)) {
								if((fMax / 100) == (quota / 100)){
									alertTextView
											.setText(R.string.more_money);
									confirmButton.setEnabled(false);
								}else {
									alertTextView
											.setText(getString(
													R.string.up_thing,
													String.valueOf(getTransferActivity().transferLimit / 100 / 10000)));
									confirmButton.setEnabled(false);
								}
							} else {
								// The amount is within the quota, so the alert is cleared and
								// confirm enabled. With a quota of 50099, for example, 500.99 ends
								// here and 501 does not.
								alertTextView.setText("");
								confirmButton.setEnabled(true);
							}
						} else {
							alertTextView.setText("");
							confirmButton.setEnabled(true);
						}
					}

				} catch (NumberFormatException e) {
					e.printStackTrace();
					confirmButton.setEnabled(false);
				}
			}
		});
		return v;
	}

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fragment_transfer_in, container, false);
	}

	private void dispatch(Object event) {
		postEvent(event);
	}
}
