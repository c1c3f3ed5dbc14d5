package com.melvelia.main.ui.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melvelia.main.R;
import com.melvelia.main.ui.widget.BaoCounterHolder;

import magicindicator.MagicIndicator;

/**
 * Host page with a tab indicator over a ViewPager of two fragments.
 */
public class NewBaoFragment0 extends ContentFragment {
    @BindView(R.id.counter)
    TextView counter;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;

    private com.github.premnirmal.textcounter.b_2.b_3 counterObserver;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.activity_new_bao_0, container, false);
    }

    String[] tabTitles;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        magicindicator.b.a.a_2 commonNavigator = new magicindicator.b.a.a_2(h());
        // title is fixed
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new magicindicator.b.a.a.a_2() {

            @Override
            public int a() {
                return tabTitles.length;
            }

            @Override
            public magicindicator.b.a.a.d a(Context context, final int i) {
                magicindicator.b.a.d.a_2 titleView = new magicindicator.b.a.d.a_2(context);
                titleView.setNormalColor(NewBaoFragment0.this.i().getColor(R.color.text_color));
                titleView.setSelectedColor(NewBaoFragment0.this.i().getColor(R.color.primary_color));
                titleView.setText(tabTitles[i]);
                titleView.setTextSize(17);
                titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(i);
                    }
                });
                return titleView;
            }

            @Override
            public magicindicator.b.a.a.c a(Context context) {
                magicindicator.b.a.b.b_2 indicator = new magicindicator.b.a.b.b_2(context);
                // The line is twice the dip dimension in pixels; if that resolves to 3px, the line
                // is 6px.
                indicator.setLineHeight(NewBaoFragment0.this.i().getDimension(R.dimen.dip) * 2);
                indicator.setLineColor(NewBaoFragment0.this.i().getColor(R.color.primary_color));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Tabs and pages stay in step only while tabTitles has as many entries as fragmentClasses.
        mViewPager.setAdapter(new TabPagerAdapter(k(), h()));

        magicindicator.c.a(mMagicIndicator, mViewPager);

        BaoCounterHolder.getInstance().register(counterObserver);

        return view;
    }

    public class TabPagerAdapter extends android.support.v4.app.q {

        /**
         * Array order is page order, so position 0 is BaoPager0Fragment.
         */
        private Class[] fragmentClasses = new Class[]{
                BaoPager0Fragment.class,
                BaoPager1Fragment.class,
        };

        private Context context;
        public TabPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment a(int position) {
            // Pages are created by class name, so each class needs a public no-argument
            // constructor. A position at or past the array length throws.
            return Fragment.instantiate(context, fragmentClasses[position].getName());
        }

        @Override
        public int b() {
            return fragmentClasses.length;
        }
    }
}
