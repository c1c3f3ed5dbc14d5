package com.melvelia.main.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvelia.main.R;
import com.melvelia.main.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment 的基类
 */
public abstract class BaseFragment extends Fragment {
    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;
    protected View rootView;

    /**
     * Both flags are read in onCreateView, onDestroyView and onStop, and eventBusUntilStop also in
     * onStart; set them before the view is created.
     */
    private boolean eventBusUntilDestroyView = false;
    private boolean eventBusUntilStop = false;
    private TextView toolbarTitle;

    /**
     * 使 Fragment 可以和 Activity 一样响应 EventBus 的消息
     *
     * @param registerUntilDestroy 为 true 时在创建视图时注册，在 onDestroyView 中取消注册
     */
    public void setEventBusUntilDestroyView(boolean registerUntilDestroy) {
        this.eventBusUntilDestroyView = registerUntilDestroy;
    }

    /**
     * @param registerUntilDestroy 为 true 时在创建视图时注册，在 onStop 中取消注册
     */
    public void setEventBusUntilStop(boolean registerUntilDestroy) {
        this.eventBusUntilStop = registerUntilDestroy;
    }

    /**
     * Posts on the same default EventBus instance that onCreateView registers this fragment with.
     */
    protected void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * 将 mToolbar 设为所在 Activity 的 ActionBar
     */
    public void setupActionBar() {
        // The value of getActivity() must be an AppCompatActivity or null; any other type throws
        // ClassCastException here.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(mToolbar);
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = createContentView(inflater, container);
        try {
            // A failed bind is only printed, so mToolbar and subclass fields may stay null; later
            // code checks them for null.
            ButterKnife.bind(this, rootView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // One registration covers both flags; it is undone by unregister(this) in onDestroyView or
        // onStop, depending on which flag is set.
        if (eventBusUntilDestroyView || eventBusUntilStop) {
            EventBus.getDefault().register(this);
        }
        if (mToolbar != null) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            LogUtil.log("-----setSupportActionBar");
            activity.setSupportActionBar(mToolbar);
            // toolbarTitle is looked up only when a toolbar was bound; otherwise both setTitle
            // methods do nothing.
            toolbarTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
            if (toolbarTitle != null) {
                ActionBar actionBar = activity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayShowTitleEnabled(false);
                }
            }
        }
        return rootView;
    }

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (eventBusUntilDestroyView) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 保存状态前先写入一个占位值
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Put in before the super call so the entry is already in the bundle when the superclass saves;
        // this class never reads it back.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStop unregisters; a start that follows without a new view registers again.
        if (eventBusUntilStop && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (eventBusUntilStop) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setTitle(int titleId) {
        if (toolbarTitle != null) {
            toolbarTitle.setText(titleId);
        }
    }

    public void setTitle(String title) {
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }
}
