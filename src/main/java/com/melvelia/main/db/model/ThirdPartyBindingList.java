/*
 * Adds the list to ApiModel's status and message; its entries stay untyped Objects.
 */
package com.melvelia.main.db.model;

import java.util.List;

/**
 * The third-party accounts linked to the user (messenger/thirdparty_binding_list).
 */
public class ThirdPartyBindingList extends ApiModel {
    public DataBean data;

    public static class DataBean {
        public List<Object> list;
    }
}
