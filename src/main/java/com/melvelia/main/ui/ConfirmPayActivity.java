package com.melvelia.main.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.melvelia.main.R;

public class ConfirmPayActivity extends BaseActivity
{
	@Override
	public void finish()
	{
		super.finish();
		overridePendingTransition(0, 0);
	}

	public void cancel(View v)
	{
		finish();
	}

	@Bind(R.id.title)
	TextView	title;

	@Override
	protected int getLayoutResId()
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
			text = this.getResources().getString(R.string.confirm_pay_password);
		}
		title.setText(text);
	}
}
