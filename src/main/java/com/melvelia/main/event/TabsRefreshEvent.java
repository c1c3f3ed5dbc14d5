package com.melvelia.main.event;

/**
 * Asks the server-configured tab containers to build their pages anew.
 */
public class TabsRefreshEvent {
}
