/*
 * A plain mutable holder; a fresh instance has code 0, a null path and captured false.
 */
package com.melvelia.main.net;

/**
 * A page screenshot to share: code is the share target (0 opens the menu) and path the image
 * file. captured is false until the capture has run.
 */
public class ScreenshotInfo {
    public int code;
    public String path;
    public boolean captured = false;

}
