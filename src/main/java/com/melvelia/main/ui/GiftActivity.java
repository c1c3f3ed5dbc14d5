package com.melvelia.main.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.melvelia.widget.PagerContainer;

import com.github.ppamorim.dragger.DraggerView;
import com.melvelia.main.R;
import com.melvelia.main.api.ApiService;
import com.melvelia.main.ui.widget.ProgressLayout;
import com.melvelia.main.util.DisplayUtils;

public class GiftActivity extends BaseActivity
{
    boolean isGuest;
    ViewPager pager;
    @Bind(R.id.pager_container)
    PagerContainer container;
    @Bind(R.id.dragger_view)
    DraggerView draggerView;
    @Bind(R.id.progress_layout)
    ProgressLayout progressLayout;

    @Override
    protected int getLayoutResId()
    {
        return R.layout.activity_gift;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        progressLayout.showProgress();
        draggerView.setDraggerLimit(0.7f);
        pager = container.getViewPager();
        ApiService.getInstance(context).loadGifts(new GiftLoadCallback(this));
        isGuest = getIntent().getBooleanExtra("guest", false);
        pager.setPageMargin(DisplayUtils.dpToPx(context,15));
        pager.setClipChildren(false);
        pager.a(new GiftPageListener(this));
    }

    @Override
    public void onBackPressed() {
        draggerView.e();
    }

    public void cancel(View v){
        draggerView.e();
    }

    @Override
    protected void onPause() {
        this.overridePendingTransition(0, 0);
        super.onPause();
    }
}
