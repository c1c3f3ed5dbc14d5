package com.melvelia.main.event;

/**
 * Asks the open in-app web page to close.
 */
public class CloseEvent {
}
