/*
 * Single-method contract; an implementer receives its TabsConfig.ExtraBean through setExtra.
 */
package com.melvelia.main.ui.contract;

import com.melvelia.main.db.model.TabsConfig;

/**
 * A tab page that takes the extra of its server tab config.
 */
public interface ExtraReceiver {
    void setExtra(TabsConfig.ExtraBean extra);
}
