/*
 * Shows a filled fixed-term holding from a NewUserFixed passed in the fragment arguments: a total
 * in the header and a recycler list whose adapter holds the data. onCreateView sets up the list,
 * its spacing and a callback that shows the header border once the list leaves its first position,
 * then calls bindTimeline, bindTotal and bindAdapterData. bindTimeline only installs an item
 * action listener. When the adapter fires it, the listener builds a RepayCalendar and wires the
 * timeline holder, whose check-point callback fills earning and repayment text and vibrates on new
 * repayment days. Money fields are in cents and are divided by 100 before formatting.
 */
package com.melvelia.main.ui.fragment;

import android.app.Service;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melvelia.main.R;
import com.melvelia.main.db.model.NewUserFixed;
import com.melvelia.main.ui.adapter.NewFixedRecyclerAdapter;
import com.melvelia.main.ui.widget.BorderLayout;
import com.melvelia.main.ui.widget.NewFixedRecyclerView;
import com.melvelia.main.ui.widget.TimelineView;
import com.melvelia.main.util.EventTracker;
import com.melvelia.main.util.RepayCalendar;
import com.melvelia.main.util.WebNavigator;

import java.util.Calendar;
import java.util.Date;

public class FixedFullFragment extends BaseHomeFragment {

    @BindView(R.id.total)
    TextView totalTextView;
    @BindView(R.id.list)
    NewFixedRecyclerView mRecyclerView;
    @BindView(R.id.top)
    BorderLayout mBorderLayout;
    /**
     * Created with null data in onCreateView, then filled by bindAdapterData.
     */
    NewFixedRecyclerAdapter adapter;
    private LinearLayoutManager layoutManager;
    private Vibrator vibrator;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.activity_fill_fixed, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View superView = super.onCreateView(inflater, container, savedInstanceState);

        ActionBar ab = getMainActivity().getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
        }

        // Used by the timeline callback for a short buzz on repayment days.
        vibrator = (Vibrator) getContext().getSystemService(Service.VIBRATOR_SERVICE);

        adapter = new NewFixedRecyclerAdapter(getActivity(), null);
        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(false);

        mBorderLayout.hideBorder();
        // Position 0 hides the header border and any other position shows it, so the border
        // appears only once the list has moved.
        mRecyclerView.setHideCallback(position -> {
            if (position == 0) {
                mBorderLayout.hideBorder();
            } else {
                mBorderLayout.showBorder();
            }
        });
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // The bottom gap is ten dip units: if R.dimen.dip resolves to 3px, each item gets 30px
            // below it. The empty onDraw draws nothing, so this decoration only adds spacing.
            float dipSize = getResources().getDimension(R.dimen.dip);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                outRect.bottom = (int) (dipSize * 10);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent) {
            }
        });
        mRecyclerView.setAdapter(adapter);

        // The arguments must carry a NewUserFixed under this key. bindTotal reads fixed.data right
        // away, and the adapter listener reads it later.
        NewUserFixed fixed = (NewUserFixed) getArguments().getSerializable("NewUserFixed");
        bindTimeline(fixed);
        bindTotal(fixed);
        bindAdapterData(fixed);

        return superView;
    }

    private void bindTimeline(final NewUserFixed fixed) {
        // Runs whenever the adapter fires its item action. timelineHolder may be null at that
        // moment, so every use of it is guarded.
        adapter.setItemActionListener(() -> {
            if (fixed.data.repayList != null && fixed.data.repayList.size() > 0) {
                // Date takes the timestamp in milliseconds. Calendar.MONTH is zero-based, so a
                // March timestamp passes 2 to RepayCalendar.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(fixed.data.timestamp));
                RepayCalendar calculator = new RepayCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH), false, fixed.data.repayList);
                if (adapter.timelineHolder != null) {
                    adapter.timelineHolder.mTimelineView.setEnabled(true);
                    adapter.timelineHolder.mTimelineView.setDateCalculate(calculator);
                    adapter.timelineHolder.mTimelineView.setCheckPointCallback(new TimelineView.CheckPointCallback() {
                        // Starts at 0, so a first check at point 0 does not vibrate.
                        private int lastPoint;

                        @Override
                        public void onCheckPoint(int point) {
                            // A non-null bean means the point falls on a repayment day.
                            NewUserFixed.DataBean.RepayListBean bean = calculator.getRepayOnDay(point);
                            if (bean != null) {
                                // Vibrate once each time a new repayment point is reached
                                if (lastPoint != point) {
                                    lastPoint = point;
                                    vibrator.vibrate(40L);
                                }
                                adapter.timelineHolder.totalEarningTextView.setText(EventTracker.moneyFormat.format(bean.totalEarning / 100.));
                                if (TextUtils.isEmpty(bean.repayInfo)) {
                                    // Without a repayInfo from the data, the line is built from
                                    // repay_text only when both amount and interest are positive.
                                    // For example, amount 150000 and interest 1200 are formatted
                                    // from 1500.0 and 12.0.
                                    if (bean.amount > 0 && bean.interest > 0) {
                                        adapter.timelineHolder.repayTextView.setText(getString(R.string.repay_text, bean.count,
                                                EventTracker.moneyFormat.format(bean.amount / 100.),
                                                EventTracker.moneyFormat.format(bean.interest / 100.)));
                                    } else {
                                        adapter.timelineHolder.repayTextView.setText("");
                                    }
                                } else {
                                    adapter.timelineHolder.repayTextView.setText(bean.repayInfo);
                                }
                            } else {
                                // lastPoint is still tracked on cells without a repayment, so
                                // moving from such a cell back onto a repayment day vibrates
                                // again.
                                if (lastPoint != point) {
                                    lastPoint = point;
                                }
                                // On a cell without a repayment, the earning comes from
                                // getRepayAtCell, or from the holding's totalEarning when that
                                // returns null. The repayment line is cleared.
                                NewUserFixed.DataBean.RepayListBean nearest = calculator.getRepayAtCell(point);
                                if (nearest != null) {
                                    adapter.timelineHolder.totalEarningTextView.setText(EventTracker.moneyFormat.format(nearest.totalEarning / 100.));
                                } else {
                                    adapter.timelineHolder.totalEarningTextView.setText(EventTracker.moneyFormat.format(fixed.data.totalEarning / 100.));
                                }
                                adapter.timelineHolder.repayTextView.setText("");
                            }
                        }
                    });
                    // Text with a URL opens a web view on click, text alone clears the listener,
                    // and no text hides the row.
                    if (!TextUtils.isEmpty(fixed.data.promotionText)) {
                        if (!TextUtils.isEmpty(fixed.data.promotionURL)) {
                            adapter.timelineHolder.woyaochuiniu.setText(fixed.data.promotionText);
                            adapter.timelineHolder.woyaochuiniu.setOnClickListener(view -> WebNavigator.startWebView(view.getContext(), fixed.data.promotionURL));
                        } else {
                            adapter.timelineHolder.woyaochuiniu.setText(fixed.data.promotionText);
                            adapter.timelineHolder.woyaochuiniu.setOnClickListener(null);
                        }
                        adapter.timelineHolder.woyaochuiniuLayout.setVisibility(View.VISIBLE);
                    } else {
                        adapter.timelineHolder.woyaochuiniuLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                // Without repayments, the calendar is built with the flag set to true and no list.
                // The timeline is disabled and shows only the holding's total earning.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(fixed.data.timestamp));
                RepayCalendar calculator = new RepayCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH), true, null);
                if (adapter.timelineHolder != null) {
                    adapter.timelineHolder.mTimelineView.setEnabled(false);
                    adapter.timelineHolder.mTimelineView.setDateCalculate(calculator);
                    adapter.timelineHolder.totalEarningTextView.setText(EventTracker.moneyFormat.format(fixed.data.totalEarning / 100.));
                }
            }
            // Redraws the timeline after its calculator or enabled state has changed.
            if (adapter.timelineHolder != null) {
                adapter.timelineHolder.mTimelineView.invalidate();
            }
        });
    }

    private void bindAdapterData(NewUserFixed fixed) {
        // Binds the data into the existing adapter and refreshes the list. The adapter is created
        // with the data only when none exists yet.
        if (adapter != null) {
            adapter.bindData(fixed.data);
            adapter.notifyDataSetChanged();
        } else {
            adapter = new NewFixedRecyclerAdapter(getActivity(), fixed.data);
        }
    }

    private void bindTotal(NewUserFixed fixed) {
        // A total of zero or less leaves the header text as the layout set it. A total of 250000
        // cents shows as the formatted 2500.0.
        if (fixed.data.total > 0) {
            totalTextView.setText(EventTracker.moneyFormat.format(fixed.data.total / 100.));
        }
    }
}
