/*
 * One callback that receives the page-view value as a String.
 */
package com.melvelia.main.ui.contract;

/**
 * An activity that records page views of the pages it hosts.
 */
public interface PageViewTracker {
    void onPageView(String pv);
}
