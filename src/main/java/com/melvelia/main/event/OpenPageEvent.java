/*
 * params is the only field that can change after construction; url and guest are fixed.
 */
package com.melvelia.main.event;

/**
 * A page to open once the main screen is up (posted sticky before it starts).
 */
public class OpenPageEvent {
    public final String url;
    public final boolean guest;
    public String params;

    public OpenPageEvent(String url, boolean guest) {
        this.url = url;
        this.guest = guest;
    }
}
