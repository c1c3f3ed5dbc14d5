/*
 * Only supplies its layout. title carries ButterKnife's @BindView, and no code here sets its text,
 * so the layout decides what it shows.
 */
package com.melvelia.main.ui;

import android.widget.TextView;

import butterknife.BindView;

import com.melvelia.main.R;

/**
 * The transfer-in information page: a titled text on how transfers in work.
 */
public class TransferInInformationActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_in_information;
    }
}
