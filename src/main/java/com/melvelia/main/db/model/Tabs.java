/*
 * Holds a main tab configuration plus a list of further ones.
 */
package com.melvelia.main.db.model;

import java.util.List;

public class Tabs {

    public TabsConfig main;
    public List<TabsConfig> config;

}
