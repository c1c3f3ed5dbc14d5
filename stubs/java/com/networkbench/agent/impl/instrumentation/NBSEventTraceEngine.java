/* Stand-in for the Tingyun (NetworkBench) APM agent, which no registry serves: each call hands on to the Android or library call it wraps and records nothing. */
package com.networkbench.agent.impl.instrumentation;

import android.view.MenuItem;
import android.view.View;

public final class NBSEventTraceEngine {
    public static void onClickEventEnter(View view, Object owner) {}
    public static void onClickEventExit() {}
    public static void onOptionsItemSelectedEnter(MenuItem item, Object owner) {}
    public static void onOptionsItemSelectedExit() {}
    public static void onItemClickEnter(View view, int position, Object owner) {}
    public static void onItemClickExit() {}
    public static void onPageSelectedEnter(int position, Object owner) {}
    public static void onPageSelectedExit() {}
    public static void onPostCreateEvent(String name) {}
    public static void onPostResumeEvent(String name) {}
}
