/*
 * Describes a tab layout that can nest, since each tab may hold its own TabsConfig as subTab;
 * every type here is Serializable.
 */
package com.melvelia.main.db.model;

import java.io.Serializable;
import java.util.List;

public class TabsConfig implements Serializable {

    public String id;
    /**
     * Starts non-null; as an inner class, each ExtBean also serializes its enclosing TabsConfig.
     */
    public ExtBean ext = new ExtBean();
    public String style;
    public String pv;
    public List<TabsBean> tabs;

    public class ExtraBean implements Serializable{
        public String detailPageName;
        public String actionParam;
    }

    public class ExtBean implements Serializable{
        public String alias;
        public String interceptPath;

    }

    public class TabsBean implements Serializable{
        public String title;
        public String type;
        public String url;
        public String icon;
        public String interceptPath;
        public String pv;
        public TabsConfig subTab;
        public ExtraBean extra;

        public int getVerifyHashcode(){
            // Throws if interceptPath is null; a hash of Integer.MIN_VALUE stays negative after
            // Math.abs.
            return  Math.abs(interceptPath.hashCode());
        }

    }
}
