/*
 * Plain menu entry holding a group id, item id, order, title and url in public fields. The
 * constructor copies its arguments without checking them.
 */
package com.melvelia.main.db.model;

public class MyMenuItem {
    public MyMenuItem(int mGroupId, int mItemId, int mOrder, CharSequence mTitle, CharSequence mUrl) {
        this.groupId = mGroupId;
        this.itemId = mItemId;
        this.order = mOrder;
        this.title = mTitle;
        this.url = mUrl;
    }

    public int groupId;
    public int itemId;

    public int order;
    public CharSequence title;

    public CharSequence url;
}
