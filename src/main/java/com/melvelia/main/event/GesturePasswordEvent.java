package com.melvelia.main.event;

/**
 * Posted when the gesture lock is saved or removed, so open pages can show the new setting.
 */
public class GesturePasswordEvent {
}
