/*
 * First-run walkthrough built on the AppIntro library: init registers four slide fragments and
 * sets up the indicator, fade and vibration, and onDonePressed hands off to the screen that should
 * follow the intro. Finishing records the installed version code in preferences and posts a sticky
 * IntroFinishedEvent, so other code can tell the intro was seen for this version. The remaining
 * lifecycle overrides only report to the NBS tracing classes around the superclass calls.
 */
package com.melvelia.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.event.IntroFinishedEvent;
import com.melvelia.main.ui.fragment.intro.FirstFragment;
import com.melvelia.main.ui.fragment.intro.FourthFragment;
import com.melvelia.main.ui.fragment.intro.SecondFragment;
import com.melvelia.main.ui.fragment.intro.ThirdFragment;
import com.melvelia.main.util.AppUtils;
import com.melvelia.main.util.EventTracker;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * The intro activity
 */
@NBSInstrumented
public class IntroActivity extends com.github.paolorotolo.appintro.AppIntro implements TraceFieldInterface {

    @Override
    public void init(Bundle savedInstanceState) {
        // Slides appear in the order they are added, and each is created from its class name
        // through Fragment.instantiate.
        addSlide(Fragment.instantiate(this, FirstFragment.class.getName()));
        addSlide(Fragment.instantiate(this, SecondFragment.class.getName()));
        addSlide(Fragment.instantiate(this, ThirdFragment.class.getName()));
        addSlide(Fragment.instantiate(this, FourthFragment.class.getName()));

        // Indicator colors are passed as packed ARGB ints.
        setIndicatorColor(-65536, -7829368);
        setFadeAnimation();

        setVibrate(true);
        setVibrateIntensity(30);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    @Override
    public void onDonePressed() {
        // The activity that should follow the intro arrives as a parcelable Intent under the
        // "preIntent" extra.
        Intent mainIntent = getIntent().getParcelableExtra("preIntent");
        startActivity(mainIntent);

        EventTracker.track("first_launch", null, null, "apps");
        // Storing the current version code marks the intro as seen for this build.
        MelveliaApplication.getInstance().preferences.introVersionCode().put(AppUtils.getVersionCode(this));

        // The event is sticky, so a subscriber that registers after this post still receives it.
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new IntroFinishedEvent());

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
