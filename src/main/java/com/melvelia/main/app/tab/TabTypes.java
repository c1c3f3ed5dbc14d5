/*
 * Compares exact constant names, so matching is case-sensitive. A null or unknown type string
 * falls through to null.
 */
package com.melvelia.main.app.tab;

public class TabTypes {
    /**
     * The type named by a tab config, or null for a type this app does not know.
     */
    public static TabType fromType(String type) {
        for (TabType tabType : TabType.values()) {
            if (tabType.name().equals(type)) {
                return tabType;
            }
        }
        return null;
    }
}
