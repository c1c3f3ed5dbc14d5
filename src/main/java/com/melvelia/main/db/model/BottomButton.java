/*
 * Holds a bottom button's text and link as plain strings.
 */
package com.melvelia.main.db.model;

public class BottomButton {
    public String text;
    public String link;
}
