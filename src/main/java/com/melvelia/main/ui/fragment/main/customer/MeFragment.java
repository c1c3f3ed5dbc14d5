/*
 * Profile tab fragment. When created, it requests the user detail by posting a
 * RegisterCallbackEvent whose LoginRedirector callback parses the JSON reply into UserDetail and
 * fills the portrait, name, phone, wealth total, card and coupon counts and risk-survey prompt; a
 * failure with code 128 shows the guest state instead. Each time the tab resumes or is shown
 * again, members trigger a ScopedScriptEvent for GetUserDetail, while guests get the cleared guest
 * state. Preference flags decide whether the insurance and public information entries appear, and
 * a message-state reply chooses between two option menus.
 */
package com.melvelia.main.ui.fragment.main.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.melvelia.main.R;
import com.melvelia.main.app.ApiAction;
import com.melvelia.main.app.AppUrls;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.db.model.UserDetail;
import com.melvelia.main.net.LoginRedirector;
import com.melvelia.main.net.EngineWebView;
import com.melvelia.main.payload.RegisterCallbackEvent;
import com.melvelia.main.payload.ScopedScriptEvent;
import com.melvelia.main.ui.LoginActivity;
import com.melvelia.main.ui.MainActivity;
import com.melvelia.main.ui.UserWealthActivity;
import com.melvelia.main.ui.fragment.BaseHomeFragment;
import com.melvelia.main.util.EventTracker;
import com.melvelia.main.util.WebNavigator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class MeFragment extends BaseHomeFragment {

    @BindView(R.id.baoxian)
    View baoxian;

    @BindView(R.id.imageView3)
    ImageView portrait;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.phone)
    TextView phone;

    @BindView(R.id.member_layout)
    LinearLayout memberLayout;

    @BindView(R.id.guest_layout)
    LinearLayout guestLayout;

    @BindView(R.id.total)
    TextView totalTextView;

    @BindView(R.id.coupon)
    TextView couponTextView;

    @BindView(R.id.back_card)
    TextView cardTextView;

    @BindView(R.id.user_wealth)
    FrameLayout userWealthFrameLayout;

    @BindView(R.id.risk)
    TextView riskTextView;

    @BindView(R.id.new_events)
    TextView eventsTextView;

    @BindView(R.id.public_information)
    FrameLayout publicInformationLayout;

    /**
     * Read by onCreateOptionsMenu; set in onResume when the message state arrives, after which the
     * menu is invalidated so it is rebuilt.
     */
    boolean useNewMenu = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true);
        //获取用户详情
        loadUserDetail();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_me, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setupToolbar(R.string.for_me);

        //将左侧图标替换为设置
        if (null != mToolbar) {
            mToolbar.setNavigationIcon(R.drawable.menu_setting_tint);
        }

        android.support.v7.app.ActionBar actionBar = getMainActivity().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // Either flag alone shows the insurance entry, and both count as false when unset; nothing
        // here hides the entry, so otherwise it keeps the visibility set in the layout.
        if (MelveliaApplication.getInstance().preferences.showBaoxian().get(false)||
                MelveliaApplication.getInstance().preferences
                        .insuranceEntryFeature().get(false)) {
            baoxian.setVisibility(View.VISIBLE);
        }

        // Shown only when the stored flag is true; an unset flag counts as false.
        if ( MelveliaApplication.getInstance().preferences.publicInformation().get(false) ){
            publicInformationLayout.setVisibility(View.VISIBLE);
        }

        // Guests are sent to login instead of the wealth page
        userWealthFrameLayout.setOnClickListener(v -> {
            // guestMode is read at click time, not when the view is built.
            if (MainActivity.guestMode) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                startActivity(new Intent(getActivity(), UserWealthActivity.class));
            }
        });

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSEventTraceEngine.onOptionsItemSelectedEnter(item, this);
        switch (item.getItemId()) {
            case R.id.menu_message:
                WebNavigator.startWebView(getActivity(), AppUrls.absoluteUrl(AppUrls.MESSAGE_CENTER));
                break;
        }

        // The message item also reaches the base handler, and the base result is what gets
        // reported.
        boolean ba =  super.onOptionsItemSelected(item);
        NBSEventTraceEngine.onOptionsItemSelectedExit();
        return ba;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Chooses between the two menu resources each time the menu is rebuilt, for example after
        // invalidateOptionsMenu in onResume.
        if (useNewMenu) {
            inflater.inflate(R.menu.menu_me_new, menu);
        } else {
            inflater.inflate(R.menu.menu_me, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void loadUserDetail() {
        // The redirector ties the GetUserDetail request to this fragment; replies arrive through
        // showMessage and failures through redirectByCode.
        postEvent(new RegisterCallbackEvent(getActivity(), new LoginRedirector(this, ApiAction.GetUserDetail) {
            @Override
            protected void showMessage(String obj) {
                // The response is applied only while MeFragment.this.isAdded() holds; otherwise it is
                // dropped without touching any views.
                if(MeFragment.this.isAdded()) {

                    Gson gson = new Gson();
                    // The nested sections data.basic, key, wealth and bankcard are read below
                    // without null checks, so the reply must contain them.
                    UserDetail userDetail = gson.fromJson(obj, UserDetail.class);

                    // Only "w" selects the female portrait; a null or any other gender falls back
                    // to male.
                    if(userDetail.data.basic.gender != null && userDetail.data.basic.gender.equals("w")) {
                        portrait.setImageResource(R.drawable.pic_mine_user_female);
                    } else {
                        portrait.setImageResource(R.drawable.pic_mine_user_male);
                    }

                    // A blank display name leaves the member and guest layouts as they were, so no
                    // name or phone is shown.
                    if(!TextUtils.isEmpty(userDetail.data.basic.displayName)) {
                        memberLayout.setVisibility(View.VISIBLE);
                        guestLayout.setVisibility(View.INVISIBLE);

                        name.setText(userDetail.data.basic.displayName);
                        phone.setText(userDetail.data.key.mobile);
                    }

                    // total_n is divided by 100 before formatting, so 123456 becomes 1234.56
                    // before moneyFormat and the yen template; a zero or negative total leaves the
                    // text unchanged.
                    if((double)userDetail.data.wealth.total_n > 0.0D) {
                        totalTextView.setText(String.format(MeFragment.this.getString(R.string.yen), EventTracker.moneyFormat.format(userDetail.data.wealth.total_n/100.0D)));
                    }

                    // Counts are shown only when positive; for example, 3 cards puts "3" into the
                    // page string.
                    if(userDetail.data.bankcard.count > 0) {
                        cardTextView.setText(MeFragment.this.getString(R.string.page, new Object[]{String.valueOf(userDetail.data.bankcard.count)}));
                    }

                    if(userDetail.data.couponCount > 0) {
                        couponTextView.setText(MeFragment.this.getString(R.string.page, new Object[]{String.valueOf(userDetail.data.couponCount)}));
                    }

                    // Tested users see the new-events label and others see the risk-survey prompt;
                    // exactly one of the two is visible afterwards.
                    if (userDetail.data.isRiskSurveyTested){
                        showEvents();
                    }else {
                        showRisk();
                    }

                }
            }

            private void showEvents() {
                riskTextView.setVisibility(View.GONE);
                eventsTextView.setVisibility(View.VISIBLE);
            }

            private void showRisk() {
                riskTextView.setVisibility(View.VISIBLE);
                eventsTextView.setVisibility(View.GONE);
            }

            @Override
            protected void redirectByCode(int code, Throwable error) {
                // Only code 128 changes the UI; other failure codes are ignored here.
                if(code == 128) {
                    MeFragment.this.showGuestState();
                }

            }
        }));
    }

    /**
     * Resets the views to the signed-out look: guest layout shown, member layout hidden but still
     * taking space, male portrait and empty figures, with the wealth tile's tag cleared.
     */
    private void showGuestState() {
        userWealthFrameLayout.setTag(null);
        memberLayout.setVisibility(View.INVISIBLE);
        guestLayout.setVisibility(View.VISIBLE);
        portrait.setImageResource(R.drawable.pic_mine_user_male);
        totalTextView.setText("");
        couponTextView.setText("");
        cardTextView.setText("");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Covers the tab being shown again through fragment show and hide, which does not trigger
        // onResume.
        if (!hidden) {
            if(!MainActivity.guestMode) {
                // Asks for the wealth, risk-survey status, bank card and coupon sections, with
                // GetUserDetail.hashCode() as the first argument to EngineWebView.create.
                postEvent(new ScopedScriptEvent(getActivity(), ApiAction.GetUserDetail, EngineWebView.create(ApiAction.GetUserDetail.hashCode(), ImmutableMap.of("wealth", true, "isNeedRiskSurveyStatus", true, "bankcard", true, "coupon", true))));

            } else {
                showGuestState();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if(!MainActivity.guestMode) {
            // Same request as in onHiddenChanged, so a member's figures refresh each time the
            // fragment resumes.
            postEvent(new ScopedScriptEvent(getActivity(), ApiAction.GetUserDetail, EngineWebView.create(ApiAction.GetUserDetail.hashCode(), ImmutableMap.of("wealth", true, "isNeedRiskSurveyStatus", true, "bankcard", true, "coupon", true))));

        } else {
            showGuestState();
        }

        // State 1 switches to the alternative menu
        getMainActivity().requestMessageState(state -> {
            // Stores the state on the activity before the menu is rebuilt, so the activity and
            // this fragment agree.
            getMainActivity().setMessageState(state);
            useNewMenu = state == 1;
            // Makes onCreateOptionsMenu run again with the new useNewMenu value.
            getMainActivity().invalidateOptionsMenu();
        });
    }
}
