/*
 * Shared base for the app's activities: it inflates the layout from getLayoutId, binds views with
 * ButterKnife, sets up a white toolbar and optional EventBus registration, and forwards activity
 * and permission results to one PermissionCallbacks listener. onCreate runs its setup in a fixed
 * order, and the lifecycle callbacks keep resumed in step with the foreground state. It also
 * carries a page-source string between TitledActivity screens through an intent extra. Saved state
 * is marked so that an activity recreated from it restarts the app instead of restoring.
 */
package com.melvelia.main.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvelia.main.R;
import com.melvelia.main.app.TitledActivity;
import com.melvelia.main.payload.ResetEvent;
import com.melvelia.main.permission.AppPermissionCallbacks;
import com.melvelia.main.permission.PermissionCallbacks;
import com.melvelia.main.ui.widget.ProgressDialogHelper;
import com.melvelia.main.util.AppUtils;
import com.melvelia.main.util.StatusBarUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

@NBSInstrumented
public abstract class BaseActivity extends android.support.v7.app.AppCompatActivity
        implements AppPermissionCallbacks {

    /**
     * The toolbar views are optional bindings, so layouts without them leave these fields null,
     * and every use checks for null.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_parent)
    View toolbarParent;
    @BindView(R.id.toolbar_title)
    protected TextView toolbarTextView;
    /**
     * True between onResume and onPause, for callers that need to know whether the activity is in
     * the foreground.
     */
    public boolean resumed = false;
    protected Context context = this;
    private View.OnKeyListener keyListener;
    private boolean eventBusEnabled = false;
    protected String pageSource = null;
    /**
     * A single listener slot: setting a new one replaces the previous one, and results are dropped
     * while it is null.
     */
    PermissionCallbacks resultListener;

    public void setResultListener(PermissionCallbacks resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.resumed = true;
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        // The listener sees the result before the superclass handles it.
        if (resultListener != null) {
            resultListener.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected abstract int getLayoutId();

    public View getToolbarParent()
    {
        return toolbarParent;
    }

    protected void setToolbarTitleRes(int resId) {
        setToolbarTitle(getString(resId));
    }

    /**
     * Forces text_color title text, a white toolbar background and a gray up arrow, and clears the
     * activity title so only toolbarTextView shows text.
     */
    protected void setToolbarTitle(String title) {
        if (toolbarTextView != null) {
            toolbarTextView.setTextColor(getResources().getColor(R.color.text_color));
            toolbarTextView.setText(title);
        }
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(Color.WHITE);
        }
        if (mToolbar != null) {
            Drawable upArrow = mToolbar.getNavigationIcon();
            if (upArrow != null) {
                upArrow.setColorFilter(android.support.v4.content.ContextCompat.getColor(this, R.color.gray), PorterDuff.Mode
                        .SRC_ATOP);
            }
        }
        setTitle("");
    }

    /**
     * Takes effect only if called before onCreate runs, since registration is decided there and
     * unregistration in onDestroy reads the same flag; a subclass must therefore set it before
     * calling super.onCreate.
     */
    public void setEventBusEnabled(boolean paramBoolean) {
        this.eventBusEnabled = paramBoolean;
    }

    public void postEvent(Object paramObject) {
        org.greenrobot.eventbus.EventBus.getDefault().post(paramObject);
    }

    public void postStickyEvent(Object paramObject) {
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(paramObject);
    }

    protected void postRefreshEvent() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new ResetEvent());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // MEMORY_LOW is written by onSaveInstanceState, so any recreation from saved state
        // restarts the app rather than rebuilding this screen.
        if (null != savedInstanceState && savedInstanceState.getBoolean("MEMORY_LOW", false))
            AppUtils.restartApp(this);

        StatusBarUtil.setColor(this, getResources().getColor(android.R.color.darker_gray));

        // A layout id of 0 skips setContentView; ButterKnife.bind still runs against whatever
        // content is already set.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // Binding must follow setContentView so the toolbar fields can be found, and initToolbar
        // below relies on them.
        ButterKnife.bind(this);
        // Registration here is paired with the unregister call in onDestroy, which checks the same
        // flag.
        if (eventBusEnabled) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        initPageSource();
        initToolbar();
    }

    private void initPageSource() {
        if (this instanceof TitledActivity) {
            // Reads the page name that startActivityForResult attached when another TitledActivity
            // launched this one; otherwise the value is null.
            pageSource = getIntent().getStringExtra("extra_page_source");
        }
    }

    public void initToolbar() {
        // Without a toolbar, the activity keeps its default action bar setup.
        if (mToolbar != null) {
            mToolbar.setTitleTextColor(Color.WHITE);
            mToolbar.setDrawingCacheBackgroundColor(Color.BLACK);
            setSupportActionBar(mToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard before leaving the screen; without a focused view there is no
        // window token to pass.
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), 0);
        }
        this.resumed = false;
    }

    @Override
    protected void onDestroy() {
        // Dismisses any progress dialog shown through the helper so it does not outlive the
        // activity.
        ProgressDialogHelper.dismiss();
        if (eventBusEnabled) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public void setOnKeyListener(View.OnKeyListener paramOnKeyListener) {
        keyListener = paramOnKeyListener;
    }

    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {

        if (keyListener != null) {
            // The listener is called with a null view; if it returns true, the superclass is
            // skipped because || short-circuits.
            return (keyListener.onKey(null, paramInt, paramKeyEvent)) || (super.onKeyDown(paramInt, paramKeyEvent));
        }
        return super.onKeyDown(paramInt, paramKeyEvent);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSEventTraceEngine.onOptionsItemSelectedEnter(item, this);
        boolean result;
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this activity.
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        NBSEventTraceEngine.onOptionsItemSelectedExit();
        return result;
    }

    protected void clearText(EditText editText) {
        // Posting to the UI thread lets callers on background threads clear the field.
        runOnUiThread(() -> editText.getText().clear());
    }

    /**
     * Marks the saved state so a recreated activity restarts the app, then
     * resets the fragments' "state saved" flag.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Written before the superclass call so it ends up in the bundle that onCreate checks.
        outState.putBoolean("MEMORY_LOW", true);

        super.onSaveInstanceState(outState);

        // Called after the superclass has saved, so the fragment manager is told its state is not
        // saved once saving is done.
        noteFragmentsStateNotSaved();
    }

    public void noteFragmentsStateNotSaved() {
        // Walks up the class chain to the class whose simple name is Activity, reads its private
        // mFragments field by reflection, and calls noteStateNotSaved on that object. Any failure
        // is caught and ignored, including reaching the top of the chain, where getSuperclass
        // returns null.
        try {
            Class<?> superActivityClass = getClass();

            do {
                superActivityClass = superActivityClass.getSuperclass();
            } while (!"Activity".equals(superActivityClass.getSimpleName()));

            Field mFragmentManagerField = superActivityClass.getDeclaredField("mFragments");
            mFragmentManagerField.setAccessible(true);
            Object fragmentManagerImpl = mFragmentManagerField.get(this);
            Class<?> fragmentManagerImplClass = fragmentManagerImpl.getClass();

            Method noteStateNotSavedMethod = fragmentManagerImplClass.getDeclaredMethod("noteStateNotSaved");
            noteStateNotSavedMethod.invoke(fragmentManagerImpl);
        } catch (Exception e) {
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Tags the launched intent with this page's name so the next activity's initPageSource can
        // read it.
        if (this instanceof TitledActivity) {
            intent.putExtra("extra_page_source", ((TitledActivity) this).getPageName());
        }
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Permission outcomes reported through EasyPermissions are passed on unchanged to the
        // listener.
        if (resultListener != null) {
            resultListener.onPermissionsGranted(requestCode, perms);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (resultListener != null) {
            resultListener.onPermissionsDenied(requestCode, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
