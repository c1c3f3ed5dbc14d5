package com.melvelia.main.app;

/**
 * Process-wide settings of the running app.
 */
public class AppSettings {
    /** 0 until the agreement dialog has been shown in this run, then 1. */
    public static int agreementState;
}
