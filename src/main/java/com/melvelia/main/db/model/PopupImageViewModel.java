/*
 * Describes a popup by its image URL, link and numeric id.
 */
package com.melvelia.main.db.model;

public class PopupImageViewModel {

    public String imageURL;
    public String link;
    public int id;
}
