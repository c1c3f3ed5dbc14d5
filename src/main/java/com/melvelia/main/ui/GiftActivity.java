/*
 * Shows the gift events as a swipeable row of images in a view that can be dragged away. onCreate
 * starts loading through ApiService with a GiftLoadCallback while a progress view is shown.
 * showEvents then keeps the events meant for a guest or a user, sorts them by order and fills the
 * pager. The pager sits in a PagerContainer, so page margins and unclipped children leave the
 * neighbouring pages visible.
 */
package com.melvelia.main.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melvelia.widget.PagerContainer;

import com.github.ppamorim.dragger.DraggerView;
import com.melvelia.main.R;
import com.android.volley.VolleyError;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.melvelia.main.api.ApiService;
import com.melvelia.main.db.model.EventsInfo;
import com.melvelia.main.ui.adapter.ViewListPagerAdapter;
import com.melvelia.main.ui.widget.ProgressLayout;
import com.melvelia.main.util.DensityUtils;
import com.melvelia.main.util.WebNavigator;

import java.util.ArrayList;
import java.util.List;

public class GiftActivity extends BaseActivity
{
    boolean isGuest;
    ViewPager pager;
    @BindView(R.id.pager_container)
    PagerContainer container;
    @BindView(R.id.dragger_view)
    DraggerView draggerView;
    @BindView(R.id.progress_layout)
    ProgressLayout progressLayout;

    @Override
    protected int getLayoutId()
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
        // showEvents reads isGuest, so it has to be set before the load result is handled.
        isGuest = getIntent().getBooleanExtra("guest", false);
        pager.setPageMargin(DensityUtils.dp2px(context,15));
        pager.setClipChildren(false);
        // The container redraws while the pager scrolls, which keeps the side pages in step.
        pager.addOnPageChangeListener(container);
    }

    @Override
    public void onBackPressed() {
        // Back closes through the dragger view instead of finishing directly.
        draggerView.closeActivity();
    }

    public void cancel(View v){
        draggerView.closeActivity();
    }

    @Override
    protected void onPause() {
        this.overridePendingTransition(0, 0);
        super.onPause();
    }

    /** Shows the events meant for this visitor (guest or user), in their order, one page each. */
    void showEvents(EventsInfo info) {
        // The guest filter is used when the "guest" extra was true; otherwise the user filter is
        // used.
        List<EventsInfo.ListEntity> events = Stream.of(info.data.list)
                .filter(isGuest ? GiftGuestPredicate.create(this) : GiftUserPredicate.create(this))
                .sorted(GiftOrderComparator.getInstance()).toList();
        List<View> pages = new ArrayList<>();
        for (final EventsInfo.ListEntity event : events) {
            ImageView image = new ImageView(this);
            image.setContentDescription(event.title);
            Glide.with(this).load(event.image).into(image);
            // Tapping a page opens that event's link in the web view.
            image.setOnClickListener(v -> WebNavigator.startWebView(this, event.link));
            pages.add(image);
        }
        pager.setAdapter(new ViewListPagerAdapter(pages));
        progressLayout.showContent();
    }

    boolean isShownToGuest(EventsInfo.ListEntity event) {
        return event.isGuest();
    }

    boolean isShownToUser(EventsInfo.ListEntity event) {
        return event.isUser();
    }

    static int compareOrder(@NonNull EventsInfo.ListEntity lhs, @NonNull EventsInfo.ListEntity rhs) {
        // Sorts ascending by order: orders 3 and 7 give -4, so 3 comes first.
        return lhs.order - rhs.order;
    }

    static void onLoadError(VolleyError error) {
        // Only logs the error; the progress view stays on.
        error.printStackTrace();
    }
}
