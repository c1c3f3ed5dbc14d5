package com.melvelia.main.payload;

/**
 * Posted by BaseActivity.postRefreshEvent to ask the open pages to reload.
 */
public class ResetEvent {
}
