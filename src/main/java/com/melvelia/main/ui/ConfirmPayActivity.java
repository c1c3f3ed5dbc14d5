/*
 * Password screen for a pending charge: the caller passes a title, a content text and the charge
 * parameters as JSON. The GridPasswordView input submits the password as soon as it is complete.
 * Success returns RESULT_OK; a refused password keeps the screen open for another try.
 */
package com.melvelia.main.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jungly.gridpasswordview.GridPasswordView;
import com.melvelia.main.R;
import com.melvelia.main.app.AssetsUpdateManager;
import com.melvelia.main.db.model.UserChargeDirect2Result;
import com.melvelia.main.net.ApiClient;
import com.melvelia.main.net.request.ApiModelListener;

import java.util.HashMap;

public class ConfirmPayActivity extends BaseActivity
{
	@Override
	public void finish()
	{
		// Closes without a transition animation, both from cancel and after a successful payment.
		super.finish();
		overridePendingTransition(0, 0);
	}

	public void cancel(View v)
	{
		finish();
	}

	@BindView(R.id.title)
	TextView	title;
	@BindView(R.id.content)
	TextView	content;
	@BindView(R.id.gpv_transformation)
	GridPasswordView	gridPasswordView;

	@Override
	protected int getLayoutId()
	{
		String type = getIntent().getStringExtra("type");
		if (type.equals("alert"))
		{
		}
		return R.layout.activity_pay_alert;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		String text = getIntent().getStringExtra("title");
		if (text == null)
		{
			// With no title extra, the default confirm-pay text is shown.
			text = this.getResources().getString(R.string.confirm_pay_password);
		}
		title.setText(text);
		content.setText(getIntent().getStringExtra("content"));
		gridPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener()
		{
			@Override
			public void onTextChanged(String psw)
			{
			}

			@Override
			public void onInputFinish(String psw)
			{
				pay(psw);
			}
		});
	}

	/**
	 * Sends the second charge step that the caller passed as "charge" (UserChargeDirect2 JSON)
	 * with the pay password. Paid: the assets are asked for again and RESULT_OK ends the caller
	 * too. Refused: the server's message replaces the content and the password is cleared.
	 */
	private void pay(String password)
	{
		// The charge extra is a JSON object; its fields become the request parameters, with
		// password_pay added.
		HashMap params = new Gson().fromJson(getIntent().getStringExtra("charge"), HashMap.class);
		params.put("password_pay", password);
		ApiModelListener<UserChargeDirect2Result> listener = new ApiModelListener<UserChargeDirect2Result>()
		{
			@Override
			protected void handleSuccess(UserChargeDirect2Result result)
			{
				AssetsUpdateManager.get().notifyAssets(context);
				setResult(RESULT_OK);
				finish();
			}

			@Override
			protected void handleStatusError(int status, UserChargeDirect2Result result)
			{
				content.setText(result.err.message);
				gridPasswordView.clearPassword();
			}
		};
		// The same listener serves as both the success and the error listener for the
		// user_charge_direct post.
		ApiClient.getInstance(context).post("user_charge_direct", params, UserChargeDirect2Result.class, listener, listener);
	}
}
